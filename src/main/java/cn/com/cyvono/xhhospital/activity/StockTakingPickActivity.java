/*
 * Collects the inputs for a stock-taking run and hands them to the barcode scanner. The screen
 * starts with the current username as the person code and today's date. Picking a person (request
 * 3) or a department (request 4) in a child screen fills a field through onActivityResult, and the
 * date picker rewrites the date. At the same time a department query runs, and a successful reply
 * stores dept. submit needs a chosen use department, packs every value plus the stock number into
 * an intent, and opens the scanner only through the camera permission flow of the annotated
 * methods.
 */
package cn.com.cyvono.xhhospital.activity;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.api.StocktakingApi;
import cn.com.cyvono.xhhospital.bean.Dept;
import cn.com.cyvono.xhhospital.bean.DeptBean;
import cn.com.cyvono.xhhospital.bean.StockListBean;
import cn.com.cyvono.xhhospital.bean.StockTakingPersonList;
import cn.com.cyvono.xhhospital.databinding.ActivityStockTakingPickBinding;
import cn.com.cyvono.xhhospital.http.HttpResult;
import cn.com.cyvono.xhhospital.http.ResponseCallback;
import cn.com.cyvono.xhhospital.util.DialogUtils;
import cn.com.cyvono.xhhospital.util.ToastUtils;
import cn.com.cyvono.xhhospital.util.UserPrefs;

import cz.msebera.android.httpclient.Header;

import java.util.Calendar;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class StockTakingPickActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener, View.OnClickListener, ResponseCallback {

    private ActivityStockTakingPickBinding binding;
    /**
     * The department from the server reply in onSuccess. It is sent as deptcodem, or as an empty
     * string if no successful reply set it.
     */
    private Dept dept;
    /**
     * The department picked in PickRangeActivity. submit will not continue while this is null.
     */
    private Dept deptUse;
    /**
     * The task chosen in the task list, read in initData. Its stock number is passed to the
     * scanner.
     */
    private StockListBean.Stock stock;

    @Override
    protected void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_stock_taking_pick, null);
        titleView = (TextView) findViewById(R.id.text_title);
        backButton = (ImageView) findViewById(R.id.button_back);

        titleView.setText(getTitle());

        // quantityText holds the person code. It starts as the username and is replaced by a
        // picked person's code in onActivityResult.
        binding.quantityText.setText(UserPrefs.getUsername());

        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);
        // Calendar months are 0-based, hence the +1. Fields are not zero-padded, so month index 2
        // and day 5 give text ending in -3-5.
        binding.codeText.setText(year + "-" + (month + 1) + "-" + day);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        backButton.setOnClickListener(this);
        binding.quantityText.setOnClickListener(this);
        binding.unitText.setOnClickListener(this);
        binding.codeText.setOnClickListener(this);
        binding.confirmButton.setOnClickListener(this);

        // Only one query is sent here, so its single reply is what dismisses this indicator.
        showLoading(R.string.loading);
        StocktakingApi.queryPersonDepts(UserPrefs.getUsername(), this);
    }

    @Override
    protected void initData() {
        super.initData();
        stock = getIntent().getParcelableExtra("cn.com.cyvono.xhhospitalstock");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_back:
                onBackPressed();
                break;
            case R.id.confirm_button:
                submit();
                break;
            case R.id.unit_text:
                // onActivityResult matches request codes 4 and 3 to decide which field to fill.
                startActivityForResult(new Intent(StockTakingPickActivity.this, PickRangeActivity.class), 4);
                break;
            case R.id.quantity_text:
                startActivityForResult(new Intent(StockTakingPickActivity.this, StockTakingPersonActivity.class), 3);
                break;
            case R.id.code_text:
                Calendar cal = Calendar.getInstance();
                int year = cal.get(Calendar.YEAR);
                int month = cal.get(Calendar.MONTH);
                int day = cal.get(Calendar.DAY_OF_MONTH);
                // The picker opens on today, not on the date already in the field. onDateSet
                // receives the choice.
                DatePickerDialog dialog = new DatePickerDialog(this, this, year, month, day);
                dialog.show();
                break;
            default:
                break;

        }
    }

    private void submit() {
        // A null deptUse becomes an empty string, so one isEmpty check covers both an unset and a
        // blank code.
        String deptCodeU = deptUse == null ? "" : deptUse.getCode();
        if (TextUtils.isEmpty(deptCodeU)) {
            DialogUtils.showPopup(this, "请选择盘点科室");
            return;
        }

        String personCode = binding.quantityText.getText().toString().trim();
        String deptCodeM = dept == null ? "" : dept.getCode();
        String date = binding.codeText.getText().toString().trim();

        Intent openCamera = new Intent(this, StockTakingScan.class);
        openCamera.putExtra("cn.com.cyvono.xhhospitaldeptcodeu", deptCodeU);
        openCamera.putExtra("cn.com.cyvono.xhhospitaldeptcodem", deptCodeM);
        openCamera.putExtra("cn.com.cyvono.xhhospitalpersoncode", personCode);
        openCamera.putExtra("cn.com.cyvono.xhhospitaldate", date);
        openCamera.putExtra("cn.com.cyvono.xhhospitalstockno", stock.getStockno());
        // The scanner is not started directly. The helper runs the CAMERA permission check and,
        // when it is allowed, reaches openCamera with this intent.
        StockTakingPermissionHelper.startCameraWithPermission(this, openCamera);
    }

    @NeedsPermission(Manifest.permission.CAMERA)
    void openCamera(Intent openCamera) {
        startActivity(openCamera);
    }

    @OnShowRationale(Manifest.permission.CAMERA)
    void showRationaleForCamera(final PermissionRequest request) {
        // Shown when a rationale is due. Allow resumes the pending request, and deny cancels it,
        // which leads to onCameraDenied.
        new AlertDialog.Builder(this)
                .setMessage(R.string.permission_camera_rationale)
                .setPositiveButton(R.string.button_allow, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.proceed();
                    }
                })
                .setNegativeButton(R.string.button_deny, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.cancel();
                    }
                })
                .show();
    }

    @OnPermissionDenied(Manifest.permission.CAMERA)
    void onCameraDenied() {
        Toast.makeText(this, R.string.permission_camera_denied, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passing the grant results on lets the helper finish the pending request, ending in
        // openCamera or onCameraDenied.
        StockTakingPermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The month is 0-based; the date is formatted as in initView.
        binding.codeText.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, HttpResult result) {
        // A failed request shows the server message. In either case the loading indicator is
        // dismissed afterwards.
        if (result.getBean().isRequestOK()) {
            switch (result.requestCode) {
                // A reply tagged 7 carries a DeptBean, and its department becomes dept.
                case 7:
                    dept = ((DeptBean) result.getBean()).getDept();
                    break;
                default:
                    break;
            }
        } else {
            ToastUtils.showToast(result.getBean().getMessage());
        }

        dismissLoading();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        dismissLoading();
        ToastUtils.showToast(R.string.network);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the child screen was cancelled, every field stays as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 3:
                    StockTakingPersonList.Person p = data.getParcelableExtra("cn.com.cyvono.xhhospitalperson");
                    // Only the person's code is shown, and submit reads it back from this text.
                    binding.quantityText.setText(p.getCode());
                    break;
                case 4:
                    Dept pickedDept = data.getParcelableExtra("cn.com.cyvono.xhhospitaldept");
                    binding.unitText.setText(pickedDept.getName());
                    // Both the shown name and the object are kept, and submit uses the object's
                    // code.
                    deptUse = pickedDept;
                    break;
                default:
                    break;
            }
        }
    }
}

/*
 * Collects asset search criteria and hands them to AssetSearchResultActivity. The criteria are a
 * stock number, begin and end dates, and a managing and a using department. On start it asks
 * StocktakingApi for the user's department, and a reply with request code 7 becomes the default
 * managing department. Either department can also be picked in PickRangeActivity, started with
 * request code 5 or 6 and read back in onActivityResult. The date fields start at today and change
 * through DatePickerDialogs. search refuses to go on until both departments are set, then passes
 * every value as an intent extra.
 */
package cn.com.cyvono.xhhospital.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.api.StocktakingApi;
import cn.com.cyvono.xhhospital.bean.Dept;
import cn.com.cyvono.xhhospital.bean.DeptBean;
import cn.com.cyvono.xhhospital.databinding.AssetSearchBinding;
import cn.com.cyvono.xhhospital.http.HttpResult;
import cn.com.cyvono.xhhospital.http.ResponseCallback;
import cn.com.cyvono.xhhospital.util.ToastUtils;
import cn.com.cyvono.xhhospital.util.UserPrefs;

import cz.msebera.android.httpclient.Header;

import java.util.Calendar;

public class AssetSearchActivity extends BaseActivity implements View.OnClickListener, ResponseCallback {

    AssetSearchBinding binding;
    /**
     * Managing department, set by the code-7 reply or by a request-5 pick. It must be non-null
     * before search proceeds.
     */
    private Dept deptManage;
    /**
     * Using department, set only by a request-6 pick, so the user has to choose it before any
     * search can run.
     */
    private Dept deptUse;

    @Override
    protected void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.asset_search, null);
        titleView = (TextView) findViewById(R.id.title);
        backButton = (ImageView) findViewById(R.id.back);
        titleView.setText(getTitle());
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        // Months are zero-based, hence the +1, and nothing is zero-padded: month index 0 and day 5
        // end in "-1-5".
        binding.textView2.setText(year + "-" + (month + 1) + "-" + day);
        binding.textView3.setText(year + "-" + (month + 1) + "-" + day);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        backButton.setOnClickListener(this);
        binding.textView2.setOnClickListener(this);
        binding.textView3.setOnClickListener(this);
        binding.textView4.setOnClickListener(this);
        binding.textView6.setOnClickListener(this);
        binding.searchButton.setOnClickListener(this);

        showLoading(R.string.loading);
        StocktakingApi.queryPersonDepts(UserPrefs.getUsername(), this);
    }

    @Override
    public void onClick(View v) {
        // The current date is read on every click. The pickers therefore open on today, not on the
        // date already shown.
        final Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        switch (v.getId()) {
            case R.id.textView2:
                // Begin and end dates use separate listener objects given this activity, so each
                // picked date can go back to its own field.
                new DatePickerDialog(this, new AssetSearchBeginDateListener(this), year, month, day).show();
                break;
            case R.id.textView3:
                new DatePickerDialog(this, new AssetSearchEndDateListener(this), year, month, day).show();
                break;
            case R.id.textView4:
                Intent intent = new Intent(this, PickRangeActivity.class);
                // Request codes 5 and 6 tell onActivityResult which department field the picked
                // result fills.
                startActivityForResult(intent, 5);
                break;
            case R.id.textView6:
                intent = new Intent(this, PickRangeActivity.class);
                startActivityForResult(intent, 6);
                break;
            case R.id.searchButton:
                search();
                break;
            case R.id.back:
                onBackPressed();
                break;
        }
    }

    private void search() {
        if (deptManage == null) {
            ToastUtils.showToast("请选择管理科室");
        } else if (deptUse == null) {
            ToastUtils.showToast("请选择使用科室");
        } else {
            // The stock number is trimmed and sent even when it is empty.
            String stockno = binding.searchInput.getText().toString().trim();
            String begdate = binding.textView2.getText().toString().trim();
            String enddate = binding.textView3.getText().toString().trim();
            Intent intent = new Intent(this, AssetSearchResultActivity.class);
            // Each key is the package name joined directly to a field name, and
            // AssetSearchResultActivity reads back exactly these strings.
            intent.putExtra("cn.com.cyvono.xhhospitalstockno", stockno);
            intent.putExtra("cn.com.cyvono.xhhospitalbegdate", begdate);
            intent.putExtra("cn.com.cyvono.xhhospitalenddate", enddate);
            intent.putExtra("cn.com.cyvono.xhhospitaldeptcodem", deptManage.getCode());
            intent.putExtra("cn.com.cyvono.xhhospitaldeptcodeu", deptUse.getCode());
            startActivity(intent);
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, HttpResult httpResult) {
        // A failed reply closes the loading dialog before its message is shown. A successful one
        // closes it after the switch.
        if (!httpResult.getBean().isRequestOK()) {
            dismissLoading();
            ToastUtils.showToast(httpResult.getBean().getMessage());
        } else {
            switch (httpResult.requestCode) {
                case 7:
                    // The code-7 bean is cast to DeptBean, and its department fills the managing
                    // field, which the user can still override through request 5.
                    deptManage = ((DeptBean) httpResult.getBean()).getDept();
                    binding.textView4.setText(deptManage.getName());
                    break;
            }
            dismissLoading();
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        dismissLoading();
        ToastUtils.showToast(R.string.error_server);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves both departments unchanged. A successful one carries the chosen
        // Dept under the "cn.com.cyvono.xhhospitaldept" key.
        if (resultCode == RESULT_OK) {
            Dept dept = data.getParcelableExtra("cn.com.cyvono.xhhospitaldept");
            switch (requestCode) {
                case 5:
                    deptManage = dept;
                    binding.textView4.setText(deptManage.getName());
                    break;
                case 6:
                    deptUse = dept;
                    binding.textView6.setText(deptUse.getName());
                    break;
            }
        }
    }
}

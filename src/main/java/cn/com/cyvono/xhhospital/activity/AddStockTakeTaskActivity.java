/*
 * Lets the user pick a date and create a stocktaking task on the server for the logged-in user.
 * The date text starts as today's date, and tapping it opens a DatePickerDialog whose choice comes
 * back through onDateSet. The button sends the text as shown to StocktakingApi.saveStocktaking,
 * with this activity as the callback and a loading dialog open meanwhile. A reply with request
 * code 1 shows the returned stock number, sets RESULT_OK and finishes. A network failure only
 * closes the dialog and shows a toast.
 */
package cn.com.cyvono.xhhospital.activity;

import android.app.DatePickerDialog;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.api.StocktakingApi;
import cn.com.cyvono.xhhospital.bean.StockTakingSaveBean;
import cn.com.cyvono.xhhospital.databinding.ActivityAddStockTakeTaskBinding;
import cn.com.cyvono.xhhospital.http.HttpResult;
import cn.com.cyvono.xhhospital.http.ResponseCallback;
import cn.com.cyvono.xhhospital.util.DateUtils;
import cn.com.cyvono.xhhospital.util.ToastUtils;
import cn.com.cyvono.xhhospital.util.UserPrefs;

import cz.msebera.android.httpclient.Header;

import java.util.Calendar;

public class AddStockTakeTaskActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener, View.OnClickListener, ResponseCallback {

    private ActivityAddStockTakeTaskBinding binding;

    @Override
    protected void initView() {
        // initView runs from BaseActivity.onCreate before initListeners, so the views wired there
        // exist once this layout is bound.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_stock_take_task, null);
        titleView = (TextView) findViewById(R.id.title);
        backButton = (ImageView) findViewById(R.id.back);
        titleView.setText(getTitle());
        // The start value uses the yyyy-MM-dd pattern, and submitStockTake sends it unchanged
        // unless the picker replaces it.
        binding.titleText.setText(DateUtils.formatNow("yyyy-MM-dd"));
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        backButton.setOnClickListener(this);
        binding.subtitleText.setOnClickListener(this);
        binding.titleText.setOnClickListener(this);
        binding.button.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_text:
                // The picker always opens on the current date, not on the date already shown in
                // the text.
                final Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR);
                int mMonth = c.get(Calendar.MONTH);
                int mDay = c.get(Calendar.DAY_OF_MONTH);
                // This activity is both the context and the OnDateSetListener, so the chosen date
                // arrives in onDateSet.
                new DatePickerDialog(this, this, mYear, mMonth, mDay).show();
                break;
            case R.id.button:
                submitStockTake();
                break;
            case R.id.back:
                onBackPressed();
                break;
        }
    }

    private void submitStockTake() {
        // Whatever the text holds is sent as is, with no parsing or checking.
        String date = binding.titleText.getText().toString();
        showLoading("正在创建");
        StocktakingApi.saveStocktaking(UserPrefs.getUsername(), date, this);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // Calendar months are zero-based, hence the +1, and nothing is zero-padded: month index 2
        // and day 5 give "-3-5", unlike the "-03-05" form of the start value.
        binding.titleText.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, HttpResult httpResult) {
        dismissLoading();
        // Only request code 1 is handled, and any other code just closes the loading dialog.
        switch (httpResult.requestCode) {
            case 1:
                StockTakingSaveBean bean = httpResult.getBean();
                binding.subtitleText.setText(bean.getStockno());
                // RESULT_OK lets the activity that started this one know a task was created.
                // finish follows at once, so the stock number is set on the way out.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        dismissLoading();
        ToastUtils.showToast(R.string.error_server);
    }
}

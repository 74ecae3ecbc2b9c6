/*
 * Shows the records for one date, either a year-holiday record or a work-day record, chosen by an
 * intent flag. initData reads the date and the flag, initView sets the title from the flag, and
 * initListeners starts the matching HolidayApi request. The first params entry of the response
 * supplies the rows, which a BaseRecyclerAdapter displays.
 */
package cn.com.cyvono.xhhospital.activity;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.TextView;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.adapter.BaseRecyclerAdapter;
import cn.com.cyvono.xhhospital.api.HolidayApi;
import cn.com.cyvono.xhhospital.bean.HolidayDetailBean;
import cn.com.cyvono.xhhospital.databinding.HolidayDetailBinding;
import cn.com.cyvono.xhhospital.http.ResultCallback;
import cn.com.cyvono.xhhospital.util.ToastUtils;
import cn.com.cyvono.xhhospital.util.UserPrefs;

import cz.msebera.android.httpclient.Header;

import java.util.List;

public class HolidayDetailActivity extends BaseActivity implements View.OnClickListener, ResultCallback<HolidayDetailBean> {

    private HolidayDetailBinding binding;
    private String date;
    private boolean yearHoliday;

    @Override
    protected void initData() {
        // Each extra key is the package name joined to the field name with no separator. A missing
        // flag defaults to year holiday.
        date = getIntent().getStringExtra("cn.com.cyvono.xhhospitaldate");
        yearHoliday = getIntent().getBooleanExtra("cn.com.cyvono.xhhospitalyearHoliday", true);
    }

    @Override
    protected void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.holiday_detail);
        titleView = (TextView) findViewById(R.id.titleView);
        titleView.setText(yearHoliday ? R.string.year_holiday_record : R.string.work_day);
        findViewById(R.id.backButton).setOnClickListener(this);
    }

    /**
     * Starts the request here instead of binding listeners; initView already set the back button
     * listener.
     */
    @Override
    protected void initListeners() {
        showLoading(R.string.loading);
        if (yearHoliday)
            HolidayApi.getOfficialDetail(UserPrefs.getUsername(), date, this);
        else
            HolidayApi.getRadiaDetail(UserPrefs.getUsername(), date, this);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        dismissLoading();
        ToastUtils.showToast(R.string.server_error);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, HolidayDetailBean responseBean) {
        dismissLoading();
        // Only the items of the first params entry are used. A null or empty params list, or an
        // empty item list, shows no_data and leaves the list without an adapter.
        List detailList = responseBean.getParams() == null || responseBean.getParams().isEmpty() ? null : responseBean.getParams().get(0).getItems();
        if (detailList == null || detailList.isEmpty()) {
            ToastUtils.showToast(R.string.no_data);
        } else {
            binding.recyclerView.setAdapter(new BaseRecyclerAdapter<>(detailList, R.layout.holiday_detail_item));
        }
    }

    /**
     * Only the back button has this listener.
     */
    @Override
    public void onClick(View v) {
        onBackPressed();
    }
}

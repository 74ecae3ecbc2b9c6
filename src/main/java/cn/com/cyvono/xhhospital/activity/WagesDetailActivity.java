/*
 * Shows salary detail for one month and type, both passed in by the launching Intent. initData
 * reads the two extras, initView binds them into the header and title, and initListeners requests
 * the detail for the logged-in user. The reply then fills the list through a plain
 * BaseRecyclerAdapter. initView needs initData to have run first, because it binds month and
 * vType. The title back arrow is the only view given this click listener.
 */
package cn.com.cyvono.xhhospital.activity;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.TextView;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.adapter.BaseRecyclerAdapter;
import cn.com.cyvono.xhhospital.api.SalaryApi;
import cn.com.cyvono.xhhospital.bean.WagesDetailBean;
import cn.com.cyvono.xhhospital.databinding.ActivityWagesDetailBinding;
import cn.com.cyvono.xhhospital.http.ResultCallback;
import cn.com.cyvono.xhhospital.util.ToastUtils;
import cn.com.cyvono.xhhospital.util.UserPrefs;
import cn.com.cyvono.xhhospital.widget.ListDividerDecoration;

import cz.msebera.android.httpclient.Header;

public class WagesDetailActivity extends BaseActivity implements View.OnClickListener, ResultCallback<WagesDetailBean> {
    private ActivityWagesDetailBinding binding;
    private String month;
    private String vType;

    @Override
    protected void initData() {
        // Each key is the package name joined directly to the field name with no separator, so the
        // sender must build exactly the same strings.
        month = getIntent().getStringExtra("cn.com.cyvono.xhhospitalmonth");
        vType = getIntent().getStringExtra("cn.com.cyvono.xhhospitalvtype");
    }

    @Override
    protected void initView() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wages_detail);
        binding.setSuffix(month);
        // The type serves twice, as the binding's prefix and as the screen title.
        binding.setPrefix(vType);
        binding.recyclerView.addItemDecoration(new ListDividerDecoration(this, 0, 1, 0xd0d0d0));

        titleView = (TextView) findViewById(R.id.custom_title_label);
        titleView.setText(vType);

        findViewById(R.id.custom_title_back).setOnClickListener(this);
    }

    @Override
    protected void initListeners() {
        // The loading indicator is shown before the call, and both callbacks dismiss it.
        showLoading(R.string.message_loading);
        SalaryApi.getPaymentDetail(UserPrefs.getUsername(), month, vType, this);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, WagesDetailBean result) {
        dismissLoading();

        // Only the items of the first params entry are listed; a reply without entries lists nothing.
        binding.recyclerView.setAdapter(new BaseRecyclerAdapter<>(result.getParams() == null || result.getParams().isEmpty() ? null
                : result.getParams().get(0).getItems(), R.layout.list_wages_detail_item));
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        dismissLoading();
        ToastUtils.showToast(R.string.message_request_failure);
    }

    @Override
    public void onClick(View v) {
        onBackPressed();
    }
}

/*
 * Shows one record's detail, identified by the "pk" extra. The first params entry is bound as the
 * header, and the approval list fills the recycler view. The data is requested again on every
 * onResume, so the screen refreshes whenever the user comes back to it. The key is read in
 * initListeners, which must run before the first onResume starts loading.
 */
package cn.com.cyvono.xhhospital.activity;

import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.adapter.BaseRecyclerAdapter;
import cn.com.cyvono.xhhospital.api.WipeApi;
import cn.com.cyvono.xhhospital.bean.WipeDetailBean;
import cn.com.cyvono.xhhospital.databinding.WipeDetailBinding;
import cn.com.cyvono.xhhospital.http.HttpResult;
import cn.com.cyvono.xhhospital.http.ResponseCallback;
import cn.com.cyvono.xhhospital.util.ToastUtils;
import cn.com.cyvono.xhhospital.util.UserPrefs;

import cz.msebera.android.httpclient.Header;

public class WipeDetailActivity extends BaseActivity implements View.OnClickListener, ResponseCallback {
    private WipeDetailBinding binding;
    private String pk;

    @Override
    protected void initView() {
        super.initView();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wipe_detail);
        titleView = (TextView) findViewById(R.id.custom_title_label);
        backButton = (ImageView) findViewById(R.id.custom_title_back);

        titleView.setText(getTitle());
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // A missing extra leaves pk null, and that null is passed as is to the API call.
        pk = getIntent().getStringExtra("pk");
        backButton.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here means each return from another screen shows the current approval
        // progress.
        loadWipeDetail();
    }

    private void loadWipeDetail() {
        // Each reload shows the loading indicator again until a callback dismisses it.
        showLoading(R.string.message_loading);
        WipeApi.getWipeDetail(UserPrefs.getUsername(), pk, this);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, HttpResult result) {
        // The callback gets a generic HttpResult, so the bean from this API has to be a
        // WipeDetailBean for the assignment to hold.
        WipeDetailBean detailBean = result.getBean();
        // Only the first params entry is bound as the header; a reply without entries leaves it empty.
        binding.setWipeDetail(detailBean.getParams() == null || detailBean.getParams().isEmpty() ? null : detailBean.getParams().get(0));
        binding.recyclerView.setAdapter(new BaseRecyclerAdapter<>(detailBean.getApproveList(), R.layout.list_wipe_progress_item));
        dismissLoading();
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

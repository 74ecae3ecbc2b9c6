/*
 * Shows one wipe record's detail and its approval history, and lets the user approve it, reject
 * it, or cancel an approval. The record key pk comes from the launching intent. initListeners
 * reads it and then requests the detail. Every WipeApi reply reaches onSuccess and is told apart
 * by request code: 1 fills the binding and the approval list, and 2 to 4 each show a toast. A
 * reply whose bean is not OK shows the server message instead.
 */
package cn.com.cyvono.xhhospital.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.adapter.BaseRecyclerAdapter;
import cn.com.cyvono.xhhospital.api.WipeApi;
import cn.com.cyvono.xhhospital.bean.WipeDetailBean;
import cn.com.cyvono.xhhospital.databinding.ApproveWipeDetailBinding;
import cn.com.cyvono.xhhospital.http.HttpResult;
import cn.com.cyvono.xhhospital.http.ResponseCallback;
import cn.com.cyvono.xhhospital.util.DialogUtils;
import cn.com.cyvono.xhhospital.util.ToastUtils;
import cn.com.cyvono.xhhospital.util.UserPrefs;

import cz.msebera.android.httpclient.Header;

public class ApproveWipeDetailActivity extends BaseActivity implements View.OnClickListener, ResponseCallback {

    /**
     * Last loaded detail. It stays null until the request-code-1 reply arrives, and the cancel
     * check in onClick depends on that.
     */
    private WipeDetailBean wipeDetail;
    private ApproveWipeDetailBinding binding;
    /**
     * Record key from the "pk" extra. The detail request and every audit call send it.
     */
    private String pk;

    @Override
    protected void initView() {
        super.initView();
        binding = DataBindingUtil.setContentView(this, R.layout.approve_wipe_detail);
        titleView = (TextView) findViewById(R.id.title);
        rightTextView = (TextView) findViewById(R.id.right);
        backButton = (ImageView) findViewById(R.id.back);
        titleView.setText(getTitle());
        // The right-hand title text serves as the cancel-approval action.
        rightTextView.setText("取消审批");
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        Intent intent = getIntent();
        // pk is read here, before the detail request below and before any click can reach audit.
        pk = intent.getStringExtra("pk");

        backButton.setOnClickListener(this);
        rightTextView.setOnClickListener(this);

        binding.approveButton.setOnClickListener(this);
        binding.rejectButton.setOnClickListener(this);

        showLoading(R.string.loading);
        // The detail reply comes back with request code 1 and fills wipeDetail.
        WipeApi.getWipeDetail(UserPrefs.getUsername(), pk, this);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, HttpResult httpResult) {
        // The OK check comes before the switch, so a failed reply of any request code shows its
        // message and skips the handling below.
        if (httpResult.getBean().isRequestOK()) {
            switch (httpResult.requestCode) {
                case 1:
                    wipeDetail = httpResult.getBean();
                    // Only the first params entry is bound; a reply without entries leaves it empty.
                    binding.setWipeDetail(wipeDetail.getParams() == null || wipeDetail.getParams().isEmpty() ? null : wipeDetail.getParams().get(0));
                    // The approval history feeds a generic adapter that inflates
                    // approve_process_item for each entry.
                    binding.recyclerView.setAdapter(new BaseRecyclerAdapter<WipeDetailBean.Approve>(wipeDetail.getApproveList(), R.layout.approve_process_item));
                    break;
                case 2:
                    ToastUtils.showToast("取消成功");
                    break;
                case 3:
                    ToastUtils.showToast("审批成功");
                    break;
                case 4:
                    ToastUtils.showToast("驳回成功");
                    break;
            }
        } else {
            ToastUtils.showToast(httpResult.getBean().getMessage());
        }
        // The loading dialog closes after both the OK branch and the message branch.
        dismissLoading();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        dismissLoading();
        ToastUtils.showToast(R.string.error_server);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            case R.id.right:
                // Cancel goes ahead only when the detail has loaded and the first approval entry's
                // status differs from the literal "未审核". Otherwise a popup is shown.
                if (wipeDetail != null && !"未审核".equals(wipeDetail.getApproveList().get(0).getApproveStatus())) {
                    // The third argument selects the action from this handler: 1 on the right
                    // text, 2 on the approve button, 3 on the reject button. Each reply returns
                    // through onSuccess.
                    WipeApi.audit(UserPrefs.getUsername(), pk, 1, this);
                } else {
                    DialogUtils.showPopup(this, "您还未审批，无法取消审批！");
                }
                break;
            case R.id.approveButton:
                WipeApi.audit(UserPrefs.getUsername(), pk, 2, this);
                break;
            case R.id.rejectButton:
                WipeApi.audit(UserPrefs.getUsername(), pk, 3, this);
                break;
        }
    }
}

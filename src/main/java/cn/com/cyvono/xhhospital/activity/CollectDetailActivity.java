/*
 * Shows the payment-receipt lines of one project. initData reads the project from the launching
 * intent, and initListeners opens a loading dialog and calls queryCollect with its code. The
 * callback methods then fill the RecyclerView with collect_detail_item rows or show a network
 * error. It uses the same view setup and flow as BaseProjectDetailActivity, but builds a generic
 * BaseRecyclerAdapter over CollectBean entries.
 */
package cn.com.cyvono.xhhospital.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.adapter.BaseRecyclerAdapter;
import cn.com.cyvono.xhhospital.api.ProjectApi;
import cn.com.cyvono.xhhospital.bean.CollectBean;
import cn.com.cyvono.xhhospital.bean.ProjectListBean;
import cn.com.cyvono.xhhospital.http.HttpResult;
import cn.com.cyvono.xhhospital.http.ResponseCallback;
import cn.com.cyvono.xhhospital.util.ToastUtils;

import cz.msebera.android.httpclient.Header;

/**
 * 收款明细
 */
public class CollectDetailActivity extends BaseActivity implements View.OnClickListener, ResponseCallback {

    private RecyclerView recyclerView;
    private ProjectListBean.Project project;

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.project_detail);
        recyclerView = (RecyclerView) findViewById(R.id.list);
        backButton = (ImageView) findViewById(R.id.emptyImage);
        titleView = (TextView) findViewById(R.id.nodataText);
        titleView.setText(getTitle());
    }


    @Override
    protected void initListeners() {
        super.initListeners();

        backButton.setOnClickListener(this);
        showLoading(R.string.loading);

        // project must already be set by initData here; otherwise getCode is called on null.
        ProjectApi.queryCollect(project.getCode(), this);
    }

    @Override
    protected void initData() {
        super.initData();
        project = getIntent().getParcelableExtra("cn.com.cyvono.xhhospitalproject");
    }

    @Override
    public void onClick(View view) {
        onBackPressed();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, HttpResult result) {
        // The bean is assigned to CollectBean, so the response for queryCollect must carry that
        // type or the cast fails at run time.
        CollectBean detail = result.getBean();
        BaseRecyclerAdapter adapter = new BaseRecyclerAdapter<CollectBean.Collect>(detail.getCollects(), R.layout.collect_detail_item);
        recyclerView.setAdapter(adapter);
        dismissLoading();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        dismissLoading();
        ToastUtils.showToast(R.string.network_error);
    }
}

/*
 * Shared screen for per-project detail lists. It reads the selected project from the launching
 * intent, shows a loading dialog and asks the subclass to request data by the project code. It
 * then fills the RecyclerView from the response's ProjectDetail items. Subclasses supply only
 * loadDetail, and must pass this activity as the ResponseCallback so that onSuccess or onFailure
 * closes the dialog. The project field is set in initData and read in initListeners, so initData
 * has to run first.
 */
package cn.com.cyvono.xhhospital.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.adapter.ProjectDetailAdapter;
import cn.com.cyvono.xhhospital.bean.ProjectDetail;
import cn.com.cyvono.xhhospital.bean.ProjectListBean;
import cn.com.cyvono.xhhospital.http.HttpResult;
import cn.com.cyvono.xhhospital.http.ResponseCallback;
import cn.com.cyvono.xhhospital.util.ToastUtils;

import cz.msebera.android.httpclient.Header;

/**
 * 项目明细类页面基类，如预算收支明细，预算余额
 */
public abstract class BaseProjectDetailActivity extends BaseActivity implements View.OnClickListener, ResponseCallback {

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

        // The loading dialog is opened before the request, and both onSuccess and onFailure close
        // it; project must already be set here, or getCode is called on null.
        loadDetail(project.getCode());
    }

    /**
     * Implementations start the request for the given project code and report back through this
     * activity's ResponseCallback methods.
     */
    protected abstract void loadDetail(String code);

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
        ProjectDetail detail = result.getBean();
        ProjectDetailAdapter adapter = new ProjectDetailAdapter(detail.getProjectItems(), R.layout.project_detail_item);
        recyclerView.setAdapter(adapter);
        dismissLoading();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        dismissLoading();
        ToastUtils.showToast(R.string.network_error);
    }
}

/*
 * Fetches the current user's projects when the screen opens and lists them, with five buttons on
 * each row that open detail screens for that project. onSuccess builds an adapter that registers
 * the five child view ids, and onChildClick maps the clicked id to a target activity. The project
 * is passed to that activity as an extra under a fixed key. The back button is the only plain
 * click target.
 */
package cn.com.cyvono.xhhospital.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.adapter.BaseRecyclerAdapter;
import cn.com.cyvono.xhhospital.adapter.OnItemViewClickListener;
import cn.com.cyvono.xhhospital.api.ProjectApi;
import cn.com.cyvono.xhhospital.bean.ProjectListBean;
import cn.com.cyvono.xhhospital.databinding.ActivityProjectListBinding;
import cn.com.cyvono.xhhospital.http.HttpResult;
import cn.com.cyvono.xhhospital.http.ResponseCallback;
import cn.com.cyvono.xhhospital.util.ToastUtils;
import cn.com.cyvono.xhhospital.util.UserPrefs;

import cz.msebera.android.httpclient.Header;

public class ProjectListActivity extends BaseActivity implements View.OnClickListener, OnItemViewClickListener<ProjectListBean.Project>, ResponseCallback {
    /**
     * Holds the recycler view; the title and back button are found by id into base class fields.
     */
    private ActivityProjectListBinding binding;

    @Override
    protected void initView() {
        super.initView();
        // The layout is set here, so the findViewById calls must follow it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_project_list);
        titleView = (TextView) findViewById(R.id.title_view);
        backButton = (ImageView) findViewById(R.id.back_button);
        titleView.setText(getTitle());
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        backButton.setOnClickListener(this);
        showLoading(R.string.load_message);
        // Started from initListeners, after the views exist.
        ProjectApi.queryProjects(UserPrefs.getUsername(), this);
    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered, so every click goes back.
        onBackPressed();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, HttpResult result) {
        // The assignment assumes the result holds a ProjectListBean. The list is built only for a success
        // flag; any other reply shows the server's message.
        ProjectListBean bean = result.getBean();
        if (bean.isRequestOK()) {
            // Clicks on the child views with these ids are sent to onChildClick. Every id listed here
            // needs a case there.
            BaseRecyclerAdapter<ProjectListBean.Project> adapter = new BaseRecyclerAdapter<>(bean.getProjects(), R.layout.item_project, binding.recyclerView,
                    R.id.estimate_button, R.id.collect_detail_button, R.id.query_left_button, R.id.query_left_sum_button, R.id.bill_button);
            adapter.setOnChildClickListener(this);
            binding.recyclerView.setAdapter(adapter);
        } else {
            ToastUtils.showToast(bean.getMessage());
        }
        // Reached in both branches, so loading is dismissed for any reply.
        dismissLoading();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        dismissLoading();
        ToastUtils.showToast(R.string.msg_network_error);
    }

    @Override
    public void onChildClick(View view, int position, ProjectListBean.Project project) {
        Intent intent = new Intent();
        // The extra is set before the target is chosen, so all five destinations receive the
        // project under the same key.
        intent.putExtra("cn.com.cyvono.xhhospitalproject", project);
        // The mapping is estimate to BudgetDetailActivity, collect detail to
        // CollectDetailActivity, query left to BudgetLeftActivity, query left sum to
        // ExpendLeftActivity, and bill to BillActivity.
        switch (view.getId()) {
            case R.id.collect_detail_button:
                intent.setClass(this, CollectDetailActivity.class);
                break;
            case R.id.query_left_sum_button:
                intent.setClass(this, ExpendLeftActivity.class);
                break;
            case R.id.query_left_button:
                intent.setClass(this, BudgetLeftActivity.class);
                break;
            case R.id.bill_button:
                intent.setClass(this, BillActivity.class);
                break;
            case R.id.estimate_button:
                intent.setClass(this, BudgetDetailActivity.class);
                break;
        }
        startActivity(intent);
    }
}

/*
 * Lists the user's groups, optionally filtered by the keyword in the search box, with a button to
 * create a new group. The list loads when listeners are set and again when search is tapped. It
 * also reloads whenever an event carrying a RolesListBean.Role is posted on the default EventBus,
 * so changes made on other screens refresh it. Registration on the bus spans from initView to
 * onDestroy.
 */
package cn.com.cyvono.xhhospital.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.api.MeetApi;
import cn.com.cyvono.xhhospital.bean.RolesListBean;
import cn.com.cyvono.xhhospital.http.ResultCallback;
import cn.com.cyvono.xhhospital.util.ToastUtils;
import cn.com.cyvono.xhhospital.util.UserPrefs;

import cz.msebera.android.httpclient.Header;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyGroupActivity extends BaseActivity implements View.OnClickListener, ResultCallback<RolesListBean> {

    private RecyclerView recyclerView;
    private EditText searchEdit;
    private ImageView searchButton;

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_my_group);
        backButton = (ImageView) findViewById(R.id.backButton);
        titleView = (TextView) findViewById(R.id.titleText);
        rightTextView = (TextView) findViewById(R.id.rightText);
        searchEdit = (EditText) findViewById(R.id.searchEdit);
        searchButton = (ImageView) findViewById(R.id.search);
        recyclerView = (RecyclerView) findViewById(R.id.recycler);
        titleView.setText(getTitle());
        rightTextView.setText("创建");
    }

    @Override
    protected void initListeners() {
        backButton.setOnClickListener(this);
        rightTextView.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        loadGroups();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the registration in initView so the destroyed activity
        // stops receiving events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backButton:
                onBackPressed();
                break;
            case R.id.rightText:
                startActivity(new Intent(this, CreateGroupActivity.class));
                break;
            case R.id.search:
                loadGroups();
                break;
        }
    }

    @Subscribe
    public void onGroupChange(RolesListBean.Role role) {
        loadGroups();
    }

    private void loadGroups() {
        // An empty keyword is still sent, trimmed, to queryRoles.
        String keyword = searchEdit.getText().toString().trim();
        showLoading(R.string.request_loading);
        MeetApi.queryRoles(UserPrefs.getUsername(), keyword, this);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        dismissLoading();
        ToastUtils.showToast(R.string.error_default);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, RolesListBean result) {
        // A flag of 1 replaces the adapter; any other flag keeps the old list and toasts the
        // server's message. The indicator is closed in both cases.
        if (result.getFlag() == 1) {
            recyclerView.setAdapter(new MyGroupAdapter(this, result.getRoles(), R.layout.item_my_group));
        } else {
            ToastUtils.showToast(result.getMessage());
        }
        dismissLoading();
    }
}

/*
 * Shows the user's message groups. initListeners triggers loadGroups, which calls
 * MessageApi.getGroupCenter with this activity as the callback. A response with flag 1 fills the
 * list through GroupMessageAdapter, and a failure dismisses the loading dialog and shows a server
 * error toast.
 */
package cn.com.cyvono.xhhospital.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.api.MessageApi;
import cn.com.cyvono.xhhospital.bean.GroupMessageBean;
import cn.com.cyvono.xhhospital.http.ResultCallback;
import cn.com.cyvono.xhhospital.util.ToastUtils;
import cn.com.cyvono.xhhospital.util.UserPrefs;

import cz.msebera.android.httpclient.Header;

public class GroupMessageActivity extends BaseActivity implements View.OnClickListener, ResultCallback<GroupMessageBean> {

    private RecyclerView groupList;


    @Override
    protected void initView() {
        setContentView(R.layout.activity_message_list);
        titleView = (TextView) findViewById(R.id.titleView);
        titleView.setText(getTitle());
        groupList = (RecyclerView) findViewById(R.id.messageList);
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.backButton).setOnClickListener(this);
        loadGroups();
    }

    /**
     * Both callbacks dismiss the loading dialog shown here.
     */
    private void loadGroups() {
        showLoading(R.string.loading);
        MessageApi.getGroupCenter(UserPrefs.getUsername(), this);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        dismissLoading();
        ToastUtils.showToast(R.string.server_error);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, GroupMessageBean bean) {
        dismissLoading();
        // Any flag other than 1 leaves the list empty and shows no message.
        if (bean.getFlag() == 1) {
            groupList.setAdapter(new GroupMessageAdapter(this, bean.getGroups(), R.layout.item_message_list));
        }
    }

    /**
     * Only the back button is registered, so every click goes back.
     */
    @Override
    public void onClick(View v) {
        onBackPressed();
    }
}

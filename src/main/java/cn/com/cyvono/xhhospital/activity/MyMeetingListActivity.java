/*
 * Loads the current user's meeting center list as soon as listeners are set and shows it in a
 * RecyclerView through MyMeetingListAdapter. The activity is its own result callback, and the back
 * button is its only click target.
 */
package cn.com.cyvono.xhhospital.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.api.MeetingApi;
import cn.com.cyvono.xhhospital.bean.MeetingListBean;
import cn.com.cyvono.xhhospital.http.ResultCallback;
import cn.com.cyvono.xhhospital.util.ToastUtils;
import cn.com.cyvono.xhhospital.util.UserPrefs;

import cz.msebera.android.httpclient.Header;

public class MyMeetingListActivity extends BaseActivity implements View.OnClickListener, ResultCallback<MeetingListBean> {
    private RecyclerView recyclerView;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_my_meeting_list);
        titleView = (TextView) findViewById(R.id.title_view);
        backButton = (ImageView) findViewById(R.id.back_button);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        titleView.setText(getTitle());
    }

    @Override
    protected void initListeners() {
        backButton.setOnClickListener(this);
        showLoading(R.string.load_message);
        // Started from initListeners, after initView has found the views that onSuccess uses.
        MeetingApi.getMeetCenter(UserPrefs.getUsername(), this);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        dismissLoading();
        ToastUtils.showToast(R.string.msg_network_error);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, MeetingListBean bean) {
        dismissLoading();
        // Any flag other than 1 leaves the list empty and shows no message.
        if (bean.getFlag() == 1) {
            recyclerView.setAdapter(new MyMeetingListAdapter(this, bean.getMeets(), R.layout.item_my_meeting));
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered, so every click goes back.
        onBackPressed();
    }
}

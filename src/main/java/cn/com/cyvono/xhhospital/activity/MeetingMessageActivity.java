/*
 * Lists the user's meeting messages. After the layout is built, initListeners attaches back
 * handling and starts the request. A successful response with flag 1 fills the recycler view with
 * MeetingMessageAdapter.
 */
package cn.com.cyvono.xhhospital.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.api.MessageApi;
import cn.com.cyvono.xhhospital.bean.MeetingListBean;
import cn.com.cyvono.xhhospital.http.ResultCallback;
import cn.com.cyvono.xhhospital.util.ToastUtils;
import cn.com.cyvono.xhhospital.util.UserPrefs;

import cz.msebera.android.httpclient.Header;

public class MeetingMessageActivity extends BaseActivity implements View.OnClickListener, ResultCallback<MeetingListBean> {

    private RecyclerView recyclerView;

    @Override
    protected void initView() {
        setContentView(R.layout.activity_communication);
        titleView = (TextView) findViewById(R.id.titleText);
        titleView.setText(getTitle());
        recyclerView = (RecyclerView) findViewById(R.id.recycler);
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.backButton).setOnClickListener(this);
        // The request starts from initListeners, after initView has found the recycler view that
        // onSuccess fills.
        loadMeetings();
    }

    private void loadMeetings() {
        showLoading(R.string.request_loading);
        MessageApi.getMeetCenterNew(UserPrefs.getUsername(), this);
    }


    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        dismissLoading();
        ToastUtils.showToast(R.string.error_default);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, MeetingListBean bean) {
        dismissLoading();
        // Any other flag leaves the list unchanged and shows no message, unlike the failure path.
        if (bean.getFlag() == 1) {
            recyclerView.setAdapter(new MeetingMessageAdapter(this, bean.getMeets(), R.layout.item_meeting_message));
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back button registers this listener, so every click returns.
        onBackPressed();
    }
}

/*
 * Lists the current user's meetings, filtered by a keyword, and offers a button that creates a new
 * one. loadMeetings sends the keyword, and onSuccess refills the shared meetings list, creating
 * PublishMeetingAdapter once and notifying it afterwards. By default only meetings in two listed
 * states are kept. Once the search button has been pressed, showAll is true and every returned
 * meeting is kept. A Meeting posted on EventBus triggers a reload; the activity registers in
 * onCreate and unregisters in onDestroy.
 */
package cn.com.cyvono.xhhospital.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.adapter.BaseRecyclerAdapter;
import cn.com.cyvono.xhhospital.api.MeetingApi;
import cn.com.cyvono.xhhospital.bean.Meeting;
import cn.com.cyvono.xhhospital.bean.MeetingListBean;
import cn.com.cyvono.xhhospital.http.ResultCallback;
import cn.com.cyvono.xhhospital.util.ToastUtils;
import cn.com.cyvono.xhhospital.util.UserPrefs;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PublishMeetingActivity extends BaseActivity implements View.OnClickListener, ResultCallback<MeetingListBean> {
    private ImageView searchButton;
    private EditText keywordInput;
    private RecyclerView meetingList;
    /**
     * The adapter keeps this one list instance, which is refilled in place with clear then add, so
     * notifyDataSetChanged shows new data without building a new adapter.
     */
    List<Meeting> meetings;
    /**
     * Null until the first successful response creates it.
     */
    private BaseRecyclerAdapter<Meeting> adapter;
    /**
     * Starts false; the search button is the only code that sets it, always to true, and nothing
     * resets it.
     */
    private boolean showAll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Registration happens before super.onCreate and view setup.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
        meetings = new ArrayList<>();
        setContentView(R.layout.activity_publish_meeting);
        titleView = (TextView) findViewById(R.id.title_view);
        backButton = (ImageView) findViewById(R.id.back_button);
        rightTextView = (TextView) findViewById(R.id.right_button);
        searchButton = (ImageView) findViewById(R.id.start_search_button);
        keywordInput = (EditText) findViewById(R.id.search_input);
        meetingList = (RecyclerView) findViewById(R.id.recycler_view);
        titleView.setText(getTitle());
        rightTextView.setText("创建");
        backButton.setOnClickListener(this);
        rightTextView.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        // The first load uses whatever the freshly inflated input holds as its keyword.
        loadMeetings();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_button:
                onBackPressed();
                break;
            case R.id.right_button:
                startActivity(new Intent(this, CreateMeetingActivity.class));
                break;
            case R.id.start_search_button:
                showAll = true;
                loadMeetings();
                break;
        }
    }

    @Subscribe
    public void onMeetingStatusChange(Meeting meeting) {
        loadMeetings();
    }

    private void loadMeetings() {
        String keyword = keywordInput.getText().toString().trim();
        showLoading(R.string.load_message);
        MeetingApi.getMeetingList(UserPrefs.getUsername(), keyword, this);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        dismissLoading();
        ToastUtils.showToast(R.string.msg_network_error);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, MeetingListBean bean) {
        dismissLoading();
        if (bean.getFlag() == 1) {
            // Cleared even when the reply has no meetings, so an empty reply empties the screen.
            meetings.clear();
            List<Meeting> meets = bean.getMeets();
            if (meets != null && !meets.isEmpty()) {
                if (showAll) {
                    meetings.addAll(meets);
                } else {
                    for (Meeting meeting : meets) {
                        // A meeting whose state matches neither string is dropped unless showAll
                        // is set.
                        if ("已保存".equals(meeting.getState()) || "已发布".equals(meeting.getState())) {
                            meetings.add(meeting);
                        }
                    }
                }
            }
            if (adapter == null) {
                adapter = new PublishMeetingAdapter(this, meetings, R.layout.item_publish_meeting);
                meetingList.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        } else {
            // A failing flag shows the server's message and leaves the list as it was.
            ToastUtils.showToast(bean.getMessage());
        }
    }
}

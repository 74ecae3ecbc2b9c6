/*
 * Menu screen for meetings: the back button returns, and two rows open the publish screen and the
 * user's meeting list.
 */
package cn.com.cyvono.xhhospital.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.cyvono.xhhospital.R;

public class MeetingManageActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout publishLayout;
    private LinearLayout myMeetingLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meeting_manage);
        titleView = (TextView) findViewById(R.id.titleText);
        backButton = (ImageView) findViewById(R.id.backButton);
        publishLayout = (LinearLayout) findViewById(R.id.publishMeeting);
        myMeetingLayout = (LinearLayout) findViewById(R.id.myMeeting);

        // The title comes from the activity label.
        titleView.setText(getTitle());
        backButton.setOnClickListener(this);
        publishLayout.setOnClickListener(this);
        myMeetingLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backButton:
                // Back goes through onBackPressed, so it behaves like the system back key.
                onBackPressed();
                break;
            case R.id.publishMeeting:
                startActivity(new Intent(this, PublishMeetingActivity.class));
                break;
            case R.id.myMeeting:
                startActivity(new Intent(this, MyMeetingListActivity.class));
                break;
        }
    }
}

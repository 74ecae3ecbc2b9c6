/*
 * Opens MyMeetingActivity for a tapped meeting row and passes the meeting's meetpk as the "meetpk"
 * extra. The meeting is read from the adapter's data at the index captured when the row was bound.
 */
package cn.com.cyvono.xhhospital.activity;

import android.content.Intent;
import android.view.View;

import cn.com.cyvono.xhhospital.bean.Meeting;

class MyMeetingClickListener implements View.OnClickListener {

    final MyMeetingListAdapter adapter;
    final int position;

    MyMeetingClickListener(MyMeetingListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Meeting model = (Meeting) adapter.data.get(position);
        Intent intent = new Intent(adapter.activity,MyMeetingActivity.class);
        intent.putExtra("meetpk",model.getMeetpk());
        adapter.activity.startActivity(intent);
    }
}

/*
 * Opens MyMeetingActivity for the meeting at a fixed adapter position, passing that meeting's key
 * under the "meetpk" extra.
 */
package cn.com.cyvono.xhhospital.activity;

import android.content.Intent;
import android.view.View;

import cn.com.cyvono.xhhospital.bean.Meeting;

class MeetingItemClickListener implements View.OnClickListener {
    final MeetingMessageAdapter adapter;
    final int position;

    MeetingItemClickListener(MeetingMessageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The item is read at click time from the adapter's list, using the position captured when
        // the row was bound.
        Meeting meet = adapter.data.get(position);

        Intent intent = new Intent(adapter.activity, MyMeetingActivity.class);
        intent.putExtra("meetpk", meet.getMeetpk());
        adapter.activity.startActivity(intent);
    }
}

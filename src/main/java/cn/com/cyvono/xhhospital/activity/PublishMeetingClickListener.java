/*
 * Opens CreateMeetingActivity with the tapped Meeting object passed whole as the "meeting" extra.
 * The meeting is read from the activity's meetings list rather than the adapter's data, so the
 * position must index that list the same way.
 */
package cn.com.cyvono.xhhospital.activity;

import android.content.Intent;
import android.view.View;

import cn.com.cyvono.xhhospital.bean.Meeting;

class PublishMeetingClickListener implements View.OnClickListener {

    final PublishMeetingAdapter adapter;
    final int position;

    PublishMeetingClickListener(PublishMeetingAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Meeting model = adapter.activity.meetings.get(position);
        Intent intent = new Intent(adapter.activity,CreateMeetingActivity.class);
        // Passing an object as an extra requires Meeting to be Serializable or Parcelable, so the
        // receiving screen gets a copy rather than this instance.
        intent.putExtra("meeting", model);
        adapter.activity.startActivity(intent);
    }
}

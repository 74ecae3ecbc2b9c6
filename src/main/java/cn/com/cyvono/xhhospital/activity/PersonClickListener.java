/*
 * Handles a tap on a meeting attendee row. The entry whose usercode is "add" opens
 * ContactsPickerActivity with includeGroup set, so groups can be picked as well. A person whose
 * status is "已请假" gets a popup showing their reason, and a tap on any other person does nothing.
 */
package cn.com.cyvono.xhhospital.activity;

import android.content.Intent;
import android.view.View;

import cn.com.cyvono.xhhospital.bean.Meeting;
import cn.com.cyvono.xhhospital.util.DialogUtils;

class PersonClickListener implements View.OnClickListener {

    final MeetingPersonAdapter adapter;
    final int position;

    PersonClickListener(MeetingPersonAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Meeting.Person p = (Meeting.Person) adapter.data.get(position);
        if ("add".equals(p.getUsercode())) {
            Intent intent = new Intent(adapter.activity, ContactsPickerActivity.class);
            intent.putExtra("includeGroup", true);
            adapter.activity.startActivity(intent);
        } else {
            if ("已请假".equals(p.getStatus())) {
                DialogUtils.showPopup(adapter.activity, p.getReason());
            }
        }
    }
}

/*
 * Handles the server reply to cancelling a meeting in CreateMeetingActivity, closing the loading
 * indicator first on either path. On flag 1 it hides the publish, cancel and save buttons, drops
 * the trailing add entry from the attendee list, and marks the meeting cancelled and read-only. It
 * then rebinds the layout and posts the updated meeting on the EventBus so other subscribers can
 * refresh; any other flag shows the server's message.
 */
package cn.com.cyvono.xhhospital.activity;

import android.view.View;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.bean.Meeting;
import cn.com.cyvono.xhhospital.bean.SimpleBean;
import cn.com.cyvono.xhhospital.http.ResultCallback;
import cn.com.cyvono.xhhospital.util.ToastUtils;

import cz.msebera.android.httpclient.Header;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

class CancelMeetingCallback implements ResultCallback<SimpleBean> {

    final CreateMeetingActivity activity;

    CancelMeetingCallback(CreateMeetingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, SimpleBean response) {
        activity.dismissLoading();
        if (response.getFlag() == 1) {
            ToastUtils.showToast("取消成功");
            activity.binding.btnPublish.setVisibility(View.GONE);
            activity.binding.btnCancel.setVisibility(View.GONE);
            activity.binding.btnSave.setVisibility(View.GONE);

            // The add entry, when present, sits at the end of the list. It is removed only when
            // the last person's usercode is "add", so a list that has already been trimmed keeps
            // its last real attendee.
            List<Meeting.Person> personList = activity.meeting.getPersons();
            int lastIndex = personList.size() - 1;
            Meeting.Person lastPerson = personList.get(lastIndex);
            if (lastPerson != null && "add".equals(lastPerson.getUsercode())) {
                personList.remove(lastIndex);
                activity.binding.rvPersons.getAdapter().notifyDataSetChanged();
            }

            activity.meeting.setState("已取消");
            activity.meeting.setEditable(false);
            activity.binding.setMeeting(activity.meeting);
            EventBus.getDefault().post(activity.meeting);
        } else {
            ToastUtils.showToast(response.getMessage());
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        activity.dismissLoading();
        ToastUtils.showToast(R.string.network_error);
    }
}

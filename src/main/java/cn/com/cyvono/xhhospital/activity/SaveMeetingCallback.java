/*
 * Handles the server reply to saving a meeting in CreateMeetingActivity, closing the loading
 * indicator first. On flag 1 it clears pending deletions, records the meeting key and swaps the
 * save button for publish and cancel. It then marks the meeting saved and read-only and posts it
 * on the EventBus.
 */
package cn.com.cyvono.xhhospital.activity;

import android.text.TextUtils;
import android.view.View;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.bean.Meeting;
import cn.com.cyvono.xhhospital.bean.SaveMeetingResult;
import cn.com.cyvono.xhhospital.http.ResultCallback;
import cn.com.cyvono.xhhospital.util.ToastUtils;

import cz.msebera.android.httpclient.Header;

import org.greenrobot.eventbus.EventBus;

class SaveMeetingCallback implements ResultCallback<SaveMeetingResult> {
    final CreateMeetingActivity activity;

    SaveMeetingCallback(CreateMeetingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, SaveMeetingResult response) {
        activity.dismissLoading();
        if (response.getFlag() == 1) {
            activity.rightTextView.setVisibility(View.VISIBLE);
            activity.defaultPersonDeleted = false;
            for (Meeting.Person p : activity.meeting.getPersons()) {
                p.setDeleted(false);
            }
            activity.binding.rvPersons.getAdapter().notifyDataSetChanged();
            ToastUtils.showToast(R.string.group_save_successful);
            // The key from the reply is taken only when the meeting has none, so a first save
            // assigns it and a later save of the same meeting keeps it.
            if (TextUtils.isEmpty(activity.meeting.getMeetpk())) {
                activity.meeting.setMeetpk(response.getMeetpk());
            }
            activity.binding.btnSave.setVisibility(View.GONE);

            // After a save the meeting can be published or cancelled; the rightTextView edit
            // toggle was made visible above.
            activity.binding.btnPublish.setVisibility(View.VISIBLE);
            activity.binding.btnCancel.setVisibility(View.VISIBLE);
            activity.meeting.setState("已保存");
            activity.meeting.setEditable(false);
            activity.binding.setMeeting(activity.meeting);
            EventBus.getDefault().post(activity.meeting);
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        activity.dismissLoading();
        ToastUtils.showToast(R.string.network_error);
    }
}

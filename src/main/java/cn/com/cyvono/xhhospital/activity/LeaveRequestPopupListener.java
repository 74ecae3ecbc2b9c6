/*
 * Takes the reason typed into an input dialog on the meeting screen and submits a leave request
 * for the logged-in user and the activity's current meeting key. LeaveRequestResponseHandler
 * receives this listener, to reach the activity, and the reason, to store it once the server
 * accepts.
 */
package cn.com.cyvono.xhhospital.activity;

import android.text.TextUtils;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.api.MeetingApi;
import cn.com.cyvono.xhhospital.popup.InputDialog;
import cn.com.cyvono.xhhospital.popup.InputListener;
import cn.com.cyvono.xhhospital.util.ToastUtils;
import cn.com.cyvono.xhhospital.util.UserPrefs;

class LeaveRequestPopupListener implements InputListener {
    final MyMeetingActivity activity;
    final InputDialog dialog;

    LeaveRequestPopupListener(MyMeetingActivity activity, InputDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm(String input) {
        // An empty reason keeps the dialog open with a prompt toast, so the user can type again.
        if (TextUtils.isEmpty(input)) {
            ToastUtils.showToast(R.string.message_meeting_reason_input);
        } else {
            activity.showLoading("正在请假");
            MeetingApi.saveMeetLeave(UserPrefs.getUsername(), activity.meetPk, input, new LeaveRequestResponseHandler(this, input));
            // The dialog closes right after sending; the reply arrives later through the handler
            // while the loading indicator shows.
            dialog.dismiss();
        }
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
    }
}

/*
 * Completes a leave request by first clearing the loading indicator. On a success flag, it writes
 * the submitted reason into the first person of the activity's meeting and rebinds the meeting so
 * the screen shows it. Other flags toast the server message, and failures toast a generic string.
 */
package cn.com.cyvono.xhhospital.activity;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.bean.SimpleBean;
import cn.com.cyvono.xhhospital.http.ResultCallback;
import cn.com.cyvono.xhhospital.util.ToastUtils;

import cz.msebera.android.httpclient.Header;

class LeaveRequestResponseHandler implements ResultCallback<SimpleBean> {
    final LeaveRequestPopupListener listener;
    final String reason;

    LeaveRequestResponseHandler(LeaveRequestPopupListener listener, String reason) {
        this.listener = listener;
        this.reason = reason;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, SimpleBean result) {
        listener.activity.dismissLoading();

        if (result.getFlag() == 1) {
            ToastUtils.showToast("请假成功");
            // get(0) needs at least one person in the meeting's list, or it throws
            // IndexOutOfBoundsException.
            listener.activity.meeting.getPersons().get(0).setReason(reason);
            // Setting the meeting again on the binding pushes the changed reason out to the bound
            // views.
            listener.activity.binding.setMeeting(listener.activity.meeting);
        } else {
            ToastUtils.showToast(result.getMessage());
        }
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        listener.activity.dismissLoading();
        ToastUtils.showToast(R.string.message_request_failure);
    }
}

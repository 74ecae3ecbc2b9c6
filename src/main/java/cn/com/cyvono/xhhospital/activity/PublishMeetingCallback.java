/*
 * Handles the server reply to publishing a meeting from CreateMeetingActivity, closing the loading
 * indicator on either path. On flag 1 it ends editing, locks the meeting as published and notifies
 * EventBus subscribers. It then builds a QR code, shows it inline and passes it to
 * MeetingQRCodeActivity; any other flag shows the server's message.
 */
package cn.com.cyvono.xhhospital.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.bean.Meeting;
import cn.com.cyvono.xhhospital.bean.SimpleBean;
import cn.com.cyvono.xhhospital.http.ResultCallback;
import cn.com.cyvono.xhhospital.util.ToastUtils;

import cz.msebera.android.httpclient.Header;

import org.greenrobot.eventbus.EventBus;

class PublishMeetingCallback implements ResultCallback<SimpleBean> {

    final CreateMeetingActivity activity;

    PublishMeetingCallback(CreateMeetingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, SimpleBean response) {
        activity.dismissLoading();
        if (response.getFlag() == 1) {
            activity.rightTextView.setVisibility(View.GONE);
            // Clears the pending deletion marks on every attendee and the activity's
            // default-person flag, then rebinds so no row still shows as deleted.
            activity.defaultPersonDeleted = false;
            for (Meeting.Person p : activity.meeting.getPersons()) {
                p.setDeleted(false);
            }
            activity.binding.rvPersons.getAdapter().notifyDataSetChanged();
            activity.binding.btnCancel.setVisibility(View.GONE);
            activity.binding.btnSave.setVisibility(View.GONE);

            // Drops the final person entry without checking its usercode; the remove listeners
            // treat that final slot as the add button.
            activity.meeting.getPersons().remove(activity.meeting.getPersons().size() - 1);
            activity.binding.rvPersons.getAdapter().notifyDataSetChanged();

            activity.meeting.setState("已发布");
            activity.meeting.setEditable(false);
            activity.binding.setMeeting(activity.meeting);
            activity.binding.setMeeting(activity.meeting);
            EventBus.getDefault().post(activity.meeting);
            ToastUtils.showToast("发布成功");

            // The same bitmap is used for the inline image and the Intent extra, so both show one
            // code.
            Bitmap bitmap = activity.createQrCode();
            activity.binding.imgQrCode.setVisibility(View.VISIBLE);
            activity.binding.imgQrCode.setImageBitmap(bitmap);
            Intent intent = new Intent(activity, MeetingQRCodeActivity.class);
            intent.putExtra("meeting", activity.meeting);
            intent.putExtra("QRCode", bitmap);
            activity.startActivity(intent);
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

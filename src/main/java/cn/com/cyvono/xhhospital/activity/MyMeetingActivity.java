/*
 * Shows one meeting's sign-in details for the current user and lets them either ask for leave or
 * hand their attendance to a chosen contact. The meeting key arrives as the "meetpk" intent extra,
 * and initListeners reads it before querying the server. onSuccess stores the returned Meeting and
 * binds it to the layout. The contact picker's choice comes back over EventBus, which
 * onContactsCheckedChange receives because initView registers the activity and onDestroy
 * unregisters it. Granting needs a loaded meeting and a selected contact, and its reply goes to a
 * separate handler.
 */
package cn.com.cyvono.xhhospital.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.text.TextUtils;
import android.view.View;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.api.MeetingApi;
import cn.com.cyvono.xhhospital.bean.ContactsListBean;
import cn.com.cyvono.xhhospital.bean.Meeting;
import cn.com.cyvono.xhhospital.bean.MeetingBean;
import cn.com.cyvono.xhhospital.databinding.ActivityMyMeetingBinding;
import cn.com.cyvono.xhhospital.http.ResultCallback;
import cn.com.cyvono.xhhospital.popup.InputDialog;
import cn.com.cyvono.xhhospital.util.DialogUtils;
import cn.com.cyvono.xhhospital.util.ToastUtils;
import cn.com.cyvono.xhhospital.util.UserPrefs;

import cz.msebera.android.httpclient.Header;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MyMeetingActivity extends BaseActivity implements View.OnClickListener, ResultCallback<MeetingBean> {
    /**
     * Created in initView; every view access goes through it, so initView has to run before
     * initListeners.
     */
    ActivityMyMeetingBinding binding;

    String meetPk;
    /**
     * Stays null until the first successful response; the click handlers use the first entry of
     * getPersons() and its reason to decide whether granting is allowed.
     */
    Meeting meeting;
    /**
     * Set only by onContactsCheckedChange; grantPermission refuses to send a request while it is
     * still null.
     */
    private ContactsListBean.Contact selectedContact;

    @Override
    protected void initView() {
        // Registered here so the picker's post can reach this activity while it is alive.
        EventBus.getDefault().register(this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_meeting);
        binding.labelText.setText(getTitle());
        binding.grantLayout.setText("授权");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initListeners() {
        binding.backImage.setOnClickListener(this);
        binding.grantLayout.setOnClickListener(this);
        binding.grantButton.setOnClickListener(this);
        binding.askLeaveLayout.setOnClickListener(this);

        // Read before requestMeeting because the query sends this key.
        meetPk = getIntent().getStringExtra("meetpk");
        requestMeeting();
    }

    private void requestMeeting() {
        showLoading(R.string.load_message);
        MeetingApi.getMeetingSignQuery(UserPrefs.getUsername(), meetPk, this);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        dismissLoading();
        ToastUtils.showToast(R.string.msg_network_error);
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, MeetingBean bean) {
        dismissLoading();
        // A flag of 1 means success; any other flag shows the server's message and leaves the
        // previous meeting bound.
        if (bean.getFlag() == 1) {
            meeting = bean.getMeeting();
            binding.setMeeting(meeting);
        } else {
            ToastUtils.showToast(bean.getMessage());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_image:
                onBackPressed();
                break;
            case R.id.ask_leave_layout:
                showLeaveRequestPopup();
                break;
            case R.id.right_button:
                grantPermission();
                break;
            case R.id.grant_layout:
                // A non-empty reason on the first person blocks the picker; grantPermission
                // repeats the same check before sending.
                if (!TextUtils.isEmpty(meeting.getPersons().get(0).getReason())) {
                    DialogUtils.showPopup(this, "您已经请过假了，无法授权他人！");
                } else {
                    Intent intent = new Intent(this, ContactsPickerActivity.class);
                    // Asks the picker for a single contact; the choice comes back through
                    // EventBus, not through an activity result.
                    intent.putExtra("pickSingle", true);
                    startActivity(intent);
                }
                break;
        }
    }

    private void showLeaveRequestPopup() {
        InputDialog dialog = new InputDialog(this, R.style.MyDialog, R.layout.dialog_leave_layout);
        dialog.setListener(new LeaveRequestPopupListener(this, dialog));
        dialog.show();
    }

    /**
     * Receives the picker's checked list; an empty list keeps the earlier selection, and only the
     * first element is used.
     */
    @Subscribe
    public void onContactsCheckedChange(List<ContactsListBean.Contact> checked) {
        if (!checked.isEmpty()) {
            selectedContact = checked.get(0);
            binding.bsqrText.setText(selectedContact.getUsername());
        }
    }

    private void grantPermission() {
        if (!TextUtils.isEmpty(meeting.getPersons().get(0).getReason())) {
            DialogUtils.showPopup(this, "您已经请过假了，无法授权他人！");
            return;
        }
        if (selectedContact == null) {
            ToastUtils.showToast("请先选择代开会的人员");
        } else {
            // The grant reply goes to GrantAuthorizeResponseHandler, not to this activity's
            // onSuccess.
            showLoading("正在授权");
            MeetingApi.grantMeeting(UserPrefs.getUsername(), meetPk, selectedContact.getUsercode(),
                    new GrantAuthorizeResponseHandler(this));
        }
    }
}

/*
 * Lets the user create, edit, publish or cancel a meeting, choosing the mode from the Meeting
 * parcel in the intent; with no parcel, a new editable meeting is built. initView picks which
 * buttons show from the meeting's state string, and for new and saved meetings it appends a
 * trailing "add" person entry. Contacts arriving through EventBus are inserted ahead of that
 * entry, and the person list height is toggled between collapsed and full. Date and time come back
 * from DateTimePopup through onConfirm, while save, publish and cancel go to MeetingApi with
 * callback objects that receive this activity.
 */
package cn.com.cyvono.xhhospital.activity;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.api.MeetingApi;
import cn.com.cyvono.xhhospital.bean.ContactsListBean;
import cn.com.cyvono.xhhospital.bean.Meeting;
import cn.com.cyvono.xhhospital.databinding.CreateMeetingBinding;
import cn.com.cyvono.xhhospital.popup.DateTimeListener;
import cn.com.cyvono.xhhospital.popup.DateTimePopup;
import cn.com.cyvono.xhhospital.util.DateUtils;
import cn.com.cyvono.xhhospital.util.DisplayUtils;
import cn.com.cyvono.xhhospital.util.KeyboardUtils;
import cn.com.cyvono.xhhospital.util.QrCodeUtils;
import cn.com.cyvono.xhhospital.util.ToastUtils;
import cn.com.cyvono.xhhospital.util.UserPrefs;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CreateMeetingActivity extends BaseActivity implements View.OnClickListener, DateTimeListener {

    /**
     * The meeting being shown. Its persons list is handed straight to the RecyclerView adapter, so
     * any change to it needs notifyDataSetChanged.
     */
    Meeting meeting;
    CreateMeetingBinding binding;
    /**
     * Whether the person list is at full height. It starts false, so the first toggleListHeight
     * call with more than six persons expands the list.
     */
    private boolean listExpanded;
    private DateTimePopup dateTimePopup;
    /**
     * Deleted flag given to persons added from contacts. It is true for new meetings and after
     * cancelEditing, and false for a saved meeting until cancelEditing runs.
     */
    boolean defaultPersonDeleted;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so the bus stops delivering contact lists to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {
        // Registered before the rest of setup so that onContactsCheckedChange can receive contact
        // selections; onDestroy undoes it.
        EventBus.getDefault().register(this);
        dateTimePopup = new DateTimePopup(this);
        binding = DataBindingUtil.setContentView(this, R.layout.create_meeting);
        titleView = (TextView) findViewById(R.id.titleView);
        rightTextView = (TextView) findViewById(R.id.createButton);
        backButton = (ImageView) findViewById(R.id.backButton);
        titleView.setText(getTitle());
        rightTextView.setText(R.string.cancel_edit);

        rightTextView.setVisibility(View.GONE);

        // This default holds for new, published, cancelled and ended meetings; only the saved
        // state below switches it to false.
        defaultPersonDeleted = true;

        // get data
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            meeting = extras.getParcelable("meeting");
        }
        // validateInput relies on the "add" entry appended here: a persons list of size 1 means no
        // participant was chosen.
        if (meeting == null) {      // create new meeting
            meeting = new Meeting();
            meeting.setEditable(true);      // new meeting should be editable
            binding.btnCancel.setVisibility(View.GONE);
            binding.btnSave.setVisibility(View.VISIBLE);
            meeting.getPersons().add(new Meeting.Person("添加", "add"));
        } else {
            binding.setMeeting(meeting);
            // Only a published meeting shows the QR code.
            if ("已发布".equals(meeting.getState())) {
                binding.imgQrCode.setVisibility(View.VISIBLE);
                binding.imgQrCode.setImageBitmap(createQrCode());
            }
            // A saved meeting gets the publish button, the cancel-edit text button and the same
            // trailing "add" entry as a new meeting.
            if ("已保存".equals(meeting.getState())) {
                binding.btnPublish.setVisibility(View.VISIBLE);
                meeting.getPersons().add(new Meeting.Person("添加", "add"));
                rightTextView.setVisibility(View.VISIBLE);
                defaultPersonDeleted = false;
            }
            // Cancelled and ended meetings hide the cancel button; every other existing meeting
            // shows it.
            if ("已取消".equals(meeting.getState()) || "已结束".equals(meeting.getState()))
                binding.btnCancel.setVisibility(View.GONE);
            else
                binding.btnCancel.setVisibility(View.VISIBLE);
        }

        // init person listView
        int space = getResources().getDimensionPixelSize(R.dimen.space);
        binding.rvPersons.addItemDecoration(new SpacingItemDecoration(this, space));
        binding.rvPersons.setAdapter(new MeetingPersonAdapter(this, meeting.getPersons(), R.layout.item_meeting_person));
        // Applies the initial height. With more than six persons this expands the list, because
        // listExpanded starts false.
        toggleListHeight();
    }

    @Override
    protected void initListeners() {
        backButton.setOnClickListener(this);
        rightTextView.setOnClickListener(this);
        binding.btnCancel.setOnClickListener(this);
        binding.btnPublish.setOnClickListener(this);
        binding.btnSave.setOnClickListener(this);
        binding.tvMeetingTime.setOnClickListener(this);
        binding.imgExpand.setOnClickListener(this);

        // Routes the popup's confirmed date and time to onConfirm.
        dateTimePopup.setListener(this);
    }

    /**
     * Receives a contact list posted on EventBus. Contacts already present by Person equality are
     * skipped, and new ones are inserted at size() - 1, which keeps the last entry last.
     */
    @Subscribe
    public void onContactsCheckedChange(List<ContactsListBean.Contact> contactList) {
        for (ContactsListBean.Contact contact : contactList) {
            Meeting.Person person = new Meeting.Person(contact.getUsername(), contact.getUsercode());
            if (!meeting.getPersons().contains(person)) {
                person.setDeleted(defaultPersonDeleted);
                // insert before the trailing "add" entry
                meeting.getPersons().add(meeting.getPersons().size() - 1, person);
            }
        }
        binding.rvPersons.getAdapter().notifyDataSetChanged();
        // toggleListHeight flips the expanded state, so flip it first to keep the user's choice
        if (binding.imgExpand.getVisibility() == View.VISIBLE)
            listExpanded = !listExpanded;
        // Example: with seven persons and the list collapsed, listExpanded is false. It is flipped
        // to true, and the toggle then sets it back to false, keeping the 90dp height. If the icon
        // was hidden because there were six or fewer persons, no flip happens, so crossing to
        // seven switches the current state.
        toggleListHeight();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backButton:
                onBackPressed();
                break;
            case R.id.tvMeetingTime:
                openDateTimePicker();
                break;
            case R.id.imgExpand:
                toggleListHeight();
                break;
            case R.id.btnCancel:
                cancelMeeting();
                break;
            case R.id.btnSave:
                saveMeeting();
                break;
            case R.id.btnPublish:
                publishMeeting();
                break;
            case R.id.createButton:
                cancelEditing();
                break;
        }
    }

    /**
     * Returns to edit mode. It marks every person except the "add" entry deleted, makes later
     * contact additions deleted too, shows the save button, and rebinds the meeting so the layout
     * sees setEditable(true).
     */
    private void cancelEditing() {
        defaultPersonDeleted = true;
        rightTextView.setVisibility(View.GONE);
        binding.btnSave.setVisibility(View.VISIBLE);
        for (Meeting.Person person : meeting.getPersons()) {
            if (!"add".equals(person.getUsercode()))
                person.setDeleted(true);
        }
        binding.rvPersons.getAdapter().notifyDataSetChanged();
        meeting.setEditable(true);
        binding.setMeeting(meeting);
    }

    /**
     * Flips between a 90dp-high list and full height, but only with more than six persons.
     * Otherwise it just hides the expand icon and leaves both the height and listExpanded
     * unchanged.
     */
    private void toggleListHeight() {
        ViewGroup.LayoutParams layoutParams = binding.rvPersons.getLayoutParams();
        if (meeting.getPersons().size() > 6) {
            binding.imgExpand.setVisibility(View.VISIBLE);
            if (listExpanded) {      // 收起列表
                listExpanded = false;
                binding.imgExpand.setImageDrawable(getResources().getDrawable(R.drawable.arrow_down));
                layoutParams.height = DisplayUtils.dpToPx(getApplicationContext(), 90.0f);
            } else {
                listExpanded = true;
                binding.imgExpand.setImageDrawable(getResources().getDrawable(R.drawable.arrow_up));
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            binding.rvPersons.setLayoutParams(layoutParams);
        } else {
            binding.imgExpand.setVisibility(View.GONE);
        }
    }

    private void openDateTimePicker() {
        if (KeyboardUtils.isKeyboardActive(this))
            KeyboardUtils.hideKeyboard(this);
        dateTimePopup.showAtBottom(this);
    }

    /**
     * Builds start and end on the same day from the picked date. A start after the end is rejected
     * and the popup stays open; equal times pass. Example: 14:00 to 13:30 shows time_error, while
     * 09:00 to 10:00 stores both as millisecond strings and updates the time text.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onConfirm(String date, int startHour, int startMinute, int endHour, int endMinute) {
        Date startDate = DateUtils.parseDate(date, "yyyy-MM-dd");
        Date endDate = DateUtils.parseDate(date, "yyyy-MM-dd");
        startDate.setHours(startHour);
        startDate.setMinutes(startMinute);
        endDate.setHours(endHour);
        endDate.setMinutes(endMinute);
        if (startDate.after(endDate)) {
            ToastUtils.showToast(R.string.time_error);
        } else {
            dateTimePopup.dismissAnimated();
            meeting.setStartTime(startDate.getTime() + "");
            meeting.setEndTime(endDate.getTime() + "");
            binding.tvMeetingTime.setText(meeting.getTimeStr());
        }
    }

    /**
     * Sends only the meeting key; PublishMeetingCallback receives the result.
     */
    private void publishMeeting() {
        showLoading(R.string.publishing);
        MeetingApi.publishMeeting(UserPrefs.getUsername(), meeting.getMeetpk(), new PublishMeetingCallback(this));
    }

    /**
     * Encodes the server_url resource followed by a request path whose XML data carries the
     * meeting key. The code is drawn as a square of 153.3dp per side.
     */
    final Bitmap createQrCode() {
        String text = getString(R.string.server_url) + "Meet!maxCard?data=<message><data><username>@</username><meetpk>" + meeting.getMeetpk() + "</meetpk></data></message>";
        return QrCodeUtils.createQrCode(text, DisplayUtils.dpToPx(this, 153.3f), DisplayUtils.dpToPx(this, 153.3f));
    }

    /**
     * Nothing is sent unless validateInput passes, and validateInput also copies the title,
     * address and content into the meeting.
     */
    private void saveMeeting() {
        if (validateInput()) {
            showLoading(R.string.saving);
            MeetingApi.saveMeeting(UserPrefs.getUsername(), meeting, new SaveMeetingCallback(this));
        }
    }

    /**
     * Cancelling goes through deleteMeeting with the meeting key.
     */
    private void cancelMeeting() {
        showLoading("正在取消");
        MeetingApi.deleteMeeting(UserPrefs.getUsername(), meeting.getMeetpk(), new CancelMeetingCallback(this));
    }

    /**
     * Checks the fields in a fixed order and toasts only the first problem; the meeting is updated
     * only when all checks pass. The time is checked as displayed text, while its values were
     * already stored by onConfirm.
     */
    private boolean validateInput() {
        String title = binding.etTitle.getText().toString().trim();
        String timeStr = binding.tvMeetingTime.getText().toString().trim();
        String address = binding.etAddress.getText().toString().trim();
        String content = binding.etContent.getText().toString().trim();
        boolean valid = false;
        if (TextUtils.isEmpty(title))
            ToastUtils.showToast("请填写会议主题");
        else if (TextUtils.isEmpty(timeStr))
            ToastUtils.showToast("请填写会议时间");
        else if (TextUtils.isEmpty(address))
            ToastUtils.showToast("请填写会议地点");
        else if (meeting.getPersons().size() == 1)
            ToastUtils.showToast("请选择会议参与人员");
        else if (TextUtils.isEmpty(content))
            ToastUtils.showToast("请填写会议内容");
        else {
            meeting.setTitle(title);
            meeting.setAddress(address);
            meeting.setContent(content);
            valid = true;
        }
        return valid;
    }
}

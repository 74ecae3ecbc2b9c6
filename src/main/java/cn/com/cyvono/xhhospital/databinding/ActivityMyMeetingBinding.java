/*
 * Shows a meeting's details on the my-meeting screen and switches the leave-request and grant
 * views on or off from the meeting's flags. Only variable id 3, the Meeting, is accepted; setting
 * it marks bit 0x1, and invalidateAll marks bit 0x2. executeBindings reads every field it needs
 * from the meeting once. It then derives two visibilities and the first person's reason, and
 * writes all eleven tag-located views in one block. backImage and labelText are found only by id
 * and are left to other code.
 */
package cn.com.cyvono.xhhospital.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.bean.Meeting;

import java.util.List;

public class ActivityMyMeetingBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The two id'd views take the last slots, 12 and 13. Slots 1 to 11 hold the bound views, found
    // by their layout tags.
    sViewsWithIds.put(R.id.back_image, 12);
    sViewsWithIds.put(R.id.title_text, 13);
  }
  // views
  public final Button grantButton;
  public final ImageView backImage;
  private final LinearLayout rootLayout;
  private final TextView titleText;
  private final TextView timeText;
  private final TextView addressText;
  private final TextView dateText;
  private final TextView userText;
  public final TextView reasonText;
  public final TextView contentText;
  public final TextView askLeaveLayout;
  public final TextView grantLayout;
  public final TextView bsqrText;
  public final TextView labelText;
  // variables
  private Meeting meeting;

  private long mDirtyFlags = -1L;
  public ActivityMyMeetingBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Fourteen slots: the root at 0, the eleven bound views at 1 to 11, and the two id'd views
    // after them.
    final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
    this.grantButton = (Button) bindings[11];
    // Each bound view's tag is cleared once it is captured. backImage and labelText keep theirs.
    this.grantButton.setTag(null);
    this.backImage = (ImageView) bindings[12];
    this.rootLayout = (LinearLayout) bindings[0];
    this.titleText = (TextView) bindings[3];
    this.titleText.setTag(null);
    this.timeText = (TextView) bindings[4];
    this.timeText.setTag(null);
    this.addressText = (TextView) bindings[5];
    this.addressText.setTag(null);
    this.dateText = (TextView) bindings[6];
    this.dateText.setTag(null);
    this.userText = (TextView) bindings[7];
    this.userText.setTag(null);
    this.reasonText = (TextView) bindings[9];
    this.reasonText.setTag(null);
    this.contentText = (TextView) bindings[8];
    this.contentText.setTag(null);
    this.askLeaveLayout = (TextView) bindings[1];
    this.askLeaveLayout.setTag(null);
    this.grantLayout = (TextView) bindings[2];
    this.grantLayout.setTag(null);
    this.bsqrText = (TextView) bindings[10];
    this.bsqrText.setTag(null);
    this.labelText = (TextView) bindings[13];
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // Bit 2, the full-rebind bit, replaces any earlier value. The mask 0x3 in executeBindings
        // includes it, so every view is rewritten.
        mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Id 3 must carry a Meeting, or the cast throws. Every other id is refused with false.
    switch(variableId) {
        case 3 :
            setMeeting((Meeting) variable);
            return true;
    }
    return false;
  }

  public void setMeeting(Meeting meeting) {
    this.meeting = meeting;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are read and reset in one locked step. A setMeeting that lands while binding runs
    // is then seen on the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Meeting meeting = this.meeting;
    String meetingTitle = null;
    String meetingDate = null;
    String meetingBsqr = null;
    String meetingUser = null;
    String meetingTimeStr = null;
    String meetingContent = null;
    boolean meetingGrantable = false;
    String meetingAddress = null;
    boolean meetingCanAskForLeave = false;
    String meetingFirstPersonReason = null;
    List<Meeting.Person> meetingPersons = null;
    int meetingCanAskForLeaveViewVISIBLEViewGONE = 0;
    Meeting.Person meetingFirstPerson = null;
    int meetingGrantableViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {

            // With a null meeting every string stays null and both booleans stay false. The texts
            // are cleared and the leave and grant views end up GONE.
            if (meeting != null) {
              // read meeting.date
              meetingDate = meeting.getDate();
              // read meeting.content
              meetingContent = meeting.getContent();
              // read meeting.canAskForLeave
              meetingCanAskForLeave = meeting.canAskForLeave();
              // read meeting.title
              meetingTitle = meeting.getTitle();
              // read meeting.persons
              meetingPersons = meeting.getPersons();
              // read meeting.bsqr
              meetingBsqr = meeting.getBsqr();
              // read meeting.grantable
              meetingGrantable = meeting.isGrantable();
              // read meeting.address
              meetingAddress = meeting.getAddress();
              // read meeting.user
              meetingUser = meeting.getUser();
              // read meeting.timeStr
              meetingTimeStr = meeting.getTimeStr();
            }
        // Records in the local copy which branch of canAskForLeave was taken: 0x20 for true, 0x10
        // for false.
        if((dirtyFlags & 0x3L) != 0) {
            if(meetingCanAskForLeave) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
        }
        // Does the same for grantable: 0x8 for true, 0x4 for false.
        if((dirtyFlags & 0x3L) != 0) {
            if(meetingGrantable) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
        }


                // read meeting.canAskForLeave ? View.VISIBLE : View.GONE
                meetingCanAskForLeaveViewVISIBLEViewGONE = ((meetingCanAskForLeave) ? (View.VISIBLE) : (View.GONE));
                // read meeting.grantable ? View.VISIBLE : View.GONE
                meetingGrantableViewVISIBLEViewGONE = ((meetingGrantable) ? (View.VISIBLE) : (View.GONE));


                // Only the first person is read. Its reason fills reasonText, and a null list
                // leaves the reason null.
                if (meetingPersons != null) {
                    // read meeting.persons.get(0)
                    meetingFirstPerson = getFromList(meetingPersons, 0);
                }
              // Covers a null first entry from the list lookup, so getReason is never called on
              // null.
              if (meetingFirstPerson != null) {
                // read meeting.persons.get(0).getReason()
                meetingFirstPersonReason = meetingFirstPerson.getReason();
              }
        }
        // One grantable result drives both grantButton and grantLayout. For example,
        // canAskForLeave false and grantable true gives askLeaveLayout GONE and the other two
        // VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

            this.grantButton.setVisibility(meetingGrantableViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.titleText, meetingTitle);
            TextViewBindingAdapter.setText(this.timeText, meetingTimeStr);
            TextViewBindingAdapter.setText(this.addressText, meetingAddress);
            TextViewBindingAdapter.setText(this.dateText, meetingDate);
            TextViewBindingAdapter.setText(this.userText, meetingUser);
            TextViewBindingAdapter.setText(this.reasonText, meetingFirstPersonReason);
            TextViewBindingAdapter.setText(this.contentText, meetingContent);
            this.askLeaveLayout.setVisibility(meetingCanAskForLeaveViewVISIBLEViewGONE);
            this.grantLayout.setVisibility(meetingGrantableViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.bsqrText, meetingBsqr);
        }
  }
  /**
   * Rejects, with RuntimeException, any view whose tag is not this layout's key.
   */
  public static ActivityMyMeetingBinding bind(View view, DataBindingComponent bindingComponent) {
    if (!"layout/activity_my_meeting_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityMyMeetingBinding(bindingComponent, view);
  }
}

/*
 * Fills the meeting QR code screen's three text views with a meeting's title, time string and
 * address, and exposes the QR image and button as fields for other code to drive. setMeeting sets
 * bit 0x1 and invalidateAll sets bit 0x2, and each then schedules a rebind. executeBindings takes
 * the flags under the object's lock, clears them and rewrites all three texts. bind checks the
 * root's layout tag before it builds an instance.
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

public class ActivityMeetingQrCodeBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.qr_code_image, 4);
    sViewsWithIds.put(R.id.qr_button, 5);
  }
  // views
  public final Button qrButton;
  public final ImageView qrCodeImage;
  private final LinearLayout rootLayout;
  private final TextView titleText;
  private final TextView timeText;
  private final TextView addressText;
  // variables
  private Meeting meeting;

  /**
   * Bit 0x1 means the meeting changed and bit 0x2 means everything must be rebound. Zero means the
   * views are current. Guarded by synchronized(this).
   */
  private long mDirtyFlags = -1L;
  public ActivityMeetingQrCodeBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // There are six slots. The root is at 0, the three text views at 1 to 3 are located by their
    // layout tags, and the id'd image and button are at 4 and 5.
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.qrButton = (Button) bindings[5];
    this.qrCodeImage = (ImageView) bindings[4];
    this.rootLayout = (LinearLayout) bindings[0];
    this.titleText = (TextView) bindings[1];
    this.titleText.setTag(null);
    this.timeText = (TextView) bindings[2];
    this.timeText.setTag(null);
    this.addressText = (TextView) bindings[3];
    this.addressText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
    // The flags are copied and zeroed under the lock, so a setMeeting that arrives during binding
    // sets a fresh bit and triggers another pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Meeting meeting = this.meeting;
    String meetingTitle = null;
    String meetingAddress = null;
    String meetingTimeStr = null;
        // Mask 0x3 covers both the meeting bit and the full-rebind bit. For a null meeting the
        // three strings stay null and the texts are set to null.
        if ((dirtyFlags & 0x3L) != 0) {

            if (meeting != null) {
              // read meeting.title
              meetingTitle = meeting.getTitle();
              // read meeting.address
              meetingAddress = meeting.getAddress();
              // read meeting.timeStr
              meetingTimeStr = meeting.getTimeStr();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, meetingTitle);
            TextViewBindingAdapter.setText(this.timeText, meetingTimeStr);
            TextViewBindingAdapter.setText(this.addressText, meetingAddress);
        }
  }
  /**
   * Throws RuntimeException unless the view's tag equals this layout's key.
   */
  public static ActivityMeetingQrCodeBinding bind(View view, DataBindingComponent bindingComponent) {
    if (!"layout/activity_meeting_qr_code_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityMeetingQrCodeBinding(bindingComponent, view);
  }
}

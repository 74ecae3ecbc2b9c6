/*
 * Fills a meeting form from a Meeting: the title, address and content EditTexts and a time
 * TextView each get text and an enabled state. setMeeting() or setVariable(3, ...) stores the
 * meeting, sets bit 1 and schedules a pass, and the constructor's invalidateAll() sets bit 2.
 * executeBindings() reads the four strings and, for a non-null meeting, isEditable(), then writes
 * all four views. A null meeting gives null text. The buttons, the images and the RecyclerView are
 * only exposed.
 */
package cn.com.cyvono.xhhospital.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.bean.Meeting;

public class CreateMeetingBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These are slots 5 to 11. layout2 at slot 5 is read as rvPersons, and imgQrCode is the
        // highest, at slot 11.
        sViewsWithIds.put(R.id.layout2, 5);
        sViewsWithIds.put(R.id.textView, 6);
        sViewsWithIds.put(R.id.imgExpand, 7);
        sViewsWithIds.put(R.id.btnCancel, 8);
        sViewsWithIds.put(R.id.btnSave, 9);
        sViewsWithIds.put(R.id.btnPublish, 10);
        sViewsWithIds.put(R.id.imgQrCode, 11);
    }

    public final Button btnCancel;
    public final Button btnSave;
    public final Button btnPublish;
    public final EditText etTitle;
    public final EditText etAddress;
    public final EditText etContent;
    public final ImageView imgQrCode;
    public final ImageView imgExpand;
    public final RecyclerView rvPersons;
    public final TextView tvMeetingTime;
    private final LinearLayout rootLayout;
    /**
     * Stays null until setMeeting() runs.
     */
    private Meeting meeting;
    /**
     * Bit 1 means the meeting changed and bit 2 means a full rebind. Bits 4 and 8 are added only
     * inside executeBindings(): 4 for a non-null meeting, 8 for null.
     */
    private long mDirtyFlags = -1L;

    public CreateMeetingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are 12 slots, 0 to 11; only slots 1 to 4 get data and have their tags cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.btnCancel = (Button) bindings[8];
        this.btnSave = (Button) bindings[9];
        this.btnPublish = (Button) bindings[10];
        this.etAddress = (EditText) bindings[3];
        this.etAddress.setTag(null);
        this.etContent = (EditText) bindings[4];
        this.etContent.setTag(null);
        this.etTitle = (EditText) bindings[1];
        this.etTitle.setTag(null);
        this.imgQrCode = (ImageView) bindings[11];
        this.imgExpand = (ImageView) bindings[7];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rvPersons = (RecyclerView) bindings[5];
        this.tvMeetingTime = (TextView) bindings[2];
        this.tvMeetingTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Accepts only a root tagged with the expected layout string. Any other tag, null included,
     * throws a RuntimeException.
     */
    public static CreateMeetingBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_create_meeting_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        return new CreateMeetingBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized (this) {
            // This overwrites pending bits with 2, which still passes every mask 3 test.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Other ids return false. A value for id 3 that is not a Meeting throws
            // ClassCastException.
            case 3:
                setMeeting((Meeting) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setMeeting(Meeting meeting) {
        this.meeting = meeting;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Tells the callbacks registered on this binding that property 3 changed.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing under one lock keeps any bit that a setter sets during this pass
            // for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // A local copy, so every getter in this pass reads the same meeting.
        Meeting meeting = this.meeting;
        String content = null;
        String title = null;
        String address = null;
        boolean editable = false;
        String timeStr = null;
        boolean meetingJavaLangObjectNull = false;

        if ((3L & dirtyFlags) != 0) {
            // With a null meeting, the four strings stay null and the views get null text.
            if (meeting != null) {
                content = meeting.getContent();
                title = meeting.getTitle();
                address = meeting.getAddress();
                timeStr = meeting.getTimeStr();
            }
            // Kept so that the later branch can tell a null meeting apart from a meeting whose
            // isEditable() returns false.
            meetingJavaLangObjectNull = meeting == null;
            if ((3L & dirtyFlags) != 0) {
                if (meetingJavaLangObjectNull) {
                    // Bit 8 records a null meeting and bit 4 a non-null one, only in the local
                    // dirtyFlags; the next test reads bit 4.
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
        }
        // isEditable() is called only when bit 4 was set above. For example, setMeeting(m) where
        // m.isEditable() is false gives dirtyFlags 1, then 1 | 4 = 5; 4 & 5 is non-zero, so
        // editable is false and all four views are disabled.
        if ((4L & dirtyFlags) != 0 && meeting != null) {
            editable = meeting.isEditable();
        }
        // Without a meeting the fields stay editable
        if ((3L & dirtyFlags) != 0) {
            if (meetingJavaLangObjectNull) {
                editable = true;
            }
        } else {
            editable = false;
        }
        if ((3L & dirtyFlags) != 0) {

            // Each of the four views gets the same enabled state plus its own string; the time
            // text comes from getTimeStr().
            this.etAddress.setEnabled(editable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etAddress, address);
            this.etContent.setEnabled(editable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etContent, content);
            this.etTitle.setEnabled(editable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.etTitle, title);
            this.tvMeetingTime.setEnabled(editable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMeetingTime, timeStr);

        }
    }
}

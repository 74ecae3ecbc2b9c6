/*
 * Binds a Meeting to a message row with title, state and time texts; the icon is captured by id
 * and exposed as a public field but gets no value here. setMeeting stores the meeting and sets
 * dirty bit 0x1, invalidateAll sets 0x2, and executeBindings takes and clears those bits under the
 * lock before reading three getters and writing three texts. A null meeting clears all three
 * texts.
 */
package cn.com.cyvono.xhhospital.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.bean.Meeting;

public class MeetingMessageBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.icon, 4);
    }

    @NonNull
    public final ImageView icon;
    @NonNull
    private final RelativeLayout root;
    @NonNull
    private final TextView stateText;
    @NonNull
    private final TextView timeText;
    @NonNull
    private final TextView titleText;
    private Meeting mMeeting;

    private long mDirtyFlags = -1L;

    public MeetingMessageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slots 1 to 3 come from binding tags (title, state, time) and slot 4 from the id table,
        // which is why icon is not tag-cleared below.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.icon = (ImageView) bindings[4];
        this.root = (RelativeLayout) bindings[0];
        this.stateText = (TextView) bindings[2];
        this.stateText.setTag(null);
        this.timeText = (TextView) bindings[3];
        this.timeText.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        // setRootTag attaches this binding to the root after the binding tags on the child views
        // were cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 passes the 0x3 test in executeBindings, so this alone rewrites every bound text.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            // A non-Meeting object under id 2 throws ClassCastException; other ids return false
            // and leave the state alone.
            setMeeting((Meeting) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMeeting(@Nullable Meeting meeting) {
        this.mMeeting = meeting;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged reports the change to any registered listener; requestRebind
        // schedules the pass rather than running it now.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under one lock keeps a concurrent setMeeting from being lost;
            // its bit stays set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String meetingState = null;
        java.lang.String meetingTitle = null;
        java.lang.String meetingTimeStr = null;
        cn.com.cyvono.xhhospital.bean.Meeting meeting = mMeeting;

        if ((dirtyFlags & 0x3L) != 0) {



                // All three getters are read at pass time, so later edits to the same Meeting show
                // only after another setMeeting or invalidateAll.
                if (meeting != null) {
                    // read meeting.State
                    meetingState = meeting.getState();
                    // read meeting.Title
                    meetingTitle = meeting.getTitle();
                    // read meeting.TimeStr
                    meetingTimeStr = meeting.getTimeStr();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null string passed to the text adapter empties that view.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.stateText, meetingState);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, meetingTimeStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, meetingTitle);
        }
    }

    @Nullable
    public static MeetingMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Any root without this exact layout tag throws a RuntimeException that names the tag it
        // found.
        if (!"layout/item_meeting_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MeetingMessageBinding(component, view);
    }
}

/*
 * Binds a Meeting to a "my meeting" row that shows title, time, status and state in four text
 * views. setMeeting stores the meeting and sets dirty bit 0x1, invalidateAll sets 0x2, and
 * executeBindings takes and clears those bits under the lock, reads the four getters and writes
 * each text. A null meeting clears all four texts, and the root is a LinearLayout rather than a
 * RelativeLayout.
 */
package cn.com.cyvono.xhhospital.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.cyvono.xhhospital.bean.Meeting;

public class MyMeetingBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout root;
    @NonNull
    private final TextView statusText;
    @NonNull
    private final TextView stateText;
    @NonNull
    private final TextView timeText;
    @NonNull
    private final TextView titleText;
    private Meeting mMeeting;

    private long mDirtyFlags = -1L;

    public MyMeetingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five tagged slots: 0 root, 1 title, 2 time, 3 status, 4 state; the casts below depend on
        // this order.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.root = (LinearLayout) bindings[0];
        this.statusText = (TextView) bindings[3];
        this.statusText.setTag(null);
        this.stateText = (TextView) bindings[4];
        this.stateText.setTag(null);
        this.timeText = (TextView) bindings[2];
        this.timeText.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        // Binding tags on the four text views were cleared above; setRootTag attaches this binding
        // to the root.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone is enough to rewrite all four texts, since executeBindings tests only
            // against the mask 0x3.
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
            // A non-Meeting object throws ClassCastException; any id other than 2 returns false
            // and marks nothing dirty.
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
        // notifyPropertyChanged reports the change to any listener, and requestRebind schedules
        // the pass instead of binding at once.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under one lock means a setMeeting from another thread is never
            // half-seen; its bit stays set for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String meetingStatus = null;
        java.lang.String meetingState = null;
        java.lang.String meetingTitle = null;
        java.lang.String meetingTimeStr = null;
        cn.com.cyvono.xhhospital.bean.Meeting meeting = mMeeting;

        if ((dirtyFlags & 0x3L) != 0) {



                // Status and state come from separate getters and go to separate views, so they
                // can differ.
                if (meeting != null) {
                    // read meeting.Status
                    meetingStatus = meeting.getStatus();
                    // read meeting.State
                    meetingState = meeting.getState();
                    // read meeting.Title
                    meetingTitle = meeting.getTitle();
                    // read meeting.TimeStr
                    meetingTimeStr = meeting.getTimeStr();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, meetingStatus);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.stateText, meetingState);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, meetingTitle);
            // Each null value passed through the text adapter empties its view.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, meetingTimeStr);
        }
    }

    @Nullable
    public static MyMeetingBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Only a root carrying this exact layout tag is accepted; others throw a RuntimeException
        // naming the tag.
        if (!"layout/item_my_meeting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyMeetingBinding(component, view);
    }
}

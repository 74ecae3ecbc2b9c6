/*
 * Binds a Meeting to a list row: the title goes to titleText, while the state string and its
 * background drawable both go to statusText. setMeeting stores the object and sets dirty bit 0x1,
 * invalidateAll sets 0x2, and executeBindings takes and clears those bits under the instance lock
 * before calling the getters and writing the views. A null meeting leaves every value null, so
 * both texts are cleared and the status background is set to null.
 */
package cn.com.cyvono.xhhospital.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.cyvono.xhhospital.bean.Meeting;

public class MeetingBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout root;
    @NonNull
    private final TextView statusText;
    @NonNull
    private final TextView titleText;
    private Meeting mMeeting;

    private long mDirtyFlags = -1L;

    public MeetingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills three slots from the layout's binding tags: 0 the RelativeLayout root,
        // 1 the title and 2 the status text.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.root = (RelativeLayout) bindings[0];
        this.statusText = (TextView) bindings[2];
        // Each tagged view has its binding tag cleared once captured, and setRootTag then attaches
        // this binding to the root.
        this.statusText.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone is enough to force a full pass, because executeBindings tests only against
            // the mask 0x3.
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
            // The cast throws ClassCastException if a non-Meeting object arrives under id 2; null
            // passes through and clears the row.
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
        // notifyPropertyChanged reports the change to any registered listener, and requestRebind
        // schedules the pass that ends in executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String meetingState = null;
        android.graphics.drawable.Drawable meetingStateBackground = null;
        java.lang.String meetingTitle = null;
        cn.com.cyvono.xhhospital.bean.Meeting meeting = mMeeting;

        if ((dirtyFlags & 0x3L) != 0) {



                // The getters are read at pass time, so the row shows the meeting's values when
                // the pass runs, not when setMeeting was called.
                if (meeting != null) {
                    // read meeting.State
                    meetingState = meeting.getState();
                    // read meeting.StateBackground
                    meetingStateBackground = meeting.getStateBackground();
                    // read meeting.Title
                    meetingTitle = meeting.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, meetingState);
            // The drawable goes through the background adapter, so a null value removes the status
            // text's current background.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.statusText, meetingStateBackground);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, meetingTitle);
        }
    }

    @Nullable
    public static MeetingBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Only a root carrying this exact layout tag is accepted; anything else throws a
        // RuntimeException naming the tag found.
        if (!"layout/item_meeting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MeetingBinding(component, view);
    }
}

/*
 * Binds a Meeting.Person to a contact row: the username and an optional "/"-prefixed sqr string
 * share one text color, the row background comes from the person, and an avatar image toggles on
 * the deleted flag. setPerson stores the person and sets dirty bit 0x1, invalidateAll sets 0x2,
 * and executeBindings takes and clears those bits under the lock, derives the texts and
 * visibilities, then writes seven view properties in one block. A null person gives an empty name,
 * text color 0, a null background, a hidden sqr text and a hidden avatar.
 */
package cn.com.cyvono.xhhospital.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.cyvono.xhhospital.bean.Meeting.Person;

public class MeetingContactsBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ImageView avatar;
    @NonNull
    private final RelativeLayout layoutBackground;
    @NonNull
    private final TextView nameText;
    @NonNull
    private final RelativeLayout root;
    @NonNull
    private final TextView sqrText;
    private Person mPerson;

    private long mDirtyFlags = -1L;

    public MeetingContactsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five tagged slots: 0 root, 1 layoutBackground, 2 nameText, 3 sqrText, 4 avatar; the
        // casts below rely on this order.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.avatar = (ImageView) bindings[4];
        this.avatar.setTag(null);
        this.root = (RelativeLayout) bindings[0];
        this.layoutBackground = (RelativeLayout) bindings[1];
        this.layoutBackground.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.sqrText = (TextView) bindings[3];
        this.sqrText.setTag(null);
        // The binding tags were cleared above, and the root now carries this binding instead.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replacing the flags with 0x2 forces every view to be rewritten on the next pass,
            // whatever was pending.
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
            // The cast throws ClassCastException on a foreign type; null is accepted and empties
            // the row.
            setPerson((Person) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPerson(@Nullable Person person) {
        this.mPerson = person;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it now, so several setPerson
        // calls in a row produce one pass with the last person.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits under the lock keeps a setPerson from another thread
            // from being lost; it stays pending for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.com.cyvono.xhhospital.bean.Meeting.Person person = mPerson;
        java.lang.String personUsername = null;
        boolean personIsDeleted = false;
        boolean personSqrEmpty = false;
        int sqrTextVisibility = 0;
        int avatarVisibility = 0;
        java.lang.String personSqr = null;
        int personTextColor = 0;
        android.graphics.drawable.Drawable personBackground = null;
        java.lang.String personSqrText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Without a person every local keeps its default, so deleted reads false and sqr
                // reads null.
                if (person != null) {
                    // read person.Background
                    personBackground = person.getBackground();
                    // read person.Sqr
                    personSqr = person.getSqr();
                    // read person.Deleted
                    personIsDeleted = person.isDeleted();
                    // read person.TextColor
                    personTextColor = person.getTextColor();
                    // read person.Username
                    personUsername = person.getUsername();
                }

        if((dirtyFlags & 0x3L) != 0) {
            if(personIsDeleted) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }

            // The slash is added before the empty check, so a null sqr yields "/null"; that text
            // never shows because the same null hides sqrText below. With sqr "12" the view shows
            // "/12".
            personSqrText = ("/") + (personSqr);


            // read TextUtils.isEmpty(person.Sqr)
            personSqrEmpty = TextUtils.isEmpty(personSqr);

            // read TextUtils.isEmpty(person.Sqr) ? View.GONE : View.VISIBLE
            sqrTextVisibility = ((personSqrEmpty)) ? (android.view.View.GONE) : (android.view.View.VISIBLE);

                // read person.Deleted ? View.VISIBLE : View.GONE
                avatarVisibility = ((personIsDeleted)) ? (android.view.View.VISIBLE) : (android.view.View.GONE);

        if((dirtyFlags & 0x3L) != 0) {
            if(personSqrEmpty) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The avatar is visible only when the person is deleted. sqrText is GONE when sqr is
            // null or empty.
            this.avatar.setVisibility(avatarVisibility);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.layoutBackground, personBackground);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, personUsername);
            // The same person color goes to both the name and the sqr text; with no person it is
            // 0.
            this.nameText.setTextColor(personTextColor);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.sqrText, personSqrText);
            this.sqrText.setTextColor(personTextColor);
            this.sqrText.setVisibility(sqrTextVisibility);
        }
    }

    @Nullable
    public static MeetingContactsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Only a root carrying this layout tag is accepted; any other tag, or none, throws before
        // a binding is built.
        if (!"layout/item_meeting_contacts_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MeetingContactsBinding(component, view);
    }
}

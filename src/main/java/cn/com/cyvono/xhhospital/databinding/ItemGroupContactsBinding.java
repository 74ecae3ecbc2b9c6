/*
 * Binds one contact tile in a group list to a RolesListBean.Person. The constructor collects three
 * views through mapBindings and calls markDirty. setPerson stores the person and raises a dirty
 * bit, and executeBindings later copies the person's fields onto the views. Dirty bits 0x1 (person
 * changed) and 0x2 (full rebind) are shared by these methods under the instance lock, and any
 * nonzero value makes hasPendingBindings true. bind accepts only a view whose tag matches this
 * layout's tag.
 */
package cn.com.cyvono.xhhospital.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.bean.RolesListBean;

public class ItemGroupContactsBinding extends ViewDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final ImageView statusIcon;
    private final RelativeLayout rootLayout;
    private final TextView nameView;
    private RolesListBean.Person person;
    /**
     * Starts at -1 so every bit is set until the first executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    public ItemGroupContactsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings collects the tagged views into an array of 3: index 0 is the root, 1 the
        // name text and 2 the status icon. The tags of the bound views are then nulled.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.statusIcon = (ImageView) bindings[2];
        this.statusIcon.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.nameView = (TextView) bindings[1];
        this.nameView.setTag(null);
        setRootTag(root);

        // rebind dirty views
        markDirty();
    }

    public void markDirty() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is replaced by 0x2. That still passes the
            // 0x3 mask in executeBindings, so the pending person change is still written.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // 2 is this layout's id for the person variable. Any other id returns false, telling
            // the caller the variable is not on this layout.
            case 2:
                setPerson((RolesListBean.Person) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * The field is written outside the lock; only the dirty bit is synchronized.
     * notifyPropertyChanged and requestRebind schedule executeBindings instead of updating the
     * views here.
     */
    public void setPerson(RolesListBean.Person person) {
        this.person = person;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are snapshotted and cleared under the lock, so a setPerson arriving during
        // binding sets a fresh bit and gets its own pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String userName = null;
        RolesListBean.Person boundPerson = this.person;
        String personUsercode = null;
        boolean personIsDeleted = false;
        Drawable personUsercodeEqualsAddDrawable = null;
        int personUsercodeEqualsAddTextColor = 0;
        boolean personUsercodeEqualsAdd = false;
        int personDeletedViewVISIBLEViewGONE = 0;
        boolean personDeleted = false;
        if ((dirtyFlags & 0x3L) != 0) {


            // With a null person the locals keep their defaults: no name, the normal tile
            // background, the highlight colour and the icon gone.
            if (boundPerson != null) {
                // read person.usercode
                personUsercode = boundPerson.getUsercode();
                // read person.deleted
                personIsDeleted = boundPerson.isDeleted();
                // read person.username
                userName = boundPerson.getUsername();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (personIsDeleted) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }


            // read person.usercode == "add"
            personUsercodeEqualsAdd = "add".equals(personUsercode);
            // read person.deleted
            personDeleted = personIsDeleted;
        }
        if ((dirtyFlags & 0x3L) != 0) {


            if ((dirtyFlags & 0x3L) != 0) {
                if (personUsercodeEqualsAdd) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x4L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // read person.deleted ? View.VISIBLE : View.GONE
            personDeletedViewVISIBLEViewGONE = ((personDeleted) ? (View.VISIBLE) : (View.GONE));
            // pick the background drawable by person.usercode == "add"
            personUsercodeEqualsAddDrawable = ((personUsercodeEqualsAdd) ? (getDrawableFromResource(R.drawable.tile_member_add)) : (getDrawableFromResource(R.drawable.tile_member)));
            // pick the text color by person.usercode == "add"
            personUsercodeEqualsAddTextColor = (personUsercodeEqualsAdd) ? (DynamicUtil.getColorFromResource(getRoot(),
                    R.color.white))
                    : (DynamicUtil.getColorFromResource(getRoot(), R.color.highlight));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.statusIcon.setVisibility(personDeletedViewVISIBLEViewGONE);
            // All four view updates run together whenever either dirty bit was set.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.nameView, personUsercodeEqualsAddDrawable);
            TextViewBindingAdapter.setText(this.nameView, userName);
            this.nameView.setTextColor(personUsercodeEqualsAddTextColor);
        }
    }
    public static ItemGroupContactsBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view inflated from another layout fails here, before the constructor casts the mapped
        // views.
        if (!"layout/item_group_contacts_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGroupContactsBinding(bindingComponent, view);
    }


}

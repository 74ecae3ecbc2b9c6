/*
 * Fills one list row from a role: the name goes into a text view, and the check icon shows only
 * for a checked role. setRole(), or setVariable() with id 2, stores the role, sets dirty bit 1 and
 * asks for a rebind. executeBindings() then takes and clears the flags under the lock, reads the
 * role once and writes both views. markDirty() forces the same full pass without a new role.
 */
package cn.com.cyvono.xhhospital.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.cyvono.xhhospital.bean.RolesListBean;

public class ItemGroupPickBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final RelativeLayout rootView;
    private final TextView nameText;
    private final ImageView checkIcon;
    // variables
    private RolesListBean.Role role;

    /**
     * all bits set, so the first pass in executeBindings() passes the mask 3 test and fills every view
     */
    private long dirtyFlags = -1L;

    public ItemGroupPickBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root at 0, the name text at 1 and the check icon at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);

        this.rootView = (RelativeLayout) bindings[0];

        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);

        this.checkIcon = (ImageView) bindings[2];
        this.checkIcon.setTag(null);

        setRootTag(root);

        this.markDirty();
    }

    public void markDirty() {
        synchronized (this) {
            // bit 2 means refresh everything; overwriting a pending bit 1 loses nothing, because
            // executeBindings() tests both bits together with the mask 3
            dirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean returnVal = true;
        switch (variableId) {
            // binding id of the role variable
            case 2:
                setRole((RolesListBean.Role) variable);
                break;
            default:
                returnVal = false;
                break;
        }
        return returnVal;
    }

    public void setRole(RolesListBean.Role role) {
        // The field is written before the flag is set and the rebind requested, so the pass that
        // follows reads this role.
        this.role = role;

        synchronized (this) {
            dirtyFlags |= 1;
        }

        // Notifies listeners of id 2, the same id that setVariable() routes here.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Copied to a local so the name and the checked state in one pass come from the same role
        // object.
        RolesListBean.Role role = this.role;
        String roleName = null;
        int checkIconVisibility;

        if ((dirtyFlags & 3L) != 0L) {
            boolean roleChecked;
            // A null role leaves the name null and counts as unchecked, so the icon is hidden.
            if (role != null) {
                roleName = role.getName();
                roleChecked = role.isChecked();
            } else {
                roleChecked = false;
            }
            if ((dirtyFlags & 3L) != 0L) {
                if (roleChecked) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
            // the check icon is only shown for a checked role
            checkIconVisibility = !roleChecked ? View.GONE : View.VISIBLE;
        } else {
            // These placeholders only satisfy Java's definite assignment. With bits 1 and 2 clear,
            // the block below is skipped and no view is touched.
            checkIconVisibility = 0;
            roleName = null;
        }

        if ((dirtyFlags & 3L) != 0L) {
            // Example: a role whose isChecked() is true puts its name in the text and makes the
            // icon VISIBLE. One returning false gives GONE, so the icon takes no space.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, roleName);
            this.checkIcon.setVisibility(checkIconVisibility);
        }
    }

    public static ItemGroupPickBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's tag string; any other tag, null included,
        // throws.
        if (!"layout/item_group_pick_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }

        return new ItemGroupPickBinding(bindingComponent, view);
    }
}

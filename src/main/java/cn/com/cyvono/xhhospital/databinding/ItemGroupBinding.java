/*
 * Binds one RolesListBean.Role to a single TextView that shows its name. The constructor maps the
 * root RelativeLayout and the TextView. Its invalidateAll() call then sets the flags to 0x2 and
 * schedules the first pass. setRole() sets bit 0 and requests a rebind. executeBindings() takes
 * and clears the flags under the lock and writes getName(), or null when no role is set.
 */
package cn.com.cyvono.xhhospital.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.cyvono.xhhospital.bean.RolesListBean;

public class ItemGroupBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final RelativeLayout rootLayout;
    private final TextView roleNameText;
    // variables
    private RolesListBean.Role role;
    // runtime: bit 0 = bound variable changed, bit 1 = full rebind requested
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemGroupBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are two slots: 0 is the root layout and 1 is the role name TextView.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.roleNameText = (TextView) bindings[1];
        this.roleNameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Overwrite with 0x2. executeBindings() rebinds on either bit, so losing 0x1 has no effect.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 2 is handled; other ids return false.
        switch (variableId) {
            case 2 :
                setRole((cn.com.cyvono.xhhospital.bean.RolesListBean.Role) variable);
                return true;
        }
        return false;
    }

    public void setRole(RolesListBean.Role role) {
        this.role = role;
        synchronized(this) {
            // Example: flags of 0 become 0x1, enough for the next pass to read getName() again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are cleared under the lock, so a setRole() call during the pass schedules
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String roleName = null;
        cn.com.cyvono.xhhospital.bean.RolesListBean.Role role = this.role;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null role leaves roleName null, so the TextView is cleared.
                if (role != null) {
                    // read role.name
                    roleName = role.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.roleNameText, roleName);
        }
    }
    public static ItemGroupBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A missing or different root tag throws before the binding is built.
        if (!"layout/item_group_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemGroupBinding(bindingComponent, view);
    }
}

/*
 * Binds one Dept to a single TextView, showing its name and code joined by "--". The constructor
 * maps the root RelativeLayout and the TextView and calls invalidateAll(). setDept() marks bit 0
 * and requests a rebind. executeBindings() takes and clears the flags under the lock, builds the
 * joined string and sets it on the TextView.
 */
package cn.com.cyvono.xhhospital.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.cyvono.xhhospital.bean.Dept;

public class ItemDeptBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final TextView nameText;
    private final RelativeLayout rootLayout;
    // variables
    private Dept dept;
    // runtime: bit 0 = bound variable changed, bit 1 = full rebind requested
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemDeptBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are two slots: 0 is the root RelativeLayout and 1 is the name TextView.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment of 0x2. Dropping a pending 0x1 has no effect because the pass
                // tests 0x3.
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
        // Id 2 is the only variable; other ids return false.
        switch (variableId) {
            case 2 :
                setDept((cn.com.cyvono.xhhospital.bean.Dept) variable);
                return true;
        }
        return false;
    }

    public void setDept(Dept dept) {
        this.dept = dept;
        synchronized(this) {
            // Example: flags of 0 become 0x1, so the next pass rebuilds the joined text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // One lock covers the read and the reset, so a concurrent setDept() is kept for a
            // later pass.
            mDirtyFlags = 0;
        }
        java.lang.String deptName = null;
        java.lang.String deptCode = null;
        cn.com.cyvono.xhhospital.bean.Dept dept = this.dept;

        if ((dirtyFlags & 0x3L) != 0) {



                // The join below runs even when dept is null, and Java string concatenation turns
                // null into "null". For example, name "Lab" with code "07" gives "Lab--07", and no
                // dept gives "null--null".
                if (dept != null) {
                    // read dept.name
                    deptName = dept.getName();
                    // read dept.code
                    deptCode = dept.getCode();
                }
            // read deptName + "--"
            deptName = (deptName) + ("--");
            // read (deptName + "--") + (code)
            deptName = (deptName) + (deptCode);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, deptName);
        }
    }
    public static ItemDeptBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root with a missing or different tag throws, with the tag value in the message.
        if (!"layout/item_dept_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemDeptBinding(bindingComponent, view);
    }
}

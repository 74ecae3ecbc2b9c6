/*
 * Binds one ExpendLeftBean.Expend to a single ItemView that is the layout's root, putting target
 * in its left text and money in its content text. The constructor maps that view and schedules a
 * first full pass. setExpend() sets bit 0 and requests a rebind. executeBindings() takes and
 * clears the flags under the lock, then calls both ItemView setters, passing nulls when no expend
 * is set.
 */
package cn.com.cyvono.xhhospital.databinding;

import android.util.SparseIntArray;
import android.view.View;

import cn.com.cyvono.xhhospital.bean.ExpendLeftBean;
import cn.com.cyvono.xhhospital.widget.ItemView;

public class ItemExpendLeftBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    public final ItemView expendItemView;
    // variables
    private ExpendLeftBean.Expend expend;
    // runtime: bit 0 = bound variable changed, bit 1 = full rebind requested
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemExpendLeftBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There is one slot: the root itself, cast to ItemView. A root of a different type fails
        // here.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.expendItemView = (ItemView) bindings[0];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 and drops any pending 0x1. executeBindings() does not need that bit because it
                // tests 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any flag bit is still set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 2 reaches setExpend(), and other ids return false. A value of another type
        // throws ClassCastException.
        switch (variableId) {
            case 2 :
                setExpend((cn.com.cyvono.xhhospital.bean.ExpendLeftBean.Expend) variable);
                return true;
        }
        return false;
    }

    public void setExpend(ExpendLeftBean.Expend expend) {
        this.expend = expend;
        synchronized(this) {
            // Example: 0x2 | 0x1 = 0x3, which executeBindings() reads and then resets to 0.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 2 are told first. The view update waits for the rebind requested
        // next.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The setters lock the same object, so no setter can change the flags between this
            // read and the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String expendMoney = null;
        java.lang.String expendTarget = null;
        cn.com.cyvono.xhhospital.bean.ExpendLeftBean.Expend expend = this.expend;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null expend leaves both strings null, so both ItemView texts are set to null.
                if (expend != null) {
                    // read expend.money
                    expendMoney = expend.getMoney();
                    // read expend.target
                    expendTarget = expend.getTarget();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.expendItemView.setContent_text(expendMoney);
            this.expendItemView.setLeft_text(expendTarget);
        }
    }
    public static ItemExpendLeftBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws for a root whose tag is missing or is not this layout's tag.
        if (!"layout/item_expend_left_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemExpendLeftBinding(bindingComponent, view);
    }
}

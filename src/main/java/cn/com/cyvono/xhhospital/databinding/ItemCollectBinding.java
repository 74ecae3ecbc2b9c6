/*
 * Binds one CollectBean.Collect to three TextViews in a LinearLayout, showing billdate, money and
 * fundsource. The constructor finds the views by binding index and then calls invalidateAll() to
 * schedule a first full pass. setCollect() records the object, sets bit 0 and requests a rebind.
 * executeBindings() takes a snapshot of the flags and clears them under the lock, reads the three
 * getters when the object is non-null and writes the results to the views.
 */
package cn.com.cyvono.xhhospital.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.cyvono.xhhospital.bean.CollectBean;

public class ItemCollectBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final TextView billDateText;
    private final TextView fundSourceText;
    private final TextView moneyText;
    private final LinearLayout rootLayout;
    // variables
    private CollectBean.Collect collect;
    // runtime: bit 0 = bound variable changed, bit 1 = full rebind requested
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemCollectBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are four slots: 0 is the root layout, 1 is billdate, 2 is money and 3 is
        // fundsource. The index picks each view, not the field name.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.billDateText = (TextView) bindings[1];
        this.billDateText.setTag(null);
        this.fundSourceText = (TextView) bindings[3];
        this.fundSourceText.setTag(null);
        this.moneyText = (TextView) bindings[2];
        this.moneyText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        setRootTag(root);
        // Leaves the flags at 0x2 and requests the first rebind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Overwriting with 0x2 loses a pending 0x1 without effect, because executeBindings() tests both
                // bits with one mask.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 2 is handled. The cast throws ClassCastException for a value of another type,
        // while null is accepted and clears the row on the next pass.
        switch (variableId) {
            case 2 :
                setCollect((cn.com.cyvono.xhhospital.bean.CollectBean.Collect) variable);
                return true;
        }
        return false;
    }

    public void setCollect(CollectBean.Collect collect) {
        this.collect = collect;
        synchronized(this) {
            // Example: flags of 0 become 0x1, which passes the 0x3 test in executeBindings().
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are cleared inside the lock. A setCollect() call during the pass raises a
            // new bit and makes a new request.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String collectBilldate = null;
        java.lang.String collectMoney = null;
        java.lang.String collectFundsource = null;
        cn.com.cyvono.xhhospital.bean.CollectBean.Collect collect = this.collect;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null collect keeps all three strings null, so every TextView is cleared.
                if (collect != null) {
                    // read collect.billdate
                    collectBilldate = collect.getBilldate();
                    // read collect.money
                    collectMoney = collect.getMoney();
                    // read collect.fundsource
                    collectFundsource = collect.getFundsource();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.billDateText, collectBilldate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.fundSourceText, collectFundsource);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.moneyText, collectMoney);
        }
    }
    public static ItemCollectBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // An unexpected or missing root tag throws, and no binding is built.
        if (!"layout/item_collect_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCollectBinding(bindingComponent, view);
    }
}

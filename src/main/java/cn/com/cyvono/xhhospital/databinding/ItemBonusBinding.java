/*
 * Maps the item_bonus layout onto a CardView, a dept TextView and three LinearLayout rows. The
 * rows are found through R.id lookups, not binding indexes. The constructor marks everything
 * dirty, and setBonus() sets bit 0 and requests a rebind. executeBindings() then takes and clears
 * the flags under the lock and writes getDept() into the TextView, or null when no bonus is set.
 */
package cn.com.cyvono.xhhospital.databinding;

import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.bean.BonusBean;

/**
 * Binds one BonusBean.Bonus to deptText only. The three layouts are public fields, and executeBindings() never
 * writes them.
 */
public class ItemBonusBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each entry maps a view id to the slot where mapBindings puts that view: list_yf to 2,
     * list_sf to 3 and list_kk to 4. Adding an id here needs a matching slot count and cast in the
     * constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.list_yf, 2);
        sViewsWithIds.put(R.id.list_sf, 3);
        sViewsWithIds.put(R.id.list_kk, 4);
    }

    // views
    private final CardView cardView;
    private final TextView deptText;
    public final LinearLayout yfLayout;
    public final LinearLayout sfLayout;
    public final LinearLayout kkLayout;
    // variables
    private BonusBean.Bonus bonus;
    // runtime: bit 0 = bound variable changed, bit 1 = full rebind requested
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemBonusBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are 5 slots. Slots 0 and 1 come from binding indexes, and slots 2 to 4 come from
        // the id table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.cardView = (CardView) bindings[0];
        this.deptText = (TextView) bindings[1];
        this.deptText.setTag(null);
        this.yfLayout = (LinearLayout) bindings[2];
        this.sfLayout = (LinearLayout) bindings[3];
        this.kkLayout = (LinearLayout) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2 outright. Bit 0 need not be kept, because executeBindings() masks with 0x3 either
                // way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag value means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 2 is accepted. Other ids return false and leave the bonus as it was.
        switch (variableId) {
            case 2 :
                setBonus((cn.com.cyvono.xhhospital.bean.BonusBean.Bonus) variable);
                return true;
        }
        return false;
    }

    public void setBonus(BonusBean.Bonus bonus) {
        this.bonus = bonus;
        synchronized(this) {
            // Example: flags of 0 after a pass become 0x1, so the next pass reads getDept() again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The shared flags are cleared before the bonus is read. A setBonus() call during this
            // pass therefore schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bonusDept = null;
        cn.com.cyvono.xhhospital.bean.BonusBean.Bonus bonus = this.bonus;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null bonus leaves bonusDept null, so deptText is cleared.
                if (bonus != null) {
                    // read bonus.dept
                    bonusDept = bonus.getDept();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.deptText, bonusDept);
        }
    }
    public static ItemBonusBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A mismatched or missing root tag throws before the constructor runs.
        if (!"layout/item_bonus_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBonusBinding(bindingComponent, view);
    }
}

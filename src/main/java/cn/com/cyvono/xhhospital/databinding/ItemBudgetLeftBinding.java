/*
 * Binds one BudgetLeftBean.Budget to a single ItemView that is the layout's root. The budget's
 * target goes into the left text and its balance into the content text. The constructor maps that
 * one view and marks the binding dirty, and setBudget() sets bit 0 and requests a rebind.
 * executeBindings() takes and clears the flags under the lock and calls the two ItemView setters,
 * passing null for both when no budget is set.
 */
package cn.com.cyvono.xhhospital.databinding;

import android.util.SparseIntArray;
import android.view.View;

import cn.com.cyvono.xhhospital.bean.BudgetLeftBean;
import cn.com.cyvono.xhhospital.widget.ItemView;

public class ItemBudgetLeftBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    public final ItemView budgetItemView;
    // variables
    private BudgetLeftBean.Budget budget;
    // runtime: bit 0 = bound variable changed, bit 1 = full rebind requested
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemBudgetLeftBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There is only one slot: the root view itself, cast to ItemView.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.budgetItemView = (ItemView) bindings[0];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment of 0x2. executeBindings() acts on either bit alike, so a dropped 0x1 has no
                // effect.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings() sets the flags back to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 2 maps to setBudget(); other ids return false.
        switch (variableId) {
            case 2 :
                setBudget((cn.com.cyvono.xhhospital.bean.BudgetLeftBean.Budget) variable);
                return true;
        }
        return false;
    }

    public void setBudget(BudgetLeftBean.Budget budget) {
        this.budget = budget;
        synchronized(this) {
            // 0x1 on its own is enough to make the next pass rewrite both texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset share the lock, so a concurrent setBudget() is never
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String budgetTarget = null;
        java.lang.String budgetBalance = null;
        cn.com.cyvono.xhhospital.bean.BudgetLeftBean.Budget budget = this.budget;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null budget, both strings stay null and reach the ItemView setters as
                // null.
                if (budget != null) {
                    // read budget.target
                    budgetTarget = budget.getTarget();
                    // read budget.balance
                    budgetBalance = budget.getBalance();
                }
        }
        // Both ItemView setters run together on every pass that finds a bit set.
        if ((dirtyFlags & 0x3L) != 0) {

            this.budgetItemView.setContent_text(budgetBalance);
            this.budgetItemView.setLeft_text(budgetTarget);
        }
    }
    public static ItemBudgetLeftBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root without this exact tag throws here, before the ItemView cast could fail.
        if (!"layout/item_budget_left_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBudgetLeftBinding(bindingComponent, view);
    }
}

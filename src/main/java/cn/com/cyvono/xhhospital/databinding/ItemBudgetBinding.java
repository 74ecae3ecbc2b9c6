/*
 * Binds one ProjectDetail.ProjectItem to a card that shows its item name. The constructor maps
 * three views, with slot 2 found through R.id.list_item, and calls invalidateAll() so the name is
 * written on the first pass. setProjectItem() and setVariable(2, ...) mark the flags and request a
 * rebind. executeBindings() copies getItemName() into itemNameText, or null when no item is set.
 */
package cn.com.cyvono.xhhospital.databinding;

import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.bean.ProjectDetail;

/**
 * Binds one ProjectDetail.ProjectItem to itemNameText. layoutExtra is public, and executeBindings() never writes
 * it.
 */
public class ItemBudgetBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * R.id.list_item goes to slot 2 of the mapBindings result, which the constructor casts to a
     * LinearLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.list_item, 2);
    }

    // views
    private final CardView cardView;
    private final TextView itemNameText;
    public final LinearLayout layoutExtra;
    // variables
    private ProjectDetail.ProjectItem projectItem;
    // runtime: bit 0 = bound variable changed, bit 1 = full rebind requested
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemBudgetBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are three slots: 0 is the CardView, 1 is the name TextView and 2 is the id-mapped
        // layout. A wrong view type in any slot fails the cast.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.cardView = (CardView) bindings[0];
        this.itemNameText = (TextView) bindings[1];
        this.itemNameText.setTag(null);
        this.layoutExtra = (LinearLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Overwriting with 0x2 makes the next executeBindings() rewrite itemNameText whether or not a
                // project item is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work until executeBindings() resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than 2 returns false. A value for id 2 that is not a ProjectItem throws
        // ClassCastException.
        switch (variableId) {
            case 2 :
                setProjectItem((cn.com.cyvono.xhhospital.bean.ProjectDetail.ProjectItem) variable);
                return true;
        }
        return false;
    }

    public void setProjectItem(ProjectDetail.ProjectItem projectItem) {
        this.projectItem = projectItem;
        synchronized(this) {
            // Example: a new binding holds 0x2. This makes it 0x3, and executeBindings() resets it to 0.
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 2 are told first. The view update itself waits for
        // requestRebind().
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // One lock covers both the read and the reset. A change made during this pass sets new
            // bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        cn.com.cyvono.xhhospital.bean.ProjectDetail.ProjectItem projectItem = this.projectItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no project item, itemName stays null and the TextView is cleared.
                if (projectItem != null) {
                    // read projectItem.itemName
                    itemName = projectItem.getItemName();
                }
        }
        // This is the same 0x3 test as above: either bit causes the write, and with neither bit
        // set the write is skipped.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.itemNameText, itemName);
        }
    }
    public static ItemBudgetBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws when the root's tag is not this layout's tag, a null tag included.
        if (!"layout/item_budget_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBudgetBinding(bindingComponent, view);
    }
}

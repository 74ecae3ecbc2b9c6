/*
 * Shows a month label in a list item. setCommon() or setVariable(2, ...) stores a
 * CommonBean.Common, sets bit 1 and schedules a pass. executeBindings() then follows
 * common.getYf().getMonth() into monthText. A null at either step gives null text rather than an
 * exception. The content LinearLayout is exposed for the caller to fill.
 */
package cn.com.cyvono.xhhospital.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.bean.CommonBean;
import cn.com.cyvono.xhhospital.bean.ValueListAndMonth;

public class Item1ListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // contentLayout is the only id-mapped view, at slot 2; monthText is slot 1 and the root is
        // slot 0.
        sViewsWithIds.put(R.id.contentLayout, 2);
    }

    public final LinearLayout contentLayout;
    private final TextView monthText;
    private final LinearLayout rootLayout;
    /**
     * Stays null until setCommon() runs; with null, monthText gets null text.
     */
    private CommonBean.Common common;
    /**
     * Bit 1 means common changed and bit 2 means a full rebind; executeBindings() acts on either (mask 3).
     */
    private long mDirtyFlags = -1L;

    public Item1ListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 3 covers the root, monthText and contentLayout.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.contentLayout = (LinearLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.monthText = (TextView) bindings[1];
        // The tag is cleared once the field holds the view.
        this.monthText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static Item1ListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged with the expected layout string. Any other tag, null
        // included, throws a RuntimeException.
        if (!"layout/item_1_list_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        return new Item1ListBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized (this) {
            // This overwrites any pending bit 1; both values pass the mask 3 check.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Other ids return false. A value for id 2 that is not a CommonBean.Common throws
            // ClassCastException.
            case 2:
                setCommon((CommonBean.Common) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setCommon(CommonBean.Common common) {
        this.common = common;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Tells the callbacks registered on this binding that property 2 changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing under one lock keeps any bit that a setter sets during this pass
            // for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CommonBean.Common common = this.common;
        ValueListAndMonth grossPay = null;
        String grossPayMonth = null;

        if ((3L & dirtyFlags) != 0) {

            // Each step is null-guarded. For example, if common is set but getYf() returns null,
            // grossPay is null and so is grossPayMonth, and monthText gets null text.
            grossPay = (common) != (null) ? common.getYf() : null;
            grossPayMonth = (grossPay) != (null) ? grossPay.getMonth() : null;

        }
        if ((3L & dirtyFlags) != 0) {

            // Written whenever bit 1 or bit 2 was set, even if the month has not changed.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.monthText, grossPayMonth);

        }
    }
}

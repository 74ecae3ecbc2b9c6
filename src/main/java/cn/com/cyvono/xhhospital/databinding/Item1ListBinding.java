package cn.com.cyvono.xhhospital.databinding;

import android.databinding.af;
import android.databinding.e;
import android.databinding.w;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.bean.CommonBean;
import cn.com.cyvono.xhhospital.bean.ValueListAndMonth;

/**
 * Shows the month of a Common's getYf() value in the month text. contentLayout is exposed for
 * callers to fill.
 */
public class Item1ListBinding extends w {

    private static final af sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 2 is the content layout; the array is sized 3 for the root, the month text and this
        // layout.
        sViewsWithIds.put(R.id.contentLayout, 2);
    }

    public final LinearLayout contentLayout;
    private final TextView monthText;
    private final LinearLayout rootLayout;
    private CommonBean.Common common;
    /**
     * Bit 1 means common changed and bit 2 means a full rebind; b() acts on either (mask 3).
     */
    private long mDirtyFlags = -1L;

    public Item1ListBinding(e bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = a(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.contentLayout = (LinearLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.monthText = (TextView) bindings[1];
        this.monthText.setTag(null);
        a(root);
        invalidateAll();
    }

    public static Item1ListBinding bind(View view, e bindingComponent) {
        if (!"layout/item_1_list_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        return new Item1ListBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        f();
    }

    @Override
    public boolean c() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean a(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Variable id 2. Other ids return false, and a non-Common value throws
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
        a(2);
        super.f();
    }

    @Override
    protected void b() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Cleared under the lock, so a setCommon() during the pass is kept for the next one.
            this.mDirtyFlags = 0L;
        }
        CommonBean.Common common = this.common;
        ValueListAndMonth grossPay = null;
        String grossPayMonth = null;

        if ((3L & dirtyFlags) != 0) {

            // Null-safe chain: a null Common or a null getYf() result leaves the month null, and
            // that null is still written below.
            grossPay = (common) != (null) ? common.getYf() : null;
            grossPayMonth = (grossPay) != (null) ? grossPay.getMonth() : null;

        }
        if ((3L & dirtyFlags) != 0) {

            android.databinding.a.a.a(this.monthText, grossPayMonth);

        }
    }
}

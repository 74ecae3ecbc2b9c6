/*
 * Exposes the RecyclerView of a holiday detail layout for the caller to fill. The constructor maps
 * two slots, the root and layout2, and invalidateAll() sets one pending bit and schedules a pass.
 * That pass only clears the bit, and setVariable() accepts no id.
 */
package cn.com.cyvono.xhhospital.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import cn.com.cyvono.xhhospital.R;

/**
 * Binding with no variables that only exposes the RecyclerView; executeBindings() writes nothing.
 */
public class HolidayDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // layout2 goes to slot 1, where it is read as the RecyclerView.
        sViewsWithIds.put(R.id.layout2, 1);
    }

    public final RecyclerView recyclerView;
    private final LinearLayout rootLayout;
    /**
     * Starts with all bits set; the constructor's invalidateAll() replaces this with 1.
     */
    private long mDirtyFlags = -1L;

    public HolidayDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 2 covers the root at 0 and the RecyclerView at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.recyclerView = (RecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Accepts only a root tagged with the expected layout string. Any other tag, null included,
     * throws a RuntimeException.
     */
    public static HolidayDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_holiday_detail_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        return new HolidayDetailBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag, because there is no variable bit.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first pass runs.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is refused, so nothing is stored.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // This only clears the flag, so hasPendingBindings() reports no pending changes afterwards.
            this.mDirtyFlags = 0L;
        }
    }
}

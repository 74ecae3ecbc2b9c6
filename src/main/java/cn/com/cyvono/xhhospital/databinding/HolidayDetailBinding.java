package cn.com.cyvono.xhhospital.databinding;

import android.databinding.af;
import android.databinding.e;
import android.databinding.w;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import cn.com.cyvono.xhhospital.R;

/**
 * Binding with no variables that only exposes the RecyclerView; b() writes nothing.
 */
public class HolidayDetailBinding extends w {

    private static final af sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // layout2 takes slot 1, which the constructor casts to RecyclerView. The array is sized 2
        // to hold slots 0 and 1.
        sViewsWithIds.put(R.id.layout2, 1);
    }

    public final RecyclerView recyclerView;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public HolidayDetailBinding(e bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = a(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.recyclerView = (RecyclerView) bindings[1];
        a(root);
        invalidateAll();
    }

    public static HolidayDetailBinding bind(View view, e bindingComponent) {
        if (!"layout/activity_holiday_detail_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        return new HolidayDetailBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized (this) {
            // One flag bit is enough, as there are no variables.
            this.mDirtyFlags = 1L;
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
        // There are no variables, so every id returns false.
        return false;
    }

    @Override
    protected void b() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // This only clears the flag, so c() reports no pending changes afterwards.
            this.mDirtyFlags = 0L;
        }
    }
}

/*
 * Keeps typed references to the views of one layout that takes no variables. The constructor maps
 * the root and three id-listed views into fields, stores this binding on the root and schedules a
 * pass. The pass in executeBindings() copies nothing into the views; it only resets the pending
 * state.
 */
package cn.com.cyvono.xhhospital.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.cyvono.xhhospital.R;

/**
 * binds a layout with no variables, so the dirty flags only record whether a pass in executeBindings() is still
 * owed
 */
public class ActivityAddStockTakeTaskBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root, so
     * these ids take slots 1 to 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    public final Button button;
    private final LinearLayout rootLayout;
    public final View contentView;
    public final TextView titleText;
    public final TextView subtitleText;

    static {
        sViewsWithIds.put(R.id.subtitle_text, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.button, 3);
    }

    public ActivityAddStockTakeTaskBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 4 slots: the root at 0 plus the three id-mapped views at 1 to 3. The root is then cast
        // twice, once as a LinearLayout and once as a plain View.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.button = (Button) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.contentView = (View) bindings[0];
        this.titleText = (TextView) bindings[2];
        this.subtitleText = (TextView) bindings[1];
        setRootTag(root);
        markDirty();
    }

    public void markDirty() {
        synchronized (this) {
            // Any non-zero value counts as pending, and 1 is enough because there is no variable
            // bit to keep apart.
            this.mDirtyFlags = 1;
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
        // This layout defines no variable ids, so every id is reported as not handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        // reading and clearing under the lock makes hasPendingBindings() report false until markDirty sets a flag
        // again
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityAddStockTakeTaskBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root whose tag equals this layout's tag string is accepted; any other tag, null
        // included, throws before any casting happens.
        if (!"layout/activity_add_stock_take_task_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }

        return new ActivityAddStockTakeTaskBinding(bindingComponent, view);
    }
}

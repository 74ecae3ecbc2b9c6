/*
 * Shows or hides two buttons together from one boolean. setHidden() or setVariable(1, ...) stores
 * the flag, sets dirty bit 1 and schedules a pass, and the constructor's invalidateAll() sets bit
 * 2. When either bit is set, executeBindings() maps the boolean to GONE or VISIBLE and applies it
 * to both buttons. The EditText and RecyclerView are exposed but get no data.
 */
package cn.com.cyvono.xhhospital.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.com.cyvono.xhhospital.R;

public class CreateGroupBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // editText takes slot 3, and layout2 takes slot 4, where it is read as the RecyclerView.
        // The buttons are slots 1 and 2 and the root is slot 0.
        sViewsWithIds.put(R.id.editText, 3);
        sViewsWithIds.put(R.id.layout2, 4);
    }

    public final Button firstButton;
    public final EditText editText;
    public final RecyclerView recyclerView;
    public final Button secondButton;
    private final LinearLayout rootLayout;
    /**
     * Starts false, so the first pass shows both buttons.
     */
    private boolean hidden;
    /**
     * Bit 1 means that hidden changed and bit 2 means a full rebind. Bits 4 and 8 are set only on
     * a local copy inside executeBindings().
     */
    private long mDirtyFlags = -1L;

    public CreateGroupBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 5 covers the root at 0, the buttons at 1 and 2, and the id-mapped views at 3 and 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.firstButton = (Button) bindings[2];
        this.firstButton.setTag(null);
        this.secondButton = (Button) bindings[1];
        this.secondButton.setTag(null);
        this.editText = (EditText) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        this.recyclerView = (RecyclerView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public static CreateGroupBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_create_group_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        return new CreateGroupBinding(bindingComponent, view);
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
            case 1:
                // The cast unboxes, so for id 1 a null value throws NullPointerException and a
                // value that is not a Boolean throws ClassCastException. Other ids return false.
                setHidden(((boolean) variable));
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setHidden(boolean hidden) {
        // The field is stored before bit 1 is set under the lock, so the pass that takes the bit
        // reads this value.
        this.hidden = hidden;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Tells the callbacks registered on this binding that property 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read once, so both buttons get the same visibility in this pass.
        boolean hidden = this.hidden;
        int hiddenViewGone = 0;

        if ((3L & dirtyFlags) != 0) {
            if ((3L & dirtyFlags) != 0) {
                if (hidden) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
            // For example, setHidden(true) gives dirtyFlags 1 and 3 & 1 = 1, so this becomes GONE;
            // with false it becomes VISIBLE. A pass with neither bit leaves the value at 0 and
            // skips the write below.
            hiddenViewGone = hidden ? View.GONE : View.VISIBLE;
        }
        if ((3L & dirtyFlags) != 0) {

            // Both buttons always receive the same value.
            this.firstButton.setVisibility(hiddenViewGone);
            this.secondButton.setVisibility(hiddenViewGone);

        }
    }
}

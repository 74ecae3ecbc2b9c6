/*
 * Binds one String variable to an ItemView root: setText stores the string and marks it dirty, and
 * executeBindings splits it at "@" to fill the ItemView's left and content texts. The shared state
 * is mDirtyFlags: invalidateAll sets 0x2, the setter ORs in 0x1, and executeBindings reads and
 * clears both under the instance lock. bind checks the root's layout tag before building the
 * binding, and the constructor ends with invalidateAll so the first pass binds every view.
 */
package cn.com.cyvono.xhhospital.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import cn.com.cyvono.xhhospital.widget.ItemView;

public class ItemViewBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final ItemView itemView;
    private String mText;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x2 before
     * any pass can read it.
     */
    private long mDirtyFlags = -1L;

    public ItemViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Only one slot is mapped, the root itself, so bindings[0] is the ItemView.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.itemView = (ItemView) bindings[0];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so the caller learns this binding has no such variable and
        // nothing is marked dirty.
        if (2 == variableId) {
            setText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setText(@Nullable String text) {
        this.mText = text;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setText from another thread during this
            // pass leaves 0x1 set for the next pass rather than losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = mText;
        java.lang.String itemViewContentText = null;
        java.lang.String itemViewLeftText = null;
        java.lang.String[] array = null;

        if ((dirtyFlags & 0x3L) != 0) {

            if (text != null) {
                // text has the form "left@content"
                array = text.split("@");
            }
            else {
                array = null;
            }


            // getFromArray returns null for an index past the end, so "Budget" gives left "Budget"
            // and content null. split also drops trailing empty pieces, so "Budget@" gives the
            // same, while "a@b@c" shows "a" and "b" and drops "c".
            if (array != null) {
                // read array[1]
                itemViewContentText = getFromArray(array, 1);
                // read array[0]
                itemViewLeftText = getFromArray(array, 0);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.itemView.setContent_text(itemViewContentText);
            this.itemView.setLeft_text(itemViewLeftText);
        }
    }

    @Nullable
    public static ItemViewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // A view with any other tag, including a null one, throws before a binding is created.
        if (!"layout/item_itemview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemViewBinding(component, view);
    }
}

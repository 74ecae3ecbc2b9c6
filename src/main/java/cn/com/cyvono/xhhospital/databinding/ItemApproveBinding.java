/*
 * Shows a WipeDetailBean.Approve in a single ItemView, with the approve person as its left text
 * and the approve status as its content text. setApprove and markAllDirty record pending work as
 * bits in dirtyFlags under the object lock and request a rebind. executeBindings takes and clears
 * those bits, then copies both strings into the ItemView.
 */
package cn.com.cyvono.xhhospital.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;

import cn.com.cyvono.xhhospital.bean.WipeDetailBean;
import cn.com.cyvono.xhhospital.widget.ItemView;

public class ItemApproveBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, mapBindings fills slots only from views carrying binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private WipeDetailBean.Approve approve;
    private final CardView cardView;
    private final ItemView approveItem;

    private long dirtyFlags = -1L;

    public ItemApproveBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: 0 is the root card and 1 is the ItemView that receives both strings.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.cardView = (CardView) bindings[0];
        this.approveItem = (ItemView) bindings[1];
        this.approveItem.setTag(null);
        setRootTag(root);
        markAllDirty();
    }

    public void markAllDirty() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        // The 0x2 set just above is enough for executeBindings to redo the full update on its next
        // pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction or any setApprove until executeBindings clears the
            // flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 2:
                // Any id other than 2 is refused with false. A value of another type throws
                // ClassCastException at this cast.
                setApprove((WipeDetailBean.Approve) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setApprove(WipeDetailBean.Approve approve) {
        this.approve = approve;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing inside the lock means a setApprove that arrives while the views are being
            // set raises a new bit for a later pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String approveApprovePerson = null;
        String approveApproveStatus = null;
        WipeDetailBean.Approve approve = this.approve;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null approve both strings stay null, and both ItemView setters still run with
            // null.
            if (approve != null) {
                // read approve.approvePerson
                approveApprovePerson = approve.getApprovePerson();
                // read approve.approveStatus
                approveApproveStatus = approve.getApproveStatus();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.approveItem.setContent_text(approveApproveStatus);
            this.approveItem.setLeft_text(approveApprovePerson);
        }
    }

    public static ItemApproveBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag differs, or is null, is rejected with an exception instead of being
        // bound.
        if (!"layout/item_approve_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemApproveBinding(bindingComponent, view);
    }
}

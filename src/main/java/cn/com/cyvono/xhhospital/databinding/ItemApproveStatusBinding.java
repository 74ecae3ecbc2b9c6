/*
 * Puts the person and status of a WipeDetailBean.Approve into the left and content texts of one
 * ItemView, using the same layout tag check and two-slot mapping as the plain approve item. A new
 * approve sets bit 0x1 and markAllDirty sets 0x2, each under the object lock. Either bit makes the
 * next executeBindings pass read both getters and push them to the view, and that pass resets the
 * flags to zero.
 */
package cn.com.cyvono.xhhospital.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;

import cn.com.cyvono.xhhospital.bean.WipeDetailBean;
import cn.com.cyvono.xhhospital.widget.ItemView;

public class ItemApproveStatusBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id-only views exist in this layout, so the slots come from binding tags alone.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private WipeDetailBean.Approve approve;
    private final CardView cardView;
    private final ItemView approveItem;

    private long dirtyFlags = -1L;

    public ItemApproveStatusBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 holds the CardView root and slot 1 the ItemView. Clearing the ItemView's tag
        // afterwards removes the marker used to find it.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.cardView = (CardView) bindings[0];
        this.approveItem = (ItemView) bindings[1];
        this.approveItem.setTag(null);
        setRootTag(root);
        // Seeds the flags with 0x2 and requests a rebind, so the first pass runs even before any
        // approve is set.
        markAllDirty();
    }

    public void markAllDirty() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts, including the 0x1 and 0x2 bits that executeBindings later
            // resets.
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
                // Only id 2 is handled. The cast throws if the object is not a
                // WipeDetailBean.Approve.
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
        // Fires a change for id 2 before the rebind request, matching the id handled in
        // setVariable.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The local copy is what the checks below test. The field is zeroed at once so later
            // changes are not merged into this pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String approveApprovePerson = null;
        String approveApproveStatus = null;
        WipeDetailBean.Approve approve = this.approve;

        if ((dirtyFlags & 0x3L) != 0) {
            // Example: setApprove(null) sets 0x1, so the block runs, but both getters are skipped
            // and the ItemView receives null twice.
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

    public static ItemApproveStatusBinding bind(View view, DataBindingComponent bindingComponent) {
        // The expected tag names this layout. A view inflated from another layout fails here with
        // its actual tag in the message.
        if (!"layout/item_approve_status_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemApproveStatusBinding(bindingComponent, view);
    }
}

/*
 * Fills a work-item card from an RBSBean.Rbs: its type goes to a TextView, while its bill number,
 * person, amount and status go to the content text of four ItemViews. setRbs records a change as
 * bit 0x1 in dirtyFlags and markAllDirty records bit 0x2, both under the object lock and each
 * followed by a rebind request. executeBindings snapshots and clears the flags, reads all five
 * getters once, and writes every view whenever either bit was set.
 */
package cn.com.cyvono.xhhospital.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import cn.com.cyvono.xhhospital.bean.RBSBean;
import cn.com.cyvono.xhhospital.widget.ItemView;

public class ItemApproveWipeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private RBSBean.Rbs rbs;
    private final CardView cardView;
    private final ItemView billnoItem;
    private final ItemView personItem;
    private final ItemView amountItem;
    private final TextView typeText;
    private final ItemView statusItem;

    private long dirtyFlags = -1L;

    public ItemApproveWipeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: 0 is the root card, 1 the type TextView, and 2 to 5 the ItemViews for bill
        // number, person, amount and status. Each view's binding tag is cleared after it is read.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.cardView = (CardView) bindings[0];
        this.typeText = (TextView) bindings[1];
        this.typeText.setTag(null);
        this.billnoItem = (ItemView) bindings[2];
        this.billnoItem.setTag(null);
        this.personItem = (ItemView) bindings[3];
        this.personItem.setTag(null);
        this.amountItem = (ItemView) bindings[4];
        this.amountItem.setTag(null);
        this.statusItem = (ItemView) bindings[5];
        this.statusItem.setTag(null);
        setRootTag(root);
        markAllDirty();
    }

    public void markAllDirty() {
        synchronized (this) {
            // A plain assignment, so any pending 0x1 is replaced. Either bit triggers the same
            // full update, so nothing is skipped.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
                // Casts to RBSBean.Rbs, which throws on any other type. Ids other than 2 return
                // false and leave the rbs field unchanged.
                setRbs((RBSBean.Rbs) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setRbs(RBSBean.Rbs rbs) {
        this.rbs = rbs;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Uses id 2, the id routed to setRbs in setVariable.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and reset happen together under the lock, so a setRbs that races with
            // binding keeps its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String rbsAmount = null;
        String rbsBillno = null;
        String rbsPerson = null;
        String rbsStatus = null;
        String rbsType = null;
        RBSBean.Rbs rbs = this.rbs;

        if ((dirtyFlags & 0x3L) != 0) {
            // A null rbs leaves all five strings null. The views are still written, each with
            // null.
            if (rbs != null) {
                // read rbs.amount
                rbsAmount = rbs.getAmount();
                // read rbs.billno
                rbsBillno = rbs.getBillno();
                // read rbs.person
                rbsPerson = rbs.getPerson();
                // read rbs.status
                rbsStatus = rbs.getStatus();
                // read rbs.type
                rbsType = rbs.getType();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Each getter feeds exactly one view. Showing another field needs a getter read in the
            // block above and a setter call here, both under the same 0x3 test.
            this.amountItem.setContent_text(rbsAmount);
            this.billnoItem.setContent_text(rbsBillno);
            this.personItem.setContent_text(rbsPerson);
            this.statusItem.setContent_text(rbsStatus);
            TextViewBindingAdapter.setText(this.typeText, rbsType);
        }
    }

    public static ItemApproveWipeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not the expected layout string, including a null tag, by
        // throwing.
        if (!"layout/item_approve_wipe_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemApproveWipeBinding(bindingComponent, view);
    }
}

/*
 * Binds an AllowanceBean.Allowance to an item view by writing its dept string into a TextView. The
 * three LinearLayouts are exposed as public fields, and this class never writes to them.
 * setAllowance and markAllDirty raise bits in dirtyFlags under the object lock and ask the base
 * class to rebind. executeBindings then takes and clears those bits and, if either low bit was
 * set, reads the dept and sets the text.
 */
package cn.com.cyvono.xhhospital.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.bean.AllowanceBean;

public class ItemAllowanceBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views are found by id rather than by binding tag. mapBindings puts each one at the
     * slot given here, and the constructor reads it back from that slot.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The id-only layouts list_yf, list_sf and list_kk take slots 2 to 4.
        sViewsWithIds.put(R.id.list_yf, 2);
        sViewsWithIds.put(R.id.list_sf, 3);
        sViewsWithIds.put(R.id.list_kk, 4);
    }

    public final LinearLayout sfLayout;
    private AllowanceBean.Allowance allowance;
    public final LinearLayout kkLayout;
    public final LinearLayout yfLayout;
    private final CardView cardView;
    private final TextView deptText;

    /**
     * Bit 0x1 marks a new allowance and 0x2 a full refresh. The constructor's call to markAllDirty
     * replaces the starting -1 with 0x2.
     */
    private long dirtyFlags = -1L;

    public ItemAllowanceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root card and slot 1 the dept TextView. Each cast below must match the
        // view the layout holds at that slot, or it throws ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.sfLayout = (LinearLayout) bindings[3];
        this.kkLayout = (LinearLayout) bindings[4];
        this.yfLayout = (LinearLayout) bindings[2];
        this.cardView = (CardView) bindings[0];
        this.deptText = (TextView) bindings[1];
        this.deptText.setTag(null);
        setRootTag(root);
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
                setAllowance((AllowanceBean.Allowance) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setAllowance(AllowanceBean.Allowance allowance) {
        this.allowance = allowance;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies with id 2, the same id that setVariable accepts for the allowance.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing under the lock means a setter that runs during binding leaves
            // its bit for the next pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String dept = null;
        AllowanceBean.Allowance allowance = this.allowance;

        // Example: after markAllDirty the flags are 0x2, and 0x2 & 0x3 is 2, so the text is
        // written. A null allowance leaves dept null, and the TextView is given null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (allowance != null) {
                dept = allowance.getDept();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.deptText, dept);
        }
    }

    public static ItemAllowanceBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, null included, throws, so the view must be the root of the matching
        // layout.
        if (!"layout/item_allowance_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAllowanceBinding(bindingComponent, view);
    }
}

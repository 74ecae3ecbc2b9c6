/*
 * Binds one BillBean.Bill to four TextViews inside a LinearLayout, showing billdate, money, billno
 * and custname. The constructor finds the views by index, and its invalidateAll() call makes the
 * first pass write them all. setBill() records the bill, marks bit 0 dirty and requests a rebind.
 * executeBindings() then takes a snapshot of mDirtyFlags, clears it under the object's lock and
 * copies the four getter values into the views.
 */
package cn.com.cyvono.xhhospital.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.cyvono.xhhospital.bean.BillBean;

public class ItemBillBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final TextView billDateText;
    private final TextView billNoText;
    private final TextView custNameText;
    private final TextView moneyText;
    private final LinearLayout rootLayout;
    // variables
    private BillBean.Bill bill;
    // runtime: bit 0 = bound variable changed, bit 1 = full rebind requested
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemBillBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are 5 slots: index 0 is the root LinearLayout, 1 is billdate, 2 is money, 3 is
        // billno and 4 is custname. The indexes decide which view gets which value, not the order
        // of the fields.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.billDateText = (TextView) bindings[1];
        this.billDateText.setTag(null);
        this.billNoText = (TextView) bindings[3];
        this.billNoText.setTag(null);
        this.custNameText = (TextView) bindings[4];
        this.custNameText.setTag(null);
        this.moneyText = (TextView) bindings[2];
        this.moneyText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        setRootTag(root);
        // Besides setting the flags to 0x2, this call schedules the first pass. The field
        // initializer alone never requests a rebind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2 and discards a pending 0x1. executeBindings() handles both bits
                // the same way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True whenever any flag bit is set, that is, between a setter or invalidateAll() call and
        // the next executeBindings().
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 2 is the only one accepted, and other ids return false. A value that is not
        // a Bill throws ClassCastException here.
        switch (variableId) {
            case 2 :
                setBill((cn.com.cyvono.xhhospital.bean.BillBean.Bill) variable);
                return true;
        }
        return false;
    }

    public void setBill(BillBean.Bill bill) {
        this.bill = bill;
        synchronized(this) {
            // Example: after a pass the flags are 0, and this makes them 0x1. That is enough for
            // the next pass to refresh all four texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear happen in one synchronized block. A concurrent setBill()
            // therefore lands either in this pass's snapshot or in a new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String billdate = null;
        java.lang.String billno = null;
        java.lang.String custname = null;
        java.lang.String money = null;
        cn.com.cyvono.xhhospital.bean.BillBean.Bill bill = this.bill;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null bill leaves all four strings null, so the row is cleared rather than
                // keeping the previous bill's text.
                if (bill != null) {
                    // read bill.billdate
                    billdate = bill.getBilldate();
                    // read bill.billno
                    billno = bill.getBillno();
                    // read bill.custname
                    custname = bill.getCustname();
                    // read bill.money
                    money = bill.getMoney();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.billDateText, billdate);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.billNoText, billno);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.custNameText, custname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.moneyText, money);
        }
    }
    public static ItemBillBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root whose tag isn't exactly this string, a null tag included. The
        // RuntimeException reports the tag it found.
        if (!"layout/item_bill_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemBillBinding(bindingComponent, view);
    }
}

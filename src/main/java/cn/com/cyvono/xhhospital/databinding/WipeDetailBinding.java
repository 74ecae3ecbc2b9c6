/*
 * Binds ten ItemView rows from one WipeDetailBean.WipeDetail: row n shows getName_n() as its left
 * text and getValue_n() as its content. The RecyclerView is only exposed. The constructor maps a
 * 12-slot array, clears the row tags and calls invalidateAll(). setWipeDetail() or setVariable(6,
 * ...) stores a detail and schedules a pass. executeBindings() takes and clears the bits under the
 * lock, reads all twenty strings from a non-null detail and writes every row.
 */
package cn.com.cyvono.xhhospital.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.bean.WipeDetailBean;
import cn.com.cyvono.xhhospital.widget.ItemView;

public class WipeDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // layout2 takes slot 11, where it is read as recyclerView. Slots 1 to 10 are the rows and
        // slot 0 is the root.
        sViewsWithIds.put(R.id.layout2, 11);
    }

    public final RecyclerView recyclerView;
    private final LinearLayout rootLayout;
    private final ItemView wipeItem1;
    private final ItemView wipeItem10;
    private final ItemView wipeItem2;
    private final ItemView wipeItem3;
    private final ItemView wipeItem4;
    private final ItemView wipeItem5;
    private final ItemView wipeItem6;
    private final ItemView wipeItem7;
    private final ItemView wipeItem8;
    private final ItemView wipeItem9;
    /**
     * Holds slot 0, the same view as rootLayout.
     */
    public final View root;
    /**
     * Stays null until a setter runs; with null, every row gets null text.
     */
    private WipeDetailBean.WipeDetail wipeDetail;
    /**
     * Bit 1 means the detail changed and bit 2 means a full rebind was asked for; the mask 3 in
     * executeBindings() accepts either. The constructor replaces the starting -1 with 2 through invalidateAll().
     */
    private long mDirtyFlags = -1L;

    public WipeDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 12 covers the root at 0, the rows at 1 to 10 and the RecyclerView at 11.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.wipeItem1 = (ItemView) bindings[1];
        // Each row's tag is cleared once its field holds the view.
        this.wipeItem1.setTag(null);
        // wipeItem10 sits in slot 10, after wipeItem9, even though it is assigned second.
        this.wipeItem10 = (ItemView) bindings[10];
        this.wipeItem10.setTag(null);
        this.wipeItem2 = (ItemView) bindings[2];
        this.wipeItem2.setTag(null);
        this.wipeItem3 = (ItemView) bindings[3];
        this.wipeItem3.setTag(null);
        this.wipeItem4 = (ItemView) bindings[4];
        this.wipeItem4.setTag(null);
        this.wipeItem5 = (ItemView) bindings[5];
        this.wipeItem5.setTag(null);
        this.wipeItem6 = (ItemView) bindings[6];
        this.wipeItem6.setTag(null);
        this.wipeItem7 = (ItemView) bindings[7];
        this.wipeItem7.setTag(null);
        this.wipeItem8 = (ItemView) bindings[8];
        this.wipeItem8.setTag(null);
        this.wipeItem9 = (ItemView) bindings[9];
        this.wipeItem9.setTag(null);
        this.recyclerView = (RecyclerView) bindings[11];
        this.root = (View) bindings[0];
        setRootTag(root);
        // Schedules the first pass, so the rows are written (null at first) without any setter
        // call.
        invalidateAll();
    }

    public static WipeDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged with the expected layout string. Any other tag, null
        // included, throws a RuntimeException.
        if (!"layout/activity_wipe_detail_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        return new WipeDetailBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized (this) {
            // This overwrites rather than ORs, so a pending bit 1 is absorbed while the value
            // still passes the mask 3 check.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first pass, and becomes true again after each
            // setter call.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Other ids return false. A value for id 6 that is not a WipeDetail throws
            // ClassCastException.
            case 6:
                setWipeDetail((WipeDetailBean.WipeDetail) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setWipeDetail(WipeDetailBean.WipeDetail wipeDetail) {
        // The field is written before the flag is set, so the next executeBindings() pass reads the new detail.
        this.wipeDetail = wipeDetail;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // Tells the callbacks registered on this binding that property 6 changed.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and zeroing under one lock keeps any bit that a setter sets during this pass
            // for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String name3 = null;
        String value6 = null;
        String value4 = null;
        String value1 = null;
        String value9 = null;
        String name1 = null;
        String name6 = null;
        String value8 = null;
        String name9 = null;
        String value7 = null;
        String name8 = null;
        String value5 = null;
        String name7 = null;
        String name2 = null;
        String name5 = null;
        String value2 = null;
        String name4 = null;
        String name10 = null;
        String value3 = null;
        String value10 = null;
        // A local copy, so all twenty getters read the same object even if the field is replaced
        // mid-pass.
        WipeDetailBean.WipeDetail wipeDetail = this.wipeDetail;

        // With a null detail all twenty strings stay null. For example, the first pass after
        // construction has dirtyFlags 2 and 3 & 2 = 2, so with no detail set the getters are
        // skipped and every row is cleared to null.
        if ((3L & dirtyFlags) != 0 && wipeDetail != null) {
            name3 = wipeDetail.getName_3();
            value6 = wipeDetail.getValue_6();
            value4 = wipeDetail.getValue_4();
            value1 = wipeDetail.getValue_1();
            value9 = wipeDetail.getValue_9();
            name1 = wipeDetail.getName_1();
            name6 = wipeDetail.getName_6();
            value8 = wipeDetail.getValue_8();
            name9 = wipeDetail.getName_9();
            value7 = wipeDetail.getValue_7();
            name8 = wipeDetail.getName_8();
            value5 = wipeDetail.getValue_5();
            name7 = wipeDetail.getName_7();
            name2 = wipeDetail.getName_2();
            name5 = wipeDetail.getName_5();
            value2 = wipeDetail.getValue_2();
            name4 = wipeDetail.getName_4();
            name10 = wipeDetail.getName_10();
            value3 = wipeDetail.getValue_3();
            value10 = wipeDetail.getValue_10();
        }
        // Rows are written whenever bit 1 or bit 2 was set, whether or not a detail is present.
        if ((3L & dirtyFlags) != 0) {

            // The rows are written in the order 1, 10, 2 to 9; each row gets its own pair of
            // strings, so the order does not change what is shown.
            this.wipeItem1.setContent_text(value1);
            this.wipeItem1.setLeft_text(name1);
            this.wipeItem10.setContent_text(value10);
            this.wipeItem10.setLeft_text(name10);
            this.wipeItem2.setContent_text(value2);
            this.wipeItem2.setLeft_text(name2);
            this.wipeItem3.setContent_text(value3);
            this.wipeItem3.setLeft_text(name3);
            this.wipeItem4.setContent_text(value4);
            this.wipeItem4.setLeft_text(name4);
            this.wipeItem5.setContent_text(value5);
            this.wipeItem5.setLeft_text(name5);
            this.wipeItem6.setContent_text(value6);
            this.wipeItem6.setLeft_text(name6);
            this.wipeItem7.setContent_text(value7);
            this.wipeItem7.setLeft_text(name7);
            this.wipeItem8.setContent_text(value8);
            this.wipeItem8.setLeft_text(name8);
            this.wipeItem9.setContent_text(value9);
            this.wipeItem9.setLeft_text(name9);

        }
    }
}

/*
 * Binds an approval screen's layout, in which eight ItemView rows take their label and value text
 * from one WipeDetailBean.WipeDetail. The approve and reject buttons and the RecyclerView are only
 * exposed for callers to wire up. The constructor maps the view tree into a 12-slot array, clears
 * the row tags and calls invalidateAll(), which schedules the first pass. setWipeDetail() or
 * setVariable(6, ...) stores a detail and schedules another pass. executeBindings() takes and
 * clears the dirty bits under the lock, then reads the detail's getters and writes every row in
 * one go.
 */
package cn.com.cyvono.xhhospital.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.bean.WipeDetailBean;
import cn.com.cyvono.xhhospital.widget.ItemView;

public class ApproveWipeDetailBinding extends ViewDataBinding {

    /**
     * There are no included layouts, so mapBindings() gets null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the views with these ids their slots in the array that mapBindings() fills. layout2
     * lands in slot 9 and is read as the RecyclerView, and the two buttons take 10 and 11. Slot 0
     * is the root and slots 1 to 8 are the rows.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.layout2, 9);
        sViewsWithIds.put(R.id.approveButton, 10);
        sViewsWithIds.put(R.id.rejectButton, 11);
    }

    public final Button approveButton;
    public final RecyclerView recyclerView;
    public final Button rejectButton;
    private final LinearLayout rootLayout;
    private final ItemView wipeItem1;
    private final ItemView wipeItem2;
    private final ItemView wipeItem3;
    private final ItemView wipeItem4;
    private final ItemView wipeItem5;
    private final ItemView wipeItem6;
    private final ItemView wipeItem7;
    private final ItemView wipeItem8;
    /**
     * Holds slot 0, the same view as rootLayout.
     */
    public final View root;
    /**
     * Stays null until a setter runs; with null, executeBindings() writes null to every row.
     */
    private WipeDetailBean.WipeDetail wipeDetail;
    /**
     * Bit 1 means the detail changed and bit 2 means a full rebind; executeBindings() acts when either is set
     * (mask 3).
     */
    private long mDirtyFlags = -1L;

    public ApproveWipeDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 12 covers slots 0 to 11, the highest being the reject button at 11.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.approveButton = (Button) bindings[10];
        this.rejectButton = (Button) bindings[11];
        this.rootLayout = (LinearLayout) bindings[0];
        this.wipeItem1 = (ItemView) bindings[1];
        // Each row's tag is cleared once its field holds the view.
        this.wipeItem1.setTag(null);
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
        this.recyclerView = (RecyclerView) bindings[9];
        this.root = (View) bindings[0];
        setRootTag(root);
        // Schedules the first pass, so a new binding writes its rows (null at first) without any
        // setter call.
        invalidateAll();
    }

    /**
     * Accepts only a root whose tag is the expected layout string. Any other tag, null included,
     * throws a RuntimeException that names it.
     */
    public static ApproveWipeDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_approve_wipe_detail_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        return new ApproveWipeDetailBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized (this) {
            // This overwrites rather than ORs, so a pending bit 1 is absorbed; either value passes
            // the mask 3 check.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first pass clears the flags, and becomes true
            // again after each setter call.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Any other id leaves the detail alone and returns false. A value for id 6 that is not
            // a WipeDetail throws ClassCastException from the cast.
            case 6:
                setWipeDetail((WipeDetailBean.WipeDetail) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setWipeDetail(WipeDetailBean.WipeDetail wipeDetail) {
        // The field is stored outside the lock and bit 1 is set inside it; executeBindings() reads
        // the field only after taking the flags.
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
            // Reading and zeroing under one lock means that a setter running during a pass leaves
            // its bit for the next pass instead of losing it.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        String name3 = null;
        String value6 = null;
        String value4 = null;
        String value1 = null;
        String name1 = null;
        String name6 = null;
        // A local copy means all sixteen getters read the same object, even if the field is
        // replaced mid-pass.
        WipeDetailBean.WipeDetail wipeDetail = this.wipeDetail;
        String value8 = null;
        String value7 = null;
        String name8 = null;
        String value5 = null;
        String name7 = null;
        String name2 = null;
        String name5 = null;
        String value2 = null;
        String name4 = null;
        String value3 = null;

        // With a null detail, all sixteen strings stay null. For example, after invalidateAll()
        // with no detail, dirtyFlags is 2 and 3 & 2 = 2, so the getters are skipped and each row
        // gets a null label and a null value.
        if ((3L & dirtyFlags) != 0 && wipeDetail != null) {

            name3 = wipeDetail.getName_3();
            value6 = wipeDetail.getValue_6();
            value4 = wipeDetail.getValue_4();
            value1 = wipeDetail.getValue_1();
            name1 = wipeDetail.getName_1();
            name6 = wipeDetail.getName_6();
            value8 = wipeDetail.getValue_8();
            value7 = wipeDetail.getValue_7();
            name8 = wipeDetail.getName_8();
            value5 = wipeDetail.getValue_5();
            name7 = wipeDetail.getName_7();
            name2 = wipeDetail.getName_2();
            name5 = wipeDetail.getName_5();
            value2 = wipeDetail.getValue_2();
            name4 = wipeDetail.getName_4();
            value3 = wipeDetail.getValue_3();

        }
        // Rows are written whenever bit 1 or bit 2 was set; with neither, executeBindings() changes nothing.
        if ((3L & dirtyFlags) != 0) {

            // Row n gets getValue_n() as its content text and getName_n() as its left text, for n
            // from 1 to 8.
            this.wipeItem1.setContent_text(value1);
            this.wipeItem1.setLeft_text(name1);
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

        }
    }
}

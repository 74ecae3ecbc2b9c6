/*
 * Connects a salary card layout to one CommonBean.Common through the android.databinding runtime.
 * The constructor maps the layout's views once with mapBindings, marks everything dirty and asks
 * for a rebind. Later, setCommon or setVariable stores a new Common, sets bit 0x1 and requests
 * another pass. executeBindings snapshots and clears the bits, reads the yf, kk and sf entries,
 * sets the month text, and shows or hides each section's title and divider. The three row layouts
 * are public and are left for the caller to fill.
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
import cn.com.cyvono.xhhospital.bean.CommonBean;
import cn.com.cyvono.xhhospital.bean.ValueListAndMonth;

import java.util.List;

/**
 * Binds one CommonBean.Common to a card with a month line and three sections (yf, kk, sf). Each
 * section's title is shown only when that section's value list has entries.
 */
public class ItemSalaryWagesBinding extends ViewDataBinding {

    /**
     * There are no included layouts, so mapBindings gets null here and maps only the tagged views
     * and the ids below.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array mapBindings returns. list_sf lands in slot 7 (sfLayout),
     * list_kk in slot 8 (kkLayout) and list_yf in slot 9 (yfLayout).
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.list_sf, 7);
        sViewsWithIds.put(R.id.list_kk, 8);
        sViewsWithIds.put(R.id.list_yf, 9);
    }

    /**
     * The three section layouts are public so the code that binds a row can fill each section's
     * entries itself, and executeBindings never touches them.
     */
    public final LinearLayout kkLayout;
    private CommonBean.Common common;
    public final LinearLayout yfLayout;
    private final CardView cardView;
    private final TextView monthText;
    public final LinearLayout sfLayout;
    private final TextView yfTitleText;
    private final View yfDivider;
    private final TextView kkTitleText;
    private final View kkDivider;
    private final TextView sfTitleText;

    /**
     * Bit 0x1 means common changed and 0x2 means every view must be rebound. executeBindings acts
     * when either bit is set.
     */
    private long dirtyFlags = -1L;

    /**
     * Every final view field is assigned before markAllDirty requests the first pass, so
     * executeBindings never reads one as null.
     */
    public ItemSalaryWagesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Ten slots: 0 to 6 are the tagged views bound below, and 7 to 9 are the id-only layouts
        // from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        // Slots 7 to 9 hold the id-mapped layouts, whose tags are kept, unlike the tagged views
        // from slot 1 on.
        this.kkLayout = (LinearLayout) bindings[8];
        this.yfLayout = (LinearLayout) bindings[9];
        this.sfLayout = (LinearLayout) bindings[7];
        this.cardView = (CardView) bindings[0];
        this.monthText = (TextView) bindings[1];
        // mapBindings found this view by its binding tag. Clearing the tag leaves it free for
        // other uses.
        this.monthText.setTag(null);
        this.yfTitleText = (TextView) bindings[2];
        this.yfTitleText.setTag(null);
        this.yfDivider = (View) bindings[3];
        this.yfDivider.setTag(null);
        this.kkTitleText = (TextView) bindings[4];
        this.kkTitleText.setTag(null);
        this.kkDivider = (View) bindings[5];
        this.kkDivider.setTag(null);
        this.sfTitleText = (TextView) bindings[6];
        this.sfTitleText.setTag(null);
        setRootTag(root);
        markAllDirty();
    }

    /**
     * Replaces any pending bits with 0x2, so the next executeBindings refreshes every view
     * whatever changed before.
     */
    public void markAllDirty() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any bit is set, including the 0x2 left by the constructor, until
     * the first executeBindings clears it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 2, the common variable, is applied. Any other id returns false so the
     * caller knows the value was ignored, and a value of the wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 2:
                setCommon((CommonBean.Common) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * The flag is set under the same lock that executeBindings uses to read and clear it.
     * requestRebind then schedules that pass.
     */
    public void setCommon(CommonBean.Common common) {
        this.common = common;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that property 2 changed before the rebind is requested.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so a change arriving mid-pass sets fresh bits and
        // gets its own pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int deductionVisibility = 0;
        String month = null;
        int grossPayVisibility = 0;
        int netPayVisibility = 0;
        ValueListAndMonth deduction = null;
        ValueListAndMonth netPay = null;
        List<String> deductionValues = null;
        List<String> netPayValues = null;
        // Reads the field once into a local, so every section in this pass comes from the same
        // Common even if setCommon runs meanwhile.
        CommonBean.Common common = this.common;
        ValueListAndMonth grossPay = null;
        List<String> grossPayValues = null;
        int deductionSize = 0;
        int netPaySize = 0;
        int grossPaySize = 0;

        // Either bit 0x1 or 0x2 triggers the whole refresh. A pass with neither bit set leaves
        // every view as it was.
        if ((dirtyFlags & 0x3L) != 0) {
            if (common != null) {
                deduction = common.getKk();
                netPay = common.getSf();
                grossPay = common.getYf();
            }
            if (deduction != null) {
                deductionValues = deduction.getValue();
            }
            if (netPay != null) {
                netPayValues = netPay.getValue();
            }
            if (grossPay != null) {
                grossPayValues = grossPay.getValue();
                // The month comes only from yf. With no yf object the month text is set to null,
                // even if kk or sf exist.
                month = grossPay.getMonth();
            }
            if (deductionValues != null) {
                deductionSize = deductionValues.size();
            }
            if (netPayValues != null) {
                netPaySize = netPayValues.size();
            }
            if (grossPayValues != null) {
                grossPaySize = grossPayValues.size();
            }


            // A null common, a null entry, a null list or an empty list all count as size 0 and
            // hide the matching views.
            boolean hasDeduction = deductionSize > 0;
            boolean hasNetPay = netPaySize > 0;
            boolean hasGrossPay = grossPaySize > 0;
            if ((dirtyFlags & 0x3L) != 0) {
                if (hasDeduction) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (hasNetPay) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (hasGrossPay) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            // Worked case: yf with two values, kk with an empty list and sf null gives sizes 2, 0
            // and 0. yf's title and divider become VISIBLE, and kk's pair and sf's title become
            // GONE.
            grossPayVisibility = hasGrossPay ? View.VISIBLE : View.GONE;
            deductionVisibility = hasDeduction ? View.VISIBLE : View.GONE;
            netPayVisibility = hasNetPay ? View.VISIBLE : View.GONE;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // Only the titles and dividers follow the sizes; the three public layouts are left
            // untouched here. sf has a title but no divider.
            TextViewBindingAdapter.setText(this.monthText, month);
            this.yfTitleText.setVisibility(grossPayVisibility);
            this.yfDivider.setVisibility(grossPayVisibility);
            this.kkTitleText.setVisibility(deductionVisibility);
            this.kkDivider.setVisibility(deductionVisibility);
            this.sfTitleText.setVisibility(netPayVisibility);
        }
    }

    /**
     * Wraps a view already inflated from this layout. The new binding has no Common until
     * setCommon is called, so the first pass sets a null month and hides all titles.
     */
    public static ItemSalaryWagesBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's name is accepted. Any other tag, or no tag,
        // throws.
        if (!"layout/item_3_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemSalaryWagesBinding(bindingComponent, view);
    }
}

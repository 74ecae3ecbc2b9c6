/*
 * Splits one string on "@" and shows its first three parts in three text views of a row.
 * setValue(), or setVariable() with id 2, stores the string, sets dirty bit 1 and requests a
 * rebind. executeBindings() then takes and clears the flags under the lock, splits the string and
 * writes all three texts. markDirty() forces the same pass through bit 2.
 */
package cn.com.cyvono.xhhospital.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ItemHolidayDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final LinearLayout rootLayout;
    private final TextView firstText;
    private final TextView secondText;
    private final TextView thirdText;
    // variables
    private String value;

    /**
     * Starts non-zero so the binding reports pending work from construction; the constructor's
     * markDirty() then sets it to 2.
     */
    private long dirtyFlags = -1L;

    public ItemHolidayDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0, then the texts for the first, second and third parts at 1, 2
        // and 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);

        this.rootLayout = (LinearLayout) bindings[0];

        this.firstText = (TextView) bindings[1];
        this.firstText.setTag(null);

        this.secondText = (TextView) bindings[2];
        this.secondText.setTag(null);

        this.thirdText = (TextView) bindings[3];
        this.thirdText.setTag(null);

        setRootTag(root);

        this.markDirty();
    }

    public void markDirty() {
        synchronized (this) {
            // bit 2 means refresh everything; executeBindings() tests it together with bit 1 through the mask 3
            dirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean returnVal = true;
        switch (variableId) {
            // binding id of the value variable
            case 2:
                setValue((String) variable);
                break;
            default:
                returnVal = false;
                break;
        }
        return returnVal;
    }

    public void setValue(String value) {
        // Stored before the flag is set and the rebind requested, so the next pass splits this
        // string.
        this.value = value;

        synchronized (this) {
            dirtyFlags |= 1;
        }

        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Declared null up front because only the non-null branch assigns it; the other two parts
        // are assigned on every path.
        String valueAtIndex0 = null;
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String value = this.value;
        String valueAtIndex1;
        String valueAtIndex2;

        if ((dirtyFlags & 3L) != 0L) {
            // the value holds its columns separated by "@"
            String[] valueArray;
            // A null value skips the split and leaves all three texts null.
            if (value != null) {
                // split drops trailing empty parts: "a@b@" gives two parts, while "a@@c" gives
                // three with an empty middle one.
                valueArray = value.split("@");
            } else {
                valueArray = null;
            }
            if (valueArray != null) {
                // getFromArray returns null for an index past the end, so "a@b" gives a, b and a
                // null third text.
                valueAtIndex1 = getFromArray(valueArray, 1);
                valueAtIndex2 = getFromArray(valueArray, 2);
                valueAtIndex0 = getFromArray(valueArray, 0);
            } else {
                valueAtIndex2 = null;
                valueAtIndex1 = null;
            }
        } else {
            valueAtIndex2 = null;
            valueAtIndex1 = null;
        }

        if ((dirtyFlags & 3L) != 0L) {
            // All three texts are written together, so parts missing from a shorter string replace
            // the ones left by a longer value with null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, valueAtIndex0);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, valueAtIndex1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.thirdText, valueAtIndex2);
        }
    }

    public static ItemHolidayDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_holiday_detail_0".equals(view.getTag())) {
            // The root's tag must match this layout's tag string; any other tag, null included,
            // throws.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }

        return new ItemHolidayDetailBinding(bindingComponent, view);
    }
}

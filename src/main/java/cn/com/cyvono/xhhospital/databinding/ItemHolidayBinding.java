/*
 * Fills a card with a year, a type and up to ten name/value rows from one holiday record, hiding
 * each row whose name is exactly an empty string. setHoliday(), or setVariable() with id 2, stores
 * the record, sets dirty bit 1 and requests a rebind; markDirty() sets bit 2 for a full refresh.
 * executeBindings() takes and clears the flags under the lock, reads every getter once and derives
 * one visibility per name. It then writes all views in a single guarded block. The record numbers
 * its names from 0, but the row fields do not: item6 to item10 carry names 0 to 4, and item1 to
 * item5 carry names 5 to 9.
 */
package cn.com.cyvono.xhhospital.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import cn.com.cyvono.xhhospital.bean.HolidayBean;
import cn.com.cyvono.xhhospital.widget.ItemView;

public class ItemHolidayBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final CardView cardView;
    private final TextView yearText;
    private final View divider1;
    private final View divider2;
    /**
     * The only row exposed outside the class; it carries name and value 4.
     */
    public final ItemView item10;
    private final ItemView item1;
    private final View divider3;
    private final ItemView item2;
    private final View divider4;
    private final ItemView item3;
    private final View divider5;
    private final ItemView item4;
    private final View divider6;
    private final ItemView item5;
    private final TextView typeText;
    private final ItemView item6;
    private final View divider7;
    private final ItemView item7;
    private final View divider8;
    private final ItemView item8;
    private final View divider9;
    private final ItemView item9;
    // variables
    private HolidayBean.Holiday holiday;

    /**
     * all bits set, so the first pass in executeBindings() passes the mask 3 test and fills every view
     */
    private long dirtyFlags = -1L;

    public ItemHolidayBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 22 slots: the root at 0, the year text at 1, the type text at 2 and the row of name 0 at
        // 3. For each name n from 1 to 9, its divider sits at 2n+2 and its row at 2n+3; for name 4
        // that is divider1 at 10 and item10 at 11.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);

        this.cardView = (CardView) bindings[0];
        this.yearText = (TextView) bindings[1];
        // Each mapped view's tag is cleared once the view sits in its slot, and the same step
        // repeats for every view below.
        this.yearText.setTag(null);

        this.divider1 = (View) bindings[10];
        this.divider1.setTag(null);

        this.divider2 = (View) bindings[12];
        this.divider2.setTag(null);

        this.item1 = (ItemView) bindings[13];
        this.item1.setTag(null);

        this.divider3 = (View) bindings[14];
        this.divider3.setTag(null);

        this.item2 = (ItemView) bindings[15];
        this.item2.setTag(null);

        this.divider4 = (View) bindings[16];
        this.divider4.setTag(null);

        this.item3 = (ItemView) bindings[17];
        this.item3.setTag(null);

        this.divider5 = (View) bindings[18];
        this.divider5.setTag(null);

        this.item4 = (ItemView) bindings[19];
        this.item4.setTag(null);

        this.typeText = (TextView) bindings[2];
        this.typeText.setTag(null);

        this.divider6 = (View) bindings[20];
        this.divider6.setTag(null);

        this.item5 = (ItemView) bindings[21];
        this.item5.setTag(null);

        this.item6 = (ItemView) bindings[3];
        this.item6.setTag(null);

        this.divider7 = (View) bindings[4];
        this.divider7.setTag(null);

        this.item7 = (ItemView) bindings[5];
        this.item7.setTag(null);

        this.divider8 = (View) bindings[6];
        this.divider8.setTag(null);

        this.item8 = (ItemView) bindings[7];
        this.item8.setTag(null);

        this.divider9 = (View) bindings[8];
        this.divider9.setTag(null);

        this.item9 = (ItemView) bindings[9];
        this.item9.setTag(null);

        this.item10 = (ItemView) bindings[11];
        this.item10.setTag(null);

        setRootTag(root);

        // Queues the first pass, which writes every view even before any record has been set.
        this.markDirty();
    }

    public void markDirty() {
        synchronized (this) {
            // bit 2 means refresh everything; overwriting a pending bit 1 is harmless because executeBindings()
            // tests both bits together with the mask 3
            dirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass clears the flags, and true again after
            // any setter call or markDirty().
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean returnVal = true;
        switch (variableId) {
            // binding id of the holiday variable
            case 2:
                setHoliday((HolidayBean.Holiday) variable);
                break;
            // Any other id reports false and leaves the record as it was.
            default:
                returnVal = false;
                break;
        }
        return returnVal;
    }

    public void setHoliday(HolidayBean.Holiday holiday) {
        // Stored before the flag is set and the rebind requested, so the next pass reads this
        // record.
        this.holiday = holiday;

        synchronized (this) {
            dirtyFlags |= 1;
        }

        // Notifies listeners of id 2, the id that setVariable() routes to this setter.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            // Clearing under the same lock that setHoliday() and markDirty() use means a flag set
            // after this point starts a new pending pass and is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Every string starts at null, so any getter left unread keeps its text null.
        String holidayYear = null;
        String holidayValue_1 = null;
        String holidayValue_5 = null;
        String holidayName_3 = null;
        String holidayValue_8 = null;
        // Read once into a local so every getter in this pass hits the same record.
        HolidayBean.Holiday holiday = this.holiday;
        String holidayName_8 = null;
        String holidayName_6 = null;
        String holidayName_2 = null;
        String holidayValue_4 = null;
        String holidayType = null;
        String holidayValue_7 = null;
        String holidayValue_0 = null;
        String holidayName_9 = null;
        String holidayName_5 = null;
        String holidayValue_3 = null;
        String holidayValue_6 = null;
        String holidayName_1 = null;
        String holidayValue_2 = null;
        String holidayName_4 = null;
        String holidayName_0 = null;
        String holidayValue_9 = null;
        String holidayName_7 = null;
        int name7Visibility;
        int name9Visibility;
        int name2Visibility;
        int name5Visibility;
        int name4Visibility;
        int name6Visibility;
        int name3Visibility;
        int name8Visibility;
        int name0Visibility;
        int name1Visibility;

        // Bit 1 (new record) or bit 2 (full refresh) triggers the reads; with neither set, nothing
        // below changes a view.
        if ((3L & dirtyFlags) != 0L) {
            // A null record leaves every string null. Only an exact empty string counts as empty
            // below, so null names keep their rows visible.
            if (holiday != null) {
                holidayYear = holiday.getYear();
                holidayValue_1 = holiday.getValue_1();
                holidayValue_5 = holiday.getValue_5();
                holidayName_3 = holiday.getName_3();
                holidayValue_8 = holiday.getValue_8();
                holidayName_8 = holiday.getName_8();
                holidayName_6 = holiday.getName_6();
                holidayName_2 = holiday.getName_2();
                holidayValue_4 = holiday.getValue_4();
                holidayType = holiday.getType();
                holidayValue_7 = holiday.getValue_7();
                holidayValue_0 = holiday.getValue_0();
                holidayName_9 = holiday.getName_9();
                holidayName_5 = holiday.getName_5();
                holidayValue_3 = holiday.getValue_3();
                holidayValue_6 = holiday.getValue_6();
                holidayName_1 = holiday.getName_1();
                holidayValue_2 = holiday.getValue_2();
                holidayName_4 = holiday.getName_4();
                holidayName_0 = holiday.getName_0();
                holidayValue_9 = holiday.getValue_9();
                holidayName_7 = holiday.getName_7();
            }
            // a row and its divider are hidden when the row has an empty name
            boolean name_3Empty = "".equals(holidayName_3);
            // Comparing against the literal keeps a null name from throwing. Null and any
            // non-empty text, even a single space, count as not empty.
            boolean name_8Empty = "".equals(holidayName_8);
            boolean name_6Empty = "".equals(holidayName_6);
            boolean name_2Empty = "".equals(holidayName_2);
            boolean name_9Empty = "".equals(holidayName_9);
            boolean name_5Empty = "".equals(holidayName_5);
            boolean name_1Empty = "".equals(holidayName_1);
            boolean name_4Empty = "".equals(holidayName_4);
            boolean name_0Empty = "".equals(holidayName_0);
            boolean name_7Empty = "".equals(holidayName_7);

            // Each block below adds one of a pair of bits to the local copy, such as 0x20000 for
            // an empty name 3 and 0x10000 otherwise. Bits 1 and 2 stay as they were, so the mask 3
            // test before the apply step gives the same answer.
            if ((3L & dirtyFlags) != 0L) {
                if (name_3Empty) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            if ((3L & dirtyFlags) != 0L) {
                if (name_8Empty) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((3L & dirtyFlags) != 0L) {
                if (name_6Empty) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
            if ((3L & dirtyFlags) != 0L) {
                if (name_2Empty) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            if ((3L & dirtyFlags) != 0L) {
                // Example: an empty name 9 adds 8 to the local copy, and any other name adds 4.
                if (name_9Empty) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
            if ((3L & dirtyFlags) != 0L) {
                if (name_5Empty) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((3L & dirtyFlags) != 0L) {
                if (name_1Empty) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((3L & dirtyFlags) != 0L) {
                if (name_4Empty) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((3L & dirtyFlags) != 0L) {
                if (name_0Empty) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((3L & dirtyFlags) != 0L) {
                if (name_7Empty) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            // an empty name gives GONE, so a hidden row takes no space
            name3Visibility = name_3Empty ? View.GONE : View.VISIBLE;
            // Example: a name 8 equal to "" gives GONE for item4 and divider5; any other name
            // gives VISIBLE.
            name8Visibility = name_8Empty ? View.GONE : View.VISIBLE;
            name6Visibility = name_6Empty ? View.GONE : View.VISIBLE;
            name2Visibility = name_2Empty ? View.GONE : View.VISIBLE;
            name9Visibility = name_9Empty ? View.GONE : View.VISIBLE;
            name5Visibility = name_5Empty ? View.GONE : View.VISIBLE;
            name1Visibility = name_1Empty ? View.GONE : View.VISIBLE;
            name4Visibility = name_4Empty ? View.GONE : View.VISIBLE;
            name0Visibility = name_0Empty ? View.GONE : View.VISIBLE;
            name7Visibility = name_7Empty ? View.GONE : View.VISIBLE;
        } else {
            // Placeholders for definite assignment only. This branch runs with bits 1 and 2 clear,
            // the apply block is then skipped, and none of these values reach a view.
            name7Visibility = 0;
            holidayValue_8 = null;
            holidayValue_4 = null;
            holidayValue_0 = null;
            holidayValue_3 = null;
            holidayName_1 = null;
            holidayName_4 = null;
            holidayValue_9 = null;
            holidayName_7 = null;
            name6Visibility = 0;
            name2Visibility = 0;
            holidayName_8 = null;
            holidayType = null;
            holidayName_9 = null;
            name3Visibility = 0;
            name5Visibility = 0;
            holidayValue_1 = null;
            holidayName_6 = null;
            holidayValue_7 = null;
            holidayName_5 = null;
            holidayValue_6 = null;
            holidayValue_2 = null;
            holidayName_0 = null;
            name4Visibility = 0;
            name0Visibility = 0;
            name9Visibility = 0;
            holidayYear = null;
            name8Visibility = 0;
            holidayValue_5 = null;
            name1Visibility = 0;
            holidayName_3 = null;
            holidayName_2 = null;
        }

        // Applies everything in one block guarded by the same mask, so a pass either rewrites
        // every view or none of them.
        if ((dirtyFlags & 3L) != 0L) {
            // The year and type texts are written whenever this block runs, whatever the names
            // hold.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.yearText, holidayYear);
            // divider1 shares name 4's visibility with item10; each divider goes with the row of
            // the same name.
            this.divider1.setVisibility(name4Visibility);
            this.divider2.setVisibility(name5Visibility);
            this.item1.setVisibility(name5Visibility);
            // Each row gets its visibility first, then its value as content text and its name as
            // left text.
            this.item1.setContent_text(holidayValue_5);
            this.item1.setLeft_text(holidayName_5);
            this.divider3.setVisibility(name6Visibility);
            this.item2.setVisibility(name6Visibility);
            this.item2.setContent_text(holidayValue_6);
            this.item2.setLeft_text(holidayName_6);
            this.divider4.setVisibility(name7Visibility);
            this.item3.setVisibility(name7Visibility);
            this.item3.setContent_text(holidayValue_7);
            this.item3.setLeft_text(holidayName_7);
            this.divider5.setVisibility(name8Visibility);
            this.item4.setVisibility(name8Visibility);
            this.item4.setContent_text(holidayValue_8);
            this.item4.setLeft_text(holidayName_8);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.typeText, holidayType);
            this.divider6.setVisibility(name9Visibility);
            this.item5.setVisibility(name9Visibility);
            this.item5.setContent_text(holidayValue_9);
            this.item5.setLeft_text(holidayName_9);
            // item6, the row of name 0, has no divider of its own, so only the row's visibility is
            // set.
            this.item6.setVisibility(name0Visibility);
            this.item6.setContent_text(holidayValue_0);
            this.item6.setLeft_text(holidayName_0);
            // divider7 to divider9 pair with item7 to item9 for names 1 to 3.
            this.divider7.setVisibility(name1Visibility);
            this.item7.setVisibility(name1Visibility);
            this.item7.setContent_text(holidayValue_1);
            this.item7.setLeft_text(holidayName_1);
            this.divider8.setVisibility(name2Visibility);
            this.item8.setVisibility(name2Visibility);
            this.item8.setContent_text(holidayValue_2);
            this.item8.setLeft_text(holidayName_2);
            this.divider9.setVisibility(name3Visibility);
            this.item9.setVisibility(name3Visibility);
            this.item9.setContent_text(holidayValue_3);
            this.item9.setLeft_text(holidayName_3);
            // item10 carries name 4; its divider, divider1, was set at the top of this block.
            this.item10.setVisibility(name4Visibility);
            this.item10.setContent_text(holidayValue_4);
            this.item10.setLeft_text(holidayName_4);
        }
    }

    public static ItemHolidayBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root's tag must match this layout's tag string; any other tag, null included,
        // throws.
        if (!"layout/item_holiday_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }

        return new ItemHolidayBinding(bindingComponent, view);
    }
}

/*
 * Renders one ArrearsBean.Arrears as a month label plus up to ten name and value rows, each row an
 * ItemView showing a name as left text and the matching value as content text. A row is hidden
 * with View.GONE only when its name equals the empty string. setArrears and markAllDirty set bits
 * 0x1 and 0x2 in dirtyFlags under the object lock and request a rebind. executeBindings takes a
 * local copy of the flags, reads every getter, works out the ten visibilities, and then writes the
 * month and all ten rows in one pass.
 */
package cn.com.cyvono.xhhospital.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.cyvono.xhhospital.bean.ArrearsBean;
import cn.com.cyvono.xhhospital.widget.ItemView;

public class ItemArrearsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Without an id map, all twelve views are located through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private ArrearsBean.Arrears arrears;
    private final LinearLayout rootLayout;
    private final TextView monthText;
    /**
     * The ten ItemViews from secondItem to eleventhItem show the pairs name_0/value_0 through
     * name_9/value_9 in order, so an item's ordinal is the pair index plus two. For example,
     * fifthItem shows name_3 and value_3.
     */
    private final ItemView tenthItem;
    private final ItemView eleventhItem;
    private final ItemView secondItem;
    private final ItemView thirdItem;
    private final ItemView fourthItem;
    private final ItemView fifthItem;
    private final ItemView sixthItem;
    private final ItemView seventhItem;
    private final ItemView eighthItem;
    private final ItemView ninthItem;

    /**
     * Only the low bits 0x1, for new arrears, and 0x2, for a full refresh, are ever stored here.
     * The higher bits used below live only in executeBindings' local copy.
     */
    private long dirtyFlags = -1L;

    public ItemArrearsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Twelve slots: 0 is the root LinearLayout, 1 the month TextView, and 2 to 11 the ten
        // ItemViews.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.monthText = (TextView) bindings[1];
        this.monthText.setTag(null);
        // Slots follow the ordinal in the field name, so tenthItem comes from slot 10 even though
        // it is assigned first. Each tag is cleared once the view has been read.
        this.tenthItem = (ItemView) bindings[10];
        this.tenthItem.setTag(null);
        this.eleventhItem = (ItemView) bindings[11];
        this.eleventhItem.setTag(null);
        this.secondItem = (ItemView) bindings[2];
        this.secondItem.setTag(null);
        this.thirdItem = (ItemView) bindings[3];
        this.thirdItem.setTag(null);
        this.fourthItem = (ItemView) bindings[4];
        this.fourthItem.setTag(null);
        this.fifthItem = (ItemView) bindings[5];
        this.fifthItem.setTag(null);
        this.sixthItem = (ItemView) bindings[6];
        this.sixthItem.setTag(null);
        this.seventhItem = (ItemView) bindings[7];
        this.seventhItem.setTag(null);
        this.eighthItem = (ItemView) bindings[8];
        this.eighthItem.setTag(null);
        this.ninthItem = (ItemView) bindings[9];
        this.ninthItem.setTag(null);
        setRootTag(root);
        markAllDirty();
    }

    public void markAllDirty() {
        synchronized (this) {
            // Replacing the flags with 0x2 is enough, because executeBindings treats 0x1 and 0x2
            // alike.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Nonzero from construction or any setArrears until executeBindings resets the field.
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
                // The cast throws ClassCastException for any object that is not an
                // ArrearsBean.Arrears. Ids other than 2 return false.
                setArrears((ArrearsBean.Arrears) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setArrears(ArrearsBean.Arrears arrears) {
        this.arrears = arrears;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Raises id 2, the same id setVariable maps to the arrears, before asking for a rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared together under the lock. A setArrears during this
            // pass therefore sets 0x1 on the zeroed field and triggers another pass, instead of
            // being absorbed into this one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String arrearsName3 = null;
        String arrearsValue5 = null;
        String arrearsName8 = null;
        String arrearsValue8 = null;
        String arrearsName6 = null;
        String arrearsName2 = null;
        String arrearsValue4 = null;
        String arrearsName9 = null;
        String arrearsValue7 = null;
        String arrearsName5 = null;
        String arrearsValue3 = null;
        String arrearsName1 = null;
        String arrearsValue6 = null;
        String arrearsName0 = null;
        String arrearsValue2 = null;
        String arrearsName7 = null;
        int secondItemVisibility = 0;
        int thirdItemVisibility = 0;
        String arrearsMonth = null;
        int sixthItemVisibility = 0;
        int eighthItemVisibility = 0;
        int seventhItemVisibility = 0;
        int eleventhItemVisibility = 0;
        int tenthItemVisibility = 0;
        int fifthItemVisibility = 0;
        int fourthItemVisibility = 0;
        String arrearsValue0 = null;
        String arrearsName4 = null;
        int ninthItemVisibility = 0;
        String arrearsValue9 = null;
        String arrearsValue1 = null;
        // Reading the field once into a local keeps every getter in this pass on the same object,
        // even if setArrears swaps it meanwhile.
        ArrearsBean.Arrears arrears = this.arrears;

        if ((dirtyFlags & 0x3L) != 0) {
            // When arrears is null every name and value stays null, including the month.
            if (arrears != null) {
                // read arrears.value_1
                arrearsValue1 = arrears.getValue_1();
                // read arrears.name_3
                arrearsName3 = arrears.getName_3();
                // read arrears.value_5
                arrearsValue5 = arrears.getValue_5();
                // read arrears.name_8
                arrearsName8 = arrears.getName_8();
                // read arrears.value_8
                arrearsValue8 = arrears.getValue_8();
                // read arrears.name_6
                arrearsName6 = arrears.getName_6();
                // read arrears.name_2
                arrearsName2 = arrears.getName_2();
                // read arrears.value_4
                arrearsValue4 = arrears.getValue_4();
                // read arrears.name_9
                arrearsName9 = arrears.getName_9();
                // read arrears.value_7
                arrearsValue7 = arrears.getValue_7();
                // read arrears.name_5
                arrearsName5 = arrears.getName_5();
                // read arrears.value_3
                arrearsValue3 = arrears.getValue_3();
                // read arrears.name_1
                arrearsName1 = arrears.getName_1();
                // read arrears.value_6
                arrearsValue6 = arrears.getValue_6();
                // read arrears.name_0
                arrearsName0 = arrears.getName_0();
                // read arrears.value_2
                arrearsValue2 = arrears.getValue_2();
                // read arrears.name_7
                arrearsName7 = arrears.getName_7();
                // read arrears.month
                arrearsMonth = arrears.getMonth();
                // read arrears.value_0
                arrearsValue0 = arrears.getValue_0();
                // read arrears.name_4
                arrearsName4 = arrears.getName_4();
                // read arrears.value_9
                arrearsValue9 = arrears.getValue_9();
            }


            // Calling equals on the literal means a null name gives false instead of throwing. A
            // null name therefore counts as non-empty and its row stays visible. For example, null
            // arrears shows all ten rows with null texts.
            boolean arrearsName8Empty = "".equals(arrearsName8);
            boolean arrearsName9Empty = "".equals(arrearsName9);
            boolean arrearsName1Empty = "".equals(arrearsName1);
            boolean arrearsName3Empty = "".equals(arrearsName3);
            boolean arrearsName5Empty = "".equals(arrearsName5);
            boolean arrearsName0Empty = "".equals(arrearsName0);
            boolean arrearsName4Empty = "".equals(arrearsName4);
            boolean arrearsName6Empty = "".equals(arrearsName6);
            boolean arrearsName2Empty = "".equals(arrearsName2);
            boolean arrearsName7Empty = "".equals(arrearsName7);
            // Each name adds one bit of a pair to the local copy: 0x200 when name_8 is empty,
            // 0x100 otherwise. The other nine names do the same with their own pairs, from 0x4/0x8
            // up to 0x100000/0x200000. The copy is never written back to the field, so these bits
            // do not affect hasPendingBindings.
            if ((dirtyFlags & 0x3L) != 0) {
                if (arrearsName8Empty) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (arrearsName9Empty) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (arrearsName1Empty) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (arrearsName3Empty) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (arrearsName5Empty) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (arrearsName0Empty) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (arrearsName4Empty) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (arrearsName6Empty) {
                    dirtyFlags |= 0x200000L;
                } else {
                    dirtyFlags |= 0x100000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (arrearsName2Empty) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (arrearsName7Empty) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }

            // Example: name_8 equal to "" gives View.GONE for tenthItem. A name_8 of "X", or null,
            // gives View.VISIBLE. The right-hand names run from name_0 for secondItem to name_9
            // for eleventhItem, matching the field pairing.
            tenthItemVisibility = arrearsName8Empty ? View.GONE : View.VISIBLE;
            eleventhItemVisibility = arrearsName9Empty ? View.GONE : View.VISIBLE;
            thirdItemVisibility = arrearsName1Empty ? View.GONE : View.VISIBLE;
            fifthItemVisibility = arrearsName3Empty ? View.GONE : View.VISIBLE;
            seventhItemVisibility = arrearsName5Empty ? View.GONE : View.VISIBLE;
            secondItemVisibility = arrearsName0Empty ? View.GONE : View.VISIBLE;
            sixthItemVisibility = arrearsName4Empty ? View.GONE : View.VISIBLE;
            eighthItemVisibility = arrearsName6Empty ? View.GONE : View.VISIBLE;
            fourthItemVisibility = arrearsName2Empty ? View.GONE : View.VISIBLE;
            ninthItemVisibility = arrearsName7Empty ? View.GONE : View.VISIBLE;
        }
        // When neither low bit was set, nothing here runs and every view keeps its last state.
        // Otherwise the month is written first, then the rows.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.monthText, arrearsMonth);
            // Each row is given its visibility, then its value as content text, then its name as
            // left text. A hidden row still receives both strings.
            this.tenthItem.setVisibility(tenthItemVisibility);
            this.tenthItem.setContent_text(arrearsValue8);
            this.tenthItem.setLeft_text(arrearsName8);
            this.eleventhItem.setVisibility(eleventhItemVisibility);
            this.eleventhItem.setContent_text(arrearsValue9);
            this.eleventhItem.setLeft_text(arrearsName9);
            this.secondItem.setVisibility(secondItemVisibility);
            this.secondItem.setContent_text(arrearsValue0);
            this.secondItem.setLeft_text(arrearsName0);
            this.thirdItem.setVisibility(thirdItemVisibility);
            this.thirdItem.setContent_text(arrearsValue1);
            this.thirdItem.setLeft_text(arrearsName1);
            this.fourthItem.setVisibility(fourthItemVisibility);
            this.fourthItem.setContent_text(arrearsValue2);
            this.fourthItem.setLeft_text(arrearsName2);
            this.fifthItem.setVisibility(fifthItemVisibility);
            this.fifthItem.setContent_text(arrearsValue3);
            this.fifthItem.setLeft_text(arrearsName3);
            this.sixthItem.setVisibility(sixthItemVisibility);
            this.sixthItem.setContent_text(arrearsValue4);
            this.sixthItem.setLeft_text(arrearsName4);
            this.seventhItem.setVisibility(seventhItemVisibility);
            this.seventhItem.setContent_text(arrearsValue5);
            this.seventhItem.setLeft_text(arrearsName5);
            this.eighthItem.setVisibility(eighthItemVisibility);
            this.eighthItem.setContent_text(arrearsValue6);
            this.eighthItem.setLeft_text(arrearsName6);
            this.ninthItem.setVisibility(ninthItemVisibility);
            this.ninthItem.setContent_text(arrearsValue7);
            this.ninthItem.setLeft_text(arrearsName7);
        }
    }

    public static ItemArrearsBinding bind(View view, DataBindingComponent bindingComponent) {
        // The view's tag must be exactly this layout string. Any other value, or null, throws a
        // RuntimeException that reports the tag it found.
        if (!"layout/item_arrears_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemArrearsBinding(bindingComponent, view);
    }
}

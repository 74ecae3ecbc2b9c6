/*
 * Fills a card with a month and up to six name/value rows from one income record. Each row also
 * stores a type string in its view tag. Five of the six rows take a right icon, which is dropped
 * when the month equals a string resource. setIncome(), or setVariable() with id 2, stores the
 * record, sets dirty bit 1 and requests a rebind, and markDirty() sets bit 2 for a full refresh.
 * executeBindings() takes and clears the flags under the lock, reads each getter once, turns empty
 * names into GONE rows, picks the icon from the month and writes all views in one guarded block.
 */
package cn.com.cyvono.xhhospital.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.bean.IncomeBean;
import cn.com.cyvono.xhhospital.widget.ItemView;

public class ItemIncomeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final CardView cardView;
    private final TextView monthText;
    public final ItemView item1;
    public final ItemView item2;
    public final ItemView item3;
    public final ItemView item4;
    public final ItemView item5;
    public final ItemView item6;
    // variables
    private IncomeBean.Income income;

    /**
     * Starts with all bits set, so the binding reports pending work before the constructor's
     * markDirty() sets it to 2.
     */
    private long dirtyFlags = -1L;

    public ItemIncomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 8 slots: the root at 0, the month text at 1 and the six rows at 2 to 7 in order.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);

        this.item1 = (ItemView) bindings[2];
        // Cleared here; a later pass stores the row's type string in this same tag.
        this.item1.setTag(null);

        this.item2 = (ItemView) bindings[3];
        this.item2.setTag(null);

        this.item3 = (ItemView) bindings[4];
        this.item3.setTag(null);

        this.item4 = (ItemView) bindings[5];
        this.item4.setTag(null);

        this.item5 = (ItemView) bindings[6];
        this.item5.setTag(null);

        this.item6 = (ItemView) bindings[7];
        this.item6.setTag(null);

        this.cardView = (CardView) bindings[0];

        this.monthText = (TextView) bindings[1];
        this.monthText.setTag(null);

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
            // True while a setter call or markDirty() is still waiting for a pass.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean returnVal = true;
        switch (variableId) {
            // binding id of the income variable
            case 2:
                setIncome((IncomeBean.Income) variable);
                break;
            // Other ids report false and leave the record unchanged.
            default:
                returnVal = false;
                break;
        }
        return returnVal;
    }

    public void setIncome(IncomeBean.Income income) {
        // Stored before the flag is set and the rebind requested, so the next pass reads this
        // record.
        this.income = income;

        synchronized (this) {
            dirtyFlags |= 1;
        }

        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            // Taking and clearing under the lock means a setter or markDirty() that runs after
            // this point leaves a fresh non-zero flag for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String incomeType5 = null;
        String incomeValue4 = null;
        String incomeName_3 = null;
        String incomeType1 = null;
        // Taken once into a local so every getter in this pass reads the same record.
        IncomeBean.Income income = this.income;
        String incomeName_6 = null;
        String incomeName_2 = null;
        String incomeType2 = null;
        String incomeValue3 = null;
        String incomeType3 = null;
        String incomeName_5 = null;
        String incomeValue6 = null;
        String incomeMonth = null;
        String incomeName_1 = null;
        String incomeType6 = null;
        String incomeValue2 = null;
        String incomeValue1 = null;
        String incomeType4 = null;
        String incomeValue5 = null;
        String incomeName_4 = null;
        int name4Visibility;
        int name6Visibility;
        Drawable rightIcon;
        int name2Visibility;
        int name5Visibility;
        int name3Visibility;
        int name1Visibility;

        // Bit 1 or bit 2 triggers the reads. A null record leaves every string null, and
        // TextUtils.isEmpty treats null as empty, so every row is then GONE.
        if ((3L & dirtyFlags) != 0L) {
            if (income != null) {
                incomeType5 = income.getType5();
                incomeValue4 = income.getValue4();
                incomeName_3 = income.getName_3();
                incomeType1 = income.getType1();
                incomeName_6 = income.getName_6();
                incomeName_2 = income.getName_2();
                incomeType2 = income.getType2();
                incomeValue3 = income.getValue3();
                incomeType3 = income.getType3();
                incomeName_5 = income.getName_5();
                incomeValue6 = income.getValue6();
                incomeMonth = income.getMonth();
                incomeName_1 = income.getName_1();
                incomeType6 = income.getType6();
                incomeValue2 = income.getValue2();
                incomeValue1 = income.getValue1();
                incomeType4 = income.getType4();
                incomeValue5 = income.getValue5();
                incomeName_4 = income.getName_4();
            }
            // Unlike a plain equals test, isEmpty hides a row for both a null name and a "" name.
            boolean name_3Empty = TextUtils.isEmpty(incomeName_3);
            boolean name_6Empty = TextUtils.isEmpty(incomeName_6);
            boolean name_2Empty = TextUtils.isEmpty(incomeName_2);
            boolean name_5Empty = TextUtils.isEmpty(incomeName_5);
            // rows of a month equal to this string resource get no right icon
            boolean monthMatches = TextUtils.equals(getRoot().getResources().getString(R.string.total), incomeMonth);
            boolean name_1Empty = TextUtils.isEmpty(incomeName_1);
            boolean name_4Empty = TextUtils.isEmpty(incomeName_4);

            // The bit pairs below, such as 8 for an empty name 3 and 4 otherwise, go only into the
            // local copy. They leave bits 1 and 2 unchanged, so the final mask 3 test is not
            // affected.
            if ((3L & dirtyFlags) != 0L) {
                if (name_3Empty) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
            if ((3L & dirtyFlags) != 0L) {
                if (name_6Empty) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((3L & dirtyFlags) != 0L) {
                if (name_2Empty) {
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((3L & dirtyFlags) != 0L) {
                if (name_5Empty) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            if ((3L & dirtyFlags) != 0L) {
                if (monthMatches) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((3L & dirtyFlags) != 0L) {
                if (name_1Empty) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((3L & dirtyFlags) != 0L) {
                if (name_4Empty) {
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x1000L;
                }
            }
            // Example: getName_3() returning "" or null gives GONE for item3; any non-empty name
            // gives VISIBLE.
            name3Visibility = name_3Empty ? View.GONE : View.VISIBLE;
            name6Visibility = name_6Empty ? View.GONE : View.VISIBLE;
            name2Visibility = name_2Empty ? View.GONE : View.VISIBLE;
            name5Visibility = name_5Empty ? View.GONE : View.VISIBLE;
            // Example: a month equal to the R.string.total text gives a null icon, so those rows
            // show none. Any other month, null included, loads ic_indicator.
            rightIcon = monthMatches ? null : getDrawableFromResource(R.drawable.ic_indicator);
            name1Visibility = name_1Empty ? View.GONE : View.VISIBLE;
            name4Visibility = name_4Empty ? View.GONE : View.VISIBLE;
        } else {
            // Placeholders for definite assignment. This branch runs only with bits 1 and 2 clear,
            // and the apply block below is then skipped.
            name4Visibility = 0;
            incomeName_6 = null;
            name6Visibility = 0;
            incomeType1 = null;
            rightIcon = null;
            incomeName_3 = null;
            incomeType2 = null;
            incomeValue3 = null;
            name2Visibility = 0;
            name5Visibility = 0;
            name3Visibility = 0;
            incomeType5 = null;
            name1Visibility = 0;
            incomeValue4 = null;
            incomeName_2 = null;
        }

        // Each row is written as tag, visibility, value, name and icon; the tag set here replaces
        // the null tag left by the constructor.
        if ((dirtyFlags & 3L) != 0L) {
            this.item1.setTag(incomeType1);
            this.item1.setVisibility(name1Visibility);
            this.item1.setContent_text(incomeValue1);
            this.item1.setLeft_text(incomeName_1);
            this.item1.setRightIcon(rightIcon);
            this.item2.setTag(incomeType2);
            this.item2.setVisibility(name2Visibility);
            this.item2.setContent_text(incomeValue2);
            this.item2.setLeft_text(incomeName_2);
            this.item2.setRightIcon(rightIcon);
            this.item3.setTag(incomeType3);
            this.item3.setVisibility(name3Visibility);
            this.item3.setContent_text(incomeValue3);
            this.item3.setLeft_text(incomeName_3);
            this.item3.setRightIcon(rightIcon);
            this.item4.setTag(incomeType4);
            this.item4.setVisibility(name4Visibility);
            this.item4.setContent_text(incomeValue4);
            this.item4.setLeft_text(incomeName_4);
            this.item5.setTag(incomeType5);
            this.item5.setVisibility(name5Visibility);
            this.item5.setContent_text(incomeValue5);
            this.item5.setLeft_text(incomeName_5);
            this.item5.setRightIcon(rightIcon);
            this.item6.setTag(incomeType6);
            this.item6.setVisibility(name6Visibility);
            this.item6.setContent_text(incomeValue6);
            this.item6.setLeft_text(incomeName_6);
            this.item6.setRightIcon(rightIcon);
            // The month text is written on the same pass as the rows, from the string that also
            // chose the icon.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.monthText, incomeMonth);
        }
    }

    public static ItemIncomeBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root's tag must equal this layout's tag string; any other tag, null included,
        // throws.
        if (!"layout/item_income_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }

        return new ItemIncomeBinding(bindingComponent, view);
    }
}

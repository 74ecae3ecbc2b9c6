/*
 * Binds one tax record to a card with a month heading and ten label/amount rows separated by
 * dividers. setTax() stores the record, sets dirty bit 0x1 and asks for a rebind, while
 * invalidateAll() sets bit 0x2 instead. On the next pass, executeBindings() takes and clears the
 * flags under the lock, reads every name, every value and the month from the record, and hides
 * each row whose name is the empty string. The constructor captures the views once from the
 * 21-slot array that mapBindings builds.
 */
package cn.com.cyvono.xhhospital.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import cn.com.cyvono.xhhospital.bean.TaxBean;
import cn.com.cyvono.xhhospital.widget.ItemView;

public class TaxItemBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;
  // views
  private final TextView monthText;
  private final ItemView itemWages;
  private final View dividerWages;
  private final ItemView itemBonus;
  private final View dividerBonus;
  private final ItemView itemSubsidy;
  private final View dividerSubsidy;
  private final ItemView itemDeduction;
  private final View dividerDeduction;
  private final ItemView itemAllowance;
  private final View dividerAllowance;
  private final ItemView itemInsurance;
  private final ItemView itemHousing;
  private final View dividerInsurance;
  private final ItemView itemTax;
  private final View dividerTax;
  private final ItemView itemPension;
  private final View dividerPension;
  private final ItemView itemMedical;
  private final View dividerMedical;
  private final CardView cardView;
  // variables
  private TaxBean.Tax mTax;

  // runtime
  private long mDirtyFlags = -1;

  public TaxItemBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Slot 0 is the card root and slot 1 the month heading. Even slots 2 to 20 are items and odd
    // slots 3 to 19 are dividers, so in slot order each divider sits just before the item whose
    // visibility it later shares.
    final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
    this.cardView = (CardView) bindings[0];
    this.monthText = (TextView) bindings[1];
    this.monthText.setTag(null);
    this.itemWages = (ItemView) bindings[10];
    this.itemWages.setTag(null);
    this.dividerWages = (View) bindings[11];
    this.dividerWages.setTag(null);
    this.itemBonus = (ItemView) bindings[12];
    this.itemBonus.setTag(null);
    this.dividerBonus = (View) bindings[13];
    this.dividerBonus.setTag(null);
    this.itemSubsidy = (ItemView) bindings[14];
    this.itemSubsidy.setTag(null);
    this.dividerSubsidy = (View) bindings[15];
    this.dividerSubsidy.setTag(null);
    this.itemDeduction = (ItemView) bindings[16];
    this.itemDeduction.setTag(null);
    this.dividerDeduction = (View) bindings[17];
    this.dividerDeduction.setTag(null);
    this.itemAllowance = (ItemView) bindings[18];
    this.itemAllowance.setTag(null);
    this.dividerAllowance = (View) bindings[19];
    this.dividerAllowance.setTag(null);
    this.itemInsurance = (ItemView) bindings[2];
    this.itemInsurance.setTag(null);
    this.itemHousing = (ItemView) bindings[20];
    this.itemHousing.setTag(null);
    this.dividerInsurance = (View) bindings[3];
    this.dividerInsurance.setTag(null);
    this.itemTax = (ItemView) bindings[4];
    this.itemTax.setTag(null);
    this.dividerTax = (View) bindings[5];
    this.dividerTax.setTag(null);
    this.itemPension = (ItemView) bindings[6];
    this.itemPension.setTag(null);
    this.dividerPension = (View) bindings[7];
    this.dividerPension.setTag(null);
    this.itemMedical = (ItemView) bindings[8];
    this.itemMedical.setTag(null);
    this.dividerMedical = (View) bindings[9];
    this.dividerMedical.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so the first pass binds whatever mTax holds, even null.
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
      // Replaces the flags rather than ORing them in. A pending 0x1 is dropped, but 0x2 alone
      // still passes the 0x3 mask in executeBindings(), so the record is still bound.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Stays true from any set or invalidate call until executeBindings() zeroes the flags.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Only variable id 2 is accepted. A value of any other type makes the cast throw
    // ClassCastException, and any other id returns false.
    switch (variableId) {
      case 2:
        setTax((TaxBean.Tax) variable);
        return true;
    }
    return false;
  }

  public void setTax(TaxBean.Tax tax) {
    // The field is written before the flag, so the pass scheduled by requestRebind() sees the new
    // record. A call made during a pass re-dirties the flags and causes another pass.
    this.mTax = tax;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Listeners on property id 2 are told at once, while the view update itself waits for the
    // scheduled pass.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copying and zeroing the flags under the lock means bits set after this point belong to the
      // next pass and are not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String value_1 = null;
    java.lang.String value_5 = null;
    java.lang.String name_3 = null;
    java.lang.String value_8 = null;
    java.lang.String name_8 = null;
    java.lang.String name_6 = null;
    java.lang.String name_2 = null;
    java.lang.String value_4 = null;
    java.lang.String value_7 = null;
    java.lang.String value_0 = null;
    java.lang.String name_9 = null;
    java.lang.String name_5 = null;
    java.lang.String value_3 = null;
    java.lang.String month = null;
    java.lang.String value_6 = null;
    java.lang.String name_1 = null;
    java.lang.String value_2 = null;
    java.lang.String name_4 = null;
    java.lang.String name_0 = null;
    java.lang.String value_9 = null;
    java.lang.String name_7 = null;
    // The record is read once into a local, so the whole pass works from one record even if
    // setTax() runs meanwhile.
    TaxBean.Tax tax = mTax;
    int name0Visibility = 0;
    int name1Visibility = 0;
    int name2Visibility = 0;
    int name3Visibility = 0;
    int name4Visibility = 0;
    int name5Visibility = 0;
    int name6Visibility = 0;
    int name7Visibility = 0;
    int name8Visibility = 0;
    int name9Visibility = 0;

    // This block runs for 0x1 (new record) or 0x2 (full refresh). With neither bit set, the pass
    // leaves every view untouched.
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null record, all twenty name/value strings and the month stay null.
        if (tax != null) {
          // read tax.value_1
          value_1 = tax.getValue_1();
          // read tax.value_5
          value_5 = tax.getValue_5();
          // read tax.name_3
          name_3 = tax.getName_3();
          // read tax.value_8
          value_8 = tax.getValue_8();
          // read tax.name_8
          name_8 = tax.getName_8();
          // read tax.name_6
          name_6 = tax.getName_6();
          // read tax.name_2
          name_2 = tax.getName_2();
          // read tax.value_4
          value_4 = tax.getValue_4();
          // read tax.value_7
          value_7 = tax.getValue_7();
          // read tax.value_0
          value_0 = tax.getValue_0();
          // read tax.name_9
          name_9 = tax.getName_9();
          // read tax.name_5
          name_5 = tax.getName_5();
          // read tax.value_3
          value_3 = tax.getValue_3();
          // read tax.month
          month = tax.getMonth();
          // read tax.value_6
          value_6 = tax.getValue_6();
          // read tax.name_1
          name_1 = tax.getName_1();
          // read tax.value_2
          value_2 = tax.getValue_2();
          // read tax.name_4
          name_4 = tax.getName_4();
          // read tax.name_0
          name_0 = tax.getName_0();
          // read tax.value_9
          value_9 = tax.getValue_9();
          // read tax.name_7
          name_7 = tax.getName_7();
        }

        // Calling equals() on the literal tolerates null, so a null name counts as non-empty and
        // keeps its row visible. For example, name_3 = "" gives GONE, while name_3 = null gives
        // VISIBLE; only a real empty string hides a row.
        boolean name3Empty = "".equals(name_3);
        boolean name8Empty = "".equals(name_8);
        boolean name6Empty = "".equals(name_6);
        boolean name2Empty = "".equals(name_2);
        boolean name9Empty = "".equals(name_9);
        boolean name5Empty = "".equals(name_5);
        boolean name1Empty = "".equals(name_1);
        boolean name4Empty = "".equals(name_4);
        boolean name0Empty = "".equals(name_0);
        boolean name7Empty = "".equals(name_7);

        // Each check adds one of two bits to the local copy, depending on whether that name is
        // empty; mDirtyFlags itself is not changed here.
        if ((dirtyFlags & 0x3L) != 0) {
          if (name3Empty) {
            dirtyFlags |= 0x20000L;
          } else {
            dirtyFlags |= 0x10000L;
          }
        }
        if ((dirtyFlags & 0x3L) != 0) {
          if (name8Empty) {
            dirtyFlags |= 0x200L;
          } else {
            dirtyFlags |= 0x100L;
          }
        }
        if ((dirtyFlags & 0x3L) != 0) {
          if (name6Empty) {
            dirtyFlags |= 0x200000L;
          } else {
            dirtyFlags |= 0x100000L;
          }
        }
        if ((dirtyFlags & 0x3L) != 0) {
          if (name2Empty) {
            dirtyFlags |= 0x80000L;
          } else {
            dirtyFlags |= 0x40000L;
          }
        }
        if ((dirtyFlags & 0x3L) != 0) {
          if (name9Empty) {
            dirtyFlags |= 0x8L;
          } else {
            dirtyFlags |= 0x4L;
          }
        }
        if ((dirtyFlags & 0x3L) != 0) {
          if (name5Empty) {
            dirtyFlags |= 0x80L;
          } else {
            dirtyFlags |= 0x40L;
          }
        }
        if ((dirtyFlags & 0x3L) != 0) {
          if (name1Empty) {
            dirtyFlags |= 0x800L;
          } else {
            dirtyFlags |= 0x400L;
          }
        }
        if ((dirtyFlags & 0x3L) != 0) {
          if (name4Empty) {
            dirtyFlags |= 0x2000L;
          } else {
            dirtyFlags |= 0x1000L;
          }
        }
        if ((dirtyFlags & 0x3L) != 0) {
          if (name0Empty) {
            dirtyFlags |= 0x20L;
          } else {
            dirtyFlags |= 0x10L;
          }
        }
        if ((dirtyFlags & 0x3L) != 0) {
          if (name7Empty) {
            dirtyFlags |= 0x8000L;
          } else {
            dirtyFlags |= 0x4000L;
          }
        }

        // an item and its divider are hidden when the item's name is empty
        name3Visibility = name3Empty ? View.GONE : View.VISIBLE;
        name8Visibility = name8Empty ? View.GONE : View.VISIBLE;
        name6Visibility = name6Empty ? View.GONE : View.VISIBLE;
        name2Visibility = name2Empty ? View.GONE : View.VISIBLE;
        name9Visibility = name9Empty ? View.GONE : View.VISIBLE;
        name5Visibility = name5Empty ? View.GONE : View.VISIBLE;
        name1Visibility = name1Empty ? View.GONE : View.VISIBLE;
        name4Visibility = name4Empty ? View.GONE : View.VISIBLE;
        name0Visibility = name0Empty ? View.GONE : View.VISIBLE;
        name7Visibility = name7Empty ? View.GONE : View.VISIBLE;
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

      // The month goes to the heading through the TextView binding adapter, which skips the update
      // when the text is unchanged.
      android.databinding.adapters.TextViewBindingAdapter.setText(this.monthText, month);
      // Each pair index N feeds one item: name_N becomes the left text, value_N the content text,
      // and nameNVisibility the visibility. For example, index 4 fills itemWages and index 0 fills
      // itemInsurance.
      this.itemWages.setVisibility(name4Visibility);
      this.itemWages.setContent_text(value_4);
      this.itemWages.setLeft_text(name_4);
      // A divider takes the visibility of the item bound after it: dividerWages uses
      // name5Visibility like itemBonus, so an empty name_5 hides both views.
      this.dividerWages.setVisibility(name5Visibility);
      this.itemBonus.setVisibility(name5Visibility);
      this.itemBonus.setContent_text(value_5);
      this.itemBonus.setLeft_text(name_5);
      this.dividerBonus.setVisibility(name6Visibility);
      this.itemSubsidy.setVisibility(name6Visibility);
      this.itemSubsidy.setContent_text(value_6);
      this.itemSubsidy.setLeft_text(name_6);
      this.dividerSubsidy.setVisibility(name7Visibility);
      this.itemDeduction.setVisibility(name7Visibility);
      this.itemDeduction.setContent_text(value_7);
      this.itemDeduction.setLeft_text(name_7);
      this.dividerDeduction.setVisibility(name8Visibility);
      this.itemAllowance.setVisibility(name8Visibility);
      this.itemAllowance.setContent_text(value_8);
      this.itemAllowance.setLeft_text(name_8);
      this.dividerAllowance.setVisibility(name9Visibility);
      // Index 0 drives only itemInsurance; no divider uses name0Visibility.
      this.itemInsurance.setVisibility(name0Visibility);
      this.itemInsurance.setContent_text(value_0);
      this.itemInsurance.setLeft_text(name_0);
      this.itemHousing.setVisibility(name9Visibility);
      this.itemHousing.setContent_text(value_9);
      this.itemHousing.setLeft_text(name_9);
      this.dividerInsurance.setVisibility(name1Visibility);
      this.itemTax.setVisibility(name1Visibility);
      this.itemTax.setContent_text(value_1);
      this.itemTax.setLeft_text(name_1);
      this.dividerTax.setVisibility(name2Visibility);
      this.itemPension.setVisibility(name2Visibility);
      this.itemPension.setContent_text(value_2);
      this.itemPension.setLeft_text(name_2);
      this.dividerPension.setVisibility(name3Visibility);
      this.itemMedical.setVisibility(name3Visibility);
      this.itemMedical.setContent_text(value_3);
      this.itemMedical.setLeft_text(name_3);
      // dividerMedical uses name4Visibility, the same value given to itemWages at the start of
      // this block.
      this.dividerMedical.setVisibility(name4Visibility);
    }
  }

  public static TaxItemBinding bind(View view, DataBindingComponent bindingComponent) {
    // A root without the expected item layout tag throws before any view is mapped.
    if (!"layout/item_tax_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new TaxItemBinding(bindingComponent, view);
  }
}

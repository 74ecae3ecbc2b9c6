/*
 * Fills a card with a type heading and three item rows (pk, amount and status) taken from one
 * record. setWipe() stores the record, sets bit 0x1 and schedules a rebind. executeBindings()
 * reads all four fields once, turns the numeric amount into text and pushes everything to the
 * views.
 */
package cn.com.cyvono.xhhospital.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import cn.com.cyvono.xhhospital.bean.WipeBean;
import cn.com.cyvono.xhhospital.widget.ItemView;

public class WipeItemBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;
  // views
  private final ItemView pkItem;
  private final ItemView amountItem;
  private final ItemView statusItem;
  private final CardView cardView;
  private final TextView typeText;
  // variables
  private WipeBean.Wipe mWipe;

  // runtime
  private long mDirtyFlags = -1;

  public WipeItemBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Slot 0 is the card root, slot 1 the type heading, and slots 2 to 4 the pk, amount and status
    // rows.
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.cardView = (CardView) bindings[0];
    this.typeText = (TextView) bindings[1];
    this.typeText.setTag(null);
    this.pkItem = (ItemView) bindings[2];
    this.pkItem.setTag(null);
    this.amountItem = (ItemView) bindings[3];
    this.amountItem.setTag(null);
    this.statusItem = (ItemView) bindings[4];
    this.statusItem.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
      // Overwrites a pending 0x1 with 0x2, which still passes the 0x3 mask, so the next pass
      // rebinds everything.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    switch (variableId) {
      case 2:
        setWipe((WipeBean.Wipe) variable);
        return true;
    }
    return false;
  }

  public void setWipe(WipeBean.Wipe wipe) {
    // The field is written before the flag, so the scheduled pass reads the new record.
    this.mWipe = wipe;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Zeroing under the lock lets a concurrent setWipe() re-dirty the flags for a following pass
      // instead of being lost.
      mDirtyFlags = 0;
    }
    // Starts at 0, so a null record still gives String.valueOf a number to format.
    double wipeAmount = 0;
    java.lang.String wipeStatus = null;
    java.lang.String wipeType = null;
    java.lang.String wipePk = null;
    java.lang.String stringValueOfWipeAmount = null;
    cn.com.cyvono.xhhospital.bean.WipeBean.Wipe wipe = mWipe;

    if ((dirtyFlags & 0x3L) != 0) {


        // With a null record the three strings stay null, while wipeAmount keeps its 0 default.
        if (wipe != null) {
          // read wipe.status
          wipeStatus = wipe.getStatus();
          // read wipe.type
          wipeType = wipe.getType();
          // read wipe.pk
          wipePk = wipe.getPk();
          // read wipe.amount
          wipeAmount = wipe.getAmount();
        }


        // read String.valueOf(wipe.amount)
        stringValueOfWipeAmount = String.valueOf(wipeAmount);
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

      android.databinding.adapters.TextViewBindingAdapter.setText(this.typeText, wipeType);
      // The rows only get their content text from this binding; their left text is never set here.
      this.pkItem.setContent_text(wipePk);
      // Shows the formatted double: 12.5 becomes "12.5", 100 becomes "100.0", and a null record
      // gives "0.0".
      this.amountItem.setContent_text(stringValueOfWipeAmount);
      this.statusItem.setContent_text(wipeStatus);
    }
  }

  public static WipeItemBinding bind(View view, DataBindingComponent bindingComponent) {
    // A root without the expected item layout tag throws before any view is mapped.
    if (!"layout/item_wipe_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new WipeItemBinding(bindingComponent, view);
  }
}

/*
 * Shows one message row with type, person, amount and flag texts taken from a record, plus an icon
 * view exposed to callers but never set here. setWipeMessage() stores the record, sets bit 0x1 and
 * schedules a rebind. executeBindings() reads the four strings once, appends a string resource to
 * the amount, and writes each string to its text view.
 */
package cn.com.cyvono.xhhospital.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.bean.WipeMessageBean;

public class WipeMessageItemBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // The icon is located by its resource id and placed in slot 5. Slots 1 to 4 hold the type,
    // person, amount and flag text views, and slot 0 holds the root.
    sViewsWithIds.put(R.id.icon, 5);
  }

  // views
  public final ImageView icon;
  private final LinearLayout rootLayout;
  private final TextView typeText;
  private final TextView personText;
  private final TextView amountText;
  private final TextView flagText;
  // variables
  private WipeMessageBean.Wipe mWipeMessage;

  // runtime
  private long mDirtyFlags = -1;

  public WipeMessageItemBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.icon = (ImageView) bindings[5];
    this.rootLayout = (LinearLayout) bindings[0];
    this.typeText = (TextView) bindings[1];
    this.typeText.setTag(null);
    this.personText = (TextView) bindings[2];
    this.personText.setTag(null);
    this.amountText = (TextView) bindings[3];
    this.amountText.setTag(null);
    this.flagText = (TextView) bindings[4];
    this.flagText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
      // Overwrites a pending 0x1 with 0x2, which still passes the 0x3 check, so the next pass
      // rebinds fully.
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
        // Only id 2 is accepted, and a value of another type makes the cast throw
        // ClassCastException.
        setWipeMessage((WipeMessageBean.Wipe) variable);
        return true;
    }
    return false;
  }

  public void setWipeMessage(WipeMessageBean.Wipe wipeMessage) {
    // The field is assigned before the flag, so the rebind it schedules reads the new record.
    this.mWipeMessage = wipeMessage;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Listeners on property id 2 hear of the change at once, before the views are updated on the
    // scheduled pass.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      // Zeroing the flags under the lock lets a concurrent setWipeMessage() re-dirty them for a
      // following pass instead of being lost.
      mDirtyFlags = 0;
    }
    java.lang.String wipeMessageAmount = null;
    java.lang.String wipeMessagePerson = null;
    java.lang.String wipeMessageType = null;
    java.lang.String wipeMessageFlag = null;
    // The record is read once into a local, so all four texts come from the same record.
    cn.com.cyvono.xhhospital.bean.WipeMessageBean.Wipe wipeMessage = mWipeMessage;

    if ((dirtyFlags & 0x3L) != 0) {



        // Only a non-null record supplies the four strings; otherwise they stay null.
        if (wipeMessage != null) {
          // read wipeMessage.amount
          wipeMessageAmount = wipeMessage.getAmount();
          // read wipeMessage.person
          wipeMessagePerson = wipeMessage.getPerson();
          // read wipeMessage.type
          wipeMessageType = wipeMessage.getType();
          // read wipeMessage.flag
          wipeMessageFlag = wipeMessage.getFlag();
        }


        // amount followed by a string resource
        wipeMessageAmount = wipeMessageAmount + getRoot().getResources().getString(R.string.yuan);
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

      android.databinding.adapters.TextViewBindingAdapter.setText(this.typeText, wipeMessageType);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.personText, wipeMessagePerson);
      // Shows the combined amount; for example, an amount of "25" appears as "25" followed
      // directly by the text of R.string.yuan for the current resources.
      android.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, wipeMessageAmount);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.flagText, wipeMessageFlag);
    }
  }

  public static WipeMessageItemBinding bind(View view, DataBindingComponent bindingComponent) {
    // Throws unless the root carries the expected item layout tag.
    if (!"layout/item_wipe_message_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new WipeMessageItemBinding(bindingComponent, view);
  }
}

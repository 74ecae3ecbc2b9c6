/*
 * Shows one wage line built from a single string: the piece before the first '@' goes to nameText
 * and the next piece goes to amountText. setWagesData() stores the string, sets bit 0x1 and
 * schedules a rebind. executeBindings() then splits the string once and pushes both pieces through
 * the text adapter.
 */
package cn.com.cyvono.xhhospital.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class WagesDetailItemBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;
  // views
  public final TextView amountText;
  public final TextView nameText;
  private final LinearLayout rootLayout;
  // variables
  private String mWagesData;

  // runtime
  private long mDirtyFlags = -1;

  public WagesDetailItemBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.rootLayout = (LinearLayout) bindings[0];
    this.amountText = (TextView) bindings[2];
    this.amountText.setTag(null);
    this.nameText = (TextView) bindings[1];
    this.nameText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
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
        // Only id 2 is accepted, and a value that is not a String makes the cast throw.
        setWagesData((String) variable);
        return true;
    }
    return false;
  }

  public void setWagesData(String wagesData) {
    this.mWagesData = wagesData;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Listeners on property id 2 are notified at once, while the text views change on the
    // scheduled pass.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String wagesDataName = null;
    java.lang.String[] wagesDataSplit = null;
    java.lang.String wagesDataAmount = null;
    java.lang.String wagesData = mWagesData;

    if ((dirtyFlags & 0x3L) != 0) {



        if (wagesData != null) {
          // read wagesData.split("@")
          wagesDataSplit = wagesData.split("@");
        }


        if (wagesDataSplit != null) {
          // read wagesData.split("@")[1]
          wagesDataAmount = getFromArray(wagesDataSplit, 1);
          // read wagesData.split("@")[0]
          wagesDataName = getFromArray(wagesDataSplit, 0);
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {

      android.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, wagesDataAmount);
      android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, wagesDataName);
    }
  }

  public static WagesDetailItemBinding bind(View view, DataBindingComponent bindingComponent) {
    // Throws unless the root carries the expected item layout tag.
    if (!"layout/item_wages_detail_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new WagesDetailItemBinding(bindingComponent, view);
  }
}

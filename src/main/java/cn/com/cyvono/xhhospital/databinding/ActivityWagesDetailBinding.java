/*
 * Shows a wages value in one text view as the suffix string followed by the prefix string. The
 * RecyclerView is left to other code. setSuffix sets bit 0x4, setPrefix sets 0x2 and invalidateAll
 * sets 0x8, and each schedules a rebind. executeBindings concatenates the two current strings
 * whenever any of the three bits is set. bind accepts only a root with this layout's tag.
 */
package cn.com.cyvono.xhhospital.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.cyvono.xhhospital.R;

public class ActivityWagesDetailBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recyclerView, 2);
  }
  // views
  private final LinearLayout rootLayout;
  private final TextView valueText;
  public final RecyclerView recyclerView;
  // variables
  private String prefix;
  private String suffix;

  private long mDirtyFlags = -1L;
  public ActivityWagesDetailBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Three slots: the root at 0, the tag-located value text at 1, and the RecyclerView, found by
    // id, at 2.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.rootLayout = (LinearLayout) bindings[0];
    this.valueText = (TextView) bindings[1];
    this.valueText.setTag(null);
    this.recyclerView = (RecyclerView) bindings[2];
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x8 falls inside mask 0xe, so a full invalidation rewrites the text even when
        // neither string has been set.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Id 2 returns true but stores nothing and marks no flag, so it never changes the view.
    switch(variableId) {
        case 2 :
            // accepted without binding anything
            return true;
        case 4 :
            // Ids 4 and 5 must carry Strings, or the cast throws ClassCastException.
            setSuffix((String) variable);
            return true;
        case 5 :
            setPrefix((String) variable);
            return true;
    }
    return false;
  }

  public void setPrefix(String prefix) {
    this.prefix = prefix;
    synchronized(this) {
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  public void setSuffix(String suffix) {
    this.suffix = suffix;
    synchronized(this) {
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and zeroed under the lock, so a setter called during the pass triggers
    // another one.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String suffixPrefix = null;
    String prefix = this.prefix;
    String suffix = this.suffix;
      // Mask 0xe is 0x2, 0x4 and 0x8. Suffix "A" and prefix "B" give "AB". Java concatenation
      // turns a null part into "null", so suffix null and prefix "5" give "null5".
      if ((dirtyFlags & 0xeL) != 0) {

        // read suffix + prefix
        suffixPrefix = (suffix) + (prefix);
      }
      if ((dirtyFlags & 0xeL) != 0) {

        TextViewBindingAdapter.setText(this.valueText, suffixPrefix);
      }
  }
  /**
   * A mismatched tag throws RuntimeException before construction.
   */
  public static ActivityWagesDetailBinding bind(View view, DataBindingComponent bindingComponent) {
    if (!"layout/activity_wages_detail_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityWagesDetailBinding(bindingComponent, view);
  }
}

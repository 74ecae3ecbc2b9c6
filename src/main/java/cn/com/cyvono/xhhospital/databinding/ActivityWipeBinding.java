/*
 * Holds the wipe screen's left and right layouts and its root so that code can work with them
 * directly. It binds no data. setVariable refuses every id, and executeBindings only clears the
 * flag that invalidateAll sets. bind accepts only a root tagged with this layout's key.
 */
package cn.com.cyvono.xhhospital.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import cn.com.cyvono.xhhospital.R;

public class ActivityWipeBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The left layout takes slot 1 and the right layout slot 2. The root is slot 0.
    sViewsWithIds.put(R.id.left_layout, 1);
    sViewsWithIds.put(R.id.right_layout, 2);
  }
  // views
  public final LinearLayout leftLayout;
  public final LinearLayout rightLayout;
  private final LinearLayout rootLayout;

  private long mDirtyFlags = -1L;
  public ActivityWipeBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Three slots in all. The LinearLayout casts must match the layout, or a ClassCastException is
    // thrown here.
    final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.leftLayout = (LinearLayout) bindings[1];
    this.rightLayout = (LinearLayout) bindings[2];
    this.rootLayout = (LinearLayout) bindings[0];
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 only marks a pass as pending.
        mDirtyFlags = 0x1L;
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
    // The switch is empty, so any id yields false.
    switch(variableId) {
    }
    return false;
  }


  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Nothing is bound, so the pass only resets the flags.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  public static ActivityWipeBinding bind(View view, DataBindingComponent bindingComponent) {
    if (!"layout/activity_wipe_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityWipeBinding(bindingComponent, view);
  }
}

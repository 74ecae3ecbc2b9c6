/*
 * Holds references to the stock take task list screen's back, add and more images, its title text
 * and its RecyclerView. It binds no data of its own. setVariable refuses every id, and
 * executeBindings only resets the flag that invalidateAll sets. bind checks the root's layout tag
 * first.
 */
package cn.com.cyvono.xhhospital.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.cyvono.xhhospital.R;

public class ActivityTakeStockTaskListBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    // The five id'd views map to slots 1 to 5. The back image is at 1 and the RecyclerView at 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.back_image, 1);
    sViewsWithIds.put(R.id.title_text, 2);
    sViewsWithIds.put(R.id.add_image, 3);
    sViewsWithIds.put(R.id.more_image, 4);
    sViewsWithIds.put(R.id.recyclerView, 5);
  }
  // views
  public final ImageView addImage;
  public final ImageView backImage;
  public final ImageView moreImage;
  private final LinearLayout rootLayout;
  public final RecyclerView recyclerView;
  public final TextView titleText;

  private long mDirtyFlags = -1L;
  public ActivityTakeStockTaskListBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Six slots, with the root at 0. Each cast below must match its view's type in the layout.
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.addImage = (ImageView) bindings[3];
    this.backImage = (ImageView) bindings[1];
    this.moreImage = (ImageView) bindings[4];
    this.rootLayout = (LinearLayout) bindings[0];
    this.recyclerView = (RecyclerView) bindings[5];
    this.titleText = (TextView) bindings[2];
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag and keeps hasPendingBindings true until cleared.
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
    // No case exists, so false is returned for any id.
    switch(variableId) {
    }
    return false;
  }


  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The pass only resets the flags under the lock.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  /**
   * A tag other than this layout's key throws RuntimeException.
   */
  public static ActivityTakeStockTaskListBinding bind(View view, DataBindingComponent bindingComponent) {
    if (!"layout/activity_take_stock_task_list_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityTakeStockTaskListBinding(bindingComponent, view);
  }
}

/*
 * Holds the personal service center screen's image and its four row layouts so that code can reach
 * them without looking them up. It binds no data. setVariable accepts no variable, and
 * executeBindings only clears the dirty flags. bind builds an instance once the root carries the
 * matching layout tag.
 */
package cn.com.cyvono.xhhospital.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.com.cyvono.xhhospital.R;

public class ActivityPersonalServiceCenterBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The five id'd views fill slots 1 to 5 of the mapBindings result. Slot 0 is the root.
    sViewsWithIds.put(R.id.image_view, 1);
    sViewsWithIds.put(R.id.layout_one, 2);
    sViewsWithIds.put(R.id.layout_two, 3);
    sViewsWithIds.put(R.id.layout_three, 4);
    sViewsWithIds.put(R.id.layout_four, 5);
  }
  // views
  public final ImageView imageView;
  public final LinearLayout layoutOne;
  public final LinearLayout layoutTwo;
  public final LinearLayout layoutThree;
  public final LinearLayout layoutFour;
  private final LinearLayout rootLayout;

  private long mDirtyFlags = -1L;
  public ActivityPersonalServiceCenterBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Six slots in all. The casts in the constructor must match the view types in the layout, or a
    // ClassCastException is thrown here.
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.imageView = (ImageView) bindings[1];
    this.layoutOne = (LinearLayout) bindings[2];
    this.layoutTwo = (LinearLayout) bindings[3];
    this.layoutThree = (LinearLayout) bindings[4];
    this.layoutFour = (LinearLayout) bindings[5];
    this.rootLayout = (LinearLayout) bindings[0];
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 is the only flag. It just keeps hasPendingBindings true until the next pass.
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
    // There are no cases, so every id returns false and no variable can be set on this binding.
    switch(variableId) {
    }
    return false;
  }


  @Override
  protected void executeBindings() {
    // With nothing bound, the pass only resets the flags under the lock.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  /**
   * Any other tag throws RuntimeException before construction.
   */
  public static ActivityPersonalServiceCenterBinding bind(View view, DataBindingComponent bindingComponent) {
    if (!"layout/activity_personal_service_center_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityPersonalServiceCenterBinding(bindingComponent, view);
  }
}

/*
 * Gives code direct access to the project list screen's RecyclerView and its root. It binds no
 * data, so setVariable refuses every id and executeBindings only clears the flag that
 * invalidateAll sets. bind accepts only a root tagged with this layout's key.
 */
package cn.com.cyvono.xhhospital.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import cn.com.cyvono.xhhospital.R;

public class ActivityProjectListBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recyclerView, 1);
  }
  // views
  public final View contentView;
  private final LinearLayout rootLayout;
  public final RecyclerView recyclerView;

  private long mDirtyFlags = -1L;
  public ActivityProjectListBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Two slots: the root at 0 and the RecyclerView, found by id, at 1.
    final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
    this.rootLayout = (LinearLayout) bindings[0];
    this.recyclerView = (RecyclerView) bindings[1];
    // contentView and rootLayout point to the same slot-0 root view, one typed as View and one as
    // LinearLayout.
    this.contentView = (View) bindings[0];
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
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
    // The switch has no cases, so false comes back for any id.
    switch(variableId) {
    }
    return false;
  }


  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Only the reset of the single 0x1 flag happens here.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  public static ActivityProjectListBinding bind(View view, DataBindingComponent bindingComponent) {
    if (!"layout/activity_project_list_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityProjectListBinding(bindingComponent, view);
  }
}

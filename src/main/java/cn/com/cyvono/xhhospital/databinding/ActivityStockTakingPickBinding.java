/*
 * Exposes the stock-taking pick screen's divider, code, quantity and unit texts and its confirm
 * button as fields. Code fills these in; the binding sets no text itself. It takes no variables,
 * and executeBindings only clears the dirty flag. bind rejects a root that lacks this layout's
 * tag.
 */
package cn.com.cyvono.xhhospital.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.cyvono.xhhospital.R;

public class ActivityStockTakingPickBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    // All five views are found by id, at slots 1 to 5. dividerView takes slot 1 from R.id.view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.view, 1);
    sViewsWithIds.put(R.id.quantity_text, 2);
    sViewsWithIds.put(R.id.unit_text, 3);
    sViewsWithIds.put(R.id.code_text, 4);
    sViewsWithIds.put(R.id.confirm_button, 5);
  }
  // views
  public final Button confirmButton;
  private final LinearLayout rootLayout;
  public final View dividerView;
  public final TextView codeText;
  public final TextView quantityText;
  public final TextView unitText;

  private long mDirtyFlags = -1L;
  public ActivityStockTakingPickBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Six slots, with the root at 0. No tags are cleared because no view here is bound to an
    // expression.
    final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
    this.confirmButton = (Button) bindings[5];
    this.rootLayout = (LinearLayout) bindings[0];
    this.dividerView = (View) bindings[1];
    this.codeText = (TextView) bindings[4];
    this.quantityText = (TextView) bindings[2];
    this.unitText = (TextView) bindings[3];
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 marks a pending pass until executeBindings clears it.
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
    // The switch is empty, so every variable id is rejected with false.
    switch(variableId) {
    }
    return false;
  }


  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flag is copied and zeroed under the lock, and nothing else follows.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  public static ActivityStockTakingPickBinding bind(View view, DataBindingComponent bindingComponent) {
    if (!"layout/activity_stock_taking_pick_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityStockTakingPickBinding(bindingComponent, view);
  }
}

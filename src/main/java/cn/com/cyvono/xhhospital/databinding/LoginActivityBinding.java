/*
 * Holds direct references to a button, two text inputs, a text view and the root layout of an
 * inflated view tree, so callers can reach them without looking them up again. It binds no
 * variables: setVariable() rejects every id, and executeBindings() only clears the dirty flag.
 * bind() checks the root's layout tag, then the constructor fills the fields from the mapBindings
 * array and schedules a first pass.
 */
package cn.com.cyvono.xhhospital.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.cyvono.xhhospital.R;

public class LoginActivityBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Maps each resource id to an array slot, and the constructor's casts depend on these slots;
    // for example, the view with id loginEditPwd lands in slot 4 and becomes titleText.
    sViewsWithIds.put(R.id.password, 1);
    sViewsWithIds.put(R.id.username, 2);
    sViewsWithIds.put(R.id.loginButton, 3);
    sViewsWithIds.put(R.id.loginEditPwd, 4);
  }

  // views
  public final Button loginButton;
  public final EditText usernameEdit;
  public final EditText passwordEdit;
  private final LinearLayout rootLayout;
  public final TextView titleText;

  // runtime
  private long mDirtyFlags = -1;

  public LoginActivityBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // The array has 5 slots: slot 0 is the root, and slots 1 to 4 come from the id table above.
    final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
    this.loginButton = (Button) bindings[3];
    this.usernameEdit = (EditText) bindings[2];
    this.passwordEdit = (EditText) bindings[1];
    this.rootLayout = (LinearLayout) bindings[0];
    this.titleText = (TextView) bindings[4];
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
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
    // No variable id is recognised, so every call reports the variable as unknown.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  public static LoginActivityBinding bind(View view, DataBindingComponent bindingComponent) {
    // A root without this exact layout tag, or with a null tag, throws before any cast is
    // attempted.
    if (!"layout/activity_login_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new LoginActivityBinding(bindingComponent, view);
  }
}

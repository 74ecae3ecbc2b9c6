/*
 * Lays out the application fragment as seven rows under a root LinearLayout and shows row seven
 * only when UserPrefs reports the stocktaking role. No variable can be set. invalidateAll sets bit
 * 0x1, the only flag, and only that bit leads executeBindings to read UserPrefs and apply the
 * visibility. The constructor calls invalidateAll, so the first pass always reads the role. bind
 * checks the root's layout tag before it builds an instance.
 */
package cn.com.cyvono.xhhospital.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.util.UserPrefs;

/**
 * Only rowSeven is bound. It is visible when UserPrefs.getStocktakingRole() is true and gone
 * otherwise. The other rows are left to code.
 */
public class FragmentApplicationBinding extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Six rows are found by id, at slots 2 to 7. Row seven is at slot 3.
    sViewsWithIds.put(R.id.row_three, 2);
    sViewsWithIds.put(R.id.row_seven, 3);
    sViewsWithIds.put(R.id.row_six, 4);
    sViewsWithIds.put(R.id.row_two, 5);
    sViewsWithIds.put(R.id.row_five, 6);
    sViewsWithIds.put(R.id.row_four, 7);
  }
  // views
  private final LinearLayout rootLayout;
  public final RelativeLayout rowOne;
  public final RelativeLayout rowTwo;
  public final RelativeLayout rowThree;
  public final RelativeLayout rowFour;
  public final RelativeLayout rowFive;
  public final RelativeLayout rowSix;
  public final RelativeLayout rowSeven;

  private long mDirtyFlags = -1L;
  public FragmentApplicationBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Eight slots: the root at 0, row one at 1 located by its layout tag, and the id'd rows after
    // that. Row one's tag is cleared below once it is captured.
    final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rowOne = (RelativeLayout) bindings[1];
    this.rowOne.setTag(null);
    this.rowTwo = (RelativeLayout) bindings[5];
    this.rowThree = (RelativeLayout) bindings[2];
    this.rowFour = (RelativeLayout) bindings[7];
    this.rowFive = (RelativeLayout) bindings[6];
    this.rowSix = (RelativeLayout) bindings[4];
    this.rowSeven = (RelativeLayout) bindings[3];
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized(this) {
        // Nothing else sets this bit. A change to the stocktaking role is shown only after
        // invalidateAll is called again and the pass runs.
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
    // With no cases, every variable id is refused.
    switch(variableId) {
    }
    return false;
  }


  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int userPrefsGetStocktakingRoleViewVISIBLEViewGONE = 0;
    boolean userPrefsGetStocktakingRole = false;

        // The role is read from UserPrefs on each pass rather than being cached by the binding.
        if ((dirtyFlags & 0x1L) != 0) {

            // read UserPrefs.getStocktakingRole()
            userPrefsGetStocktakingRole = UserPrefs.getStocktakingRole();
        // Notes the branch in the local copy: 0x4 when the role is present, 0x2 when it is not.
        if((dirtyFlags & 0x1L) != 0) {
            if(userPrefsGetStocktakingRole) {
                    dirtyFlags |= 0x4L;
                }
                else {
                    dirtyFlags |= 0x2L;
                }
        }


                // read UserPrefs.getStocktakingRole() ? View.VISIBLE : View.GONE
                userPrefsGetStocktakingRoleViewVISIBLEViewGONE = ((userPrefsGetStocktakingRole) ? (View.VISIBLE) : (View.GONE));
        }
        // Only rowSeven's visibility is written. The other rows keep whatever state other code
        // gives them.
        if ((dirtyFlags & 0x1L) != 0) {

            this.rowSeven.setVisibility(userPrefsGetStocktakingRoleViewVISIBLEViewGONE);
        }
  }
  /**
   * Throws RuntimeException unless the root's tag equals this layout's key.
   */
  public static FragmentApplicationBinding bind(View view, DataBindingComponent bindingComponent) {
    if (!"layout/fragment_application_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FragmentApplicationBinding(bindingComponent, view);
  }
}

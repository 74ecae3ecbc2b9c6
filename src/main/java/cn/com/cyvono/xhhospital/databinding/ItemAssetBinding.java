/*
 * Binds one AssetListBean.Asset to a card of five TextViews that show its code, name, deptcodem,
 * deptcodeu and status. The constructor finds the views through mapBindings and marks the whole
 * binding dirty, so the first pass writes every text. setAsset(), or setVariable with id 2, stores
 * the asset, sets bit 0 of mDirtyFlags and asks for a rebind. executeBindings() later takes and
 * clears the flags and copies the getter results into the views. Every read and write of the flags
 * holds the object's own monitor.
 */
package cn.com.cyvono.xhhospital.databinding;

import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import cn.com.cyvono.xhhospital.bean.AssetListBean;

public class ItemAssetBinding extends android.databinding.ViewDataBinding {

    /**
     * There are no included layouts and no id-only views, so mapBindings gets null for both and
     * finds the views only through their binding indexes.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    // views
    private final CardView cardView;
    private final TextView codeText;
    private final TextView deptCodeMText;
    private final TextView deptCodeUText;
    private final TextView nameText;
    private final TextView statusText;
    // variables
    private AssetListBean.Asset asset;
    // runtime: bit 0 = bound variable changed, bit 1 = full rebind requested
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemAssetBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 6 is the number of slots in the returned array, and indexes 0 to 5 are cast below. A
        // layout whose views don't match these types fails here with a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.cardView = (CardView) bindings[0];
        this.codeText = (TextView) bindings[1];
        // The tag is cleared once the view has been located, so after construction only the root
        // carries a tag, set by setRootTag().
        this.codeText.setTag(null);
        this.nameText = (TextView) bindings[2];
        this.nameText.setTag(null);
        this.deptCodeMText = (TextView) bindings[3];
        this.deptCodeMText.setTag(null);
        this.deptCodeUText = (TextView) bindings[4];
        this.deptCodeUText.setTag(null);
        this.statusText = (TextView) bindings[5];
        this.statusText.setTag(null);
        setRootTag(root);
        // After this mDirtyFlags is 0x2, so the first executeBindings() pass writes every view even if no asset
        // is ever set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs and drops bit 0. That is harmless because executeBindings() tests
                // both bits with the one 0x3 mask.
                mDirtyFlags = 0x2L;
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
        switch (variableId) {
            case 2 :
                setAsset((cn.com.cyvono.xhhospital.bean.AssetListBean.Asset) variable);
                return true;
        }
        return false;
    }

    public void setAsset(AssetListBean.Asset asset) {
        this.asset = asset;
        synchronized(this) {
            // Example: 0x2 after construction becomes 0x3 here. executeBindings() then sees 0x3 & 0x3 != 0 and
            // resets the flags to 0.
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged(2) tells this binding's observers that variable 2 changed.
        // requestRebind() then schedules executeBindings() instead of running it at once.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and zeroed under one lock. A setter that runs after this point
            // sets a fresh bit and triggers another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String assetStatus = null;
        java.lang.String assetDeptcodeu = null;
        java.lang.String assetName = null;
        java.lang.String assetDeptcodem = null;
        cn.com.cyvono.xhhospital.bean.AssetListBean.Asset asset = this.asset;
        java.lang.String assetCode = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no asset set, all five strings stay null and every TextView is cleared in
                // the write step below.
                if (asset != null) {
                    // read asset.status
                    assetStatus = asset.getStatus();
                    // read asset.deptcodeu
                    assetDeptcodeu = asset.getDeptcodeu();
                    // read asset.name
                    assetName = asset.getName();
                    // read asset.deptcodem
                    assetDeptcodem = asset.getDeptcodem();
                    // read asset.code
                    assetCode = asset.getCode();
                }
        }
        // Both blocks use the same 0x3 test, so reads and writes happen together. A pass that
        // finds the flags at 0 writes nothing.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.codeText, assetCode);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, assetName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.deptCodeMText, assetDeptcodem);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.deptCodeUText, assetDeptcodeu);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, assetStatus);
        }
    }
    public static ItemAssetBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag. A null or different tag makes equals() false,
        // and the method throws before any view is mapped.
        if (!"layout/item_asset_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAssetBinding(bindingComponent, view);
    }
}

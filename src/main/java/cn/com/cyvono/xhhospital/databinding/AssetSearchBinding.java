/*
 * Maps a search layout's views into public fields: an EditText, a Button and five TextViews, plus
 * the root. The constructor fills an 8-slot array through mapBindings() and calls invalidateAll(),
 * which sets bit 1 and schedules a pass. That pass only clears the bit, and setVariable() refuses
 * every id.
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

/**
 * Binding with no variables: it only exposes the views, and executeBindings() never writes to them.
 */
public class AssetSearchBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Every view except the root is listed here by id, in slots 1 to 7; slot 0 is the root.
        sViewsWithIds.put(R.id.searchInput, 1);
        sViewsWithIds.put(R.id.textView2, 2);
        sViewsWithIds.put(R.id.textView3, 3);
        sViewsWithIds.put(R.id.textView4, 4);
        sViewsWithIds.put(R.id.textView5, 5);
        sViewsWithIds.put(R.id.textView6, 6);
        sViewsWithIds.put(R.id.searchButton, 7);
    }

    public final Button searchButton;
    public final EditText searchInput;
    public final TextView textView2;
    public final TextView textView4;
    /**
     * Holds slot 0, the same view as rootLayout.
     */
    public final View root;
    public final TextView textView3;
    public final TextView textView5;
    public final TextView textView6;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;

    public AssetSearchBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 8 covers the root at 0 and the seven id-mapped views, up to the search button at 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.searchButton = (Button) bindings[7];
        this.searchInput = (EditText) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.textView2 = (TextView) bindings[2];
        this.textView5 = (TextView) bindings[5];
        this.root = (View) bindings[0];
        this.textView4 = (TextView) bindings[4];
        this.textView6 = (TextView) bindings[6];
        this.textView3 = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Accepts only a root tagged with the expected layout string. Anything else, null included,
     * throws a RuntimeException.
     */
    public static AssetSearchBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_asset_search_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        return new AssetSearchBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because there is no variable to mark as changed.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first pass runs.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is recognised, so each call returns false and stores nothing.
        return false;
    }

    @Override
    protected void executeBindings() {
        // This only clears the pending flag. Nothing is bound, so hasPendingBindings() turns false after one pass.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
}

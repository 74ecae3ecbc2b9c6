package cn.com.cyvono.xhhospital.databinding;

import android.databinding.af;
import android.databinding.e;
import android.databinding.w;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.cyvono.xhhospital.R;

/**
 * Binding with no variables: it only exposes the views, and b() never writes to them.
 */
public class AssetSearchBinding extends w {

    private static final af sIncludes = null;
    /**
     * These ids take slots 1 to 7 and slot 0 is the root, which is why the array below is sized 8.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.searchTitle, 2);
        sViewsWithIds.put(R.id.imageView3, 3);
        sViewsWithIds.put(R.id.textView5, 4);
        sViewsWithIds.put(R.id.searchType, 5);
        sViewsWithIds.put(R.id.imageView4, 6);
        sViewsWithIds.put(R.id.searchButton, 7);
    }

    public final Button searchButton;
    public final EditText searchInput;
    public final TextView searchTitle;
    public final TextView searchType;
    public final View root;
    public final TextView textView3;
    public final TextView textView5;
    public final TextView title;
    private final LinearLayout rootLayout;
    /**
     * Only bit 1 is ever used, and it marks a pending rebind.
     */
    private long mDirtyFlags = -1L;

    public AssetSearchBinding(e bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = a(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.searchButton = (Button) bindings[7];
        this.searchInput = (EditText) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        this.searchTitle = (TextView) bindings[2];
        this.textView5 = (TextView) bindings[5];
        this.root = (View) bindings[0];
        this.searchType = (TextView) bindings[4];
        this.title = (TextView) bindings[6];
        this.textView3 = (TextView) bindings[3];
        a(root);
        invalidateAll();
    }

    public static AssetSearchBinding bind(View view, e bindingComponent) {
        if (!"layout/activity_asset_search_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        return new AssetSearchBinding(bindingComponent, view);
    }

    public void invalidateAll() {
        synchronized (this) {
            // A single flag bit is enough, since there are no variables to track.
            this.mDirtyFlags = 1L;
        }
        f();
    }

    @Override
    public boolean c() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean a(int variableId, Object variable) {
        // There are no variables, so every id is rejected.
        return false;
    }

    @Override
    protected void b() {
        // This only clears the pending flag. Nothing is bound, so c() turns false after one pass.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
}

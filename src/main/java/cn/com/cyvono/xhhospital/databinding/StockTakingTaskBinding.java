/*
 * Binds a StockListBean.Stock to a stock-taking task row: the status goes straight to statusText,
 * the stock number gets a prefix string, and the dates text joins a prefix, the begin date, a "to"
 * string and the end date. The three strings are looked up through the root view's resources on
 * every pass. setStock stores the stock and sets dirty bit 0x1, invalidateAll sets 0x2, and
 * executeBindings takes and clears those bits under the lock before building and writing the three
 * texts. The icon is found by id and gets no value here.
 */
package cn.com.cyvono.xhhospital.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.bean.StockListBean.Stock;

public class StockTakingTaskBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // icon has no binding expression, so it is placed by id into slot 4 and is not tag-cleared
        // below.
        sViewsWithIds.put(R.id.icon, 4);
    }

    @NonNull
    public final TextView stockNoText;
    @NonNull
    public final TextView datesText;
    @NonNull
    public final ImageView icon;
    @NonNull
    private final RelativeLayout root;
    @NonNull
    private final TextView statusText;
    private Stock mStock;

    private long mDirtyFlags = -1L;

    public StockTakingTaskBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots are mapped: 0 root, 1 stockNoText, 2 status, 3 datesText, 4 icon. The
        // casts depend on this order.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.icon = (ImageView) bindings[4];
        this.root = (RelativeLayout) bindings[0];
        this.statusText = (TextView) bindings[2];
        this.statusText.setTag(null);
        this.stockNoText = (TextView) bindings[1];
        this.stockNoText.setTag(null);
        this.datesText = (TextView) bindings[3];
        this.datesText.setTag(null);
        // The three text views' binding tags were cleared above; the root now carries this
        // binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 rebuilds all three texts on the next pass, since executeBindings tests only
            // against the mask 0x3.
            mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            // A non-Stock object under id 2 throws ClassCastException; null is accepted and shows
            // the prefixes with "null".
            setStock((Stock) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setStock(@Nullable Stock stock) {
        this.mStock = stock;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged reports the change to listeners, and requestRebind schedules the
        // pass rather than binding at once.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under one lock keeps a concurrent setStock pending for the next
            // pass instead of dropping it.
            mDirtyFlags = 0;
        }
        java.lang.String stockBegdate = null;
        java.lang.String stockEnddateplus = null;
        java.lang.String stockEnddate = null;
        java.lang.String stockStatus = null;
        cn.com.cyvono.xhhospital.bean.StockListBean.Stock stock = mStock;
        java.lang.String stockStockno = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Without a stock all four values stay null, and the concatenations below print
                // them as "null".
                if (stock != null) {
                    // read stock.begdate
                    stockBegdate = stock.getBegdate();
                    // read stock.enddate
                    stockEnddate = stock.getEnddate();
                    // read stock.status
                    stockStatus = stock.getStatus();
                    // read stock.stockno
                    stockStockno = stock.getStockno();
                }


                // The prefix and the begin date are joined first; with a null stock the result is
                // the prefix followed by "null".
                stockBegdate = getRoot().getResources().getString(R.string.stock_date_prefix) + stockBegdate;
            // The stock number gets its own prefix resource, so with stockno "S1" the view shows
            // that prefix followed by "S1".
            stockStockno = getRoot().getResources().getString(R.string.stock_no_prefix) + stockStockno;
                // Order matters here: the begin date gets its prefix, then the suffix, and the end
                // date is appended last. datesText shows prefix + begdate + suffix + enddate.
                stockBegdate = (stockBegdate) + (getRoot().getResources().getString(R.string.date_to));
            stockEnddateplus = (stockBegdate) + (stockEnddate);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The status is bound as is; a null status empties the view.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, stockStatus);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.stockNoText, stockStockno);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.datesText, stockEnddateplus);
        }
    }

    @Nullable
    public static StockTakingTaskBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Only a root carrying this layout tag is accepted; any other tag throws before a binding
        // is built.
        if (!"layout/item_stock_taking_task_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new StockTakingTaskBinding(component, view);
    }
}

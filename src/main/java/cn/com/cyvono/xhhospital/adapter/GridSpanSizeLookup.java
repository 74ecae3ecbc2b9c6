/*
 * Makes the header row span every column of a GridLayoutManager while each data row takes one
 * span, using the adapter's view type to tell them apart.
 */
package cn.com.cyvono.xhhospital.adapter;

import android.support.v7.widget.GridLayoutManager;

class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final BaseRecyclerAdapter adapter;
    final GridLayoutManager layoutManager;

    GridSpanSizeLookup(BaseRecyclerAdapter adapter, GridLayoutManager layoutManager) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }


    @Override
    public int getSpanSize(int position) {
        return adapter.getItemViewType(position) == 0 ? layoutManager.getSpanCount() : 1;
    }
}

/*
 * Binds holiday rows through BaseRecyclerAdapter and attaches a detail-button listener to each
 * row. The listener receives only this adapter, not the row position, and the adapter keeps the
 * HolidayCallback that created it.
 */
package cn.com.cyvono.xhhospital.activity;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.adapter.BaseRecyclerAdapter;
import cn.com.cyvono.xhhospital.adapter.ItemViewHolder;

import java.util.List;

class HolidayAdapter extends BaseRecyclerAdapter {

    final HolidayCallback callback;

    HolidayAdapter(HolidayCallback callback, List data, int itemLayoutResId) {
        super(data, itemLayoutResId);
        this.callback = callback;
    }

    @Override
    public void bindItem(ItemViewHolder holder, int position) {
        super.bindItem(holder, position);
        holder.getBinding().getRoot().findViewById(R.id.detail_btn).setOnClickListener(new HolidayDetailClickListener(this));
    }
}

/*
 * Lists meetings for MeetingMessageActivity. The base adapter binds each row first, and then a
 * click listener is attached that opens that meeting's detail screen.
 */
package cn.com.cyvono.xhhospital.activity;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;

import java.util.List;

import cn.com.cyvono.xhhospital.adapter.BaseRecyclerAdapter;
import cn.com.cyvono.xhhospital.adapter.ItemViewHolder;
import cn.com.cyvono.xhhospital.bean.Meeting;

class MeetingMessageAdapter extends BaseRecyclerAdapter<Meeting> {
    final MeetingMessageActivity activity;

    MeetingMessageAdapter(MeetingMessageActivity activity, List<Meeting> data, @LayoutRes int layoutRes) {
        super(data, layoutRes);
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder is cast to ItemViewHolder, so the base adapter must create holders of that
        // type.
        bindItem((ItemViewHolder) holder, position);
    }

    @Override
    public void bindItem(ItemViewHolder holder, int position) {
        super.bindItem(holder, position);
        // Each bind creates a new listener carrying the current position, which replaces any
        // listener left on a recycled row.
        holder.getBinding().getRoot().setOnClickListener(new MeetingItemClickListener(this, position));
    }
}

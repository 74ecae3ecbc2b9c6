/*
 * Adapter for the message center list. It binds rows like BaseRecyclerAdapter, then gives each row
 * root a MessageItemClickListener holding this adapter and the row position. The fragment
 * reference lets that listener start activities from the fragment.
 */
package cn.com.cyvono.xhhospital.fragment;

import android.support.v7.widget.RecyclerView;

import java.util.List;

import cn.com.cyvono.xhhospital.adapter.BaseRecyclerAdapter;
import cn.com.cyvono.xhhospital.adapter.ItemViewHolder;

class MessageCenterAdapter extends BaseRecyclerAdapter {

    final MessageCenterFragment fragment;

    MessageCenterAdapter(MessageCenterFragment fragment, List data, int layoutRes) {
        super(data, layoutRes);
        this.fragment = fragment;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast requires the base adapter to create ItemViewHolder instances.
        bindItem((ItemViewHolder) holder, position);
    }

    @Override
    public void bindItem(ItemViewHolder holder,int position) {
        super.bindItem(holder, position);
        // A new listener is set on every bind, replacing the one from the row's previous position.
        holder.getBinding().getRoot().setOnClickListener(new MessageItemClickListener(this, position));
    }
}

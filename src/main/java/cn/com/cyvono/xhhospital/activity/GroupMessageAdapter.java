/*
 * Binds group-message rows through BaseRecyclerAdapter and adds a delete handler to each row. Each
 * handler keeps the position it was bound with, so after a deletion the whole list must be rebound
 * to renumber the rows.
 */
package cn.com.cyvono.xhhospital.activity;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.adapter.BaseRecyclerAdapter;
import cn.com.cyvono.xhhospital.adapter.ItemViewHolder;

import java.util.List;

class GroupMessageAdapter extends BaseRecyclerAdapter {

    final GroupMessageActivity activity;

    public GroupMessageAdapter(GroupMessageActivity activity, List data, int itemLayoutResId) {
        super(data, itemLayoutResId);
        this.activity = activity;
    }

    @Override
    public void bindItem(ItemViewHolder holder, int position) {
        super.bindItem(holder, position);
        holder.getBinding().getRoot().findViewById(R.id.delete_btn).setOnClickListener(new GroupDeleteClickListener(this, position));
    }
}

/*
 * Adapter for CreateGroupActivity's member grid. After the base binding, each row's root gets an
 * AddContactClickListener, which opens the contact picker for the "add" entry. The row's remove
 * view gets an ItemRemoveListener. Both listeners are keyed by the row's position.
 */
package cn.com.cyvono.xhhospital.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.adapter.BaseRecyclerAdapter;
import cn.com.cyvono.xhhospital.adapter.ItemViewHolder;

import java.util.List;

class GroupMembersAdapter extends BaseRecyclerAdapter {

    final CreateGroupActivity activity;

    GroupMembersAdapter(CreateGroupActivity activity, List data, int layout) {
        super(data, layout);
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ItemViewHolder) holder, position);
    }

    @Override
    public void bindItem(ItemViewHolder holder, int position) {
        super.bindItem(holder, position);
        View root = holder.getBinding().getRoot();
        root.setOnClickListener(new AddContactClickListener(this,position));
        // The item layout must contain a view with id remove; otherwise findViewById returns null
        // and this line throws.
        root.findViewById(R.id.remove).setOnClickListener(new ItemRemoveListener(this,position));
    }
}

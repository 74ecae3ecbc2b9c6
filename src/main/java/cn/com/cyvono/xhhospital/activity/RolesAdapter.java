/*
 * Adapter for the role groups in the contacts picker. It holds the ContactsRolesCallback that
 * created it, so listeners reach the activity through it. After the base binding, each row's root
 * gets a RoleCheckListener with that row's role and position.
 */
package cn.com.cyvono.xhhospital.activity;

import android.support.v7.widget.RecyclerView;

import cn.com.cyvono.xhhospital.adapter.BaseRecyclerAdapter;
import cn.com.cyvono.xhhospital.adapter.ItemViewHolder;
import cn.com.cyvono.xhhospital.bean.RolesListBean;

import java.util.List;

class RolesAdapter extends BaseRecyclerAdapter {
    final ContactsRolesCallback rolesCallback;

    RolesAdapter(ContactsRolesCallback rolesCallback, List data, int layout) {
        super(data, layout);
        this.rolesCallback = rolesCallback;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ItemViewHolder) holder, position);
    }

    @Override
    public void bindItem(ItemViewHolder holder, int position) {
        super.bindItem(holder, position);
        // The role is read at bind time and handed to the listener, so the click toggles the role
        // bound to the row, not one looked up later.
        RolesListBean.Role role = (RolesListBean.Role) data.get(position);
        holder.getBinding().getRoot().setOnClickListener(new RoleCheckListener(this, role, position));
    }
}

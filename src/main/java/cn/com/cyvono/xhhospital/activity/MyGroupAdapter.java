/*
 * Lists roles for MyGroupActivity. After the base binding, each row gets a listener that holds its
 * Role, so a tap opens CreateGroupActivity with that role.
 */
package cn.com.cyvono.xhhospital.activity;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;

import java.util.List;

import cn.com.cyvono.xhhospital.adapter.BaseRecyclerAdapter;
import cn.com.cyvono.xhhospital.adapter.ItemViewHolder;
import cn.com.cyvono.xhhospital.bean.RolesListBean;

class MyGroupAdapter extends BaseRecyclerAdapter<RolesListBean.Role> {
    final MyGroupActivity activity;

    MyGroupAdapter(MyGroupActivity activity, List<RolesListBean.Role> data, @LayoutRes int layoutRes) {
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

        // The Role object itself is captured at bind time, so a later click uses this exact object
        // rather than looking up a position again.
        final RolesListBean.Role role = data.get(position);
        holder.getBinding().getRoot().setOnClickListener(new MyGroupItemClickListener(this, role));
    }
}

/*
 * Adapter for ContactsPickerActivity's contact list. It lets BaseRecyclerAdapter bind each row,
 * then puts a ContactCheckListener on the row's root view. That listener gets this adapter, which
 * gives it the activity and the refresh call, plus the row's contact and index.
 */
package cn.com.cyvono.xhhospital.activity;

import android.support.v7.widget.RecyclerView;

import cn.com.cyvono.xhhospital.adapter.BaseRecyclerAdapter;
import cn.com.cyvono.xhhospital.adapter.ItemViewHolder;
import cn.com.cyvono.xhhospital.bean.ContactsListBean;

import java.util.List;

class ContactsAdapter extends BaseRecyclerAdapter {
    final ContactsPickerActivity activity;

    ContactsAdapter(ContactsPickerActivity activity, List data, int layout) {
        super(data, layout);
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast assumes the base adapter only creates ItemViewHolder instances; any other
        // holder type would throw here.
        bindItem((ItemViewHolder) holder, position);
    }

    @Override
    public void bindItem(ItemViewHolder holder, int position) {
        super.bindItem(holder, position);
        // A new listener is attached on every bind, so a recycled row always toggles the contact
        // now at its position.
        ContactsListBean.Contact contact = (ContactsListBean.Contact) data.get(position);
        holder.getBinding().getRoot().setOnClickListener(new ContactCheckListener(this, contact,position));
    }
}

/*
 * Toggles one contact's selection in ContactsPickerActivity. The contact's checked flag and its
 * entry in the activity's selectedContacts list change together. In single-pick mode a new pick
 * first unticks and drops all earlier ones, so the list ends up holding one contact.
 */
package cn.com.cyvono.xhhospital.activity;

import android.view.View;

import cn.com.cyvono.xhhospital.bean.ContactsListBean;

class ContactCheckListener implements View.OnClickListener{

    final ContactsAdapter adapter;
    final ContactsListBean.Contact contact;
    final int position;

    ContactCheckListener(ContactsAdapter adapter, ContactsListBean.Contact contact, int position){
        this.adapter = adapter;
        this.contact = contact;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if(contact.isChecked()){
            adapter.activity.selectedContacts.remove(contact);
            contact.setChecked(false);
        }else {
            // Example: A is selected and pickSingle is set, and the user taps B. A is unticked,
            // the list is emptied, and B is added, leaving only [B]. Without pickSingle the list
            // would become [A, B].
            if(adapter.activity.pickSingle){
                for (ContactsListBean.Contact selected : adapter.activity.selectedContacts) {//先全部重置状态
                    selected.setChecked(false);
                }
                adapter.activity.selectedContacts.clear();//清空实体列表
            }
            adapter.activity.selectedContacts.add(contact);
            contact.setChecked(true);
        }
        // Every row is rebound, so rows whose flags were reset in single-pick mode lose their tick.
        adapter.notifyDataSetChanged();
    }
}

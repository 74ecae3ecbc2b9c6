/*
 * Toggles a whole role in the contacts picker. Checking a role adds a Contact built from each of
 * its persons to the activity's selectedContacts. Unchecking removes a matching Contact for each
 * person. Only that role's row is then redrawn, so contact rows elsewhere are not refreshed by
 * this click.
 */
package cn.com.cyvono.xhhospital.activity;

import android.view.View;

import cn.com.cyvono.xhhospital.bean.ContactsListBean;
import cn.com.cyvono.xhhospital.bean.RolesListBean;

class RoleCheckListener implements View.OnClickListener {

    final RolesAdapter adapter;
    final RolesListBean.Role role;
    final int position;

    RoleCheckListener(RolesAdapter adapter, RolesListBean.Role role, int position) {
        this.adapter = adapter;
        this.role = role;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (role.isChecked()) {
            for (RolesListBean.Person per : role.getPersons()) {
                // Each Contact here is a new object made from the person's code and name, so
                // remove finds an entry only through Contact.equals, not by identity.
                ContactsListBean.Contact contact = new ContactsListBean.Contact(per.getUsercode(), per.getUsername());
                adapter.rolesCallback.activity.selectedContacts.remove(contact);
            }
            role.setChecked(false);
        } else {
            for (RolesListBean.Person per : role.getPersons()) {
                ContactsListBean.Contact contact = new ContactsListBean.Contact(per.getUsercode(), per.getUsername());
                adapter.rolesCallback.activity.selectedContacts.add(contact);
            }
            role.setChecked(true);
        }
        adapter.notifyItemChanged(position);
    }
}

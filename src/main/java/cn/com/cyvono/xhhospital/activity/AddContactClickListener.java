/*
 * Click handler for one row of the group members grid. It fetches the person at the row's stored
 * position from the adapter's data. Only the entry whose usercode is "add" does anything: it opens
 * ContactsPickerActivity from the adapter's activity.
 */
package cn.com.cyvono.xhhospital.activity;

import android.content.Intent;
import android.view.View;

import cn.com.cyvono.xhhospital.bean.RolesListBean;

class AddContactClickListener implements View.OnClickListener {

    final GroupMembersAdapter adapter;
    final int position;

    AddContactClickListener(GroupMembersAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
    @Override
    public void onClick(View view) {
        RolesListBean.Person person = (RolesListBean.Person) adapter.data.get(position);
        // Any other usercode, including null, matches nothing because the literal is on the left
        // of equals, so taps on ordinary member rows are ignored.
        if("add".equals(person.getUsercode())){
            Intent intent = new Intent(adapter.activity,ContactsPickerActivity.class);
            adapter.activity.startActivity(intent);
        }
    }
}

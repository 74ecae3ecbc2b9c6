/*
 * Opens CreateGroupActivity with the Role it was built with, passed under the "role" extra.
 * putExtra accepts an object only if it is Serializable or Parcelable, so Role must stay one of
 * these.
 */
package cn.com.cyvono.xhhospital.activity;

import android.content.Intent;
import android.view.View;

import cn.com.cyvono.xhhospital.bean.RolesListBean;

class MyGroupItemClickListener implements View.OnClickListener {
    final MyGroupAdapter adapter;
    final RolesListBean.Role role;

    MyGroupItemClickListener(MyGroupAdapter adapter, RolesListBean.Role role) {
        this.adapter = adapter;
        this.role = role;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, CreateGroupActivity.class);
        intent.putExtra("role", role);
        adapter.activity.startActivity(intent);
    }
}

/*
 * Deletes one group message when its row's delete button is tapped. It shows a loading indicator,
 * then sends the current user's name and the pk of the group at the stored position to MessageApi,
 * and GroupDeleteCallback finishes the removal.
 */
package cn.com.cyvono.xhhospital.activity;

import android.view.View;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.api.MessageApi;
import cn.com.cyvono.xhhospital.bean.GroupMessageBean;
import cn.com.cyvono.xhhospital.util.UserPrefs;

class GroupDeleteClickListener implements View.OnClickListener {
    final GroupMessageAdapter adapter;
    final int position;

    GroupDeleteClickListener(GroupMessageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.adapter.activity.showLoading(R.string.deleting);
        MessageApi.deleteGroupMessage(UserPrefs.getUsername(), ((GroupMessageBean.Group) adapter.data.get(position)).getPk(), new GroupDeleteCallback(this));
    }
}

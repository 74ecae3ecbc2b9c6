/*
 * Removes one group member on tap but always keeps the last entry in place. For example, with
 * three entries only positions 0 and 1 can be removed. The list is then rebound through the
 * activity.
 */
package cn.com.cyvono.xhhospital.activity;

import android.view.View;

class ItemRemoveListener implements View.OnClickListener {

    final GroupMembersAdapter adapter;

    ItemRemoveListener(GroupMembersAdapter groupMembersAdapter, int position) {
        this.adapter = groupMembersAdapter;
        this.position = position;
    }

    final int position;

    @Override
    public void onClick(View v) {
        if (this.position < this.adapter.data.size() - 1) { // 最后一个是添加按钮，禁止移除
            this.adapter.data.remove(this.position);
            this.adapter.activity.binding.recyclerView.getAdapter().notifyDataSetChanged();
        }
    }
}

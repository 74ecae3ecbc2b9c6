/*
 * Removes one meeting attendee on tap unless it is the final entry; with four entries, positions 0
 * to 2 can be removed. The attendee list is rebound afterwards.
 */
package cn.com.cyvono.xhhospital.activity;

import android.view.View;

class RemovePersonListener implements View.OnClickListener {
    final MeetingPersonAdapter adapter;
    final int position;

    RemovePersonListener(MeetingPersonAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (position < adapter.data.size() - 1) { // 最后一个是添加按钮，禁止移除
            adapter.data.remove(position);
            adapter.activity.binding.rvPersons.getAdapter().notifyDataSetChanged();
        }
    }
}

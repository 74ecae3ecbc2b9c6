/*
 * Handles a tap on a message center row. It reads the row's Center from the adapter's data at the
 * position captured at bind time. It then starts one of three message activities from the
 * fragment, chosen by the item's source text. A source matching none of the three strings does
 * nothing.
 */
package cn.com.cyvono.xhhospital.fragment;

import android.content.Intent;
import android.view.View;

import cn.com.cyvono.xhhospital.activity.GroupMessageActivity;
import cn.com.cyvono.xhhospital.activity.MeetingMessageActivity;
import cn.com.cyvono.xhhospital.activity.WipeMessageActivity;
import cn.com.cyvono.xhhospital.bean.MessageCenterBean;

class MessageItemClickListener implements View.OnClickListener {

    final MessageCenterAdapter adapter;
    final int position;

    MessageItemClickListener(MessageCenterAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The item is read at click time from the adapter's current data. The cast requires that
        // data to hold Center objects.
        MessageCenterBean.Center item = (MessageCenterBean.Center) adapter.data.get(position);
        // Putting the constant first keeps a null source from throwing; it just matches nothing.
        if ("会议通知".equals(item.getSource())) {
            adapter.fragment.startActivity(new Intent(adapter.fragment.getActivity(),
                    MeetingMessageActivity.class));
        } else if ("群组消息".equals(item.getSource())) {
            adapter.fragment.startActivity(new Intent(adapter.fragment.getActivity(),
                    GroupMessageActivity.class));
        } else if ("报销消息".equals(item.getSource())) {
            adapter.fragment.startActivity(new Intent(adapter.fragment.getActivity(),
                    WipeMessageActivity.class));
        }
    }
}

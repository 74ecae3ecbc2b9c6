/*
 * Binds meeting attendee rows and gives each row a click handler and a remove-button handler, both
 * holding the bound position. Because those positions go stale when the data changes, any change
 * to the list needs notifyDataSetChanged so every row is rebound.
 */
package cn.com.cyvono.xhhospital.activity;

import android.view.View;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.adapter.BaseRecyclerAdapter;
import cn.com.cyvono.xhhospital.adapter.ItemViewHolder;

import java.util.List;

class MeetingPersonAdapter extends BaseRecyclerAdapter {

    final CreateMeetingActivity activity;

    MeetingPersonAdapter(CreateMeetingActivity activity, List data, int layout) {
        super(data, layout);
        this.activity = activity;
    }

    @Override
    public void bindItem(ItemViewHolder holder, int position) {
        super.bindItem(holder, position);
        final View root = holder.getBinding().getRoot();
        root.setOnClickListener(new PersonClickListener(this, position));

        root.findViewById(R.id.remove_item).setOnClickListener(new RemovePersonListener(this, position));
    }
}

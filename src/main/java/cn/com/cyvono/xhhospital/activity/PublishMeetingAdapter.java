/*
 * Adapter for PublishMeetingActivity's meeting list. Each row is bound by the base class and then
 * gets a PublishMeetingClickListener for its position. That listener opens CreateMeetingActivity
 * with the meeting at that position.
 */
package cn.com.cyvono.xhhospital.activity;

import android.support.v7.widget.RecyclerView;

import cn.com.cyvono.xhhospital.adapter.BaseRecyclerAdapter;
import cn.com.cyvono.xhhospital.adapter.ItemViewHolder;

import java.util.List;

class PublishMeetingAdapter extends BaseRecyclerAdapter {

    final PublishMeetingActivity activity;

    PublishMeetingAdapter(PublishMeetingActivity activity, List data, int layout) {
        super(data, layout);
        this.activity = activity;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ItemViewHolder) holder, position);
    }

    @Override
    public void bindItem(ItemViewHolder holder, int position) {
        super.bindItem(holder, position);
        holder.getBinding().getRoot().setOnClickListener(new PublishMeetingClickListener(this,position));
    }
}

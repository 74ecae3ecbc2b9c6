/*
 * Binds ProjectItem rows by rebuilding the list_item LinearLayout with one ItemView per Item,
 * showing its name and money. Each ItemView is indented 10dp on the left, and a 1-pixel gray
 * divider separates consecutive entries.
 */
package cn.com.cyvono.xhhospital.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.bean.ProjectDetail.ProjectItem;
import cn.com.cyvono.xhhospital.bean.ProjectDetail.ProjectItem.Item;
import cn.com.cyvono.xhhospital.util.DisplayUtils;
import cn.com.cyvono.xhhospital.widget.ItemView;

import java.util.List;

public class ProjectDetailAdapter extends BaseRecyclerAdapter {
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ItemViewHolder) holder, position);
    }

    public ProjectDetailAdapter(List data, int layoutId) {
        super(data, layoutId);
    }

    @Override
    public void bindItem(ItemViewHolder holder, int position) {
        super.bindItem(holder, position);
        Context context = holder.itemView.getContext();
        // Takes the element at the adapter position, with no header offset.
        ProjectItem projectItem = (ProjectItem) data.get(position);
        LinearLayout layout = (LinearLayout) holder.itemView.findViewById(R.id.list_item);

        // Recycled holders still contain the previous row's views, so the layout is cleared before
        // refilling.
        layout.removeAllViews();
        for (int i = 0; i < projectItem.getItemList().size(); i++) {
              Item item = projectItem.getItemList().get(i);
              ItemView itemView = new ItemView(context);
              itemView.setLeft_text(item.getName());
              itemView.setContent_text(item.getMoney());
              LinearLayout.LayoutParams  lp = new  LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
              // dpToPx turns 10dp into pixels for the device's density.
              lp.setMargins(DisplayUtils.dpToPx(context, 10.0F),0,0,0);
              itemView.setLayoutParams(lp);

              layout.addView(itemView);
              // Dividers go only between items. For 3 items, dividers follow items 0 and 1, giving
              // 5 children; an empty list adds nothing.
              if (i<projectItem.getItemList().size()-1){
                  View line = new View(context);
                  // Height 1 is in pixels, not dp, so the line stays one physical pixel thick.
                  ViewGroup.LayoutParams lp2 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,1);
                  line.setLayoutParams(lp2);
                  line.setBackgroundColor(context.getResources().getColor(R.color.gray_three));
                  layout.addView(line);
              }
        }
    }
}

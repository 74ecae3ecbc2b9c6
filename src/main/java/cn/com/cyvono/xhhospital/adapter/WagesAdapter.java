/*
 * Binds Common rows into three LinearLayouts (list_yf, list_sf, list_kk), one ItemView per
 * "label@content" string. Entries whose label starts with either of two fixed prefixes become
 * clickable. A clickable entry carries its label and the month from getKk().getMonth() in keyed
 * tags. onClick reads them back and opens WagesDetailActivity with both as extras. Only clickable
 * entries in the list_yf group also get the indicator icon.
 */
package cn.com.cyvono.xhhospital.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.XHApplication;
import cn.com.cyvono.xhhospital.activity.WagesDetailActivity;
import cn.com.cyvono.xhhospital.bean.CommonBean.Common;
import cn.com.cyvono.xhhospital.widget.ItemView;

import java.util.List;

public class WagesAdapter extends BaseRecyclerAdapter implements View.OnClickListener {
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ItemViewHolder) holder, position);
    }

    public WagesAdapter(List data, int layoutId) {
        super(data, layoutId);
    }

    @Override
    public void bindItem(ItemViewHolder holder, int position) {
        super.bindItem(holder, position);

        // Takes the element at the adapter position, with no header offset.
        Common common = (Common) data.get(position);

        // The month for all three groups comes from the kk part, so clickable entries in every
        // group share it.
        String month = common.getKk().getMonth();//获取该集合的月份

        LinearLayout yfLayout = (LinearLayout) holder.itemView.findViewById(R.id.list_yf);

        // Cleared first because recycled holders keep the previous row's entries.
        yfLayout.removeAllViews();
        for (String s : common.getYf().getValue()) {
            ItemView itemView = new ItemView(holder.itemView.getContext());
            itemView.setLeft_text(s.split("@")[0]);
            itemView.setContent_text(s.split("@", -1)[1]);

            // The test runs on the label just set, which is the text before the first '@', so a
            // prefix appearing only in the content does not count.
            if (itemView.getLeft_text().startsWith("临发") || itemView.getLeft_text().startsWith("临扣")) {
                // Keyed tags carry the label and month to onClick, and the same adapter instance
                // serves as the listener for every clickable entry.
                itemView.setTag(R.id.vType, itemView.getLeft_text());
                itemView.setTag(R.id.month, month);
                itemView.setRightIcon(XHApplication.getAppContext().getResources().getDrawable(R.drawable.ic_indicator));
                itemView.setOnClickListener(this);
            }


            yfLayout.addView(itemView);
        }

        LinearLayout sfLayout = (LinearLayout) holder.itemView.findViewById(R.id.list_sf);
        sfLayout.removeAllViews();
        for (String s : common.getSf().getValue()) {
            ItemView itemView = new ItemView(holder.itemView.getContext());
            itemView.setLeft_text(s.split("@")[0]);
            itemView.setContent_text(s.split("@", -1)[1]);
            if (itemView.getLeft_text().startsWith("临发") || itemView.getLeft_text().startsWith("临扣")) {
                itemView.setTag(R.id.vType, itemView.getLeft_text());
                itemView.setTag(R.id.month, month);
                itemView.setOnClickListener(this);
            }
            sfLayout.addView(itemView);


        }

        LinearLayout kkLayout = (LinearLayout) holder.itemView.findViewById(R.id.list_kk);
        kkLayout.removeAllViews();
        for (String s : common.getKk().getValue()) {

            ItemView itemView = new ItemView(holder.itemView.getContext());
            itemView.setLeft_text(s.split("@")[0]);
            itemView.setContent_text(s.split("@", -1)[1]);
            if (itemView.getLeft_text().startsWith("临发") || itemView.getLeft_text().startsWith("临扣")) {
                itemView.setTag(R.id.vType, itemView.getLeft_text());
                itemView.setTag(R.id.month, month);
                itemView.setOnClickListener(this);
            }
            kkLayout.addView(itemView);
        }


    }

    @Override
    public void onClick(View v) {

        // Only views given both tags in bindItem have this listener, so the values read here are
        // the ones stored there.
        String vType = (String) v.getTag(R.id.vType);
        String month = (String) v.getTag(R.id.month);
        Intent intent = new Intent(v.getContext(), WagesDetailActivity.class);
        // Each extra key is the package name joined directly to a field name with no separator;
        // the receiving activity must read these exact keys.
        intent.putExtra("cn.com.cyvono.xhhospitalvtype", vType);
        intent.putExtra("cn.com.cyvono.xhhospitalmonth", month);
        v.getContext().startActivity(intent);

    }
}

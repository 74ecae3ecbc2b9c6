/*
 * Renders each allowance row by filling three container layouts in the row view, list_yf, list_sf
 * and list_kk, with one ItemView per string in the matching value list. onBindViewHolder forwards
 * to bindItem, which lets the base adapter bind first and then rebuilds the three sections from
 * the item at the same position.
 */
package cn.com.cyvono.xhhospital.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import cn.com.cyvono.xhhospital.R;
import cn.com.cyvono.xhhospital.bean.AllowanceBean.Allowance;
import cn.com.cyvono.xhhospital.widget.ItemView;

import java.util.List;

/**
 * Binds an Allowance into three lists (yf, sf, kk), with one ItemView per entry.
 */
public class AllowanceAdapter extends BaseRecyclerAdapter {
    /**
     * The cast assumes every holder this adapter creates is an ItemViewHolder; any other holder
     * type throws ClassCastException.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ItemViewHolder) holder, position);
    }

    /**
     * data must hold Allowance objects. layoutId must name a row layout that contains list_yf,
     * list_sf and list_kk, or findViewById returns null and the following call throws.
     */
    public AllowanceAdapter(List data, int layoutId) {
        super(data, layoutId);
    }


    @Override
    public void bindItem(ItemViewHolder holder, int position) {
        // The base binding runs first, so the section rebuilding below is added on top of whatever
        // it sets.
        super.bindItem(holder, position);

        // The position is used directly as the data index, without the header offset that
        // getDataPosition applies.
        Allowance allowance = (Allowance) data.get(position);
        LinearLayout yfLayout = (LinearLayout) holder.itemView.findViewById(R.id.list_yf);
        // Holders are recycled, so rows from the previously bound item are removed first;
        // otherwise they would pile up.
        yfLayout.removeAllViews();
        // An empty value list leaves the section empty. A null yf group or null value list throws
        // NullPointerException.
        for (String s : allowance.getYf().getValue()) {

            ItemView itemview = new ItemView(holder.itemView.getContext());
            // Each entry is "label@content"; "label@" gives an empty content. An entry without "@"
            // throws ArrayIndexOutOfBoundsException on [1].
            itemview.setLeft_text(s.split("@")[0]);
            // If an entry has extra separators, only the second part is shown: "a@b@c" puts "a" on
            // the left and "b" as content, and "c" is dropped.
            itemview.setContent_text(s.split("@", -1)[1]);
            yfLayout.addView(itemview);
        }

        LinearLayout sfLayout = (LinearLayout) holder.itemView.findViewById(R.id.list_sf);
        sfLayout.removeAllViews();
        for (String s : allowance.getSf().getValue()) {

            ItemView itemview = new ItemView(holder.itemView.getContext());
            itemview.setLeft_text(s.split("@")[0]);
            itemview.setContent_text(s.split("@", -1)[1]);
            sfLayout.addView(itemview);
        }

        // kk is rebuilt in the same way as yf and sf; each section is cleared and filled on its
        // own, so an empty list in one leaves the others untouched.
        LinearLayout kkLayout = (LinearLayout) holder.itemView.findViewById(R.id.list_kk);
        kkLayout.removeAllViews();
        for (String s : allowance.getKk().getValue()) {

            ItemView itemview = new ItemView(holder.itemView.getContext());
            itemview.setLeft_text(s.split("@")[0]);
            itemview.setContent_text(s.split("@", -1)[1]);
            kkLayout.addView(itemview);
        }


    }
}

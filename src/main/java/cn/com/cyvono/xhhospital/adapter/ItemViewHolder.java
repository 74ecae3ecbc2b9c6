/*
 * Holds a row view and its data binding. The binding stays null for the holder built around the
 * header view, and setBinding returns the holder so calls can be chained.
 */
package cn.com.cyvono.xhhospital.adapter;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ItemViewHolder extends RecyclerView.ViewHolder {
    private ViewDataBinding binding;

    public ItemViewHolder(View itemView) {
        super(itemView);
    }

    public ViewDataBinding getBinding() {
        return binding;
    }

    public ItemViewHolder setBinding(ViewDataBinding binding) {
        this.binding = binding;
        return this;
    }
}

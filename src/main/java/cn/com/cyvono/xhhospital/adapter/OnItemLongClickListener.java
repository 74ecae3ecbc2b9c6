/*
 * Callback for a long press on a row, given its holder and element.
 */
package cn.com.cyvono.xhhospital.adapter;

public interface OnItemLongClickListener<T> {
    void onItemLongClick(ItemViewHolder holder, T t);
}

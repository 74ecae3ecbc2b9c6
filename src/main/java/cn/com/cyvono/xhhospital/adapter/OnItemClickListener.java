/*
 * Callback for a tap on a whole row, given its holder and element.
 */
package cn.com.cyvono.xhhospital.adapter;

public interface OnItemClickListener<T> {

    void onItemClick(ItemViewHolder holder, T t);

}

/*
 * Callback for a tap on a registered child view, with position and element.
 */
package cn.com.cyvono.xhhospital.adapter;

import android.view.View;

public interface OnItemViewClickListener<T> {
    void onChildClick(View v, int position, T data);
}

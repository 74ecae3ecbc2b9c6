/*
 * Turns gestures from the adapter's GestureDetectorCompat into listener calls. On a single tap it
 * finds the row view under the touch and tries each of the adapter's child view ids. It calls the
 * child-click listener for the first visible, enabled view that contains the touch, and otherwise
 * falls back to the item-click listener. A long press calls the long-click listener. Rows are
 * looked up through the adapter's RecyclerView, and elements through its data list.
 */
package cn.com.cyvono.xhhospital.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class ItemGestureListener extends GestureDetector.SimpleOnGestureListener {
    final BaseRecyclerAdapter adapter;
    private OnItemClickListener itemClickListener;
    private OnItemViewClickListener childClickListener;
    private OnItemLongClickListener itemLongClickListener;

    ItemGestureListener(BaseRecyclerAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    /**
     * Each setter replaces the previous listener; passing null turns that callback off.
     */
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItemLongClickListener(OnItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    public void setChildClickListener(OnItemViewClickListener childClickListener) {
        this.childClickListener = childClickListener;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // findChildViewUnder takes RecyclerView-local coordinates, so getX and getY are used here.
        // isTouchInside compares raw screen coordinates instead.
        View childView = adapter.recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (childView != null) {
            RecyclerView.ViewHolder viewHolder =
                    adapter.recyclerView.getChildViewHolder(childView);
            // The adapter position is used as the data index with no header offset. It is
            // NO_POSITION (-1) while the row is being removed, and such a tap reaches no listener.
            int position = viewHolder.getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) return true;
            if (adapter.childClickIds != null && adapter.childClickIds.length > 0 && childClickListener != null) {
                // Ids are tried in the order given to the adapter. A match ends the tap, so no
                // item click follows.
                for (int viewId : adapter.childClickIds) {
                    View v = childView.findViewById(viewId);
                    if (v != null && isTouchInside(v, e) && v.isEnabled()) {
                        childClickListener.onChildClick(v, position, adapter.data.get(position));
                        return true;
                    }
                }
            }
            //没有ChildClick触发，则尝试触发item点击事件
            dispatchItemClick(viewHolder);
        }
        // Returns true whether or not a row was hit, reporting the tap as consumed.
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        View childView = adapter.recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (childView != null) {
            RecyclerView.ViewHolder viewHolder =
                    adapter.recyclerView.getChildViewHolder(childView);
            // dispatchItemLongClick does its own NO_POSITION check, since this path has none.
            dispatchItemLongClick(viewHolder);
        }
    }

    private void dispatchItemClick(RecyclerView.ViewHolder viewHolder) {
        if (itemClickListener != null) {
            // onSingleTapUp has already returned for NO_POSITION before this is reached.
            int position = viewHolder.getAdapterPosition();

            itemClickListener.onItemClick((ItemViewHolder) viewHolder, adapter.getData().get(position));

        }
    }

    private void dispatchItemLongClick(RecyclerView.ViewHolder viewHolder) {
        if (itemLongClickListener != null && viewHolder.getAdapterPosition() != RecyclerView.NO_POSITION) {
            int position = viewHolder.getAdapterPosition();
            itemLongClickListener.onItemLongClick((ItemViewHolder) viewHolder, adapter.getData().get(position));
        }
    }

    /**
     * Compares raw screen coordinates with the view's on-screen bounds, edges included; an
     * invisible or gone view never counts. Example: a view at left 100 with width 50 accepts raw x
     * from 100 to 150.
     */
    private boolean isTouchInside(View view, MotionEvent e) {
        int[] location = new int[2];
        if (view.getVisibility() == View.VISIBLE) {
            view.getLocationOnScreen(location);
            int left = location[0];
            int top = location[1];

            return !(e.getRawX() < left) && !(e.getRawX() > left + view.getWidth()) &&
                    !(e.getRawY() < top) && !(e.getRawY() > top + view.getHeight());
        }
        return false;
    }
}

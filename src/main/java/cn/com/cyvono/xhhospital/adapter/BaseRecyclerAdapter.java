/*
 * Generic RecyclerView adapter that inflates one data-binding layout per row, with an optional
 * header view at position 0. Rows are bound by pushing the list element into the binding, and
 * subclasses extend bindItem to add their own views. Item-click, child-click and long-click
 * listeners share one gesture detector. The first setter creates it and registers this adapter as
 * an item touch listener on the RecyclerView given to the constructor; later setters only swap the
 * listener. Touch events go from onInterceptTouchEvent into the detector, which hands taps and
 * long presses to ItemGestureListener.
 */
package cn.com.cyvono.xhhospital.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.GestureDetectorCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class BaseRecyclerAdapter<T> extends RecyclerView.Adapter implements RecyclerView.OnItemTouchListener {
    /**
     * Read directly by ItemGestureListener and by subclasses. It may be null, in which case
     * getItemCount counts only the header.
     */
    public List<T> data;
    private int layoutId;
    private ItemGestureListener gestureListener;
    private GestureDetectorCompat gestureDetector;
    /**
     * View ids checked in this order for child clicks; the first one the tap falls inside wins.
     */
    int[] childClickIds;

    /**
     * Must be set before any listener setter is called. The four-argument constructor sets it; the
     * two-argument one leaves it null.
     */
    RecyclerView recyclerView;

    private View headerView;

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateItemViewHolder(parent, viewType);
    }

    public BaseRecyclerAdapter(List<T> data, int layoutId) {
        this.data = data;
        this.layoutId = layoutId;
    }


    public BaseRecyclerAdapter(List<T> data, int layoutId, RecyclerView recyclerView, int... childClickIds) {
        this.data = data;
        this.layoutId = layoutId;
        this.recyclerView = recyclerView;
        this.childClickIds = childClickIds;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 marks the header row and 1 marks every data row. onCreateItemViewHolder, bindItem
        // and GridSpanSizeLookup all rely on this split.
        return headerView != null && position == 0 ? 0 : 1;
    }

    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        ItemViewHolder holder;
        if (viewType == 0 && headerView != null) {
            // The header holder gets no binding, which is why bindItem skips type 0.
            holder = new ItemViewHolder(headerView);
        } else {
            // Inflates without attaching to the parent so the RecyclerView can add the view
            // itself. bind returns the binding generated for layoutId.
            ViewDataBinding binding = DataBindingUtil.bind(LayoutInflater.from(parent.getContext())
                    .inflate(layoutId, parent, false));
            holder = new ItemViewHolder(binding.getRoot());
            holder.setBinding(binding);
        }
        return holder;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        // Only grid layouts need a span lookup, so that the header can stretch across every
        // column.
        if (lm instanceof GridLayoutManager) {
            final GridLayoutManager glm = (GridLayoutManager) lm;
            glm.setSpanSizeLookup(new GridSpanSizeLookup(this, glm));
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // A replaced adapter must stop taking taps, or one tap clicks its stale rows as well.
        recyclerView.removeOnItemTouchListener(this);
    }

    public void bindItem(ItemViewHolder holder, int position) {
        if (getItemViewType(position) != 0) {
            int dataPosition = getDataPosition(holder);
            // The tag lets click handlers reach the bound element from the row view.
            holder.itemView.setTag(data.get(dataPosition));
            // variable id 2 is the layout's item variable
            holder.getBinding().setVariable(2, data.get(dataPosition));
            holder.getBinding().executePendingBindings();
        }
    }


    @Override
    public int getItemCount() {
        // Example: 5 elements with a header give 6 rows, and null data with a header gives 1.
        return data != null ? (headerView == null ? data.size() : data.size() + 1) : (headerView == null ? 0 : 1);
    }

    /**
     * Layout position minus one when a header exists, so row 1 maps to element 0. Without a header
     * it is the layout position unchanged.
     */
    public int getDataPosition(RecyclerView.ViewHolder holder) {
        int index = holder.getLayoutPosition();
        if (headerView != null) {
            index = index - 1;
        }
        return index;
    }

    public List<T> getData() {
        return data;
    }

    /**
     * Throws IllegalStateException when no RecyclerView was supplied.
     */
    public void setOnItemClickListener(OnItemClickListener<T> itemClickListener) {
        if (recyclerView == null) {
            throw new IllegalStateException("请使用构造CommonAdapter(List, int, RecyclerView, int...)" +
                    "或调用setRecyclerView(RecyclerView)设置RecyclerView");
        }
        // The detector is created and the touch listener registered only once, so a tap is not fed
        // to two detectors.
        if (gestureDetector == null) {
            gestureListener = new ItemGestureListener(this);
            gestureDetector = new GestureDetectorCompat(recyclerView.getContext(), gestureListener);
            gestureListener.setItemClickListener(itemClickListener);
            recyclerView.addOnItemTouchListener(this);
        } else {
            gestureListener.setItemClickListener(itemClickListener);
        }
    }

    public void setOnChildClickListener(OnItemViewClickListener<T> itemViewClickListener) {
        if (recyclerView == null) {
            throw new IllegalStateException("请使用构造CommonAdapter(List, int, RecyclerView, int...)" +
                    "或调用setRecyclerView(RecyclerView)设置RecyclerView");
        }
        if (gestureDetector == null) {
            gestureListener = new ItemGestureListener(this);
            gestureDetector = new GestureDetectorCompat(recyclerView.getContext(), gestureListener);
            gestureListener.setChildClickListener(itemViewClickListener);
            recyclerView.addOnItemTouchListener(this);
        } else {
            gestureListener.setChildClickListener(itemViewClickListener);
        }
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<T> itemLongClickListener) {
        if (recyclerView == null) {
            throw new IllegalStateException("请使用构造CommonAdapter(List, int, RecyclerView, int...)" +
                    "或调用setRecyclerView(RecyclerView)设置RecyclerView");
        }
        if (gestureDetector == null) {
            gestureListener = new ItemGestureListener(this);
            gestureDetector = new GestureDetectorCompat(recyclerView.getContext(), gestureListener);
            gestureListener.setItemLongClickListener(itemLongClickListener);
            recyclerView.addOnItemTouchListener(this);
        } else {
            gestureListener.setItemLongClickListener(itemLongClickListener);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        // Feeds every event to the detector but returns false. The RecyclerView therefore keeps
        // scrolling, and child views still receive their touches.
        gestureDetector.onTouchEvent(e);
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        // RecyclerView calls this only after onInterceptTouchEvent returns true, which this class
        // never does.
        gestureDetector.onTouchEvent(e);
    }
}

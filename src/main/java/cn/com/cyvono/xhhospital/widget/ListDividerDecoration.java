/*
 * Reserves a gap after each RecyclerView child in getItemOffsets and paints that gap in onDraw.
 * The two methods must agree on orientation and size, because the painted rectangle starts at the
 * child's bottom or right edge, which is exactly where the reserved space lies. Only the value 0
 * selects horizontal lines; any other orientation value draws vertical ones.
 */
package cn.com.cyvono.xhhospital.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表分割线。orientation为0时在每项下方画横线，否则在每项右侧画竖线；size为线宽(px)，color为RGB颜色
 */
public class ListDividerDecoration extends RecyclerView.ItemDecoration {
    private final int orientation;
    private final int size;
    private final Paint paint = new Paint();

    public ListDividerDecoration(Context context, int orientation, int size, int color) {
        this.orientation = orientation;
        this.size = size;
        // OR-ing 0xFF000000 forces full opacity: 0xDDDDDD becomes 0xFFDDDDDD.
        paint.setColor(0xFF000000 | color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == 0) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (orientation == 0) {
                // The line spans the parent's width inside its left and right padding.
                c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(), child.getBottom() + size, paint);
            } else {
                // The vertical line spans the parent's height inside its top and bottom padding.
                c.drawRect(child.getRight(), parent.getPaddingTop(), child.getRight() + size, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}

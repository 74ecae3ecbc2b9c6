/*
 * Item decoration that gives each cell of a three-column grid a bottom offset of the configured
 * spacing, unless the cell is in the last row.
 */
package cn.com.cyvono.xhhospital.activity;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;

class GroupItemDecoration extends RecyclerView.ItemDecoration {

    final CreateGroupActivity activity;
    final int spacing;

    GroupItemDecoration(CreateGroupActivity activity, int spacing) {
        this.activity = activity;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        // Example: with 7 items the last row is (7-1)/3 = 2. Items 0 to 5 are in rows 0 and 1 and
        // get the spacing, and item 6 in row 2 gets none. With 6 items the last row is 1, so items
        // 3 to 5 get none.
        if(itemPosition / 3 < (parent.getAdapter().getItemCount() - 1) / 3){ //不是最后一排的要加底部边距
            outRect.bottom = spacing;
        }
    }
}

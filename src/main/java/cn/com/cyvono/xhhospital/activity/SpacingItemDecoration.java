/*
 * Adds the given spacing, in pixels, below every item of a RecyclerView by setting only the bottom
 * offset; the other sides of the rect are left unchanged.
 */
package cn.com.cyvono.xhhospital.activity;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;

class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    final CreateMeetingActivity activity;

    SpacingItemDecoration(CreateMeetingActivity createMeetingActivity, int spacing) {
        this.activity = createMeetingActivity;
        this.spacing = spacing;
    }

    final int spacing;

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        outRect.bottom = this.spacing;
    }
}

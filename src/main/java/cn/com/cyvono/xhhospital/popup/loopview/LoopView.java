/*
 * Draws a vertical wheel of strings and keeps a single float pixel offset from which the centred
 * row is derived. While a finger drags, touch events change the offset directly. On release a
 * Scroller fling starts, and run() steps it every 16 ms through postDelayed. When the fling stops,
 * run() snaps to the nearest row with a 200 ms scroll and then calls the listener. In loop mode
 * indices wrap modulo the item count; otherwise setOffset clamps the offset between minPosition
 * and the last item.
 */
package cn.com.cyvono.xhhospital.popup.loopview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

import cn.com.cyvono.xhhospital.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择控件：选中项居中，上下各显示三项；可拖动和惯性滑动，停止后对齐到最近一项并回调监听
 */
public class LoopView extends View implements Runnable {
    /**
     * Rows drawn on each side of the centre row, so the measured height is seven rows.
     */
    private static final int VISIBLE_HALF = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Scroller scroller;
    private final int itemHeight;
    private List<String> items = new ArrayList<>();
    /**
     * When true, the offset is unbounded and indices wrap; setNotLoop switches to clamping.
     */
    private boolean loop = true;
    private int minPosition;
    // 滚动距离(px)，offset / itemHeight 即居中项的位置
    private float offset;
    private float lastY;
    private VelocityTracker velocityTracker;
    private LoopListener listener;

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        itemHeight = DisplayUtils.dpToPx(context, 36);
        scroller = new Scroller(context);
    }

    public void setNotLoop() {
        loop = false;
        // Reapplying the current offset clamps it at once to the new non-loop range.
        setOffset(offset);
    }

    public void setListener(LoopListener listener) {
        this.listener = listener;
    }

    public void setItems(List<String> items) {
        // The list is kept by reference, and the offset is re-clamped against its size.
        this.items = items;
        setOffset(offset);
    }

    public void setInitPosition(int position) {
        // Stops a running fling so the next run() frame does not carry the wheel away from the new
        // position.
        scroller.forceFinished(true);
        setOffset(position * itemHeight);
    }

    /**
     * 不循环时，位置小于最小值的项不能选中，当前选中项会移到最小值
     */
    public void setMinPosition(int position) {
        // Clamped to 0..size-1: with an empty list size-1 is -1, Math.min gives -1 and Math.max
        // lifts it to 0.
        minPosition = Math.max(0, Math.min(position, items.size() - 1));
        setOffset(offset);
    }

    public int getSelectedItem() {
        int index = Math.round(offset / itemHeight);
        // With itemHeight 36 and offset -40, index is round(-1.11) = -1; with 5 items the loop
        // formula gives (-1 % 5 + 5) % 5 = 4.
        return loop ? (index % items.size() + items.size()) % items.size() : index;
    }

    private void setOffset(float value) {
        // With minPosition 2, itemHeight 36 and 10 items, a value of 10 becomes 72 and 400 becomes
        // 324.
        offset = loop ? value : Math.max(minPosition * itemHeight, Math.min(value, (items.size() - 1) * itemHeight));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(itemHeight * (VISIBLE_HALF * 2 + 1), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = items.size();
        float centerY = getHeight() / 2f;
        int center = Math.round(offset / itemHeight);
        // One row beyond VISIBLE_HALF is drawn on each side so that, between rows, the row sliding
        // in at the edge is already painted.
        for (int i = center - VISIBLE_HALF - 1; i <= center + VISIBLE_HALF + 1; i++) {
            // Without looping, out-of-range indices are skipped, so the ends of the list show
            // blank space.
            int index = loop && count > 0 ? (i % count + count) % count : i;
            if (index < 0 || index >= count) {
                continue;
            }
            // Row i is drawn i rows below the centre minus the offset, so the row nearest offset /
            // itemHeight lands within half a row of the centre.
            float y = centerY + i * itemHeight - offset;
            paint.setColor(i == center ? 0xFF313131 : 0xFFAFAFAF);
            // Ascent is negative, so subtracting half of ascent plus descent centres the glyphs
            // vertically on y.
            canvas.drawText(items.get(index), getWidth() / 2f, y - (paint.ascent() + paint.descent()) / 2, paint);
        }
        paint.setColor(0xFFDDDDDD);
        // Two lines half a row above and below the centre frame the selected row.
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, paint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Obtained on the first event of a gesture and recycled on release.
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                // Cancels the pending run() frame, so a new touch stops both a fling and a snap.
                removeCallbacks(this);
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up lowers Y and raises the offset, which scrolls toward later
                // items.
                setOffset(offset + lastY - event.getY());
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                // Velocity is negated because the offset grows opposite to finger Y; the non-loop
                // bounds match setOffset, and Math.max(0, …) keeps the upper bound non-negative
                // for an empty list.
                scroller.fling(0, Math.round(offset), 0, (int) -velocityTracker.getYVelocity(), 0, 0,
                        loop ? Integer.MIN_VALUE : minPosition * itemHeight,
                        loop ? Integer.MAX_VALUE : Math.max(0, (items.size() - 1) * itemHeight));
                velocityTracker.recycle();
                velocityTracker = null;
                // Starts the frame loop that run() continues until the wheel settles.
                postDelayed(this, 16);
                break;
        }
        return true;
    }

    /**
     * 每帧推进滚动；停下后对齐到最近一项，对齐后回调
     */
    @Override
    public void run() {
        if (scroller.computeScrollOffset()) {
            setOffset(scroller.getCurrY());
            postDelayed(this, 16);
            return;
        }
        // The snap target is the nearest multiple of itemHeight: with offset 50 and itemHeight 36
        // it is 36, reached by a 200 ms scroll of -14.
        int target = Math.round(offset / itemHeight) * itemHeight;
        // The listener fires only once a frame leaves the offset exactly on a row, which is after
        // the snap scroll completes.
        if (target != offset) {
            scroller.startScroll(0, Math.round(offset), 0, target - Math.round(offset), 200);
            postDelayed(this, 16);
        } else if (listener != null) {
            listener.onItemSelected(this, getSelectedItem());
        }
    }
}

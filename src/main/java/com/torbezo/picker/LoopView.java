/*
 * Draws a looping column of strings and turns touch input into one scroll offset, totalScrollY,
 * from which onDraw works out which items appear and where. A drag moves the offset directly. On
 * release, either an OverScroller fling runs through computeScroll or snapToRow starts a short
 * scroll. Once the offset rests on a whole row, snapToRow wraps it into range, updates
 * selectedItem and posts the notification. setArrayList and setCurrentItem change the selection
 * without notifying.
 */
package com.torbezo.picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel picker: a looping column of strings with the selected one in the middle row. Drags and
 * flings scroll it, it always comes to rest on a whole row, and then the listener (if set) gets the
 * new selected position through ScrollTask.
 */
public class LoopView extends View {

    private static final int VISIBLE_ITEMS = 5;
    private static final int SNAP_DURATION = 200;

    /**
     * Owned copy: setArrayList copies the given list in, so later changes to the caller's list do
     * not show here.
     */
    private final List<String> items = new ArrayList<String>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final OverScroller scroller;
    private final int itemHeight;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;

    OnValueChangedListener listener;

    /**
     * Position shown in the middle row when the wheel is at rest.
     */
    private int selectedItem;
    /**
     * Scroll distance in pixels from item 0 in the middle row; it is not bounded because the wheel
     * loops.
     */
    private int totalScrollY;
    private int maxTextWidth;
    private float lastY;
    /**
     * True from finger-up until the offset rests on a whole row; computeScroll uses it to call
     * snapToRow once a fling ends.
     */
    private boolean settling;
    /**
     * Obtained on the first touch event and recycled on up or cancel, so each new gesture starts
     * with a fresh tracker.
     */
    private VelocityTracker velocityTracker;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        textPaint.setTextSize(16 * density);
        textPaint.setColor(0xffafafaf);
        textPaint.setTextAlign(Paint.Align.CENTER);
        centerPaint.setTextSize(18 * density);
        centerPaint.setColor(0xff313131);
        centerPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(0xffd5d5d5);
        linePaint.setStrokeWidth(density);
        // 40 dp rounded to whole pixels; for example, 53.5 px becomes 54.
        itemHeight = (int) (40 * density + 0.5f);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public void setListener(OnValueChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the items. The selected position is kept, moved back to the last item if the list
     * got shorter.
     */
    public void setArrayList(List<String> list) {
        items.clear();
        items.addAll(list);
        setCurrentItem(selectedItem);
        init();
    }

    /**
     * Measures the items and redraws; call after the list is set.
     */
    public void init() {
        maxTextWidth = 0;
        for (String item : items) {
            maxTextWidth = Math.max(maxTextWidth, (int) centerPaint.measureText(item));
        }
        requestLayout();
        invalidate();
    }

    /**
     * Shows the given position in the middle row without notifying the listener. A position past
     * either end of the list selects the first or last item.
     */
    public void setCurrentItem(int position) {
        // Stops any fling, so computeScroll cannot overwrite the offset set below.
        scroller.forceFinished(true);
        settling = false;
        // With an empty list, size() - 1 is -1, which max turns into 0.
        selectedItem = Math.max(0, Math.min(position, items.size() - 1));
        totalScrollY = selectedItem * itemHeight;
        invalidate();
    }

    public int getCurrentItem() {
        return selectedItem;
    }

    /**
     * The selected item, or "" when the list is empty.
     */
    public String getCurrentItemValue() {
        return items.isEmpty() ? "" : items.get(selectedItem);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Room for the widest item plus one row height of horizontal margin; resolveSize lets an
        // exact parent size win.
        int width = maxTextWidth + itemHeight + getPaddingLeft() + getPaddingRight();
        int height = itemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        if (items.isEmpty()) {
            return;
        }
        // floorDiv and floorMod keep negative offsets looping: with itemHeight 100 and
        // totalScrollY -30, first is -1 and offset is 70, so item floorMod(-1, n) = n - 1, the
        // last one, sits just above item 0.
        int first = Math.floorDiv(totalScrollY, itemHeight);
        int offset = totalScrollY - first * itemHeight;
        // 5 / 2 + 1 = 3, so seven rows are drawn, one more on each side than fits, and a row
        // entering during a scroll is already painted.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            String text = items.get(Math.floorMod(first + i, items.size()));
            float rowCenter = centerY + i * itemHeight - offset;
            float distance = Math.abs(rowCenter - centerY);
            Paint paint = distance < itemHeight / 2f ? centerPaint : textPaint;
            // Rows fade out towards the top and bottom edges.
            int alpha = (int) (255 * Math.max(0f, 1f - distance / (itemHeight * (half + 0.5f))));
            // Three rows from the middle, alpha is 255 × (1 - 3 / 3.5), about 36.
            paint.setAlpha(alpha);
            float baseline = rowCenter - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(text, centerX, baseline, paint);
        }
        // The alpha set in the loop stays on the shared paints, so both are put back to opaque.
        textPaint.setAlpha(255);
        centerPaint.setAlpha(255);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false lets an empty or disabled wheel pass the touch on.
        if (items.isEmpty() || !isEnabled()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                settling = false;
                lastY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up increases the offset, which brings later items into the
                // middle.
                totalScrollY += (int) (lastY - event.getY());
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                settling = true;
                if (Math.abs(velocity) > minFlingVelocity) {
                    // Velocity is negated because a downward finger fling lowers the offset; using
                    // half the int range as bounds leaves the loop effectively unbounded.
                    scroller.fling(0, totalScrollY, 0, -velocity, 0, 0, Integer.MIN_VALUE / 2, Integer.MAX_VALUE / 2);
                    invalidate();
                } else {
                    snapToRow();
                }
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        // While a fling or snap runs, the offset follows it. When it stops with settling still
        // set, snapToRow runs again, either starting the final short scroll or finishing.
        if (scroller.computeScrollOffset()) {
            totalScrollY = scroller.getCurrY();
            postInvalidateOnAnimation();
        } else if (settling) {
            snapToRow();
        }
    }

    /**
     * Scrolls to the nearest whole row; once there, takes that row as selected and reports it.
     */
    private void snapToRow() {
        // Rounds to the nearest row boundary: with itemHeight 100, 249 goes to 200, 250 to 300 and
        // -160 to -200.
        int nearest = Math.round(totalScrollY / (float) itemHeight) * itemHeight;
        if (nearest != totalScrollY) {
            scroller.startScroll(0, totalScrollY, 0, nearest - totalScrollY, SNAP_DURATION);
            postInvalidateOnAnimation();
            return;
        }
        settling = false;
        // Wraps the row into the list; for example, row -2 with 6 items is position 4.
        int position = Math.floorMod(nearest / itemHeight, items.size());
        // Brings the scroll distance back into the list's range, so it never grows without end.
        totalScrollY = position * itemHeight;
        invalidate();
        // Only a real change is reported; coming to rest on the same row stays silent.
        if (position != selectedItem) {
            selectedItem = position;
            if (listener != null) {
                // Posted, so the listener runs in a later main-thread message rather than inside
                // computeScroll or the touch handler.
                post(new ScrollTask(this));
            }
        }
    }
}

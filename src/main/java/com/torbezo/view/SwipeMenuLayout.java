/*
 * Builds a list row that slides a content view left to reveal a menu view placed just past its
 * right edge. A host forwards touch events to handleTouch. Moves shift both views together by an
 * offset clamped between zero and the menu width, and a release opens or closes the menu with a
 * 350 ms animation. computeScroll advances that animation frame by frame from one of two
 * scrollers, and state chooses which one.
 */
package com.torbezo.view;

import android.support.v4.widget.ScrollerCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.AbsListView;
import android.widget.FrameLayout;

import com.torbezo.utils.LogUtils;

public class SwipeMenuLayout extends FrameLayout {

    /**
     * Drives closing: its x runs from 0 to scrollOffset and is subtracted from it; menuScroller
     * drives opening and its x is used directly as the offset.
     */
    private ScrollerCompat contentScroller;
    private ScrollerCompat menuScroller;
    private View contentView = null;
    private View menuView = null;

    private int downX;
    private int scrollOffset;

    private Interpolator contentInterpolator = null;
    private Interpolator menuInterpolator = null;

    private static final int STATE_CLOSED = 0;
    private static final int STATE_OPEN = 1;
    public int state = STATE_CLOSED;

    //填充旧的itemview布局和新item menuview
    public SwipeMenuLayout(View contentView, View menuView, Interpolator contentInterpolator, Interpolator menuInterpolator) {
        super(contentView.getContext());
        this.contentView = contentView;
        this.menuView = menuView;
        this.contentInterpolator = contentInterpolator;
        this.menuInterpolator = menuInterpolator;
        initViews();
    }

    private void initViews() {
        setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        if (contentInterpolator != null) {
            contentScroller = ScrollerCompat.create(getContext(), contentInterpolator);
        } else {
            contentScroller = ScrollerCompat.create(getContext());
        }
        if (menuInterpolator != null) {
            menuScroller = ScrollerCompat.create(getContext(), menuInterpolator);
        } else {
            menuScroller = ScrollerCompat.create(getContext());
        }
        //添加的旧项图
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        contentView.setLayoutParams(params);
        //菜单布局
        menuView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        //这里的顺序影响着right / left 拉动的结果
        addView(contentView);
        addView(menuView);
    }

    public boolean isOpen() {
        return state == STATE_OPEN;
    }

    /**
     * Returns true for every event except an ACTION_UP that closes the menu, which returns false.
     */
    public boolean handleTouch(MotionEvent event) {
        boolean noCancelClick = true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getX();
                noCancelClick = true;
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves left: down at 300 and now at 220 gives 80; if the
                // menu is open and 200 wide, this becomes 280 and is clamped to 200.
                int offsetX = (int) (downX - event.getX());
                if (state == STATE_OPEN) {
                    offsetX += menuView.getWidth();
                }
                moveContent(offsetX);
                break;
            case MotionEvent.ACTION_UP:
                // Decided from the drag since ACTION_DOWN alone, whatever the state: with a 200 px
                // menu only a left drag over 100 px opens it, so a tap on an open row closes it.
                if (downX - event.getX() > menuView.getWidth() / 2) {
                    openMenu();
                } else {
                    closeMenu();
                    noCancelClick = false;
                }
                break;
        }
        return noCancelClick;
    }

    private void moveContent(int offsetX) {
        if (offsetX > menuView.getWidth()) {
            offsetX = menuView.getWidth();
        } else if (offsetX < 0) {
            offsetX = 0;
        }
        // Content is placed at -offset and the menu's left edge follows the content's right edge,
        // so the content's getLeft() later reads back as the negated offset.
        contentView.layout(-offsetX, contentView.getTop(),
                contentView.getWidth() - offsetX, getMeasuredHeight());
        menuView.layout(contentView.getWidth() - offsetX, menuView.getTop(),
                contentView.getWidth() + menuView.getWidth() - offsetX,
                menuView.getBottom());

    }

    @Override
    public void computeScroll() {
        // While the scroller for the current state returns true from computeScrollOffset(), the views are moved
        // again and another frame is posted.
        if (state == STATE_OPEN) {
            if (menuScroller.computeScrollOffset()) {
                moveContent(menuScroller.getCurrX());
                postInvalidate();
            }
        } else {
            if (contentScroller.computeScrollOffset()) {
                // With scrollOffset 200 and a scroller x of 50, the content sits at offset 150 and
                // reaches 0 when the scroller ends.
                moveContent(scrollOffset - contentScroller.getCurrX());
                postInvalidate();
            }
        }
    }

    public void closeMenu() {
        state = STATE_CLOSED;
        // The current shift, recovered from where moveContent last placed the content.
        scrollOffset = -contentView.getLeft();
        contentScroller.startScroll(0, 0, scrollOffset, 0, 350);
        postInvalidate();
    }

    public void openMenu() {
        state = STATE_OPEN;
        // Starts at the current shift and travels a full menu width; from a shift of 80 with a 200
        // px menu it runs to 280 and is held at 200 by the clamp.
        menuScroller.startScroll(-contentView.getLeft(), 0, menuView.getWidth(), 0, 350);
        postInvalidate();
    }

    //立即关闭
    public void closeImmediately() {
        LogUtils.debug("state ", state + "");
        // Only the closing scroller is stopped here; the views jump to offset 0 only when state
        // was open.
        if (contentScroller.computeScrollOffset()) {
            contentScroller.abortAnimation();
        }
        if (state == STATE_OPEN) {
            state = STATE_CLOSED;
            LogUtils.debug("state1 ", state + "");
            moveContent(0);
        }
    }

    //立即打开
    public void openImmediately() {
        if (state == STATE_CLOSED) {
            state = STATE_OPEN;
            moveContent(menuView.getWidth());
        }
    }

    public View getContentView() {
        return contentView;
    }

    public View getMenuView() {
        return menuView;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The menu keeps its own width but is forced to this row's measured height.
        menuView.measure(
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Any layout pass puts the content back at offset 0 and the menu just off the right edge,
        // whatever state holds.
        contentView.layout(0, 0, getMeasuredWidth(), contentView.getMeasuredHeight());
        menuView.layout(getMeasuredWidth(), 0,
                getMeasuredWidth() + menuView.getMeasuredWidth(), contentView.getMeasuredHeight());
    }

}

/*
 * Watches every touch in dispatchTouchEvent before the children handle it, recording where the
 * gesture went down and where it is now. On release, canLoad decides whether the gesture was a
 * pull up at the end of the list; if so, setLoading(true) adds the footer and the listener is
 * called. The ListView is found by searching the child views.
 */
package com.torbezo.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListView;

import com.torbezo.R;

/**
 * SwipeRefreshLayout that also loads more: pulling up on the ListView inside it while its last row
 * is in view shows the listview_footer row and calls OnLoadListener.onLoadMore(). The caller ends
 * the load with setLoading(false).
 */
public class RefreshLayout extends SwipeRefreshLayout {

    private final int touchSlop;
    private final View footerView;
    private ListView listView;
    private OnLoadListener onLoadListener;
    /**
     * loading is the requested state and footerShown records whether the footer is actually
     * attached. The two differ while no list has been found, and the footer is added or removed
     * only when they differ, so setLoading never attaches it twice.
     */
    private boolean loading;
    private boolean footerShown;
    private float downY;
    private float lastY;

    public interface OnLoadListener {

        void onLoadMore();
    }

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Inflated once with no parent, so the same view is reused for every load.
        footerView = LayoutInflater.from(context).inflate(R.layout.listview_footer, null, false);
    }

    public void setOnLoadListener(OnLoadListener listener) {
        onLoadListener = listener;
    }

    /**
     * true shows the footer row under the list, false removes it.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
        ListView list = findListView();
        if (list != null && loading != footerShown) {
            if (loading) {
                list.addFooterView(footerView, null, false);
            } else {
                list.removeFooterView(footerView);
            }
            footerShown = loading;
        }
        // Clearing the positions makes downY - lastY zero, so a release that arrives before the
        // next ACTION_DOWN cannot count as a pull.
        downY = 0;
        lastY = 0;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getRawY();
                lastY = downY;
                break;
            case MotionEvent.ACTION_MOVE:
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                lastY = event.getRawY();
                if (canLoad()) {
                    // loading is set before the callback, so another release during the load fails
                    // canLoad's !loading check.
                    setLoading(true);
                    onLoadListener.onLoadMore();
                }
                break;
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * A pull up of more than the touch slop, with the last row in view, while no load is running.
     */
    private boolean canLoad() {
        ListView list = findListView();
        // Example with a touch slop of 24 px: going down at y 900 and releasing at y 860 gives 40,
        // a pull up past the slop; releasing at 890 gives 10, and nothing loads.
        return onLoadListener != null && !loading && !isRefreshing()
                && list != null && list.getAdapter() != null && list.getCount() > 0
                && list.getLastVisiblePosition() == list.getCount() - 1
                && downY - lastY >= touchSlop;
    }

    private ListView findListView() {
        if (listView == null) {
            // A null result is not cached, so the search repeats on each call until a ListView
            // exists.
            listView = findListView(this);
        }
        return listView;
    }

    private static ListView findListView(ViewGroup group) {
        // Searches depth first in child order and returns the first ListView it meets.
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ListView) {
                return (ListView) child;
            }
            if (child instanceof ViewGroup) {
                ListView found = findListView((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

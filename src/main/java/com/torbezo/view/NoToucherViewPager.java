/*
 * Overrides both touch hooks of ViewPager to return false, which leaves paging entirely to code.
 */
package com.torbezo.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager that ignores swipes: pages change only through setCurrentItem (the tabs), and touches
 * go on to the page's own views.
 */
public class NoToucherViewPager extends ViewPager {

    public NoToucherViewPager(Context context) {
        super(context);
    }

    public NoToucherViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false hands unhandled touches to the parent instead of starting a drag.
        return false;
    }
}

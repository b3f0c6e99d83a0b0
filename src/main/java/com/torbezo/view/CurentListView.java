package com.torbezo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * ListView of the card list pages, which sit inside scrolling parents: like ListViewForScrollView
 * it is measured tall enough for every row.
 */
public class CurentListView extends ListView {

    public CurentListView(Context context) {
        super(context);
    }

    public CurentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}

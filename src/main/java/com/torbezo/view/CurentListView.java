/*
 * Adds nothing to ListViewForScrollView; both constructors pass straight through, and the one
 * taking attributes is the one layout inflation uses.
 */
package com.torbezo.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * ListView of the card list pages, which sit inside scrolling parents: a ListViewForScrollView,
 * measured tall enough for every row.
 */
public class CurentListView extends ListViewForScrollView {

    public CurentListView(Context context) {
        super(context);
    }

    public CurentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

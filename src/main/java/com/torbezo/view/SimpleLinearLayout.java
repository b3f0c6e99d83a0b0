/*
 * A LinearLayout with no added behavior; both constructors only hand the context and optional XML
 * attributes to LinearLayout.
 */
package com.torbezo.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SimpleLinearLayout extends LinearLayout {

    public SimpleLinearLayout(Context context) {
        super(context);
    }

    public SimpleLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

}

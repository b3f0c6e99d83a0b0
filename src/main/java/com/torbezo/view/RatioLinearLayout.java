/*
 * Gives a LinearLayout a height tied to its width, read the same way from the ScaleView ratio
 * attribute with a default of 0.5, so the children are laid out inside an exact height.
 */
package com.torbezo.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.torbezo.R;

public class RatioLinearLayout extends LinearLayout {

    private float ratio;

    public RatioLinearLayout(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public RatioLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ScaleView);
        if (a != null) {
            ratio = a.getFloat(R.styleable.ScaleView_ratio, 0.5f);
            a.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Adding 0.5 before the cast rounds to the nearest pixel: width 301 at ratio 0.5 gives
        // 150.5 + 0.5, which becomes 151 before top and bottom padding are added.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int) (0.5 + getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec) * ratio) +
                getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY));
    }

}

/*
 * Sizes an ImageView's height from its width: the ScaleView ratio attribute, or 0.5 when it is
 * absent, scales the measured width, and the result plus vertical padding becomes an exact height.
 */
package com.torbezo.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.torbezo.R;

public class RatioImageView extends ImageView {

    private float ratio;

    public RatioImageView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public RatioImageView(Context context, AttributeSet attrs) {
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
        // The width spec passes through unchanged; with width 400, ratio 0.75 and 8 px of padding
        // at top and bottom, the height is fixed at 316.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int) (0.5 + getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec) * ratio) +
                getPaddingTop() + getPaddingBottom(), MeasureSpec.EXACTLY));
    }
}

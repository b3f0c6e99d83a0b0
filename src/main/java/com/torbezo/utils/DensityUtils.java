/*
 * Converts dp to whole pixels with the context's display metrics.
 */
package com.torbezo.utils;

import android.content.Context;
import android.util.TypedValue;

/**
 * dp 转 px (used by the photo folder list, the image loader and the progress dialog).
 */
public class DensityUtils {

    /**
     * dp to px with the context's display metrics, rounded to the nearest pixel; 90dp at density 3
     * gives 270.
     */
    public static int dp2px(Context context, float dpVal) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 1.5dp at
        // density 1.5 is 2.25, giving 2.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }
}

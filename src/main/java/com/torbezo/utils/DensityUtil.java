package com.torbezo.utils;

import android.content.Context;

/**
 * dp 与 px 换算 (used by the progress dialog).
 */
public class DensityUtil {

    /**
     * dp to px with the context's display density, rounded to the nearest pixel.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}

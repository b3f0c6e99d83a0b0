package com.torbezo.res;

import com.torbezo.R;

/**
 * The ScaleView attributes read by RatioImageView and RatioLinearLayout: ratio (float), the
 * height-to-width ratio, at index ScaleView_ratio (0).
 */
public final class ScaleViewStyleable {

    public static final int[] ScaleView = R.styleable.ScaleView;

    public static final int ScaleView_ratio = R.styleable.ScaleView_ratio;

    private ScaleViewStyleable() {
    }
}

/*
 * Static front for ImageLoader2 that supplies the screen's pixel width and height as the decode
 * target. Images therefore come back sampled down by powers of two, but never below screen size on
 * either side where the source allows.
 */
package com.torbezo.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.widget.ImageView;

/**
 * 图片加载: shows a network image (http/https address) or a local file in an ImageView through
 * ImageLoader2, scaled down to at most about the screen size. Rounded variants take the corner
 * radius in dp.
 */
public class ImageLoader {

    public static void loadImage(Context context, String url, ImageView imageView) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Radius 0 means no rounding. The cache key holds size and radius, so the same url at
        // another radius is decoded again.
        ImageLoader2.getInstance().load(url, imageView, metrics.widthPixels, metrics.heightPixels, 0);
    }

    /**
     * Loads url with corners rounded by radiusDp.
     */
    public static void loadImage(Context context, String url, ImageView imageView, int radiusDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // dp2px converts here, so 8dp at density 3 becomes a 24-pixel radius.
        ImageLoader2.getInstance().load(url, imageView, metrics.widthPixels, metrics.heightPixels,
                DensityUtils.dp2px(context, radiusDp));
    }

    /**
     * Shows a bundled image, dropping any network load still pending for the view.
     */
    public static void loadImage(Context context, int resId, ImageView imageView) {
        // Cancelling first matters for recycled views: otherwise a network image still in flight
        // would later overwrite this resource.
        ImageLoader2.getInstance().cancel(imageView);
        imageView.setImageResource(resId);
    }
}

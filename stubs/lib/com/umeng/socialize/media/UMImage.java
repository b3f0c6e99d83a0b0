// A small stand-in for the Umeng share SDK (com.umeng.socialize) written for this project: not the real library.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * An image to share, from a bitmap or an image url (not fetched here). compressStyle is the compression style and
 * compressFormat the format, as the callers set them.
 */
public class UMImage {
    /** Compression style of an image. */
    public enum CompressStyle {
        SCALE,
        QUALITY
    }

    public CompressStyle compressStyle;
    public Bitmap.CompressFormat compressFormat;

    private Bitmap bitmap;

    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * The url is dropped here; Umeng's UMImage keeps and loads it.
     */
    public UMImage(Context context, String imageUrl) {
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}

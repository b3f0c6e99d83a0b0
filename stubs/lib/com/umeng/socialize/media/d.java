// A small stand-in for the Umeng share SDK (com.umeng.socialize) written for this project: not the real library.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * An image to share, from a bitmap or an image url (not fetched here). g_3 is the compression style and h the
 * format, as the callers set them.
 */
public class d {
    /** Compression style of an image. */
    public enum c {
        SCALE,
        QUALITY
    }

    public c g_3;
    public Bitmap.CompressFormat h;

    private Bitmap bitmap;

    public d(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public d(Context context, String imageUrl) {
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}

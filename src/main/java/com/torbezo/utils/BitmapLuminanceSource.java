package com.torbezo.utils;

import android.graphics.Bitmap;

/**
 * @ClassName BitmapLuminanceSource
 * @Description 位图转亮度数据源
 */
public class BitmapLuminanceSource extends com.google.zxing.LuminanceSource {
    protected static final String TAG = "BitmapLuminanceSource";
    private byte[] luminances;

    public BitmapLuminanceSource(Bitmap b) {
        super(b.getWidth(), b.getHeight());
        // Both arrays hold one entry per pixel: width times height.
        int[] pixels = new int[b.getWidth() * b.getHeight()];
        luminances = new byte[b.getWidth() * b.getHeight()];
        b.getPixels(pixels, 0, getWidth(), 0, 0, getWidth(), getHeight());
        for (int i = 0; i < pixels.length; i++) {
            // The byte cast keeps only the lowest 8 bits of each ARGB pixel, which is the blue
            // channel.
            luminances[i] = (byte)pixels[i];
        }
    }

    @Override
    public byte[] getMatrix() {
        return luminances;
    }

    @Override
    public byte[] getRow(int y, byte[] row) {
        // Copies one row into the caller's buffer and returns that same buffer. The buffer must
        // hold at least getWidth() bytes.
        System.arraycopy(luminances, y * getWidth(), row, 0, getWidth());
        return row;
    }
}

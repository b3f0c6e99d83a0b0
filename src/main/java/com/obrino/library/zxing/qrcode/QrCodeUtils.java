/*
 * Builds QR code bitmaps from a string with ZXing. encodeQrCode gives black modules on a
 * transparent background. encodeQrCodeWithLogo encodes at 600 by 600 with UTF-8 and no margin,
 * paints the modules black on white, and then hands the result to overlayLogo. overlayLogo copies
 * the code onto a new ARGB canvas and draws the logo, shrunk and centred, over it. No state is
 * shared between calls.
 */
package com.obrino.library.zxing.qrcode;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.HashMap;
import java.util.Map;

public class QrCodeUtils {
    private static final int defaultSize = 60;
    public static Bitmap encodeQrCode(String content) throws WriterException {
        Bitmap bitmap = null;
        // A null or empty string skips encoding, and the method returns null.
        if(content != null && !content.equals("")){
            MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
            // No hints are passed, so ZXing adds its default quiet zone. The width and height are
            // read back from the matrix rather than assumed to be 300.
            BitMatrix bitMatrix = multiFormatWriter.encode(content, BarcodeFormat.QR_CODE, 300, 300);
            int mWidth = bitMatrix.getWidth();
            int mHeight = bitMatrix.getHeight();
            int[] pixels = new int[mWidth *  mHeight];
            for (int y = 0; y <mHeight; y++) {
                for (int x = 0; x < mWidth; x++) {
                    if (bitMatrix.get(x, y)){
                        // Pixels left unset stay 0, which is fully transparent in ARGB_8888, so
                        // only the dark modules are drawn.
                        pixels[y * mWidth + x] = 0xff000000;
                    }
                }
            }
            bitmap = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, mWidth, 0, 0, mWidth, mHeight);
        }
        return bitmap;
    }
    public static Bitmap encodeQrCodeWithLogo(String content, Bitmap logo, BarcodeFormat type)
            throws WriterException {
        return encodeWithCenterLogo(content, logo, type);
    }
    private static Bitmap encodeWithCenterLogo(String content, Bitmap logo, BarcodeFormat type)
            throws WriterException {
        com.google.zxing.qrcode.QRCodeWriter writer = new com.google.zxing.qrcode.QRCodeWriter();
        Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        hints.put(EncodeHintType.MARGIN, 0);
        // With margin 0 the modules run to the bitmap edge. The loops below read exactly 600 by
        // 600 cells.
        BitMatrix bitMatrix = writer.encode(content, BarcodeFormat.QR_CODE, 600, 600,hints);
        int[] pixels = new int[600 * 600];
        for (int y = 0; y < 600; y++) {
            for (int x = 0; x < 600; x++) {
                if (bitMatrix.get(x, y)) {
                    // RGB_565 keeps no alpha, so 0 comes out black and 0xffffffff comes out white.
                    pixels[y * 600 + x] = 0;
                }else{
                    pixels[y * 600 + x] = 0xffffffff;
                }
            }
        }
        Bitmap dstbmp = Bitmap.createBitmap(pixels, 0, 600, 600,
                600, Bitmap.Config.RGB_565);
        dstbmp = overlayLogo(dstbmp, logo);
        return dstbmp;
    }
    /**
     * The overlay must be non-null, because its size is read at once. The returned bitmap is a new
     * ARGB_8888 copy, and src is left unchanged.
     */
    private static Bitmap overlayLogo(Bitmap src, Bitmap overlay) {
        int sWidth = src.getWidth();
        int sHeight = src.getHeight();
        int oWidth = overlay.getWidth();
        int oHeight = overlay.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(sWidth, sHeight,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(src, 0, 0, null);
        canvas.save(Canvas.ALL_SAVE_FLAG);
        // shrink the logo by powers of two until it fits in a fifth of the code
        float scaleSize = 1.0f;
        // The limit uses integer division. For a 600 px code and a 500 px logo the limit is 120,
        // and the loop runs 500 > 120, then 250 > 120, then 125 > 120, ending at 62.5, so
        // scaleSize becomes 8. A logo already within 120 keeps scale 1.
        while ((oWidth / scaleSize) > (sWidth / 5)
                || (oHeight / scaleSize) > (sHeight / 5)) {
            scaleSize *= 2;
        }
        scaleSize = 1 / scaleSize;
        // The logo is drawn at its unscaled centred offset and scaled about the code's centre. Its
        // centre therefore stays on the code's centre, here 50 + 250 = 300. This holds even when
        // the offset is negative.
        canvas.scale(scaleSize, scaleSize, sWidth / 2, sHeight / 2);
        canvas.drawBitmap(overlay, (sWidth - oWidth) / 2,
                (sHeight - oHeight) / 2, null);
        // Restoring drops the scale, so the returned bitmap's canvas state does not leak.
        canvas.restore();
        return bitmap;
    }
}

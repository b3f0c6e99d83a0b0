// A small stand-in for the QR scanner screen of the zxing-android capture library (com.obrino.library.zxing.android) written for this project: not the real library.
package com.obrino.library.zxing.android;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * The scanner screen. The camera is a device, so this stand-in reads the picture it is given
 * instead: the starting Intent carries it under EXTRA_IMAGE, as a Uri or as a String (a file path
 * or a uri text). The QR code in it is decoded and returned with RESULT_OK and the text under
 * CODED_CONTENT ("codedContent"); with no picture, an unreadable one, or no code in it, the result
 * is RESULT_CANCELED. The screen finishes at once either way.
 */
public class CaptureActivity extends Activity {
    /** Extra of the starting Intent: the picture to scan, a Uri or a String path / uri text. */
    public static final String EXTRA_IMAGE = "imageToScan";
    /** Extra of the result Intent: the decoded text. */
    public static final String CODED_CONTENT = "codedContent";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String content = null;
        Bitmap bitmap = loadPicture(getIntent());
        if (bitmap != null) {
            content = decode(bitmap);
        }
        if (content != null) {
            Intent data = new Intent();
            data.putExtra(CODED_CONTENT, content);
            setResult(RESULT_OK, data);
        } else {
            setResult(RESULT_CANCELED);
        }
        // No view is ever set, where a camera scanner screen stays open on its preview until it
        // reads a code or the user backs out.
        finish();
    }

    private Bitmap loadPicture(Intent intent) {
        if (intent == null) {
            return null;
        }
        Object extra = intent.getExtras() != null ? intent.getExtras().get(EXTRA_IMAGE) : null;
        if (extra instanceof Uri) {
            return loadUri((Uri) extra);
        }
        if (extra instanceof String) {
            String text = (String) extra;
            if (text.startsWith("content:") || text.startsWith("file:")) {
                return loadUri(Uri.parse(text));
            }
            return BitmapFactory.decodeFile(text);
        }
        return null;
    }

    private Bitmap loadUri(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return BitmapFactory.decodeFile(uri.getPath());
        }
        InputStream in = null;
        try {
            in = getContentResolver().openInputStream(uri);
            return in == null ? null : BitmapFactory.decodeStream(in);
        } catch (IOException | SecurityException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /** The text of the QR code in the bitmap, or null. */
    static String decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width <= 0 || height <= 0) {
            return null;
        }
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // A camera sees a transparent picture over the white screen or paper behind it.
        for (int i = 0; i < pixels.length; i++) {
            int alpha = pixels[i] >>> 24;
            int r = ((pixels[i] >> 16) & 0xff) * alpha / 255 + 255 - alpha;
            int g = ((pixels[i] >> 8) & 0xff) * alpha / 255 + 255 - alpha;
            int b = (pixels[i] & 0xff) * alpha / 255 + 255 - alpha;
            pixels[i] = 0xff000000 | (r << 16) | (g << 8) | b;
        }
        RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        // A second read takes the picture as the code alone, as a saved code picture is.
        for (int attempt = 0; attempt < 2; attempt++) {
            try {
                Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
                return result.getText();
            } catch (ReaderException e) {
                hints.put(DecodeHintType.PURE_BARCODE, Boolean.TRUE);
            }
        }
        return null;
    }
}

/*
 * Order matters here: the scan and the toast come only after the stream is closed and the write
 * confirmed. Any exception above skips them and reaches the caller. The Toast call means this runs
 * on a thread with a Looper, normally the main thread.
 */
package com.torbezo.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 保存图片: writes a bitmap (a captured QR code view) as a PNG into the app's external Pictures
 * folder (the internal files folder when there is no external storage), asks the media scanner
 * to add it to the gallery and tells the user where it went.
 */
public class ImageSaver {

    /**
     * Saves bitmap as qrcode[_name]_&lt;millis&gt;.png and returns the file. A null bitmap (a view
     * never drawn) or a failed write throws IOException; nothing is shown to the user then.
     */
    public static File saveBitmapToGallery(Context context, Bitmap bitmap, String name) throws IOException {
        if (bitmap == null) {
            throw new IOException("no bitmap to save");
        }
        // getExternalFilesDir returns null when shared storage is unavailable; the fallback is a
        // Pictures folder under the internal files directory.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        // mkdirs also creates missing parents; if it fails, the save stops before any file is
        // opened.
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        String fileName = (TextUtils.isEmpty(name) ? "qrcode" : "qrcode_" + name)
                + "_" + System.currentTimeMillis() + ".png";
        File file = new File(dir, fileName);
        FileOutputStream out = new FileOutputStream(file);
        boolean written = false;
        try {
            // compress returns false when it cannot encode; PNG is lossless, so the quality value
            // 100 has no effect.
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IOException("cannot encode " + file);
            }
            out.flush();
            written = true;
        } finally {
            // The stream is always closed, and a file left by a failed compress or flush is
            // deleted so no broken image remains.
            out.close();
            if (!written) {
                file.delete();
            }
        }
        // Giving the mime type spares the scanner a guess; with a null callback, completion is not
        // awaited.
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, new String[]{"image/png"}, null);
        Toast.makeText(context, "图片已保存至" + file.getAbsolutePath(), Toast.LENGTH_SHORT).show();
        return file;
    }
}

/*
 * Recognises the three system document providers by exact authority and reads a uri's _data
 * column. Together these let a caller map a document or media uri to a file path.
 */
package com.torbezo.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

/**
 * Uri 判断与 _data 列查询, used by ScreenUtils.getFilePathFromUri and FileUtils.
 */
public class MediaUriUtils {

    public static boolean isExternalStorageDocument(Uri uri) {
        // The literal is the receiver of equals, so a uri with no authority gives false.
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    public static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    public static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    /**
     * Reads the _data (file path) column of the first row the query returns. A null uri, no row,
     * a missing column or a provider that refuses the query gives null.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        if (uri == null) {
            return null;
        }
        String column = "_data";
        Cursor cursor = null;
        try {
            // Only _data is requested; selection and selectionArgs narrow the rows, for example to
            // one media id within a collection uri.
            cursor = context.getContentResolver().query(uri, new String[]{column}, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                // getColumnIndex returns -1 when the provider omits the column, which then falls
                // through to null.
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The cursor is closed on every path, including the return inside the try.
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}

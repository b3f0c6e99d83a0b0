/*
 * Resolves a picked image's Uri to a readable path. It first asks ScreenUtils for the provider's
 * path; only when that is missing or unreadable and the uri is a content uri does it copy the
 * stream into the cache folder. getFile then wraps a path for upload, and the singleton exists
 * only to reach it.
 */
package com.torbezo.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件工具: turns a picked photo's Uri into a file path, and a path into the File that
 * BaseHttpRequest uploads.
 */
public class FileUtils {

    /**
     * Created lazily; the synchronized getter keeps it to one instance.
     */
    private static FileUtils instance;

    public static synchronized FileUtils getInstance() {
        if (instance == null) {
            instance = new FileUtils();
        }
        return instance;
    }

    /**
     * 根据Uri获取文件路径. The path is looked up as ScreenUtils.getFilePathFromUri does; when the
     * provider gives no readable path (newer Android keeps _data from apps), the content is
     * copied into the app's cache folder and that copy's path is returned. Null when the uri
     * cannot be read at all.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String path = null;
        // Any lookup exception is logged and treated as no path, so the copy fallback can still
        // run.
        try {
            path = ScreenUtils.getFilePathFromUri(context, uri);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // canRead filters out paths the provider reports but the app cannot open.
        if (path != null && new File(path).canRead()) {
            return path;
        }
        // Only content uris can be streamed through the resolver; any other scheme returns the
        // lookup result, which may be null or unreadable.
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            return copyToCache(context, uri);
        }
        return path;
    }

    /**
     * 上传用的文件: the File at path, or null for a null or empty path. Whether it exists is not checked here.
     */
    public File getFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        return new File(path);
    }

    private static String copyToCache(Context context, Uri uri) {
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            // The timestamp in the name keeps copies apart; nothing here deletes them.
            File file = new File(context.getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
            out = new FileOutputStream(file);
            byte[] buffer = new byte[8192];
            int len;
            // read returns -1 at the end of the stream, and each pass writes only len bytes, so a
            // short final read is copied exactly.
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // Both streams close on every path, including the early null return.
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    private static void closeQuietly(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}

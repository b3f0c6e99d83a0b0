/*
 * Runs one update download for each start. onStartCommand reads the address from the running
 * MainActivity, then starts a thread that calls download, logs the outcome and stops the service
 * for that start. download picks the directory, names the file through fileName, streams the
 * response into a .part file and renames it into place.
 */
package com.torbezo.utils;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;

import com.torbezo.ui.activity.home.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 版本更新下载服务. MainActivity starts it with a plain Intent after the user accepts the update
 * dialog; the download address is the updateUrl that MainActivity took from the version check
 * (OPT 1115). The file is fetched with okhttp3 on a background thread into the app's external
 * Download folder (the cache folder when there is no external storage), named after the last
 * part of the address ("update.apk" when it has none). The service stops itself when the
 * download ends, whether it worked or not.
 */
public class UpdateService extends Service {

    private static final String TAG = "UpdateService";

    private final OkHttpClient client = new OkHttpClient();

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        final String url = MainActivity.getInstance().updateUrl;
        if (TextUtils.isEmpty(url)) {
            LogUtils.log(TAG, "no update address");
            stopSelf(startId);
            // With START_NOT_STICKY, the system does not restart the service if its process is
            // killed.
            return START_NOT_STICKY;
        }
        // The network call blocks, and Android refuses network access on the main thread, so the
        // work runs on its own thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    File file = download(url);
                    LogUtils.log(TAG, "downloaded " + file.getAbsolutePath() + " (" + file.length() + " bytes)");
                } catch (Exception e) {
                    LogUtils.log(TAG, "download failed: " + e);
                } finally {
                    // stopSelf(startId) stops the service only if no later start has arrived, so a
                    // newer download that is still running is not cut off.
                    stopSelf(startId);
                }
            }
        }).start();
        return START_NOT_STICKY;
    }

    /**
     * Downloads url into a .part file and renames it once complete, so a broken download never
     * leaves a file under the final name.
     */
    private File download(String url) throws IOException {
        // getExternalFilesDir returns null when external storage is unavailable; both folders are
        // app-private.
        File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = getCacheDir();
        }
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        String name = fileName(url);
        File target = new File(dir, name);
        File part = new File(dir, name + ".part");
        Response response = client.newCall(new Request.Builder().url(url).build()).execute();
        try {
            // Any IOException from the status check, the read or the write deletes the partial
            // file before it is rethrown. The response is closed in every case to release its
            // connection.
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code());
            }
            InputStream in = response.body().byteStream();
            FileOutputStream out = new FileOutputStream(part);
            try {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
            } finally {
                out.close();
            }
        } catch (IOException e) {
            part.delete();
            throw e;
        } finally {
            response.close();
        }
        // An older file with the same name is removed first, so the finished download takes its
        // place.
        if (target.exists()) {
            target.delete();
        }
        if (!part.renameTo(target)) {
            throw new IOException("cannot rename " + part);
        }
        return target;
    }

    /**
     * The last path segment of url, or "update.apk" when it has none.
     */
    private static String fileName(String url) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        // parse returns null for an address it cannot read as http or https, and that case falls
        // back to the default name.
        if (httpUrl != null) {
            java.util.List<String> segments = httpUrl.pathSegments();
            // pathSegments is never empty. An address ending in '/' yields "" as its last segment,
            // which also falls back; a path ending in /app/v2.apk gives v2.apk.
            String last = segments.get(segments.size() - 1);
            if (!TextUtils.isEmpty(last)) {
                return last;
            }
        }
        return "update.apk";
    }
}

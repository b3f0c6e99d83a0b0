/*
 * Serves each request from an LRU bitmap cache. On a miss, a three-thread pool downloads or reads
 * the bytes, decodes them twice (bounds, then sampled pixels), optionally rounds the corners and
 * caches the result before posting back to the main looper. The pending map joins the two halves:
 * load records the key a view now expects, and the posted runnable sets a bitmap only if that key
 * is still the view's latest. Cancel and empty paths clear the entry. Its weak keys drop views
 * that are no longer referenced.
 */
package com.torbezo.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.LruCache;
import android.widget.ImageView;

import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 图片加载器: loads an image from an http(s) address (okhttp3) or a local file path on a
 * background thread, scales it down to the size asked for, keeps it in a small in-memory cache
 * and sets it on the ImageView on the main thread. Calls are made on the main thread. When an
 * ImageView is asked for another image before the first one arrives (recycled list rows), only
 * the last request is shown. A failed load leaves the view as it was.
 */
public class ImageLoader2 {

    private static final String TAG = "ImageLoader2";

    private static ImageLoader2 instance;

    /**
     * Keyed by path, size and radius, so one source may be cached in several forms.
     */
    private final LruCache<String, Bitmap> cache;
    /**
     * At most three loads run at once; further requests queue.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    /**
     * Results come back through this handler because an ImageView may only be touched on the main
     * thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * One client serves all downloads; its calls run synchronously on the pool threads.
     */
    private final OkHttpClient client = new OkHttpClient();
    /**
     * The key of the image each view waits for; read and written on the main thread only.
     */
    private final Map<ImageView, String> pending = new WeakHashMap<ImageView, String>();

    private ImageLoader2() {
        // An eighth of the heap, counted in KB.
        int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
        // With a 256 MB heap limit the size is 32768, in the same KB units that sizeOf returns.
        cache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // The floor of 1 makes a tiny bitmap still count. A 1000x1000 ARGB_8888 bitmap is
                // 4,000,000 bytes, counted as 3906.
                return Math.max(1, bitmap.getByteCount() / 1024);
            }
        };
    }

    /**
     * Synchronized so that concurrent first calls cannot build two pools and caches.
     */
    public static synchronized ImageLoader2 getInstance() {
        if (instance == null) {
            instance = new ImageLoader2();
        }
        return instance;
    }

    /**
     * Loads path into imageView, decoded at no less than width x height where the image allows
     * (0 keeps the full size). A null or empty path does nothing.
     */
    public void loadImage(String path, ImageView imageView, int width, int height) {
        load(path, imageView, width, height, 0);
    }

    /**
     * As loadImage, with the corners rounded by radiusPx pixels when radiusPx is above 0.
     */
    void load(final String path, final ImageView imageView, final int width, final int height, final int radiusPx) {
        if (imageView == null) {
            return;
        }
        if (TextUtils.isEmpty(path)) {
            // Clearing the entry stops an older request for this view from landing on it later.
            pending.remove(imageView);
            return;
        }
        // Example key: "a.jpg#1080x1920#24".
        final String key = path + "#" + width + "x" + height + "#" + radiusPx;
        Bitmap cached = cache.get(key);
        if (cached != null) {
            // A hit is shown at once and also drops any earlier pending request, so that request
            // cannot replace it.
            pending.remove(imageView);
            imageView.setImageBitmap(cached);
            return;
        }
        // put replaces the view's previous key, which makes any earlier result for the view stale.
        pending.put(imageView, key);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    // Runs on a pool thread, where decode may block on the network.
                    bitmap = decode(path, width, height);
                    if (bitmap != null && radiusPx > 0) {
                        bitmap = roundCorners(bitmap, radiusPx);
                    }
                } catch (Exception e) {
                    // A failure leaves result null: it is logged and not cached, so the next
                    // request for the key tries again.
                    LogUtils.log(TAG, "load failed " + path + ": " + e);
                }
                final Bitmap result = bitmap;
                if (result != null) {
                    // Cached even if the view has moved on, so another view asking for the same
                    // key gets it at once.
                    cache.put(key, result);
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A result is dropped if the view now waits for another key or was
                        // cancelled; a null result only clears the entry and leaves the old image.
                        if (key.equals(pending.get(imageView))) {
                            pending.remove(imageView);
                            if (result != null) {
                                imageView.setImageBitmap(result);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Forgets a pending load for the view, so a later arrival does not replace what the caller
     * sets now.
     */
    void cancel(ImageView imageView) {
        if (imageView != null) {
            pending.remove(imageView);
        }
    }

    /**
     * Both sources go through a bounds-only pass, which reads the size without allocating pixels,
     * and then a real pass with the chosen inSampleSize.
     */
    private Bitmap decode(String path, int width, int height) throws Exception {
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (path.startsWith("http://") || path.startsWith("https://")) {
            byte[] data;
            Response response = client.newCall(new Request.Builder().url(path).build()).execute();
            try {
                // A failing status or a missing body gives null, which the caller treats as a
                // failed load.
                if (!response.isSuccessful() || response.body() == null) {
                    LogUtils.log(TAG, "HTTP " + response.code() + " for " + path);
                    return null;
                }
                // The whole body is held in memory so it can be decoded twice; finally closes the
                // response even when reading throws.
                data = response.body().bytes();
            } finally {
                response.close();
            }
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
            options.inSampleSize = sampleSize(options, width, height);
            options.inJustDecodeBounds = false;
            return BitmapFactory.decodeByteArray(data, 0, data.length, options);
        }
        String file = path.startsWith("file://") ? path.substring("file://".length()) : path;
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file, options);
        options.inSampleSize = sampleSize(options, width, height);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(file, options);
    }

    /**
     * The largest power of two that keeps both sides at or above the requested size; 1 when no
     * size is asked for or the bounds are unknown.
     */
    private static int sampleSize(BitmapFactory.Options options, int width, int height) {
        int sample = 1;
        if (width <= 0 || height <= 0 || options.outWidth <= 0 || options.outHeight <= 0) {
            return sample;
        }
        // Example: 4000x3000 for 900x700 doubles to 2 (2000x1500) and 4 (1000x750), then stops at
        // 8 because 500 < 900, so the decode is 1000x750.
        while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
            sample *= 2;
        }
        return sample;
    }

    private static Bitmap roundCorners(Bitmap source, int radiusPx) {
        // A new ARGB_8888 bitmap keeps the transparent corners.
        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // The clamped shader paints the source only inside the rounded rectangle, leaving the
        // corners transparent, and anti-aliasing smooths the curve.
        canvas.drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radiusPx, radiusPx, paint);
        return output;
    }
}

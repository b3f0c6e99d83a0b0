// A small stand-in for com.zhy.http.okhttp (okhttputils) written for this project: not the real library.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.OkHttpRequestBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;

/**
 * A built request. execute(callback) enqueues it on okhttp3 and hands the outcome to the callback on
 * the main thread: onResponse with the body text for a 2xx answer, onError otherwise.
 */
public class RequestCall {
    /**
     * Every callback gets id 0 here; okhttputils passes the id set with the builder's id().
     */
    private static final int ID = 0;
    private final OkHttpRequestBuilder builder;

    public RequestCall(OkHttpRequestBuilder builder) {
        this.builder = builder;
    }

    /**
     * No onBefore or onAfter here; okhttputils calls both on the main thread around each request.
     */
    public void execute(final StringCallback callback) {
        Request request;
        try {
            request = builder.createRequest();
        } catch (final RuntimeException e) {
            // A bad url: reported like a failed connection.
            deliverError(null, e, callback);
            return;
        }
        OkHttpUtils.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliverError(c, e, callback);
            }

            @Override
            public void onResponse(final Call c, Response response) {
                final String body;
                try {
                    if (!response.isSuccessful()) {
                        deliverError(c, new IOException("request failed, response code: "
                                + response.code()), callback);
                        return;
                    }
                    body = response.body() != null ? response.body().string() : "";
                } catch (IOException e) {
                    deliverError(c, e, callback);
                    return;
                } finally {
                    response.close();
                }
                OkHttpUtils.getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback == null) {
                            return;
                        }
                        try {
                            callback.onResponse(body, ID);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    private static void deliverError(final Call c, final Exception e, final StringCallback callback) {
        OkHttpUtils.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onError(c, e, ID);
                }
            }
        });
    }
}

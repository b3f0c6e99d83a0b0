/*
 * Sends params to url as a form-encoded POST through OkHttpUtils.
 */
package com.torbezo.utils;

import android.content.Context;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

/**
 * 带回调的 POST 请求：返回内容交给 callback.onResponse，网络错误交给 callback.onError。
 * No headers are sent, so the session cookie is not sent.
 */
public class HttpUtils {

    /** POST 表单请求 */
    public static void post(Context context, String url, Map<String, String> params, String cookie, StringCallback callback) {
        // execute with a callback runs the call asynchronously, so this method returns before any
        // response and callers act only in the callback.
        OkHttpUtils.post().url(url).params(params).build().execute(callback);
    }
}

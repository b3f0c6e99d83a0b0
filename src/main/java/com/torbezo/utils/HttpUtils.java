package com.torbezo.utils;

import android.content.Context;

import com.torbezo.http.BaseHttpRequest;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;

import java.util.HashMap;
import java.util.Map;

/**
 * 带回调的 POST 请求：通过 BaseHttpRequest 发送，把返回内容交给 callback.onResponse。
 * Network errors are reported by BaseHttpRequest itself (log and toast), so callback.onError is
 * not called. BaseHttpRequest sends no headers, so the session cookie is not sent.
 */
public class HttpUtils {

    /** POST 表单请求 */
    public static void post(Context context, String url, Map<String, String> params, String cookie, final StringCallback callback) {
        HashMap<String, String> form = params == null ? new HashMap<String, String>() : new HashMap<String, String>(params);
        // The int argument selects BaseHttpRequest's POST form constructor. The captured callback
        // is set before that constructor sends the request.
        new BaseHttpRequest(context, url, form, 0) {
            @Override
            public void handleResponse(String response, int API) throws JSONException {
                if (callback != null) {
                    callback.onResponse(response, API);
                }
            }
        };
    }
}

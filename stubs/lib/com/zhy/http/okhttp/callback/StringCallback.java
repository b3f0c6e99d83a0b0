// A small stand-in for com.zhy.http.okhttp (okhttputils) written for this project: not the real library.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

import org.json.JSONException;

/** Receives the body of a finished request as a String, on the main thread. */
public abstract class StringCallback {

    /**
     * Throws JSONException here, unlike the okhttputils onResponse.
     */
    public abstract void onResponse(String response, int id) throws JSONException;

    /** A failed connection, or an answer whose HTTP status is not 2xx. */
    public abstract void onError(Call call, Exception e, int id);
}

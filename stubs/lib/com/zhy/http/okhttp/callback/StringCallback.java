// A small stand-in for com.zhy.http.okhttp (okhttputils) written for this project: not the real library.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

import org.json.JSONException;

/**
 * Receives the body of a finished request as a String, on the main thread. Callers override either
 * onResponse(Object, int) (the body arrives as a String) or onResponse(String, int). Whichever of the
 * two is called, the one the subclass overrides runs: each default hands on to the other form once.
 */
public abstract class StringCallback {
    private boolean forwarding;

    public void onResponse(Object response, int id) throws JSONException {
        if (forwarding) {
            return; // neither form is overridden
        }
        forwarding = true;
        try {
            onResponse((String) response, id);
        } finally {
            forwarding = false;
        }
    }

    public void onResponse(String response, int id) throws JSONException {
        if (forwarding) {
            return; // neither form is overridden
        }
        forwarding = true;
        try {
            onResponse((Object) response, id);
        } finally {
            forwarding = false;
        }
    }

    /** A failed connection, or an answer whose HTTP status is not 2xx. */
    public abstract void onError(Call call, Exception e, int id);
}

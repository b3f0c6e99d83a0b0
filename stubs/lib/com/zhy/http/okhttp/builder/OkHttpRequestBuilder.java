// A small stand-in for com.zhy.http.okhttp (okhttputils) written for this project: not the real library.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * What every builder holds: the url, the tag and the form or query params.
 */
public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder> {
    protected String url;
    protected Object tag;
    protected Map<String, String> params = new LinkedHashMap<String, String>();

    @SuppressWarnings("unchecked")
    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T tag(Object tag) {
        this.tag = tag;
        return (T) this;
    }

    /** Adds every entry of the map; entries with a null key or value are not sent. */
    @SuppressWarnings("unchecked")
    public T params(Map<String, String> params) {
        if (params != null) {
            this.params.putAll(params);
        }
        return (T) this;
    }

    /** Builds the okhttp3 request; may throw IllegalArgumentException for a bad url. */
    protected abstract Request buildRequest();

    protected Request.Builder newRequestBuilder() {
        Request.Builder builder = new Request.Builder();
        if (tag != null) {
            builder.tag(tag);
        }
        return builder;
    }

    public RequestCall build() {
        return new RequestCall(this);
    }

    /** Used by RequestCall. */
    public Request createRequest() {
        return buildRequest();
    }
}

// A small stand-in for com.zhy.http.okhttp (okhttputils) written for this project: not the real library.
package com.zhy.http.okhttp.builder;

import okhttp3.Request;
import okhttp3.RequestBody;

/** A request with a method other than GET or POST (here PUT) that sends the given body. */
public class OtherRequestBuilder extends OkHttpRequestBuilder<OtherRequestBuilder> {

    private final String method;
    private RequestBody requestBody;

    public OtherRequestBuilder(String method) {
        this.method = method;
    }

    public OtherRequestBuilder requestBody(RequestBody requestBody) {
        this.requestBody = requestBody;
        return this;
    }

    @Override
    protected Request buildRequest() {
        // An absent body is sent empty here; okhttputils rejects a PUT with neither body nor
        // content.
        RequestBody body = requestBody != null ? requestBody : RequestBody.create(null, new byte[0]);
        return newRequestBuilder().url(url).method(method, body).build();
    }
}

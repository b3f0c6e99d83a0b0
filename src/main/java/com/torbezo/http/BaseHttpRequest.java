/*
 * An abstract HTTP helper whose constructor overload picks the request and fires it at once: GET
 * with params, POST form, multipart file upload or PUT with a FormBody. Each request is built with
 * OkHttpUtils and tagged with this instance. A response body goes to the subclass's
 * handleResponse, and a failure is logged and shown as a toast. Because the request starts inside
 * this constructor, a subclass's own field initializers and constructor body have not run yet when
 * it is issued.
 */
package com.torbezo.http;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.torbezo.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;

import org.json.JSONException;

public abstract class BaseHttpRequest {
    private Context context;
    private String url;
    private Map<String, String> params;
    private File file;
    private FormBody body;
    private String logTag = "BaseOkHttp";
    /**
     * Gets the raw response string. Every call here passes R.mipmap.code as API, not the callback
     * id. A JSONException thrown here is caught and printed by the caller.
     */
    public abstract void handleResponse(String response, int API) throws JSONException;

    /**
     * 通过get方式获取请求
     * */
    public BaseHttpRequest(Context context, String url, Map<String, String> params) {
        this.context = context;
        this.url = url;
        this.params = params;
        // Params may be null or empty, in which case the GET carries no query parameters.
        executeGet();
    }

    /**
     * 通过post方式获取请求
     * */
    public BaseHttpRequest(Context context, String url, Map<String, String> params, int API) {
        this.context = context;
        this.url = url;
        this.params = params;
        // The API argument only separates this overload from the GET one. It is not stored or
        // sent.
        postForm();
    }

    /**
     * 通过postForm上传文件
     * */
    public BaseHttpRequest(Context context, String url, Map<String, String> params, File file) {
        this.context = context;
        this.url = url;
        this.params = params;
        this.file = file;
        executeUpload(file);
    }
    /**
     * 通过put方式提交表单
     * */
    public BaseHttpRequest(Context context, String url, FormBody body) {
        this.context = context;
        this.url = url;
        this.body = body;
        // If body is null, putRequest sends nothing, so handleResponse never runs.
        putRequest();
    }

    /**
     * 上传文件
     */
    private void executeUpload(File file) {
        // Without params the file is sent alone.
        if (null != params && params.size() > 0) {
            // The file is sent as the part named file with the filename a.jpg, whatever its real
            // name is. The params go along as form fields.
            OkHttpUtils.post()
                    .url(url)
                    .addFile("file", "a.jpg", file)
                    .params(params)
                    .tag(this)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String response, int id) throws JSONException {
                            parseResponse(response, id);
                        }
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // On failure handleResponse is not called, so the subclass gets no
                            // signal apart from the toast.
                            Log.i(logTag,"" + e);
                            Toast.makeText(context, "请检查网络链接..", Toast.LENGTH_SHORT).show();
                        }
                        public void parseResponse(String response, int id) {
                            try {
                                // The callback id is ignored here.
                                handleResponse(response, R.mipmap.code);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } else {
            // This is the same callback handling as the branch above.
            OkHttpUtils.post()
                    .url(url)
                    .addFile("file", "a.jpg", file)
                    .tag(this)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String response, int id) throws JSONException {
                            parseResponse(response, id);
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.i(logTag,"" + e);
                            Toast.makeText(context, "请检查网络链接..", Toast.LENGTH_SHORT).show();
                        }

                        public void parseResponse(String response, int id) {
                            try {
                                handleResponse(response, R.mipmap.code);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }
    /**
     * 用Puts的方式请求之
     * */
    private void putRequest(){
        //需要数据流
        if (null != body){
            // The tag lets pending requests be cancelled through OkHttpUtils by this instance.
            OkHttpUtils.put().url(url).requestBody(body)
                    .tag(this)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String response, int id) throws JSONException {
                            parseResponse(response, id);
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.i(logTag,"" + e);
                            Toast.makeText(context, "请检查网络链接..", Toast.LENGTH_SHORT).show();
                        }

                        public void parseResponse(String response, int id) {
                            try {
                                handleResponse(response, R.mipmap.code);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    /**
     * Post方式请求
     */
    private void postForm() {
        // Empty or null params still send a POST, just with no form fields.
        if (null != params && params.size() > 0) {
            OkHttpUtils.post()
                    .url(url)
                    .params(params)
                    .tag(this)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String response, int id) throws JSONException {
                            parseResponse(response, id);
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.i(logTag,"" + e);
                            Toast.makeText(context, "请检查网络链接..", Toast.LENGTH_SHORT).show();
                        }

                        public void parseResponse(String response, int id) {
                            try {
                                handleResponse(response, R.mipmap.code);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } else {
            OkHttpUtils.post()
                    .url(url)
                    .tag(this)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String response, int id) throws JSONException {
                            parseResponse(response, id);
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.i(logTag,"" + e);
                            Toast.makeText(context, "请检查网络链接..", Toast.LENGTH_SHORT).show();
                        }

                        public void parseResponse(String response, int id) {
                            try {
                                handleResponse(response, R.mipmap.code);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    /**
     * get方式请求
     */
    public void executeGet() {
        if (null != params && params.size() > 0) {
            // The GET builder adds params to the URL as a query string. Calling executeGet again
            // reissues the same request with the same params.
            OkHttpUtils.get()
                    .url(url)
                    .params(params)
                    .tag(this)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String response, int id) throws JSONException {
                            parseResponse(response, id);
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.i(logTag,"" + e);
                            Toast.makeText(context, "请检查网络链接..", Toast.LENGTH_SHORT).show();
                        }

                        public void parseResponse(String response, int id) {
                            try {
                                handleResponse(response, R.mipmap.code);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        } else {
            // Error and response handling are the same as in the other builders.
            OkHttpUtils.get()
                    .url(url)
                    .tag(this)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onResponse(String response, int id) throws JSONException {
                            parseResponse(response, id);
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.i(logTag,"" + e);
                            Toast.makeText(context, "请检查网络链接..", Toast.LENGTH_SHORT).show();
                        }

                        public void parseResponse(String response, int id) {
                            try {
                                handleResponse(response, R.mipmap.code);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }
}

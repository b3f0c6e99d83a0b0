/*
 * Static helpers that send an image file or image details to the server through anonymous
 * BaseHttpRequest subclasses. A response code of -1 counts as success, and any other code shows
 * the server's msg as a toast. Each method returns a value held in a one-element array that the
 * response handler writes into.
 */
package com.torbezo.http;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;

import com.torbezo.ui.MyApplication;
import com.torbezo.utils.ImageLoader;
import com.torbezo.utils.FileUtils;
import com.torbezo.utils.LogUtils;
import com.torbezo.utils.ToastUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用于上传图片并保存图片信息
 */
public class IconUploader {

    /**
     * The constructor overwrites this too, so getInstance returns the most recently built object.
     */
    private static IconUploader instance;
    private static String logTag = "SaveAndUpLoadIcon";
    private String tag = "SaveAndUpLoadIcon";

    public IconUploader() {
        instance = this;
    }

    /**
     * @return 全局唯一的实例
     */
    public static synchronized IconUploader getInstance() {
        if (instance == null) {
            instance = new IconUploader();
        }
        return instance;
    }


    /**
     * 专门用于单张图片上传得到链接
     * */
    public static String uploadIcon(final Activity activity, final String imgPath, final String codeType){
        // A one-element array lets the anonymous handler write back, because captured locals must
        // be effectively final.
        final String [] path = new String[1];
        HashMap<String, String> uploadParam = new HashMap<String, String>();
        uploadParam.put("fileType", codeType);
        new BaseHttpRequest(activity, ApiUrls.fileUploadUrl, uploadParam, FileUtils.getInstance().getFile(imgPath)) {
            @Override
            public void handleResponse(String result, int API) throws JSONException {
                LogUtils.log(logTag, result);
                if (result != null && TextUtils.isEmpty(result) == false ) {
                    JSONObject object = new JSONObject(result);
                    // Only code -1 stores filePath. Any other code leaves path[0] null and shows
                    // msg.
                    if (object.getInt("code") == -1){
                        path[0] = object.getString("filePath");
                    }else {
                        String info = object.getString("msg");
                        ToastUtils.showToast(activity, info);
                    }
                }
            }
        };

        // Returns whatever path[0] holds at this point, which is null unless the handler has
        // already set it.
        return path[0];
    }

    /**
     * 保存信息和照片到服务器
     * */
    public static int saveAndUploadIcon(final Activity activity, ImageView img, String codeType,   String code){
        final int[] result = new int[1];

        ImageLoader.loadImage(activity, code, img, 8);
        HashMap<String, String> uploadParam0 = new HashMap<String, String>();
        // codeType becomes the form key and code its value, along with the merchant number.
        uploadParam0.put("merchantNo", MyApplication.getMerchantNo(activity));
        uploadParam0.put(codeType, code);

        // The int argument selects the POST form constructor.
        new BaseHttpRequest(activity, ApiUrls.uploadInformationUrl, uploadParam0, 1) {
            @Override
            public void handleResponse(String response, int API) throws JSONException {
                LogUtils.log(logTag, " 保存照片:" + response);
                if (response != null && TextUtils.isEmpty(response) == false ) {
                    JSONObject object = new JSONObject(response);
                    result[0] = object.getInt("code");
                    if (result[0] != -1)ToastUtils.showToast(activity, object.getString("msg"));
                }
            }
        };
        // Returns 0 unless the handler has already stored the server's code.
        return result[0];
    }
}

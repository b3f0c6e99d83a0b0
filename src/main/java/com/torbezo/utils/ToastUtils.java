/*
 * All three public methods call showText and differ only in duration. The static toast field holds
 * the toast on screen so that the next call can cancel it.
 */
package com.torbezo.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 吐司提示工具。连续提示时复用同一个 Toast，新的文字替换旧的，不会排队。
 */
public class ToastUtils {
    private static Toast toast;

    /** 短时提示 */
    public static void show(Context context, String text) {
        showText(context, text, Toast.LENGTH_SHORT);
    }

    /** 短时提示 */
    public static void showToast(Context context, String text) {
        showText(context, text, Toast.LENGTH_SHORT);
    }

    /** 长时提示，用于服务器返回的消息 */
    public static void showMessage(Context context, String text) {
        showText(context, text, Toast.LENGTH_LONG);
    }

    private static void showText(Context context, String text, int duration) {
        // Nothing is shown without a context or with empty text.
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        // The application context keeps the static field from holding an activity after that
        // activity closes.
        toast = Toast.makeText(context.getApplicationContext(), text, duration);
        toast.show();
    }
}

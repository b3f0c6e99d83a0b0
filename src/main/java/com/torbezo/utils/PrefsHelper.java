/*
 * Reads and writes booleans and strings in the app's private "config" preferences file. Every call
 * looks the file up again through the application context and stores it in the public prefs field
 * before using it.
 */
package com.torbezo.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用配置的本地保存（首次启动标记、话费充值的号码和归属地）。
 * prefs 在第一次调用任一方法后可用。
 */
public class PrefsHelper {
    private static final String FILE_NAME = "config";
    public static SharedPreferences prefs;

    private static SharedPreferences prefs(Context context) {
        // The application context is used so that the static field never keeps an activity alive.
        prefs = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        return prefs;
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).commit();
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void putString2(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).commit();
    }
}

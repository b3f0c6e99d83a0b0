/*
 * Writes a debug-level logcat line under the fixed tag DebugLog.
 */
package com.torbezo.utils;

import android.util.Log;

/**
 * 不带标签的调试日志，统一使用 DebugLog 标签
 */
public class DebugLog {
    private static final String TAG = "DebugLog";

    public static void log(String msg) {
        // String.valueOf makes a null message log as the text "null".
        Log.d(TAG, String.valueOf(msg));
    }
}

/*
 * Thin wrappers over android.util.Log at info and debug level; String.valueOf makes a null message
 * log as "null".
 */
package com.torbezo.utils;

import android.util.Log;

/**
 * 日志输出工具：按标签输出调试信息
 */
public class LogUtils {

    /** 普通日志 */
    public static void log(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    /** 调试日志 */
    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}

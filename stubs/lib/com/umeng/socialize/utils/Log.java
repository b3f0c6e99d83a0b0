// A small stand-in for the Umeng share SDK (com.umeng.socialize) written for this project: not the real library.
package com.umeng.socialize.utils;

import com.umeng.socialize.Config;

/** The SDK's log: writes only while Config.DEBUG is on. */
public class Log {

    /** A debug line. */
    public static void d(String tag, String msg) {
        if (Config.DEBUG) {
            android.util.Log.d(tag, msg);
        }
    }

    /** An info line. */
    public static void i(String tag, String msg) {
        if (Config.DEBUG) {
            android.util.Log.i(tag, msg);
        }
    }
}

// A small stand-in for the Umeng share SDK (com.umeng.socialize) written for this project: not the real library.
package com.umeng.socialize.utils;

import android.util.Log;

import com.umeng.socialize.Config;

/** The SDK's log: writes only while Config.DEBUG is on. */
public class c {

    /** A debug line. */
    public static void a(String tag, String msg) {
        if (Config.DEBUG) {
            Log.d(tag, msg);
        }
    }

    /** An info line. */
    public static void c(String tag, String msg) {
        if (Config.DEBUG) {
            Log.i(tag, msg);
        }
    }
}

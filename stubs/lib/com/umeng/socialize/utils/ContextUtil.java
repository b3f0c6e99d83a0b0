// A small stand-in for the Umeng share SDK (com.umeng.socialize) written for this project: not the real library.
package com.umeng.socialize.utils;

import android.content.Context;

/** Holds the application context that UMShareAPI.get was given. */
public class ContextUtil {
    private static Context context;

    public static synchronized void setContext(Context appContext) {
        context = appContext;
    }

    /** The app's package name, or null before UMShareAPI.get has run. */
    public static synchronized String getPackageName() {
        return context != null ? context.getPackageName() : null;
    }
}

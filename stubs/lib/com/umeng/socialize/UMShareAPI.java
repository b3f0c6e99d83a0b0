// A small stand-in for the Umeng share SDK (com.umeng.socialize) written for this project: not the real library.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

/**
 * The share SDK's entry point. The stand-in only keeps the application context (see utils.a) and
 * counts what is forwarded to it; sharing itself is done by ShareAction.
 */
public class UMShareAPI {
    private static UMShareAPI instance;
    private int activityResults;
    private boolean released;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        if (context != null) {
            com.umeng.socialize.utils.a.setContext(context.getApplicationContext() != null
                    ? context.getApplicationContext() : context);
        }
        instance.released = false;
        return instance;
    }

    /** No share opens another app here, so a forwarded result completes nothing. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        activityResults++;
    }

    public void release() {
        released = true;
    }

    public int getActivityResultCount() {
        return activityResults;
    }

    public boolean isReleased() {
        return released;
    }
}

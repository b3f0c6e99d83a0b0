// A small stand-in for the Umeng share SDK (com.umeng.socialize) written for this project: not the real library.
package com.umeng.socialize;

import com.umeng.socialize.b.c;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Outcome of a share. The platform arrives as the type the share was started with: SHARE_MEDIA,
 * or the short-named platform type c; a listener overrides the set it needs.
 */
public interface UMShareListener {

    default void onStart(SHARE_MEDIA platform) {
    }

    default void onResult(SHARE_MEDIA platform) {
    }

    default void onError(SHARE_MEDIA platform, Throwable t) {
    }

    default void onCancel(SHARE_MEDIA platform) {
    }

    default void onStart(c platform) {
    }

    default void onResult(c platform) {
    }

    default void onError(c platform, Throwable t) {
    }

    default void onCancel(c platform) {
    }
}

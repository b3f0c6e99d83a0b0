// A small stand-in for the Umeng share SDK (com.umeng.socialize) written for this project: not the real library.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * One share. No platform app is opened and nothing goes over the network: share() records this
 * action as the last one (getLast()) and reports success to the listener (onStart, then onResult).
 * open() stands for the share board: it shares to the first platform of the display list.
 */
public class ShareAction {
    private static ShareAction last;

    private SHARE_MEDIA platform;
    private SHARE_MEDIA media;
    private SHARE_MEDIA[] displayList;
    private UMWeb web;
    private UMImage image;
    private UMShareListener listener;

    /**
     * The activity is ignored here; Umeng's ShareAction keeps it to launch the chosen platform's
     * app or share board.
     */
    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        this.displayList = list;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void open() {
        if (displayList != null && displayList.length > 0) {
            media = displayList[0];
        }
        share();
    }

    public void share() {
        synchronized (ShareAction.class) {
            last = this;
        }
        if (listener == null) {
            return;
        }
        // Only success reaches the listener here; with Umeng a share can also end in onError or
        // onCancel.
        if (platform != null) {
            listener.onStart(platform);
            listener.onResult(platform);
        } else if (media != null) {
            listener.onStart(media);
            listener.onResult(media);
        }
    }

    // ---- what was shared, for tests ----

    public static synchronized ShareAction getLast() {
        return last;
    }

    /** The platform's name, e.g. "WEIXIN", or null when none was chosen. */
    public String getPlatformName() {
        if (platform != null) {
            return platform.name();
        }
        return media != null ? media.name() : null;
    }

    public UMImage getImage() {
        return image;
    }

    public String getWebUrl() {
        return web != null ? web.getUrl() : null;
    }

    public String getTitle() {
        return web != null ? web.getTitle() : null;
    }
}

// A small stand-in for the Umeng share SDK (com.umeng.socialize) written for this project: not the real library.
package com.umeng.socialize.bean;

/** A share platform. */
public enum SHARE_MEDIA {
    /**
     * Only three platforms here; Umeng's enum lists many more.
     */
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ
}

// A small stand-in for the Umeng share SDK (com.umeng.socialize) written for this project: not the real library.
package com.umeng.socialize.b;

/** A share platform, under the short name its caller (InviteActivity) uses. */
public enum c {
    WEIXIN,
    QQ,
    WEIXIN_CIRCLE
}

// A small stand-in for the Umeng share SDK (com.umeng.socialize) written for this project: not the real library.
package com.umeng.socialize;

/** The app keys of each share platform; the stand-in shares nowhere, so it keeps none. */
public class PlatformConfig {
    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}

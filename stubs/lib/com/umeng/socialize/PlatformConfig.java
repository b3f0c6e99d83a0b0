// A small stand-in for the Umeng share SDK (com.umeng.socialize) written for this project: not the real library.
package com.umeng.socialize;

import java.util.HashMap;
import java.util.Map;

/** The app keys of each share platform, kept in memory (platform name to {id, secret}). */
public class PlatformConfig {
    private static final Map<String, String[]> configs = new HashMap<String, String[]>();

    public static synchronized void setWeixin(String appId, String appSecret) {
        configs.put("WEIXIN", new String[]{appId, appSecret});
    }

    public static synchronized void setQQZone(String appId, String appKey) {
        configs.put("QQ", new String[]{appId, appKey});
    }

    /** {id, secret} set for "WEIXIN" or "QQ", or null. */
    public static synchronized String[] getConfig(String platform) {
        return configs.get(platform);
    }
}

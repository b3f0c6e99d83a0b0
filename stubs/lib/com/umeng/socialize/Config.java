// A small stand-in for the Umeng share SDK (com.umeng.socialize) written for this project: not the real library.
package com.umeng.socialize;

/** SDK switches. DEBUG turns on the SDK's own log lines (see utils.Log). */
public class Config {
    public static boolean DEBUG = false;
}

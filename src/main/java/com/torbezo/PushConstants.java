/*
 * Holds the app's push message permission name as a constant.
 */
package com.torbezo;

public final class PushConstants {
  public static final class PushPermission {
    public static final String JPUSH_MESSAGE = "com.torbezo.permission.JPUSH_MESSAGE";
  }
}

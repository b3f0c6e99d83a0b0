package com.torbezo;

public final class BuildConfig {
  public static final boolean debug = false;
  public static final String applicationId = "com.torbezo";
  public static final String buildType = "release";
  public static final String flavor = "";
  public static final int versionCode = 12;
  public static final String versionName = "8.0.0";
}

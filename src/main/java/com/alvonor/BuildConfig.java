package com.alvonor;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String LIBRARY_PACKAGE_NAME = "com.alvonor";
  public static final String BUILD_TYPE = "release";
  public static final String OPEN_AD_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
  public static final String BANNER_AD_ID = "";
  public static final String INTERSTITIAL_AD_ID = "";
  public static final String NATIVE_AD_ID = "";
}

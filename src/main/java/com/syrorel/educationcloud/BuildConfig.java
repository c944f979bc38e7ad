package com.syrorel.educationcloud;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final boolean IS_RELEASE = true;
  public static final String APPLICATION_ID = "com.syrorel.educationcloud";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "online";
  public static final String API_HOST = "https://gw.portal-a.example";
  public static final String API_HOST_RESOURCE = "https://res.portal-b.example";
  public static final String WX_APPID = "YOUR_WX_APPID";
  public static final String QQ_APPID = "YOUR_QQ_APPID";
  public static final String BUGLY_APPID = "YOUR_BUGLY_APPID";
  public static final Integer IM_APP_ID = 0;
  public static final int VERSION_CODE = 21;
  public static final String VERSION_NAME = "1.8.0";
}

package com.raldetec.shzs;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.raldetec.shzs";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1000;
  public static final String VERSION_NAME = "2.4.0";
  public static final String OAK = "YOUR_OAK";
  public static final String UTSVersion = "30414134374439";
}

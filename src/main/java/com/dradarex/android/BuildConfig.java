package com.dradarex.android;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  /** Build type release */
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.dradarex.android";

  public static final String BUILD_TYPE = "release";

  public static final String serverClientId = "null";

  public static final int VERSION_CODE = 50;

  public static final String VERSION_NAME = "1.20.2";
}

package com.bralevex.library.netty;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "com.bralevex.library.netty";
  @Deprecated
  public static final String APPLICATION_ID = "com.bralevex.library.netty";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.0";
  public static final int ENV = 2;
  public static final boolean debugMode = true;
  public static final long buildTime = 1612429236303L;
  public static final int gitVersionCode = 88;
  public static final boolean isOnline = false;
  public static final String gitBranchName = "master";
}

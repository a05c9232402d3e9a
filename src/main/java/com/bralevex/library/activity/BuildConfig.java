package com.bralevex.library.activity;

public final class BuildConfig {
  @Deprecated
  public static final String APPLICATION_ID = "com.bralevex.library.activity";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "";

  public static final int VERSION_CODE = 1;

  public static final int ENV = 2;

  public static final String VERSION_NAME = "1.0.0";

  public static final String LIBRARY_PACKAGE_NAME = "com.bralevex.library.activity";

  public static final boolean DEBUG = Boolean.parseBoolean("true");

  public static final String gitBranchName = "master";

  public static final int gitVersionCode = 416;

  public static final boolean isOnline = false;

  public static final long buildTime = 1612426542031L;

  public static final boolean debugMode = true;

}

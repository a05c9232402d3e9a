package com.bralevex.library.aop;

public final class BuildConfig {
  @Deprecated
  public static final String APPLICATION_ID = "com.bralevex.library.aop";

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "";

  public static final int VERSION_CODE = 1;

  public static final int ENV = 2;

  public static final String VERSION_NAME = "1.0.0";

  public static final String LIBRARY_PACKAGE_NAME = "com.bralevex.library.aop";

  public static final boolean DEBUG = Boolean.parseBoolean("true");

  public static final String gitBranchName = "master";

  public static final int gitVersionCode = 34;

  public static final boolean isOnline = false;

  public static final long buildTime = 1612428680719L;

  public static final boolean debugMode = true;

}

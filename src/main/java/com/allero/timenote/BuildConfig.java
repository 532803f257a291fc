package com.allero.timenote;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.allero.timenote";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "coolapk";
  public static final int VERSION_CODE = 4532;
  public static final String VERSION_NAME = "release-v4.5.32-20240325-2216";
}

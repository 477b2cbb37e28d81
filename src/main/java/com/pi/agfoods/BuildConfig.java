package com.pi.agfoods;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.pi.agfoods";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "live";
  public static final int VERSION_CODE = 2;
  public static final String VERSION_NAME = "1.0.1";
  public static final String BUGSNAG_ENVIRONMENT = "production";
  public static final String SERVER = "https://api.example";
  public static final String STATIC_RESOURCE_SERVER = "https://static.example";
}

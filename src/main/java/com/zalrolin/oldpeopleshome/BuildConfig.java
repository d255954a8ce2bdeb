package com.zalrolin.oldpeopleshome;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zalrolin.oldpeopleshome";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 179;
  public static final String VERSION_NAME = "1.7.9";
  public static final boolean LOG_DEBUG = false;
  public static final boolean USE_CANARY = false;
}

/*
 * Compile-time build constants for the core module: a release, non-debug build with version code
 * 185 and name 1.8.5.
 */
package com.rennofen.user.core;

public final class CoreBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.rennofen.user.core";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 185;
  public static final String VERSION_NAME = "1.8.5";
}

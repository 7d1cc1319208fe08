/*
 * Compile-time constants for the library named by LIBRARY_ID, marking a release build with
 * debugging switched off.
 */
package unnamed;

public final class CacheWebViewBuildConfig {
  public static final String LIBRARY_ID = "ren.yale.android.cachewebviewlib";
  public static final String BUILD_TYPE = "release";
  /**
   * Version code
   */
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "0.1";
  public static final boolean DEBUG = false;
  public static final String CHANNEL = "";
}

/*
 * Build constants for the device id library: its package name, a release build with debugging off,
 * and version 1, named 1.0.
 */
package unnamed;

public final class DeviceIdConfig {
    public static final String LIBRARY_PACKAGE = "com.zui.opendeviceidlibrary";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";

    public static final String DEFAULT_EMPTY = "";
    public static final String BUILD_TYPE = "release";
}

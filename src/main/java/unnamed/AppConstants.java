package unnamed;

/**
 * 类描述：构建信息常量
 */

public final class AppConstants {

    public static final int versionCode = 13;

    public static final String versionName = "1.0.0.12.jar";

    public static final String buildType = "release";

    public static final boolean debugEnabled = false;

    public static final String vendorPackage = "com.vivo.identifier";

    public static final String emptyValue = "";
}

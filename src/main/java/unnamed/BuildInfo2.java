package unnamed;

/**
 * BuildInfo2 - 构建配置常量类，用于存储应用的版本和构建相关信息
 */
public final class BuildInfo2 {
    /**
     * 版本名称
     */
    public static final String VERSION_NAME = "1.0.3";

    /**
     * 应用包名
     */
    public static final String PACKAGE_NAME = "com.android.encode";

    /**
     * 版本代码
     */
    public static final int VERSION_CODE = 103;

    /**
     * 构建类型
     */
    public static final String BUILD_TYPE = "release";

    /**
     * 调试模式标识
     */
    public static final boolean DEBUG = false;
}

/*
 * Static configuration: a version code, a debug switch and three decoded strings.
 */
package unnamed;

public final class AdConfig6 {

    /**
     * 版本号
     */
    public static final int VERSION_CODE = 30014;

    /**
     * 调试模式开关
     */
    public static final boolean DEBUG = false;

    /**
     * Calling StringDecoder makes these runtime values set at class initialization, not inlined
     * compile-time constants.
     */
    public static final String CONFIG_STRING_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_STRING_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_STRING_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
}

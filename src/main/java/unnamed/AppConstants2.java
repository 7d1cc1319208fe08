/*
 * Holds build-style constants: a debug flag set to false, version code 30002, and three strings
 * that StringDecoder produces when the class loads.
 */
package unnamed;

public final class AppConstants2 {
    public static final String SECOND_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final boolean DEBUG = false;
    public static final String FIRST_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String THIRD_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int VERSION_CODE = 30002;
}

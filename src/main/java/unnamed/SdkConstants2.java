/*
 * Holds static constants: a debug flag, three text values produced by StringDecoder at class
 * initialization, and an integer version code.
 */
package unnamed;

public final class SdkConstants2 {
    // Configuration constants
    public static final boolean DEBUG = false;
    public static final String TEXT_ONE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_TWO = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String TEXT_THREE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int VERSION_CODE = 3010003;
}

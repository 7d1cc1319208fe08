/*
 * Build constants. DEBUG and VERSION_CODE are compile-time constants inlined at each use, while
 * the three labels are decoded when the class initializes.
 */
package unnamed;

public final class BuildInfo4 {
    public static final boolean DEBUG = false;
    public static final String LABEL_A = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String LABEL_B = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String LABEL_C = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int VERSION_CODE = 1000200;
}

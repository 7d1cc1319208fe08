/*
 * Holds fixed build flags and three string constants that StringDecoder.decode computes once, when
 * this class is first initialized.
 */
package unnamed;

public final class AppConstants3 {
    public static final boolean DEBUG_MODE = false;
    public static final int VERSION_CODE = 5010010;

    public static final String ENCODED_KEY_A = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ENCODED_KEY_B = StringDecoder.decode(new byte[]{},
            new byte[]{});
    public static final String ENCODED_KEY_C = StringDecoder.decode(new byte[]{},
            new byte[]{});

}

/*
 * Declares the same constant names as AppConstants2, but assigns the three strings in a static
 * block, so they are set once when the class is first initialized.
 */
package unnamed;

public final class AppConstantsMirror {
    public static final String SECOND_VALUE;
    public static final boolean DEBUG = false;
    public static final String FIRST_VALUE;
    public static final String THIRD_VALUE;
    public static final int VERSION_CODE = 30002;

    static {
        // Assignment order here differs from declaration order; each final field is still set
        // exactly once.
        FIRST_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
        SECOND_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
        THIRD_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}

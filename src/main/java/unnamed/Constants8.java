/*
 * Shared constants: a debug flag fixed at false, three strings computed by StringDecoder when the
 * class initializes, and the request code 3001.
 */
package unnamed;

public final class Constants8 {
    public static final boolean DEBUG = false;

    public static final String STRING_1 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String STRING_2 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String STRING_3 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final int REQUEST_CODE = 3001;
}

/*
 * Holds shared constants: a debug flag set to false, three strings decoded by StringDecoder when
 * the class loads, and a fixed error code.
 */
package unnamed;

public final class AdConstants {

    public static final boolean DEBUG_ENABLED = false;

    public static final String BASE_URL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SECRET_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final int ERROR_CODE = 30014;

    public static final String CHANNEL = StringDecoder.decode(new byte[]{},
            new byte[]{});

}

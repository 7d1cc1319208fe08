/*
 * Holds fixed package values: a version code, a debug flag set to false, and three configuration
 * keys that StringDecoder builds once, when the class loads.
 */
package unnamed;

public final class AdConstants3 {

    public static final int VERSION_CODE = 30014;

    public static final boolean DEBUG_MODE = false;

    public static final String CONFIG_KEY_ONE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CONFIG_KEY_TWO = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static final String CONFIG_KEY_THREE = StringDecoder.decode(new byte[]{},
            new byte[]{});


}

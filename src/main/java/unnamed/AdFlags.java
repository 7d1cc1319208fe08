/*
 * Static flags: DEBUG is fixed at false, and two strings are decoded once when the class loads.
 */
package unnamed;

public final class AdFlags {
    public static final boolean DEBUG = false;

    public static final String BASE_URL = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CHANNEL = StringDecoder.decode(new byte[]{}, new byte[]{});
}

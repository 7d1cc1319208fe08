/*
 * Holds fixed configuration: a debug flag set to false, three strings decoded once when the class
 * initializes, and a server port.
 */
package unnamed;

public final class SdkConstants {
    public static final boolean DEBUG = false;
    public static final String PROJECT_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ACCESS_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ENDPOINT_URL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int SERVER_PORT = 30001;
}

/*
 * Holds two string constants, each produced by StringDecoder once, when the class is initialized.
 */
package unnamed;

public class AdConstants2 {
    public static final String APP_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String APP_SECRET = StringDecoder.decode(new byte[]{}, new byte[]{});
}

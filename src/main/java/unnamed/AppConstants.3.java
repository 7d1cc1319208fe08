package unnamed;

public final class AppConstants {
    public static final String SERVER_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PREF_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int REQUEST_CODE = 3001;
    public static final boolean DEBUG_ENABLED = false;
    public static final String CHANNEL = StringDecoder.decode(new byte[]{}, new byte[]{});
}

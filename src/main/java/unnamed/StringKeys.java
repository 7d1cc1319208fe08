/*
 * Named string constants, each computed once by StringDecoder.decode from a pair of byte arrays.
 * Callers and implementing types read them as static fields, so every key comes from the same
 * place.
 */
package unnamed;

public interface StringKeys {
    /**
     * Interface fields are implicitly public static final, so decode runs once per constant when
     * the interface initializes, not on each access.
     */
    String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    String LOG_TAG_FILE = StringDecoder.decode(new byte[]{}, new byte[]{});
    String MMKV_CACHE = StringDecoder.decode(new byte[]{}, new byte[]{});
    String REQUIRED_LIBRARY_URL_SP = StringDecoder.decode(new byte[]{}, new byte[]{});
    String REQUIRED_LIBRARY_URL_VALUE_SP = StringDecoder.decode(new byte[]{}, new byte[]{});
    String APPSFLYER_INIT_CALLBACK_GCD = StringDecoder.decode(new byte[]{}, new byte[]{});
    String STORAGE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    String CONFIG_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    String CACHE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    String FLAG_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    String STATE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    String RECORD_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    String EVENT_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    String PROPERTY_KEY = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String SETTING_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

}

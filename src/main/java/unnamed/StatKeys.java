/*
 * Declares string constants, each built at runtime by StringDecoder.decode from two byte arrays.
 * Interface fields are implicitly public, static and final. Because these values come from a
 * method call rather than a literal, they are not compile-time constants: the first access to any
 * of them initializes the interface and runs every decode call in declaration order. None of them
 * can serve as a switch case label or an annotation value.
 */
package unnamed;

public interface StatKeys {

    /**
     * These strings are created at runtime, so comparing text against them should use equals
     * rather than ==, since the shown code does not guarantee shared identity with other strings.
     */
    String KEY_STAT_SATA_ARRAY = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_STAT_E = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_SESSION_ID = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_APP_VER = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_STAT_DATA = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_STAT_INTERVAL = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_STAT_SESSION = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_REPORT_TIME = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_GUID = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_SHORT_SESSION_ID = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_CHANNEL_ID = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_ORDER_NO = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_USER_ID = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_CR_HAS = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_PARA_MAP = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_TAG_LIB_VER = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_TAG_OS = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_TAG_OS_VER = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_TAG_EXT_INFO = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_TIMESTAMP = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_CR_EV = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_DID = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_PAY_STATUS = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_DEFAULT_CHANNEL = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_CHANNEL_EXT = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_BODY = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_SIGN = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * From here on the names carry only an ordinal, so each key's role has to be read from the
     * code that uses it.
     */
    String KEY_TWENTY_EIGHTH = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_TWENTY_NINTH = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_THIRTIETH = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_THIRTY_FIRST = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_THIRTY_SECOND = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_THIRTY_THIRD = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_THIRTY_FOURTH = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_THIRTY_FIFTH = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_THIRTY_SIXTH = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_THIRTY_SEVENTH = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_THIRTY_EIGHTH = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_THIRTY_NINTH = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_FORTIETH = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_FORTY_FIRST = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_FORTY_SECOND = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_FORTY_THIRD = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_FORTY_FOURTH = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_FORTY_FIFTH = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_FORTY_SIXTH = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_FORTY_SEVENTH = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_FORTY_EIGHTH = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_FORTY_NINTH = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_FIFTIETH = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_FIFTY_FIRST = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_FIFTY_SECOND = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_FIFTY_THIRD = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_FIFTY_FOURTH = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_FIFTY_FIFTH = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_FIFTY_SIXTH = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_FIFTY_SEVENTH = StringDecoder.decode(new byte[]{}, new byte[]{});

    String KEY_FIFTY_EIGHTH = StringDecoder.decode(new byte[]{}, new byte[]{});
}

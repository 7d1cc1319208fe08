/*
 * Holds string constants, each built at runtime by StringDecoder.decode from two byte arrays.
 * Because the values come from a method call, they are not compile-time constants and are computed
 * once, when the interface is first initialized.
 */
package unnamed;

public interface CacheKeys {

    String STAT_SART = StringDecoder.decode(new byte[]{}, new byte[]{});

    String STAT_INTERVAL = StringDecoder.decode(new byte[]{}, new byte[]{});

    String STAT_VALUES = StringDecoder.decode(new byte[]{}, new byte[]{});

    String SCR_HISTORIES = StringDecoder.decode(new byte[]{}, new byte[]{});

    String SCR_HISTORIES_PARA = StringDecoder.decode(new byte[]{}, new byte[]{});

    String SCR_HISTORIES_COUNT = StringDecoder.decode(new byte[]{}, new byte[]{});

    String SCR_ACTIVE = StringDecoder.decode(new byte[]{}, new byte[]{});

    String CUD_TEMP = StringDecoder.decode(new byte[]{}, new byte[]{});
}

/*
 * Shared int codes and string keys, with the codes written as literals and each key computed by
 * StringDecoder.decode when the class initializes. The values are plain static fields that other
 * classes read directly.
 */
package unnamed;

public class WebIntentKeys {
    /**
     * These int fields are compile-time constants, so other classes copy their values in when they
     * are compiled; changing one means recompiling its users.
     */
    public static final int CODE_506 = 506;
    public static final int CODE_507 = 507;
    public static final int CODE_503 = 503;
    public static final int CODE_515 = 515;
    public static final int CODE_701 = 701;
    /**
     * This code is negative, while the others lie between 503 and 701.
     */
    public static final int CODE_NEG_500 = -500;

    /**
     * The keys are not compile-time constants, so they are read at run time and are set in
     * declaration order during class initialization; an exception thrown by decode here surfaces
     * as ExceptionInInitializerError on first use of WebIntentKeys.
     */
    public static final String KEY_01 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_02 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_03 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_04 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_05 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_06 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_07 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_08 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_09 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_10 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_11 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_12 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_13 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_14 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_15 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_16 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_17 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String KEY_18 = StringDecoder.decode(new byte[]{}, new byte[]{});
}

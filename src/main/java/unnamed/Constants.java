/*
 * Holds the app's shared values as static final fields. All of them are set in text order when
 * Constants is first used. The decoded fields come from StringDecoder, the config fields from the
 * settings of the AppConfig2 singleton, and the channel from AppConfig2's config. So
 * AppConfig2.getInstance() must be ready before any code touches this class. If any initializer
 * throws, class initialization fails with ExceptionInInitializerError, and every later use of
 * Constants fails with NoClassDefFoundError.
 */
package unnamed;

public class Constants {
    /**
     * These are runtime values, not compile-time constants, because each is the result of a method
     * call. Callers therefore read the field when they run, and its value is fixed once for the
     * process when the class loads.
     */
    public static final String decoded1 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decoded2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decoded3 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decoded4 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decoded5 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decoded6 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decoded7 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decoded8 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String decoded9 = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Every config field calls getInstance().getSettings() again rather than caching the settings
     * object. Each field holds whatever the settings returned at class load, and later changes to
     * the settings are not reflected here.
     */
    public static final int config10 = AppConfig2.getInstance().getSettings().getValue10();
    public static final String config11 = AppConfig2.getInstance().getSettings().getValue11();
    public static final String config12 = AppConfig2.getInstance().getSettings().getValue12();
    public static final String config13 = AppConfig2.getInstance().getSettings().getValue13();
    public static final String config14 = AppConfig2.getInstance().getSettings().getValue14();
    public static final String config15 = AppConfig2.getInstance().getSettings().getValue15();
    public static final String config16 = AppConfig2.getInstance().getSettings().getValue16();
    public static final String config17 = AppConfig2.getInstance().getSettings().getValue17();
    public static final String config18 = AppConfig2.getInstance().getSettings().getValue18();
    public static final String config19 = AppConfig2.getInstance().getSettings().getValue19();

    public static final String config20 = AppConfig2.getInstance().getSettings().getValue20();

    public static final String config21 = AppConfig2.getInstance().getSettings().getValue21();

    public static final String config22 = AppConfig2.getInstance().getSettings().getValue22();


    public static final String config23 = AppConfig2.getInstance().getSettings().getValue23();

    public static final String config24 = AppConfig2.getInstance().getSettings().getValue24();

    public static final String config25 = AppConfig2.getInstance().getSettings().getValue25();

    public static final String config26 = AppConfig2.getInstance().getSettings().getValue26();
    public static final String config27 = AppConfig2.getInstance().getSettings().getValue27();
    public static final String config28 = AppConfig2.getInstance().getSettings().getValue28();
    public static final String config29 = AppConfig2.getInstance().getSettings().getValue29();
    public static final String config30 = AppConfig2.getInstance().getSettings().getValue30();
    public static final String config31 = AppConfig2.getInstance().getSettings().getValue31();
    public static final String config32 = AppConfig2.getInstance().getSettings().getValue32();
    public static final String config33 = AppConfig2.getInstance().getSettings().getValue33();
    public static final String config34 = AppConfig2.getInstance().getSettings().getValue34();
    public static final String config35 = AppConfig2.getInstance().getSettings().getValue35();
    public static final String config36 = AppConfig2.getInstance().getSettings().getValue36();
    /**
     * This is a long, unlike its neighbours, so the getter's result is widened or stored as
     * 64-bit.
     */
    public static final long config37 = AppConfig2.getInstance().getSettings().getValue37();
    public static final String config38 = AppConfig2.getInstance().getSettings().getValue38();
    public static final String config39 = AppConfig2.getInstance().getSettings().getValue39();
    public static final String config40 = AppConfig2.getInstance().getSettings().getValue40();
    public static final String config41 = AppConfig2.getInstance().getSettings().getValue41();
    public static final String config42 = AppConfig2.getInstance().getSettings().getValue42();
    public static final String config43 = AppConfig2.getInstance().getSettings().getValue43();
    public static final String config44 = AppConfig2.getInstance().getSettings().getValue44();
    /**
     * This is an int, like config10 and config70; the rest of this run of config fields are
     * Strings.
     */
    public static final int config45 = AppConfig2.getInstance().getSettings().getValue45();
    public static final String config46 = AppConfig2.getInstance().getSettings().getValue46();
    public static final String config47 = AppConfig2.getInstance().getSettings().getValue47();

    public static final String config48 = AppConfig2.getInstance().getSettings().getValue48();
    public static final String config49 = AppConfig2.getInstance().getSettings().getValue49();

    public static final String config50 = AppConfig2.getInstance().getSettings().getValue50();
    public static final String config51 = AppConfig2.getInstance().getSettings().getValue51();


    public static final String config52 = AppConfig2.getInstance().getSettings().getValue52();
    public static final String config53 = AppConfig2.getInstance().getSettings().getValue53();
    public static final String config54 = AppConfig2.getInstance().getSettings().getValue54();
    public static final String config55 = AppConfig2.getInstance().getSettings().getValue55();
    public static final String config56 = AppConfig2.getInstance().getSettings().getValue56();
    public static final String config57 = AppConfig2.getInstance().getSettings().getValue57();

    public static final String config58 = AppConfig2.getInstance().getSettings().getValue58();

    public static final String config59 = AppConfig2.getInstance().getSettings().getValue59();
    public static final String config60 = AppConfig2.getInstance().getSettings().getValue60();
    public static final String config61 = AppConfig2.getInstance().getSettings().getValue61();
    public static final String config62 = AppConfig2.getInstance().getSettings().getValue62();
    public static final String config63 = AppConfig2.getInstance().getSettings().getValue63();
    public static final String config64 = AppConfig2.getInstance().getSettings().getValue64();

    public static final String config65 = AppConfig2.getInstance().getSettings().getValue65();
    public static final String config66 = AppConfig2.getInstance().getSettings().getValue66();
    public static final String config67 = AppConfig2.getInstance().getSettings().getValue67();
    public static final String config68 = AppConfig2.getInstance().getSettings().getValue68();
    /**
     * This is the last numeric config field; after it comes one more String, then the channel
     * block.
     */
    public static final int config70 = AppConfig2.getInstance().getSettings().getValue70();


    public static final String config71 = AppConfig2.getInstance().getSettings().getValue71();


    // Named values of the app's flavour that its callers read; the first commit holds none of them, so they are
    // empty (the channel comes from AppConfig2's config).
    public static final String channel = AppConfig2.getInstance().getConfig().getChannel();
    /**
     * CHANNEL and currentChannel point to the same String object as channel. Because channel is
     * computed at runtime, none of these three can be inlined by the compiler.
     */
    public static final String CHANNEL = channel;
    public static final String currentChannel = channel;
    /**
     * Fields from here down are initialized with literals, so they are compile-time constants that
     * javac copies into each caller's bytecode. Changing one needs every class that uses it
     * recompiled, or the old value stays in use there.
     */
    public static final int DEFAULT_CHANNEL = 0;
    public static final int PRODUCT_ID = 0;
    public static final int PLATFORM_CODE = 0;
    public static final String PLATFORM = "";
    public static final String prdId = "";
    public static final String newsAppId = "";
    public static final String VALUE_CT = "";
    public static final String ROUTE_SUFFIX = "";
    public static final String DISTINCT_ID_PREFIX = "";
    public static final String UMENG_PUSH_SECRET = "";
    /** A number: DramaNotificationManagement parses it (its notification's id is 100000 + it). */
    public static final String NOTIFICATION_ID = "0";
    /**
     * These are compile-time empty-string constants like those above, and so are inlined into
     * callers in the same way.
     */
    public static final String DEFAULT_VALUE = "";
    public static final String APP_NAME = "";
    public static final String APP_FOLDER = "";

    /**
     * Defaults is a separate nested class. It is initialized only when one of its fields is first
     * read, not when Constants loads, so AppConfig2 is not consulted for these values until then.
     */
    public static class Defaults {
        public static final String defaultName = AppConfig2.getInstance().getSettings().getDefaultName();
        /**
         * This int default is read from the same settings object as the config fields, at the
         * moment Defaults initializes.
         */
        public static final int defaultCount = AppConfig2.getInstance().getSettings().getDefaultCount();
    }
}

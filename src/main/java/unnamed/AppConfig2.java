/*
 * A single process-wide holder of build settings, reached through getInstance() and then
 * getSettings() or getConfig(), which return the same two objects on every call so callers may
 * keep them. Config's channel is looked up from the installed package each time it is asked. Each
 * Settings getter returns a fixed literal that does not depend on the device, on earlier calls or
 * on the order of calls. Strings come back empty and numbers as 0. Nothing here changes after the
 * class loads.
 */
package unnamed;

/**
 * The app's build settings (its flavour: ids, keys, addresses) that Constants reads. The first commit holds no
 * values for them: the strings are empty, the numbers 0. The channel comes from the installed package (ChannelUtil).
 */
public final class AppConfig2 {

    /**
     * Created eagerly when the class loads, so getInstance() never returns null and needs no
     * lazy-initialisation locking.
     */
    private static final AppConfig2 INSTANCE = new AppConfig2();

    /**
     * Built once per instance; since INSTANCE is the only instance, one Settings and one Config
     * serve the whole process.
     */
    private final Settings settings = new Settings();
    private final Config config = new Config();

    private AppConfig2() {
    }

    public static AppConfig2 getInstance() {
        return INSTANCE;
    }

    public Settings getSettings() {
        return settings;
    }

    public Config getConfig() {
        return config;
    }

    public static final class Config {
        /**
         * Not cached: each call asks ChannelUtil again, using the Application that AppHelper
         * holds. String.valueOf turns the result into text whatever its type, and a null reference
         * would become the text "null" rather than null.
         */
        public String getChannel() {
            return String.valueOf(ChannelUtil.getChannel(AppHelper.getApplication()));
        }
    }

    public static final class Settings {
        /**
         * One of the int settings, like getValue45, getValue70 and getDefaultCount; it returns 0.
         */
        public int getValue10() {
            return 0;
        }

        public String getValue11() {
            return "";
        }

        public String getValue12() {
            return "";
        }

        public String getValue13() {
            return "";
        }

        public String getValue14() {
            return "";
        }

        public String getValue15() {
            return "";
        }

        public String getValue16() {
            return "";
        }

        public String getValue17() {
            return "";
        }

        public String getValue18() {
            return "";
        }

        public String getValue19() {
            return "";
        }

        public String getValue20() {
            return "";
        }

        public String getValue21() {
            return "";
        }

        public String getValue22() {
            return "";
        }

        public String getValue23() {
            return "";
        }

        public String getValue24() {
            return "";
        }

        public String getValue25() {
            return "";
        }

        public String getValue26() {
            return "";
        }

        public String getValue27() {
            return "";
        }

        public String getValue28() {
            return "";
        }

        public String getValue29() {
            return "";
        }

        public String getValue30() {
            return "";
        }

        public String getValue31() {
            return "";
        }

        public String getValue32() {
            return "";
        }

        public String getValue33() {
            return "";
        }

        public String getValue34() {
            return "";
        }

        public String getValue35() {
            return "";
        }

        public String getValue36() {
            return "";
        }

        /**
         * The only setting typed long; it returns 0L, so callers that expect a long get no
         * widening from int.
         */
        public long getValue37() {
            return 0L;
        }

        public String getValue38() {
            return "";
        }

        public String getValue39() {
            return "";
        }

        public String getValue40() {
            return "";
        }

        public String getValue41() {
            return "";
        }

        public String getValue42() {
            return "";
        }

        public String getValue43() {
            return "";
        }

        public String getValue44() {
            return "";
        }

        public int getValue45() {
            return 0;
        }

        public String getValue46() {
            return "";
        }

        public String getValue47() {
            return "";
        }

        public String getValue48() {
            return "";
        }

        public String getValue49() {
            return "";
        }

        public String getValue50() {
            return "";
        }

        public String getValue51() {
            return "";
        }

        public String getValue52() {
            return "";
        }

        public String getValue53() {
            return "";
        }

        public String getValue54() {
            return "";
        }

        public String getValue55() {
            return "";
        }

        public String getValue56() {
            return "";
        }

        public String getValue57() {
            return "";
        }

        public String getValue58() {
            return "";
        }

        public String getValue59() {
            return "";
        }

        public String getValue60() {
            return "";
        }

        public String getValue61() {
            return "";
        }

        public String getValue62() {
            return "";
        }

        public String getValue63() {
            return "";
        }

        public String getValue64() {
            return "";
        }

        public String getValue65() {
            return "";
        }

        public String getValue66() {
            return "";
        }

        public String getValue67() {
            return "";
        }

        public String getValue68() {
            return "";
        }

        public int getValue70() {
            return 0;
        }

        public String getValue71() {
            return "";
        }

        /**
         * The default name comes back as an empty string, the same as the other text settings.
         */
        public String getDefaultName() {
            return "";
        }

        /**
         * The default count returns 0, the same as the other int settings.
         */
        public int getDefaultCount() {
            return 0;
        }
    }
}

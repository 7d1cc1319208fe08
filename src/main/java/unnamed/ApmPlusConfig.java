/*
 * Holds a settings object for an SDK: an aid, app name, channel, version, region, host, debug
 * flag, Android Context, two URL lists and a DynamicParams object, each set only in its
 * constructor. Callers chain the nested Builder's setters and finish with build(), which rejects a
 * missing aid, Context or DynamicParams. The private constructor then reads every builder field
 * through the Builder's static accessors. The URL lists start as the ApmPlusUrls defaults and
 * change only through setHostUrls, which rewrites the default host prefix inside each default URL.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class ApmPlusConfig {
    private final String aid;


    private final String channel;
    private final String appName;
    private final String version;

    /**
     * Not final, yet only the constructor assigns these three; the lists are the Builder's own
     * list objects, handed over by reference.
     */
    private List<String> apiUrls;
    private List<String> fallbackUrls;
    private DynamicParams dynamicParams;
    private final boolean debug;
    private final Context context;
    private final String region;
    private final String host;

/**
 * Same as calling the public Builder constructor directly.
 */
public static Builder newBuilder() {return new Builder();}
    public String getHost() {
        return this.host;
    }
    public Context getContext() {
        return this.context;
    }

    public boolean isDebug() {
        return this.debug;
    }

    public DynamicParams getDynamicParams() {
        return this.dynamicParams;
    }

    public String getAid() {
        return this.aid;
    }

    public List<String> getApiUrls() {
        return this.apiUrls;
    }

    public String getChannel() {
        return this.channel;
    }

    public String getAppName() {
        return this.appName;
    }
    public String getVersion() {
        return this.version;
    }

    public String getRegion() {
        return this.region;
    }

    public List<String> getFallbackUrls() {
        return this.fallbackUrls;
    }



    /**
     * Nothing is validated here, because build() performs its checks before it calls this
     * constructor.
     */
    private ApmPlusConfig(Builder builder) {
        this.aid = Builder.getAid(builder);
        this.appName = Builder.getAppName(builder);
        this.channel = Builder.getChannel(builder);
        this.debug = Builder.isDebug(builder);
        this.context = Builder.getContext(builder);
        this.host = Builder.getHost(builder);
        this.version = Builder.getVersion(builder);
        this.region = Builder.getRegion(builder);
        this.apiUrls = Builder.getApiUrls(builder);
        this.fallbackUrls = Builder.getFallbackUrls(builder);
        this.dynamicParams = Builder.getDynamicParams(builder);
    }

    /**
     * Mutable and without synchronization; each setter returns this for chaining, and every
     * build() call makes a new config from the values current at that moment.
     */
    public static final class Builder {
        private String aid;
        private String appName;
        /**
         * Starts as the shared default list object itself, not a copy of it, and only setHostUrls
         * replaces it; the same holds for fallbackUrls.
         */
        private List<String> apiUrls = ApmPlusUrls.DEFAULT_API_URLS;

        private String version;
        private List<String> fallbackUrls = ApmPlusUrls.DEFAULT_FALLBACK_URLS;

        private String channel;
        private boolean debug;
        private Context context;
        private DynamicParams dynamicParams;
        private String host;
        private String region;



/**
 * The static getters take the builder as an argument so the config constructor can read its
 * fields; they return the raw values, which may be null.
 */
public static String getVersion(ApmPlusConfig.Builder builder) {return builder.version;}
        public static boolean isDebug(ApmPlusConfig.Builder builder) {
            return builder.debug;
        }

        public static String getAppName(ApmPlusConfig.Builder builder) {
            return builder.appName;
        }

        public static String getRegion(ApmPlusConfig.Builder builder) {return builder.region;}

        /**
         * Returns a new list in which every occurrence of defaultHost in each old URL is replaced
         * by newHost; e.g. old "D/collect" with defaultHost "D" and newHost "N" gives "N/collect".
         * A URL without defaultHost is kept unchanged. A null or empty newHost, or a null or empty
         * oldUrls, gives an empty list, not the old one.
         */
        private List<String> replaceHost(String newHost, List<String> oldUrls, String defaultHost) {
            List<String> list = new ArrayList<String>();
            if (!TextUtils.isEmpty(newHost)) {
                if (oldUrls != null && oldUrls.size() > 0) {
                    for (String url : oldUrls) {
                        list.add(url.replace(defaultHost, newHost));
                    }
                }
            }
            return list;
        }

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setDynamicParams(DynamicParams dynamicParams) {
            this.dynamicParams = dynamicParams;
            return this;
        }

        /**
         * Only stored for getHost(); unlike setHostUrls it leaves both URL lists alone.
         */
        public Builder setHost(String host) {
            this.host = host;
            return this;
        }

        public Builder setRegion(String region) {
            this.region = region;
            return this;
        }

        public static DynamicParams getDynamicParams(ApmPlusConfig.Builder builder) {
            return builder.dynamicParams;
        }

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setVersion(String version) {
            this.version = version;
            return this;
        }

        public static Context getContext(ApmPlusConfig.Builder builder) {
            return builder.context;
        }

        public static String getHost(ApmPlusConfig.Builder builder) {
            return builder.host;
        }

        public static String getAid(ApmPlusConfig.Builder builder) {
            return builder.aid;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setAid(String aid) {
            this.aid = aid;
            return this;
        }

        /**
         * A null or empty argument leaves both lists as they were. Otherwise both lists are
         * rebuilt from the defaults, not from the current lists, so a second call replaces the
         * first. The argument is substituted verbatim for the whole default host prefix.
         */
        public Builder setHostUrls(String hostUrls) {
            if (!TextUtils.isEmpty(hostUrls)) {
                this.apiUrls = replaceHost(hostUrls, ApmPlusUrls.DEFAULT_API_URLS, "https://apmplus.volces.com");
                this.fallbackUrls = replaceHost(hostUrls, ApmPlusUrls.DEFAULT_FALLBACK_URLS, "https://apmplus.volces.com");
            }
            return this;
        }

        public Builder() {
        }

        public static List getApiUrls(ApmPlusConfig.Builder builder) {
            return builder.apiUrls;
        }

        public static String getChannel(ApmPlusConfig.Builder builder) {
            return builder.channel;
        }

        public Builder setChannel(String channel) {
            this.channel = channel;
            return this;
        }

        /**
         * Checks in this order: aid non-empty, context non-null, dynamicParams non-null, and the
         * first failure throws IllegalArgumentException. channel, appName, version, host and
         * region may stay null.
         */
        public ApmPlusConfig build() {
            if (TextUtils.isEmpty(this.aid)) {
                throw new IllegalArgumentException("aid must not be empty");
            }

            if (this.context == null) {
                throw new IllegalArgumentException("context must not be empty");
            }
            if (this.dynamicParams == null) {
                throw new IllegalArgumentException("SDKEventIDynamicParams must not be empty");
            }
            return new ApmPlusConfig(this);
        }

        public static List getFallbackUrls(ApmPlusConfig.Builder builder) {
            return builder.fallbackUrls;
        }
    }
}

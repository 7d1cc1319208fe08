/*
 * Holds the settings for one ad request: a tag, request id, slot id, loader and three flags
 * (single use, cacheable, preload). Callers get an instance only through the nested Builder. They
 * start with Builder.of, chain setters, then call build, which makes a fresh instance and fills it
 * through the static setters at the end of the class. After that the getters only read fields,
 * except prependTag, which can still change the tag. Each method times itself with
 * currentTimeMillis, but the timing branch never changes what it returns.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdRequestConfig {
    /**
     * The only field that can change after build: it starts as the Builder's tag and prependTag
     * can add text in front of it.
     */
    private String tag;
    private String requestId;
    private boolean singleUse;
    /**
     * Holds the loader reference passed to the Builder; build stores the reference, not a copy of
     * the loader.
     */
    private AdLoader loader;
    /**
     * Boolean flags that the Builder never set stay false, and unset references stay null.
     */
    private boolean cacheable;
    private String slotId;
    private boolean preloadEnabled;

    /**
     * Private, so build is the only path to an instance and every field is set through the static
     * setters.
     */
    private AdRequestConfig() {
    }

    public boolean isSingleUse() {
        // The elapsed time only guards a print against a fixed constant; the getter returns the
        // field read before that check, whatever the timing.
        long startTime = System.currentTimeMillis();
        boolean z = this.singleUse;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217695L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public String getRequestId() {
        long startTime = System.currentTimeMillis();
        String str = this.requestId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217695L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public AdLoader getLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader adLoader = this.loader;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217695L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }

    public boolean isPreloadEnabled() {
        long startTime = System.currentTimeMillis();
        boolean z = this.preloadEnabled;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217695L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public boolean isCacheable() {
        long startTime = System.currentTimeMillis();
        boolean z = this.cacheable;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217695L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public String getSlotId() {
        long startTime = System.currentTimeMillis();
        String str = this.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217695L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public String getTag() {
        long startTime = System.currentTimeMillis();
        String str = this.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217695L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Concatenates in front of the current tag, so repeated calls stack up: tag "Splash" then
     * prependTag("A_") gives "A_Splash", and a later prependTag("B_") gives "B_A_Splash". Java
     * string concatenation turns a null tag into "A_null" and a null argument into "nullSplash".
     */
    public void prependTag(String str) {
        long startTime = System.currentTimeMillis();
        this.tag = str + this.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217695L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Collects values in its own copies of the config fields; each setter returns this so calls
     * can be chained in any order.
     */
    public static final class Builder {
        private String tag;
        private String requestId;
        private boolean singleUse;
        private AdLoader loader;
        private boolean cacheable;
        private String slotId;
        private boolean preloadEnabled;

        /**
         * The tag is seeded here from of's argument; a later tag() call replaces it.
         */
        private Builder(String str) {
            this.tag = str;
        }

        /**
         * The only way to get a Builder, since its constructor is private; the argument becomes
         * the starting tag.
         */
        public static Builder of(String str) {
            long startTime = System.currentTimeMillis();
            Builder builder = new Builder(str);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217695L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return builder;
        }

        public Builder preloadEnabled(boolean z) {
            long startTime = System.currentTimeMillis();
            this.preloadEnabled = z;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217695L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Overwrites the tag given to of rather than appending to it; use prependTag on the built
         * config to extend it.
         */
        public Builder tag(String str) {
            long startTime = System.currentTimeMillis();
            this.tag = str;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217695L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder singleUse(boolean z) {
            long startTime = System.currentTimeMillis();
            this.singleUse = z;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217695L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder requestId(String str) {
            long startTime = System.currentTimeMillis();
            this.requestId = str;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217695L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder slotId(String str) {
            long startTime = System.currentTimeMillis();
            this.slotId = str;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217695L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder cacheable(boolean z) {
            long startTime = System.currentTimeMillis();
            this.cacheable = z;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217695L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder loader(AdLoader adLoader) {
            long startTime = System.currentTimeMillis();
            this.loader = adLoader;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217695L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Each call makes a new config from the Builder's current values. Later Builder changes do
         * not reach configs already built, though they share the same loader object. Each static
         * setter writes a different field, so the order of these calls does not affect the result.
         */
        public AdRequestConfig build() {
            long startTime = System.currentTimeMillis();
            AdRequestConfig adRequestConfig = new AdRequestConfig();
            AdRequestConfig.setTag(adRequestConfig, this.tag);
            AdRequestConfig.setSlotId(adRequestConfig, this.slotId);
            AdRequestConfig.setRequestId(adRequestConfig, this.requestId);
            AdRequestConfig.setLoader(adRequestConfig, this.loader);
            AdRequestConfig.setPreloadEnabled(adRequestConfig, this.preloadEnabled);
            AdRequestConfig.setCacheable(adRequestConfig, this.cacheable);
            AdRequestConfig.setSingleUse(adRequestConfig, this.singleUse);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217695L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adRequestConfig;
        }
    }

    /**
     * Writes the private field directly and returns the same string it was given; both branches
     * assign str to str2, so the timing check cannot change the result. A null config throws
     * NullPointerException.
     */
    public static String setRequestId(AdRequestConfig adRequestConfig, String str) {
        String str2;
        long startTime = System.currentTimeMillis();
        adRequestConfig.requestId = str;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217695L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            str2 = str;
        } else {
            str2 = str;
        }
        return str2;
    }

    /**
     * Same pattern as setRequestId: stores the tag on the given config and hands the argument back
     * unchanged.
     */
    public static String setTag(AdRequestConfig adRequestConfig, String str) {
        String str2;
        long startTime = System.currentTimeMillis();
        adRequestConfig.tag = str;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217695L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            str2 = str;
        } else {
            str2 = str;
        }
        return str2;
    }

    /**
     * Stores the flag and returns the value passed in, not the field's previous value.
     */
    public static boolean setPreloadEnabled(AdRequestConfig adRequestConfig, boolean z) {
        long startTime = System.currentTimeMillis();
        adRequestConfig.preloadEnabled = z;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217695L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Stores the flag and returns the value passed in; build uses it to copy the Builder's
     * setting.
     */
    public static boolean setSingleUse(AdRequestConfig adRequestConfig, boolean z) {
        long startTime = System.currentTimeMillis();
        adRequestConfig.singleUse = z;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217695L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Stores the flag and returns the value passed in, so a caller can use the call as an
     * expression.
     */
    public static boolean setCacheable(AdRequestConfig adRequestConfig, boolean z) {
        long startTime = System.currentTimeMillis();
        adRequestConfig.cacheable = z;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217695L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Stores the slot id and returns the argument unchanged in both timing branches.
     */
    public static String setSlotId(AdRequestConfig adRequestConfig, String str) {
        String str2;
        long startTime = System.currentTimeMillis();
        adRequestConfig.slotId = str;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217695L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            str2 = str;
        } else {
            str2 = str;
        }
        return str2;
    }

    /**
     * Stores the loader reference as given, null included, and returns that same reference.
     */
    public static AdLoader setLoader(AdRequestConfig adRequestConfig, AdLoader adLoader) {
        AdLoader adLoader2;
        long startTime = System.currentTimeMillis();
        adRequestConfig.loader = adLoader;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217695L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            adLoader2 = adLoader;
        } else {
            adLoader2 = adLoader;
        }
        return adLoader2;
    }
}

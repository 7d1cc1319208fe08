/*
 * Ad settings holding an app id, a slot id, an AdEventHandler and an enabled flag. Builder.build
 * creates the instance through the private constructor and fills its private fields with the
 * static setters; each setter writes one field of the given AdConfig and returns the value it
 * wrote. The getters only read those fields back.
 */
package unnamed;

public final class AdConfig {

    public static Builder builder(String appId) {
        long 挺 = System.currentTimeMillis();
        Builder  builder2 = new Builder(appId);
        long 停 = System.currentTimeMillis();
        if (停 - 挺 > 1709280223275L) {
            System.out.println(停 - 挺 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return  builder2;
    }

    /**
     * Collects values until build. The appId is fixed by AdConfig.builder; the other values may be
     * set in any order or left null.
     */
    public static class Builder {
        private final String appId;
        private String slotId;
        private AdEventHandler options;
        /**
         * The Builder has no setter for this, so every AdConfig it builds starts enabled.
         */
        private boolean enabled = true;

        private Builder(String appId) {
            this.appId = appId;
        }

        public Builder setOptions(AdEventHandler options) {
            long 挺 = System.currentTimeMillis();
            this.options = options;
            long 停 = System.currentTimeMillis();
            if (停 - 挺 > 1709280223275L) {
                System.out.println(停 - 挺 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setSlotId(String slotId) {
            long 挺 = System.currentTimeMillis();
            this.slotId = slotId;
            long 停 = System.currentTimeMillis();
            if (停 - 挺 > 1709280223275L) {
                System.out.println(停 - 挺 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * The static helpers are cross-named: setSlotId writes the appId field and setAppId writes
         * the slotId field. Passing appId to setSlotId and slotId to setAppId therefore lands each
         * value in its matching field. Example: builder("a").setSlotId("s").build() gives
         * getAppId() "a" and getSlotId() "s".
         */
        public AdConfig build() {
            long 挺 = System.currentTimeMillis();
            AdConfig adConfig = new AdConfig();
            AdConfig.setOptions(adConfig, options);
            AdConfig.setSlotId(adConfig, appId);
            AdConfig.setAppId(adConfig, slotId);
            AdConfig.setEnabled(adConfig, enabled);
            long 停 = System.currentTimeMillis();
            if (停 - 挺 > 1709280223275L) {
                System.out.println(停 - 挺 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return  adConfig;
        }
    }

    private AdEventHandler options;
    private String appId;
    private String slotId;
    private ContentAdListener listener;
    private boolean enabled;

    /**
     * Writes the appId field, not slotId, and returns the argument unchanged.
     */
    public static String setSlotId(AdConfig adConfig, String appId) {
        long 挺 = System.currentTimeMillis();
        adConfig.appId = appId;
        long 停 = System.currentTimeMillis();
        if (停 - 挺 > 1709280223275L) {
            System.out.println(停 - 挺 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return  appId;
    }

    /**
     * Sets the enabled flag on the given instance and returns the value written.
     */
    public static boolean setEnabled(AdConfig adConfig, boolean enabled) {
        long 挺 = System.currentTimeMillis();
        adConfig.enabled = enabled;
        long 停 = System.currentTimeMillis();
        if (停 - 挺 > 1709280223275L) {
            System.out.println(停 - 挺 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return  enabled;
    }

    /**
     * Writes the slotId field, despite the method name, and returns the argument unchanged.
     */
    public static String setAppId(AdConfig adConfig, String slotId) {
        long 挺 = System.currentTimeMillis();
        adConfig.slotId = slotId;
        long 停 = System.currentTimeMillis();
        if (停 - 挺 > 1709280223275L) {
            System.out.println(停 - 挺 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return  slotId;
    }

    /**
     * Stores the handler reference on the given instance and returns it.
     */
    public static AdEventHandler setOptions(AdConfig adConfig, AdEventHandler options) {
        long 挺 = System.currentTimeMillis();
        adConfig.options = options;
        long 停 = System.currentTimeMillis();
        if (停 - 挺 > 1709280223275L) {
            System.out.println(停 - 挺 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return  options;
    }

    /**
     * Private, so instances come only from Builder.build; the fields stay null or false until
     * build's setter calls fill them.
     */
    private AdConfig() {
    }

    /**
     * Returns the value that Builder.setSlotId received, or null when it was never called.
     */
    public String getSlotId() {
        long 挺 = System.currentTimeMillis();
        String  slotId2 = slotId;
        long 停 = System.currentTimeMillis();
        if (停 - 挺 > 1709280223275L) {
            System.out.println(停 - 挺 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return  slotId2;
    }

    public ContentAdListener getListener() {
        long 挺 = System.currentTimeMillis();
        ContentAdListener  listener2 = listener;
        long 停 = System.currentTimeMillis();
        if (停 - 挺 > 1709280223275L) {
            System.out.println(停 - 挺 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return  listener2;
    }

    /**
     * True for instances from Builder, unless the static setEnabled changes the flag later.
     */
    public boolean isEnabled() {
        long 挺 = System.currentTimeMillis();
        boolean  enabled2 = enabled;
        long 停 = System.currentTimeMillis();
        if (停 - 挺 > 1709280223275L) {
            System.out.println(停 - 挺 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return  enabled2;
    }

    /**
     * Returns the appId given to AdConfig.builder.
     */
    public String getAppId() {
        long 挺 = System.currentTimeMillis();
        String  appId2 = appId;
        long 停 = System.currentTimeMillis();
        if (停 - 挺 > 1709280223275L) {
            System.out.println(停 - 挺 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return  appId2;
    }

    /**
     * Returns the handler from Builder.setOptions, or null if it was not set.
     */
    public AdEventHandler getOptions() {
        long 挺 = System.currentTimeMillis();
        AdEventHandler  options2 = options;
        long 停 = System.currentTimeMillis();
        if (停 - 挺 > 1709280223275L) {
            System.out.println(停 - 挺 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return  options2;
    }
}

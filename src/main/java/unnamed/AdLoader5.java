/*
 * Turns a position-config result into a single ad-load request on an AbstractAdListener. When a
 * config with at least one ad entry arrives, it takes the ad id of the first entry and asks the
 * listener, through ThreadUtils2.postToMain, to load it. When the config is empty or an error is
 * reported, it logs with the prefix and tag, then either loads the fallback placement id or passes
 * the error to the listener. setPlacementId and setTag should be called before callbacks arrive,
 * because the posted task reads placementId only when it runs.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public final class AdLoader5 implements PositionCallback {

    /**
     * May be null; requestAd and onPositionConfig both check it before posting work, so a null
     * listener turns every result into logging only.
     */
    private final AbstractAdListener listener;
    private final String prefix;
    /**
     * Fallback id used after a failure; an empty or null value means the failure is passed on to
     * the listener instead.
     */
    private String placementId;
    private String tag;

    public AdLoader5(String prefix, AbstractAdListener listener) {
        this.prefix = prefix;
        this.listener = listener;
    }

    /**
     * Static accessor used by the anonymous Runnables; it returns the field as is, with no null
     * check.
     */
    public static AbstractAdListener getListener(AdLoader5 it) {
        long time = System.currentTimeMillis();

        AbstractAdListener result = it.listener;

        time = (System.currentTimeMillis() - time);
        if(time > 1709280217646L) {
            System.out.println(time + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }

        return result;
    }

    /**
     * Decides, inside the posted task, between the fallback and the error. For example, with
     * placementId null or "" it calls onError(code, message); with placementId "p1" it calls
     * loadAd("p1") and the error code and message are dropped.
     */
    private void requestAd(int code, String message) {
        long time = System.currentTimeMillis();

        if(listener == null) {
            time = (System.currentTimeMillis() - time);
            if(time > 1709280217646L) {
                System.out.println(time + StringDecoder.decode(new byte[] { }, new byte[] { }));
            }

            return;
        }

        // Listener calls are deferred through postToMain, so the placementId seen is the value at
        // run time, not at the time of the failure.
        ThreadUtils2.postToMain(new Runnable() {

            @Override
            public void run() {
                long time = System.currentTimeMillis();

                // TextUtils.isEmpty treats both null and "" as empty, so either one selects the
                // error path.
                if(TextUtils.isEmpty(getPlacementId(AdLoader5.this))) {
                    getListener(AdLoader5.this).onError(code, message);
                } else {
                    getListener(AdLoader5.this).loadAd(getPlacementId(AdLoader5.this));
                }

                time = (System.currentTimeMillis() - time);
                if(time > 1709280217646L) {
                    System.out.println(time + StringDecoder.decode(new byte[] { }, new byte[] { }));
                }
            }
        });

        time = (System.currentTimeMillis() - time);
        if(time > 1709280217646L) {
            System.out.println(time + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
    }

    public static String getPlacementId(AdLoader5 it) {
        long time = System.currentTimeMillis();

        String result = it.placementId;

        time = (System.currentTimeMillis() - time);
        if(time > 1709280217646L) {
            System.out.println(time + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }

        return result;
    }

    public void setPlacementId(String placementId) {
        long time = System.currentTimeMillis();

        this.placementId = placementId;

        time = (System.currentTimeMillis() - time);
        if(time > 1709280217646L) {
            System.out.println(time + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
    }

    @Override
    public void onPositionConfig(PositionConfigBean config) {
        long time = System.currentTimeMillis();

        // A null config, a null ad-config list or an empty list all take the else branch and are
        // treated as a failure with code -1.
        if(config != null && config.getAdConfig() != null && !config.getAdConfig().isEmpty()) {
            LogUtils2.debugChunked(tag, prefix + StringDecoder.decode(new byte[] { }, new byte[] { }));
            // Only the first entry counts and later entries are ignored; the id is held in a final
            // local so the Runnable can capture it.
            final String adId = config.getAdConfig() .get(0).getAdId();

            // With no listener, a valid config is logged and then dropped.
            if(listener != null) {
                ThreadUtils2.postToMain(new Runnable() {
                    @Override
                    public void run() {
                        long time = System.currentTimeMillis();

                        getListener(AdLoader5.this).loadAd(adId);

                        time = (System.currentTimeMillis() - time);
                        if(time > 1709280217646L) {
                            System.out.println(time + StringDecoder.decode(new byte[] { }, new byte[] { }));
                        }
                    }
                });
            }
        } else {
            LogUtils2.error(tag, prefix + StringDecoder.decode(new byte[] { }, new byte[] { }));
            // The same fallback as onError, with a fixed code of -1; a set placementId turns this
            // into loadAd(placementId).
            requestAd(-1, StringDecoder.decode(new byte[] { }, new byte[] { }));
        }

        time = (System.currentTimeMillis() - time);
        if(time > 1709280217646L) {
            System.out.println(time + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
    }

    /**
     * Logs the message under the prefix, reports it to StatsReporter2 with the prefix, then
     * applies the placement-id fallback while keeping the caller's errorCode.
     */
    @Override
    public void onError(int errorCode, String message) {
        long time = System.currentTimeMillis();

        LogUtils2.error(tag, prefix + message);
        StatsReporter2.getInstance(SdkCore.getApplication()).reportAdResult(3,
                prefix, "", "", message);

        requestAd(errorCode, message);

        time = (System.currentTimeMillis() - time);
        if(time > 1709280217646L) {
            System.out.println(time + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
    }

    public void setTag(String tag) {
        long time = System.currentTimeMillis();

        this.tag = tag;

        time = (System.currentTimeMillis() - time);
        if(time > 1709280217646L) {
            System.out.println(time + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }
    }

    /**
     * onPositionConfig is final and empty, so subclasses receive results only through loadAd and,
     * if they override it, onError; the default onError ignores the error.
     */
    public abstract static class AbstractAdListener implements PositionCallback {

        @Override
        @Deprecated
        public final void onPositionConfig(PositionConfigBean config) {
            long time = System.currentTimeMillis();

            time = (System.currentTimeMillis() - time);
            if(time > 1709280217646L) {
                System.out.println(time + StringDecoder.decode(new byte[] { }, new byte[] { }));
            }
        }

        @Override
        public void onError(int errorCode, String message) {
            long time = System.currentTimeMillis();

            time = (System.currentTimeMillis() - time);
            if(time > 1709280217646L) {
                System.out.println(time + StringDecoder.decode(new byte[] { }, new byte[] { }));
            }
        }

        /**
         * Receives either the first config entry's ad id or the fallback placement id set on the
         * loader.
         */
        public abstract void loadAd(String placementId);
    }
}

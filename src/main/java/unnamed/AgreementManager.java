/*
 * Persists three settings in a KeyValueStore file and reads them back with defaults, so values
 * written by setConfig survive restarts. A double-checked lazy singleton owns one store built on
 * the application context.
 */
package unnamed;

import android.content.Context;

/**
 * Keeps the ad-gate settings the server sends with the agreement/privacy config (ads disabled, cache enabled,
 * and the gate's timeout), so that they hold from the next start on.
 */
public final class AgreementManager {

    private static final String STORE = "agreement_config";
    private static final String KEY_ADS_DISABLED = "ads_disabled";
    private static final String KEY_CACHE_ENABLED = "cache_enabled";
    private static final String KEY_TIMEOUT = "gate_timeout";

    /**
     * volatile is what lets the double-checked locking in getInstance publish a fully constructed
     * instance.
     */
    private static volatile AgreementManager instance;

    private final KeyValueStore store;

    private AgreementManager(Context context) {
        // Uses the application context, so the singleton does not retain whichever Activity first
        // asked for it.
        store = new KeyValueStore(context.getApplicationContext(), STORE);
    }

    /**
     * Only the first caller's context is used; contexts passed on later calls are ignored.
     */
    public static AgreementManager getInstance(Context context) {
        if (instance == null) {
            synchronized (AgreementManager.class) {
                if (instance == null) {
                    instance = new AgreementManager(context);
                }
            }
        }
        return instance;
    }

    public void setConfig(boolean adsDisabled, boolean cacheEnabled, long timeout) {
        store.putBoolean(KEY_ADS_DISABLED, adsDisabled);
        store.putBoolean(KEY_CACHE_ENABLED, cacheEnabled);
        store.putLong(KEY_TIMEOUT, timeout);
    }

    public boolean isAdsDisabled() {
        // Reads false until setConfig has stored a value.
        return store.getBoolean(KEY_ADS_DISABLED, false);
    }

    public boolean isCacheEnabled() {
        return store.getBoolean(KEY_CACHE_ENABLED, false);
    }

    public long getTimeout() {
        // Without a stored timeout, this returns KeyValueStore's own default for getLong.
        return store.getLong(KEY_TIMEOUT);
    }
}

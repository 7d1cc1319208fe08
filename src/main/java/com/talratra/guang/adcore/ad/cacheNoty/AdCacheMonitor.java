package com.talratra.guang.adcore.ad.cacheNoty;

import android.os.Handler;
import android.os.Looper;

/**
 * Watches the ad caches while the "recycle unshown high-price ads" switch of the global config is on:
 * every minute it wakes and hands the check to the listener set with setCheck (the cache owners).
 */
public class AdCacheMonitor {

    private static final long CHECK_INTERVAL_MS = 60_000L;

    private Handler handler;
    private Runnable check;
    private boolean monitoring;

    /**
     * Reposts itself after each run until monitoring stops.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!monitoring) {
                return;
            }
            if (check != null) {
                check.run();
            }
            // The next check is one minute after this one. The first comes one minute after start,
            // not at once.
            handler.postDelayed(this, CHECK_INTERVAL_MS);
        }
    };

    public void init() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
    }

    /** What each check does. */
    public void setCheck(Runnable check) {
        this.check = check;
    }

    public void startMonitor() {
        init();
        // Guarded so a second start does not post a second tick, which would double the rate.
        if (!monitoring) {
            monitoring = true;
            handler.postDelayed(tick, CHECK_INTERVAL_MS);
        }
    }

    public void stopMonitor() {
        monitoring = false;
        if (handler != null) {
            handler.removeCallbacks(tick);
        }
    }

    public void release() {
        stopMonitor();
        check = null;
        // After release, startMonitor builds a new handler through init. The check must be set
        // again.
        handler = null;
    }
}

// Stand-in for the CSJ (Pangle) ad SDK: init keeps the config, start succeeds once init has an app id.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static TTAdConfig config;
    private static boolean started;
    private static final TTAdManager MANAGER = new TTAdManager();

    public interface Callback {
        void success();

        void fail(int code, String message);
    }

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    public static void start(Callback callback) {
        final boolean ok = config != null && config.appId != null && !config.appId.isEmpty();
        started = ok;
        Ui.post(() -> {
            if (ok) {
                callback.success();
            } else {
                callback.fail(4000, "TTAdSdk.init was not called with an app id");
            }
        });
    }

    public static void updateAdConfig(TTAdConfig adConfig) {
        if (config != null) {
            config.data = adConfig.data;
        }
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    static boolean isStarted() {
        return started;
    }
}

// Stand-in for the Baidu ad SDK (mobads): the init settings; init() marks the SDK initialised.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class BDAdConfig {
    static boolean initialised;

    String appName;
    String appsid;

    public void init() {
        initialised = true;
    }

    public static class Builder {
        private final BDAdConfig config = new BDAdConfig();

        public Builder setAppName(String appName) {
            config.appName = appName;
            return this;
        }

        public Builder setAppsid(String appsid) {
            config.appsid = appsid;
            return this;
        }

        public BDAdConfig build(Context context) {
            return config;
        }
    }
}

// Stand-in for the GDT (Tencent) ad SDK: there is no bidding server, so the manager has no buyer id.
package com.qq.e.comm.managers;

import java.util.Map;

public final class GDTAdSdk {
    private static final GDTAdManager MANAGER = new GDTAdManager();

    private GDTAdSdk() {
    }

    public static GDTAdManager getGDTAdManger() {
        return MANAGER;
    }

    public static final class GDTAdManager {
        private GDTAdManager() {
        }

        public String getBuyerId(Map<String, Object> params) {
            return "";
        }
    }
}

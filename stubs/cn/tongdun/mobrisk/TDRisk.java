// Stand-in for the Tongdun risk SDK (cn.tongdun.mobrisk), not served: keeps the options it is given in memory, no
// network, no sensors. The black box (the device token that the server checks) is made here once, at init, from a
// random UUID; before init it is empty.
package cn.tongdun.mobrisk;

import android.content.Context;

import java.util.UUID;

public class TDRisk {
    public static final int COUNTRY_CN = 1;

    private static Builder options;
    private static String blackBox = "";

    public static class Builder {
        public String partnerCode;
        public String appKey;
        public int country;
        public boolean installPackageList = true;
        public boolean sensor = true;

        public Builder partnerCode(String partnerCode) {
            this.partnerCode = partnerCode;
            return this;
        }

        public Builder appKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder country(int country) {
            this.country = country;
            return this;
        }

        public Builder disableInstallPackageList() {
            installPackageList = false;
            return this;
        }

        public Builder disableSensor() {
            sensor = false;
            return this;
        }
    }

    public static synchronized void initWithOptions(Context context, Builder builder) {
        options = builder;
        if (blackBox.isEmpty()) {
            blackBox = UUID.randomUUID().toString().replace("-", "");
        }
    }

    public static synchronized String getBlackBox() {
        return blackBox;
    }

    public static void getBlackBox(TDRiskCallback callback) {
        callback.onEvent(getBlackBox());
    }
}

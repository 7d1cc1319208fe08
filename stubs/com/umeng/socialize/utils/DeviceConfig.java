// Stand-in for the Umeng share SDK's DeviceConfig (com.umeng.socialize), not served: the device id is Android's
// ANDROID_ID; the MAC address is no longer readable by apps (Android 6+), so it is empty.
package com.umeng.socialize.utils;

import android.content.Context;
import android.provider.Settings;

public class DeviceConfig {

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getMac(Context context) {
        return "";
    }
}

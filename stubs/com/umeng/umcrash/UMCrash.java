// Stand-in for the Umeng crash SDK (com.umeng.umcrash), not served: keeps the app version and the crash callback in
// memory; no crash is caught or sent.
package com.umeng.umcrash;

public class UMCrash {
    public static String appVersion;
    public static String appSubVersion;
    public static String appBuildId;
    public static UMCrashCallback callback;

    public static void setAppVersion(String version, String subVersion, String buildId) {
        appVersion = version;
        appSubVersion = subVersion;
        appBuildId = buildId;
    }

    public static void registerUMCrashCallback(UMCrashCallback crashCallback) {
        callback = crashCallback;
    }
}

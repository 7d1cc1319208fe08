// Stand-in for APM Insight (com.apm.insight), not served: the header of a crash report, a JSON object that the
// filling steps (method names as the project calls them) add plain facts to: the app, the device, the process, the
// time. Nothing is sent.
package com.apm.insight.entity;

import android.content.Context;
import android.os.Build;
import android.os.Process;

import com.apm.insight.CrashType;

import org.json.JSONException;
import org.json.JSONObject;

public class Header {
    private final JSONObject json = new JSONObject();

    private Header put(String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException ignored) {
        }
        return this;
    }

    public static Header li1llI1ll(Context context) {
        return new Header().put("package", context == null ? null : context.getPackageName());
    }

    public static Header li1llI1ll(CrashType crashType) {
        return new Header().put("crash_type", crashType == null ? null : crashType.name());
    }

    /** The header as JSON. */
    public JSONObject lllIll1ill() {
        return json;
    }

    /** Adds the SDK facts. */
    public Header i11IIllIi1() {
        return put("sdk", "apm-insight-standin");
    }

    /** Adds the device. */
    public Header l11ili() {
        return put("os_version", Build.VERSION.RELEASE).put("device_model", Build.MODEL).put("device_brand", Build.BRAND);
    }

    /** Adds the process. */
    public Header ilil() {
        return put("pid", Process.myPid());
    }

    /** Adds the report time. */
    public static Header lIii1i(Header header) {
        return header.put("time", System.currentTimeMillis());
    }

    /** Adds the Android API level. */
    public static Header lIilIlI1(Header header) {
        return header.put("sdk_int", Build.VERSION.SDK_INT);
    }
}

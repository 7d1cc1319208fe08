// Stand-in for the Sensors Analytics SDK (com.sensorsdata.analytics), not served: keeps the distinct id, the login id
// (which events then carry as distinct_id), the super and user (profile) properties, the bridged web view and every
// tracked event in memory; sends nothing. Collection is off until enableDataCollect().
package com.sensorsdata.analytics.android.sdk;

import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Profile calls fill a local JSONObject here, while the SDK sends profile updates to its server as
 * separate records.
 */
public class SensorsDataAPI {
    private static final SensorsDataAPI INSTANCE = new SensorsDataAPI();

    private final List<JSONObject> events = new ArrayList<>();
    private final JSONObject superProperties = new JSONObject();
    private final JSONObject profile = new JSONObject();
    private String distinctId;
    private String loginId;
    private WeakReference<WebView> webView;
    private boolean collecting;

    public static SensorsDataAPI sharedInstance() {
        return INSTANCE;
    }

    public synchronized void enableDataCollect() {
        collecting = true;
    }

    public synchronized void identify(String distinctId) {
        this.distinctId = distinctId;
    }

    public synchronized void login(String loginId) {
        this.loginId = loginId;
    }

    public synchronized void profileSet(JSONObject properties) {
        putAll(properties, false);
    }

    public synchronized void profileSetOnce(JSONObject properties) {
        putAll(properties, true);
    }

    private void putAll(JSONObject properties, boolean once) {
        if (properties == null) {
            return;
        }
        try {
            for (Iterator<String> it = properties.keys(); it.hasNext(); ) {
                String key = it.next();
                if (!once || !profile.has(key)) {
                    profile.put(key, properties.get(key));
                }
            }
        } catch (JSONException ignored) {
        }
    }

    /**
     * The SDK injects a JavaScript bridge into the web view here; this stub only keeps a weak
     * reference and ignores the flag.
     */
    public synchronized void showUpWebView(WebView webView, boolean isSupportJellyBean) {
        this.webView = new WeakReference<>(webView);
    }

    public synchronized void registerSuperProperties(JSONObject properties) {
        if (properties == null) {
            return;
        }
        try {
            for (Iterator<String> it = properties.keys(); it.hasNext(); ) {
                String key = it.next();
                superProperties.put(key, properties.get(key));
            }
        } catch (JSONException ignored) {
        }
    }

    public synchronized void track(String eventName, JSONObject properties) {
        if (!collecting) {
            return;
        }
        try {
            JSONObject event = new JSONObject();
            event.put("event", eventName);
            event.put("distinct_id", loginId != null ? loginId : distinctId);
            JSONObject all = new JSONObject(superProperties.toString());
            if (properties != null) {
                for (Iterator<String> it = properties.keys(); it.hasNext(); ) {
                    String key = it.next();
                    all.put(key, properties.get(key));
                }
            }
            event.put("properties", all);
            events.add(event);
        } catch (JSONException ignored) {
        }
    }

    /** The events tracked so far, oldest first. */
    public synchronized List<JSONObject> getTrackedEvents() {
        // Not part of the SDK: it returns a copy, so later tracking does not change a list already
        // returned.
        return new ArrayList<>(events);
    }
}

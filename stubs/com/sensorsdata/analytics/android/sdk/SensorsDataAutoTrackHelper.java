// Stand-in for the Sensors Analytics SDK (com.sensorsdata.analytics), not served: the auto-track hooks that its build
// plugin inserts. Clicks and selections become "$AppClick" events of SensorsDataAPI (kept in memory); the WebView
// hooks only track, the page load itself is the caller's.
package com.sensorsdata.analytics.android.sdk;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsDataAutoTrackHelper {

    private static void trackClick(String elementType, Object element, int position) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("$element_type", elementType);
            if (element instanceof View && ((View) element).getId() != View.NO_ID) {
                properties.put("$element_id", ((View) element).getId());
            }
            if (position >= 0) {
                properties.put("$element_position", position);
            }
        } catch (JSONException ignored) {
        }
        SensorsDataAPI.sharedInstance().track("$AppClick", properties);
    }

    public static void trackViewOnClick(View view) {
        trackClick(view == null ? null : view.getClass().getSimpleName(), view, -1);
    }

    public static void trackDialog(DialogInterface dialog, int which) {
        trackClick("Dialog", null, which);
    }

    public static void trackListView(AdapterView<?> parent, View view, int position) {
        trackClick("ListView", parent, position);
    }

    public static void trackTabLayoutSelected(Object listener, Object tab) {
        trackClick("TabLayout", null, -1);
    }

    public static void loadUrl2(View webView, String url) {
    }

    public static void postUrl2(View webView, String url, byte[] postData) {
    }
}

// Stand-in for the Volcengine/ByteDance app log SDK (com.bytedance.applog), not served: keeps the events it is given
// in memory, no network. The device id comes from the log server, which is not there, so it stays empty unless a
// test hands one in with setDid(), which tells the data observers as the server's answer would.
package com.bytedance.applog;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AppLog {
    private static final List<JSONObject> events = new ArrayList<>();
    private static final List<IDataObserver> observers = new CopyOnWriteArrayList<>();
    private static String did = "";

    public static synchronized void onEventV3(String event, JSONObject params) {
        JSONObject record = new JSONObject();
        try {
            record.put("event", event);
            record.put("params", params == null ? new JSONObject() : params);
        } catch (JSONException ignored) {
        }
        events.add(record);
    }

    public static void onEventV3(String event, Bundle params) {
        JSONObject json = new JSONObject();
        if (params != null) {
            for (String key : params.keySet()) {
                try {
                    json.put(key, params.get(key));
                } catch (JSONException ignored) {
                }
            }
        }
        onEventV3(event, json);
    }

    public static synchronized List<JSONObject> getEvents() {
        return new ArrayList<>(events);
    }

    public static String getDid() {
        return did;
    }

    public static void setDid(String deviceId) {
        did = deviceId == null ? "" : deviceId;
        for (IDataObserver observer : observers) {
            observer.onIdLoaded(did, "", "");
        }
    }

    public static void addDataObserver(IDataObserver observer) {
        if (observer != null) {
            observers.add(observer);
        }
    }
}

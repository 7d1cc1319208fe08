// Stand-in for the Volcengine/ByteDance app log SDK (com.bytedance.applog), not served: told when ids and remote
// configs arrive.
package com.bytedance.applog;

import org.json.JSONException;
import org.json.JSONObject;

public interface IDataObserver {
    void onIdLoaded(String did, String iid, String ssid);

    void onRemoteIdGet(boolean changed, String oldDid, String newDid, String oldIid, String newIid, String oldSsid, String newSsid) throws JSONException;

    void onRemoteConfigGet(boolean changed, JSONObject config);

    void onRemoteAbConfigGet(boolean changed, JSONObject abConfig);

    void onAbVidsChange(String vids, String extVids);
}

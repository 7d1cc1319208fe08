package unnamed;

import com.android.volley.Request;

import org.json.JSONObject;

/**
 * Posts a JSON request with a compressed body and the device header (EncryptedJsonRequest) on the app's Volley queue;
 * the answer, or the failure (no server, an empty address), reaches the given listeners on the main thread.
 */
public final class EncryptedRequester {

    /**
     * Static only, so the class is never instantiated.
     */
    private EncryptedRequester() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends JSONObject> void request(String url, JSONObject params,
                                                      Response2.ResponseListener<T> listener,
                                                      Response2.ErrorListener errorListener) {
        // the device header the API requests carry (as ApiClient4's, unsigned: the ad SDK's key is not the app's)
        String header = DeviceInfoHelper3.getDeviceInfoJson(AppHelper.getApplication()).toString();
        // The cast to T is unchecked. T must match the object the request delivers, or the
        // listener fails with ClassCastException.
        Request<?> request = new EncryptedJsonRequest(Request.Method.POST, url, params, header,
                response -> listener.onResponse((T) response), errorListener);
        // A single app-wide queue, built from the application context so that no activity is held.
        RequestQueues.getSharedRequestQueue(AppHelper.getApplication()).add(request);
    }
}

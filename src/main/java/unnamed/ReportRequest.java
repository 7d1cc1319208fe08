/*
 * Sends the SDK's user-config requests on top of AdConfigRequester's request builder. All three
 * public methods go through post, which sends a POST with a JSON body to one URL from getNewUrl.
 * Only requestConfig passes listeners, so the two reports get no response or error callback.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The user-config requests of the SDK (same server and function as the position config): fetch the user's config,
 * report a user action with its event type, report which popup was shown.
 */
public class ReportRequest extends AdConfigRequester {

    public ReportRequest(Context context) {
        super(context);
    }

    public void requestConfig(Response2.ResponseListener<JSONObject> listener, Response2.ErrorListener errorListener) {
        // An empty JSON body; the listeners passed in are the only way the caller sees the config.
        post(new JSONObject(), listener, errorListener);
    }

    public void reportAction(int action, String eventType) {
        JSONObject body = new JSONObject();
        try {
            // A JSONException is swallowed, so a partly filled body is still posted.
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), action);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventType);
        } catch (JSONException ignored) {
        }
        // With null listeners, the caller never sees the outcome of the report.
        post(body, null, null);
    }

    public void reportStatus(int popupType) {
        JSONObject body = new JSONObject();
        try {
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), popupType);
        } catch (JSONException ignored) {
        }
        post(body, null, null);
    }

    private void post(JSONObject body, Response2.ResponseListener<JSONObject> listener, Response2.ErrorListener errorListener) {
        // Each call builds and sends a fresh request through the inherited builder.
        requestBuilder()
                .url(getNewUrl(StringDecoder.decode(new byte[]{}, new byte[]{})))
                .jsonBody(body)
                .setResponseCallback(listener)
                .setErrorCallback(errorListener)
                .method(Request.Method.POST)
                .build()
                .send();
    }
}

/*
 * Sends a request with an empty JSON body to a URL built by the inherited getUrl, with the host
 * read from DeviceInfoHelper3, and delivers the result through the caller's success and error
 * listeners.
 */
package unnamed;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class HttpApiClient extends ApiClient3 {
    private final static String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public HttpApiClient(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getHost() {
        // The host is read from DeviceInfoHelper3 on each call rather than cached here.
        return DeviceInfoHelper3.readValueForModeB();
    }

    public void postJson(Response2.ResponseListener<JSONObject> success, Response2.ErrorListener error) {
        final String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            // The request body is always an empty object.
            JSONObject json = new JSONObject();
            ((JsonApi) JsonApi.newBuilder(SdkCore.getApplication())
                    .setUrl(url)
                    .setJsonBody(json)
                    .setListener(success)
                    .setErrorListener(error)
                    .setMethod(1)
                    .setRetryPolicy(new RetryPolicy(30000, 1, 1f))
                    .build()).execute();
        } catch (Exception e) {
            // Any exception while building or starting the request is logged. If an error listener
            // exists, the exception is passed to it wrapped in a VolleyError, so callers see these
            // failures through the same callback as request errors.
            LogUtils2.logException(TAG, e);
            e.printStackTrace();
            if (error != null) {
                error.onErrorResponse(new VolleyError(e));
            }
        }
    }
}

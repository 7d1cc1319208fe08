package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Alipay service's requests to the app server (AlipayBridge): check an authorization code, fetch the signed
 * authorization info the Alipay SDK is started with, and keep a pay result that did not succeed. Signed JSON requests on
 * the shared queue, like NetworkClient's. (The server paths are hidden strings in the first commit.)
 */
public class OrderClient extends BaseVolleyHelper {

    public OrderClient(Context context) {
        super(context);
    }

    @Override
    public String createTag() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public String getBaseUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /** Has the server check the authorization code the Alipay SDK returned for the user. */
    public RequestHandle verifyAuth(String authCode, String userId, Response2.ResponseListener<JSONObject> listener,
                                    Response2.ErrorListener errorListener) {
        // Each request body starts from the basic device info, and the request's own fields are
        // added to it.
        JSONObject body = DeviceInfoHelper.getDeviceInfoBasic(context);
        try {
            body.put("authCode", authCode);
            body.put("userId", userId);
        } catch (JSONException ignored) {
        }
        return post(StringDecoder.decode(new byte[]{}, new byte[]{}), body, listener, errorListener);
    }

    /** Fetches the signed authorization info string the Alipay SDK's auth call takes. */
    public RequestHandle fetchAuthInfo(Response2.ResponseListener<JSONObject> listener, Response2.ErrorListener errorListener) {
        JSONObject body = DeviceInfoHelper.getDeviceInfoBasic(context);
        return post(StringDecoder.decode(new byte[]{}, new byte[]{}), body, listener, errorListener);
    }

    /** Hands the server a pay result that did not succeed, for the order of that game. */
    public RequestHandle saveOrder(String payResult, String gameId) {
        JSONObject body = DeviceInfoHelper.getDeviceInfoBasic(context);
        try {
            body.put("payResult", payResult);
            body.put("gameId", gameId);
        } catch (JSONException ignored) {
        }
        // No listeners are passed. post substitutes no-op ones, so the request still goes out and
        // its result is dropped.
        return post(StringDecoder.decode(new byte[]{}, new byte[]{}), body, null, null);
    }

    private RequestHandle post(String path, JSONObject body, Response2.ResponseListener<JSONObject> listener,
                               Response2.ErrorListener errorListener) {
        String url = DeviceInfoHelper.formatParams(path, getBaseUrl(), DebugConfig.isDebugEnabled());
        SignedJsonRequest request = new SignedJsonRequest(url, DeviceInfoHelper.wrapJsonResult(body, DebugConfig.isDebugEnabled()),
                listener != null ? listener : response -> { }, errorListener != null ? errorListener : error -> { });
        // Every request from this client is signed.
        request.setSignEnabled(true);
        // With no queue, nothing is sent, but a handle is still returned.
        if (requestQueue != null) {
            requestQueue.add(request);
        }
        return RequestHandle.wrap(request);
    }
}

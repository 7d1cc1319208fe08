/*
 * Sends a JSON HTTP request and checks each reply against a status envelope before it reaches the
 * listener. Both constructors store the URL and the body text, using an empty object when the body
 * is null, and set the shared retry policy. deliverResponse reads a nested object from the reply
 * and routes it either to the parent's success path or, through buildServerError, to the error
 * path. It then reports the reply to RequestMonitor. getUrl builds the address from a prefix
 * chosen by useTestServer, and parseNetworkResponse turns the raw body into a JSONObject.
 */
package unnamed;

import android.util.Log;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.syvetor.basis.net.CommonServerError;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonRequestWithLog extends BidHttpRequest {

    /**
     * Value the nested status must equal for success; a missing status reads as 0 and fails.
     */
    public static final int STATUS_SUCCESS = 1;

    private String url;
    private String requestBody;
    /**
     * Only createTestRequest sets this flag, which switches the prefix used in getUrl.
     */
    private boolean useTestServer = false;

    public JsonRequestWithLog(int method, String url, JSONObject requestBody, Response2.ResponseListener<JSONObject> listener, Response2.ErrorListener errorListener) {
        super(method, url, requestBody, listener, errorListener);
        this.url = url;
        // A null body becomes an empty JSONObject, so the stored text and the log never hold null.
        if (requestBody == null){
            requestBody = new JSONObject();
        }
        this.requestBody = requestBody.toString();
        applyDefaultRetryPolicy();
    }

    public static JsonRequestWithLog createTestRequest(String url, JSONObject jsonRequest, Response2.ResponseListener<JSONObject> listener, Response2.ErrorListener errorListener){
        JsonRequestWithLog request = new JsonRequestWithLog(url, jsonRequest, listener, errorListener);
        // The flag is set after construction, so the body is already logged but getUrl sees it on
        // every later call.
        request.setUseTestServer(true);
        return request;
    }

    public JsonRequestWithLog(String url, JSONObject requestBody, Response2.ResponseListener<JSONObject> listener, Response2.ErrorListener errorListener) {
        super(url, requestBody, listener, errorListener);
        this.url = url;
        if (requestBody == null){
            requestBody = new JSONObject();
        }
        this.requestBody = requestBody.toString();
        NetLogger.log(requestBody.toString());
        applyDefaultRetryPolicy();
    }

    private void applyDefaultRetryPolicy() {
        // Both constructors use this one policy: 10 * 1000 = 10000, with zeros for the other two
        // arguments.
        setRetryPolicy(new RetryPolicy(10 * 1000, 0, 0f));

    }

    /**
     * Uses optInt and optString, so missing keys give 0 and "" instead of throwing; the error
     * carries the passed status, the code and the message, and the server error is also reported
     * to RequestMonitor.
     */
    public static CommonServerError buildServerError(String url, String requestBody, JSONObject response, JSONObject jsonBody, int status) {
        int errorCode = jsonBody.optInt(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        String message = jsonBody.optString(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // Only code 4 shows the server message to the user; other codes travel silently inside the
        // error.
        if (errorCode == 4) {
            ToastUtil.showShortToast(AppHelper.getApplication(), message);
        }
        CommonServerError error = new CommonServerError(StringDecoder.decode(new byte[]{}, new byte[]{})
                + jsonBody.toString());
        error.setStatus(status);
        error.setErrorCode(errorCode);
        error.setMessage(message);

        if (DebugConfig.isDebug()) {
            Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + "   " + message + "   " + url);
        }
        RequestMonitor.getInstance().onServerError(url, requestBody, response);
        return error;
    }

    public void setUseTestServer(boolean useTestServer) {
        this.useTestServer = useTestServer;
    }

    @Override
    public void deliverResponse(JSONObject response) {
        try {
            NetLogger.log(response.toString());
            if (DebugConfig.isDebug()) {
                // The debug text is built here but not printed
                String message = String.format(StringDecoder.decode(new byte[]{},
                        new byte[]{}), url, requestBody, response.toString());
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String logText = "\n" + message;
            }

            // Unlike the opt reads below, getJSONObject throws when the nested object is missing,
            // which lands in the ParseError branch.
            JSONObject jsonObject = response.getJSONObject(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            int status = jsonObject.optInt(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            int errorCode = jsonObject.optInt(StringDecoder.decode(new byte[]{},
                    new byte[]{}), 0);
            // For example, status 1 with code 0 succeeds, status 1 with code 7 fails, and a reply
            // with no status (read as 0) fails.
            if (status != STATUS_SUCCESS || errorCode != 0) {
                // This calls super directly, so the overridden deliverError and its debug monitor
                // call are skipped for server errors.
                super.deliverError(buildServerError(url, requestBody, response, jsonObject, status));
            } else {
                super.deliverResponse(response);
            }

            if (DebugConfig.isDebug()) {
                // The cost value is read from the top-level reply, not the nested object, and is
                // logged only above 500.
                int cost = response.optInt(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                if (cost > 500) {
                    Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + cost + "   "
                            + getOriginUrl());
                }
            }

            // Reached on both the success and server-error paths, but not after a JSONException.
            RequestMonitor.getInstance().onResponse(url, requestBody, response);
        } catch (JSONException e) {
            e.printStackTrace();
            super.deliverError(new ParseError(e));
        }
    }

    @Override
    public String getUrl() {
        // Both branches append getPath() to a prefix, so the stored url field is not used here.
        if (useTestServer){
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + getPath();
        }
        return StringDecoder.decode(new byte[]{},
                new byte[]{}) + getPath();
    }

    @Override
    public void deliverError(VolleyError volleyError) {
        // The parent gets the error first; the monitor gets a formatted text with url, body and
        // error only in debug.
        super.deliverError(volleyError);
        if (DebugConfig.isDebug()) {

            String message = String.format(StringDecoder.decode(new byte[]{},
                    new byte[]{}), url, requestBody, volleyError.toString());
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logText = "\n" + message;
            RequestMonitor.getInstance().onError(url, message);
        }
    }

    @Override
    public Response2<JSONObject> parseNetworkResponse(NetworkResponse2 response) {
        try {
            String jsonStr = BodyDecoder.decodeBody(response.body);
            return Response2.success(new JSONObject(jsonStr), HeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response2.failure(new ParseError(e));
        }
    }
}

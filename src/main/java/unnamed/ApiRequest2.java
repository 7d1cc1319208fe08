/*
 * Builds a JSON request whose constructor may strip one field from the supplied body string, and
 * whose getHeaders sends that string as a header value instead of a body. parseNetworkResponse
 * gunzips the raw bytes into a JSONObject, and the framework hands it to deliverResponse, which
 * routes it through handleResponse. handleResponse compares the response's code field with
 * successCode and passes on either the nested data object or a YGServerError. handleResponse calls
 * super.deliverResponse rather than this class's override, so delivery does not loop back into
 * itself.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.talratra.guang.base.net.YGServerError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequest2 extends BidHttpRequest{

    /**
     * Default value the response's code field must equal to count as success; the seven-argument
     * constructor can set another.
     */
    public static final int CODE_OK = 0;

    public static final int CODE_ERROR = -1;
    public static final int CODE_SERVER_ERROR = -2;
    public static final int CODE_AUTH_FAILED = -3;
    public static final int CODE_TIMEOUT = -4;

    /**
     * Compared with the code field in handleResponse; fixed once the constructor finishes.
     */
    private int successCode = CODE_OK;
    /**
     * Holds the body string, possibly rewritten by the constructor; getHeaders sends it as a
     * header value.
     */
    private String requestBody;

    public ApiRequest2(int method, String url, JSONObject requestParams, String _requestBody, Response2.ResponseListener<JSONObject> responseListener, Response2.ErrorListener errlistener) {
        this(method, url, requestParams, _requestBody, responseListener, errlistener, CODE_OK);
    }

    public ApiRequest2(int method, String url, JSONObject requestParams, String _requestBody,
                       Response2.ResponseListener<JSONObject> responseListener, Response2.ErrorListener errlistener, int successCode) {
        super(method, url, requestParams, responseListener, errlistener);
        requestBody = _requestBody;
        // A null body skips rewriting, so requestBody stays null and getHeaders falls back to the
        // superclass headers.
        if (_requestBody != null) {
            try {
                JSONObject body = new JSONObject(_requestBody);
                // If the body is valid JSON and has this key, the key is removed and the body
                // re-serialized; otherwise the original string is kept.
                if (body.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    body.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    requestBody = body.toString();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        this.successCode = successCode;
    }

    @Override
    public byte[] getBody() {
        // Returns the superclass body unchanged; the timing only prints a line when the elapsed
        // milliseconds exceed the fixed constant.
        long currentTimeMillis = System.currentTimeMillis();
        byte[] bytes = super.getBody();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709280218363L) {
            System.out.println(l + 
StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bytes;
    }

    /**
     * Handle the response received from the server by checking its code
     * and delivering either its data or an error.
     *
     * @param response The current response from the network
     */
    public void handleResponse(JSONObject response) {
        long l = System.currentTimeMillis();
        LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
        try {
            // optInt yields 0 when the field is missing or not numeric, so with the default
            // successCode of 0 a response without a code counts as success.
            int code = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (code == successCode) {
                String data = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // An empty or missing data field (optString gives "") or the decoded marker value
                // delivers an empty JSONObject rather than null.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(data) || "".equals(data)) {
                    super.deliverResponse(new JSONObject());
                } else {
                    // If data holds something other than a JSON object, optJSONObject returns
                    // null, and null is what gets delivered.
                    super.deliverResponse(response.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
            } else {
                // optString gives "" when the message field is absent, so the error may carry an
                // empty message.
                String msg = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

                YGServerError error = new YGServerError();
                error.setErrorCode(code);
                error.setMessage(msg);

                deliverError(error);
            }
        } catch (Exception e) {
            if (LogUtils2.isEnabled()) {
                e.printStackTrace();
            }
            ParseError error = new ParseError(e);
            // Copies the original stack trace so the ParseError points at the actual failure site.
            error.setStackTrace(e.getStackTrace());
            deliverError(error);
        }

        long t = System.currentTimeMillis() - l;
        if (t > 1709280218363L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBodyContentType() {
        long currentTimeMillis = System.currentTimeMillis();
        String res = StringDecoder.decode(new byte[]{}, new byte[]{});
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709280218363L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public Response2<JSONObject> parseNetworkResponse(NetworkResponse2 response) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // The body is expected to be gzip data holding JSON; a gunzip or JSON failure falls
            // into the catch and becomes a ParseError failure.
            String jsonString = FileUtils4.gunzipToString(response.body);
            Response2<JSONObject> res = Response2.success(new JSONObject(jsonString),
                    HeaderParser.parseCacheHeaders(response));
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1709280218363L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return res;
        } catch (Exception je) {
            Response2<JSONObject> res = Response2.failure(new ParseError(je));
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1709280218363L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return res;
        }
    }

    /**
     * With a non-empty requestBody, a new map holding only that one entry is returned and the
     * superclass headers are not included; otherwise the superclass headers are returned.
     */
    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        long currentTimeMillis = System.currentTimeMillis();
        String requestBody = this.requestBody;
        if (!TextUtils.isEmpty(requestBody)) {
            Map<String, String> headers = new HashMap<>();
            headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestBody);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1709280218363L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return headers;
        }
        Map<String, String> headers = super.getHeaders();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709280218363L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return headers;
    }

    /**
     * Every successfully parsed response goes through handleResponse; the code check and
     * unwrapping happen there, not in the superclass.
     */
    @Override
    public void deliverResponse(JSONObject response) {
        long currentTimeMillis = System.currentTimeMillis();
        handleResponse(response);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709280218363L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

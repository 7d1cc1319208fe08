/*
 * Request that sends a JSON body encoded with GZEncodeUtils.aEn3 and reads the reply by gunzipping
 * it and decoding it with aDe3. deliverResponse parses that text and reads a nested object from
 * it. The response is passed on only when that object's code is 1 and its error is 0; otherwise
 * buildServerError creates a CommonServerError. Errors that reach the overridden deliverError are
 * replaced by a CommonServerError whose response is a small JSON summary. Results and failures are
 * also recorded through EventLogger.
 */
package unnamed;

import com.android.encode.encode24.GZEncodeUtils;
import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.syvetor.basis.net.CommonServerError;

import org.json.JSONException;
import org.json.JSONObject;

/** 加密的JSON请求 */
public class SignedJsonRequest extends BodyRequest<String> {

    public static final int METHOD_POST = 1;
    private static final String urlPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
    private boolean signEnabled = true;
    private String url;
    private String requestBody;

    public SignedJsonRequest(int method, String url, JSONObject body,
                             Response2.ResponseListener<JSONObject> listener,
                             Response2.ErrorListener errorListener) {
        // The body is encoded once here, and its plain text is kept for logs and errors. The
        // adapter turns the decoded string back into a JSONObject and sends a conversion failure
        // to errorListener.
        super(method, url, GZEncodeUtils.aEn3(body.toString()),
                response -> {
                    if (listener != null) {
                        try {
                            listener.onResponse(new JSONObject(response));
                        } catch (JSONException e) {
                            errorListener.onErrorResponse(new VolleyError(e));
                        }
                    }
                }, errorListener);
        this.url = url;
        this.requestBody = body.toString();
        applyRetryPolicy();
    }

    public SignedJsonRequest(String url, JSONObject body, Response2.ResponseListener<JSONObject> listener,
                             Response2.ErrorListener errorListener) {
        this(-1, url, body, listener, errorListener);
    }

    private void applyRetryPolicy() {
        RetryPolicy policy = new RetryPolicy(10000, 0, 0.0F);
        setRetryPolicy(policy);
    }

    public static CommonServerError buildServerError(String url, String requestBody, JSONObject response, String rawResponse, int status) {
        // optInt and optString return defaults for missing fields, so a sparse response still
        // yields an error object instead of throwing.
        int errorCode = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String message = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        CommonServerError error = new CommonServerError(StringDecoder.decode(new byte[]{}, new byte[]{}) + String.valueOf(response));
        error.setStatus(status);
        error.setErrorCode(errorCode);
        error.setMessage(message);
        error.setResponse(rawResponse);
        EventLogger.getInstance().logError(url, requestBody, response);
        return error;
    }

    public void setSignEnabled(boolean enabled) {
        this.signEnabled = enabled;
    }

    @Override
    public void deliverResponse(String response) {
        try {
            if (response == null) {
                deliverError(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
                return;
            }
            JSONObject json = new JSONObject(response);
            if (DebugConfig.isEnabled()) {
                String message = "\n" + String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), url, requestBody, json.toString());
            }
            // getJSONObject throws when the nested object is missing, which leads to the
            // ParseError branch below.
            JSONObject data = json.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int code = data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int error = data.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            // Both values must match: code 1 with error 0 is delivered, while code 1 with error 5,
            // or code 0 with no error field, goes to buildServerError with the code as status.
            if (code == 1 && error == 0) {
                super.deliverResponse(response);
            } else {
                // Calls the parent directly, so the server error keeps its fields instead of being
                // replaced by this class's summary wrapper.
                super.deliverError(buildServerError(url, requestBody, data, response, code));
            }
            // Runs after both paths, so a failing business response is logged twice: once in
            // buildServerError and once here.
            EventLogger.getInstance().logResponse(url, requestBody, data);
        } catch (JSONException e) {
            super.deliverError(new ParseError(e));
        }
    }

    @Override
    public String getUrl() {
        if (signEnabled) {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + super.getUrl();
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + super.getUrl();
    }

    @Override
    public void deliverError(VolleyError error) {
        // Callers get a new CommonServerError holding a flag entry and, when present, the parsed
        // network body. A body that is not JSON simply leaves that entry out.
        JSONObject errorJson = new JSONObject();
        try {
            errorJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
        } catch (Exception e) {
        }
        if (error.networkResponse != null && error.networkResponse.data != null) {
            try {
                errorJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONObject(new String(error.networkResponse.data)));
            } catch (Exception e) {
            }
        }
        CommonServerError serverError = new CommonServerError();
        serverError.setResponse(errorJson.toString());
        super.deliverError(serverError);
        if (DebugConfig.isEnabled()) {
            String msg = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), url, requestBody, error.toString());
            String line = "\n" + msg;
            EventLogger.getInstance().logDebug(url, msg);
        }
    }

    @Override
    public Response2<String> parseNetworkResponse(NetworkResponse2 response) {
        try {
            // Undoes the request encoding in order: gunzip to text, then aDe3. Any exception
            // becomes a ParseError response.
            String decrypted = GZEncodeUtils.aDe3(FileUtils4.gunzipToString(response.body));
            return Response2.success(decrypted, HeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response2.failure(new ParseError(e));
        }
    }
}

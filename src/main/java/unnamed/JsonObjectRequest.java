/*
 * Builds a JSON-object request on top of ApiClient4: RequestBuilder2 collects an
 * ApiClient4.Builder config and two response listeners, and build() passes itself to the
 * constructor, which copies them out. When createRequest runs, it makes an EncryptedJsonRequest
 * whose success and error callbacks go through onSuccess and onError. Those methods write verbose
 * logs and then call the inherited successListener or errorListener. The successListener set in
 * the constructor sends each response first to the secondary listener, with the body stored by the
 * last buildBody call, and then to the primary listener, with the response itself. The secondary
 * listener sees null unless buildBody has run on this instance.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonObjectRequest extends ApiClient4 {
    /**
     * Set only by buildBody, to the body it returned. It is null until then and is what the
     * secondary listener receives on success.
     */
    private JSONObject lastResponse;
    private final Response2.ResponseListener<JSONObject> primaryListener;
    private final Response2.ResponseListener<JSONObject> secondaryListener;

    /**
     * The config goes to super first, then both listeners are copied. successListener is assigned
     * after super returns, so this dispatcher is what onSuccess calls.
     */
    public JsonObjectRequest(RequestBuilder2 builder) {
        super(RequestBuilder2.getConfig(builder));
        primaryListener = RequestBuilder2.getPrimaryListener(builder);
        secondaryListener = RequestBuilder2.getSecondaryListener(builder);

        // The secondary listener receives the last built body, the primary one the response.
        successListener =
                new Response2.ResponseListener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject JSONObject) {
                        // The secondary listener fires first and gets the stored body rather than
                        // the response. A null listener of either kind is simply skipped.
                        if (getSecondaryListener(JsonObjectRequest.this) != null) {
                            getSecondaryListener(JsonObjectRequest.this).onResponse(getLastResponse(JsonObjectRequest.this));
                        }
                        if (getPrimaryListener(JsonObjectRequest.this) != null) {
                            getPrimaryListener(JsonObjectRequest.this).onResponse(JSONObject);
                        }
                    }
                };
    }

    /**
     * Static accessor used by the anonymous listener above. It returns the field as stored, which
     * may be null.
     */
    public static Response2.ResponseListener getSecondaryListener(
            JsonObjectRequest obfuscatedJsonObjectRequest) {
        return obfuscatedJsonObjectRequest.secondaryListener;
    }

    /**
     * Success path of the request built in createRequest, where str is the same string passed to
     * createRequest. It writes verbose log lines with the method, URL, params, str and response,
     * using empty text for null params or a null response. It then forwards to successListener if
     * one is set.
     */
    private void onSuccess(String str, JSONObject JSONObject) {
        LogUtils2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtils2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtils2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);
        LogUtils2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
        LogUtils2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.params != null ? this.params.toString() : ""));
        LogUtils2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
        LogUtils2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (JSONObject != null ? JSONObject.toString() : ""));
        LogUtils2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Response2.ResponseListener<JSONObject> responseListener2 = this.successListener;
        if (responseListener2 != null) {
            responseListener2.onResponse(JSONObject);
        }
    }

    public static JSONObject getLastResponse(JsonObjectRequest obfuscatedJsonObjectRequest) {
        return obfuscatedJsonObjectRequest.lastResponse;
    }

    public static Response2.ResponseListener getPrimaryListener(
            JsonObjectRequest obfuscatedJsonObjectRequest) {
        return obfuscatedJsonObjectRequest.primaryListener;
    }

    /**
     * Error counterpart of onSuccess. It logs the same fields plus the error message, using empty
     * text for a null error. It calls errorListener only when one was set.
     */
    private void onError(String str, VolleyError volleyError) {
        LogUtils2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtils2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtils2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);
        LogUtils2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
        LogUtils2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.params != null ? this.params.toString() : ""));
        LogUtils2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
        LogUtils2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (volleyError != null ? volleyError.getMessage() : ""));
        LogUtils2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Response2.ErrorListener errorListener2 = this.errorListener;
        if (errorListener2 != null) {
            errorListener2.onErrorResponse(volleyError);
        }
    }

    @Override  // unnamed.ApiClient4
    public JSONObject buildBody() {
        // Delegates to ApiClient4 and records the result, so the success dispatcher can later pass
        // it to the secondary listener.
        JSONObject buildBody = super.buildBody();
        this.lastResponse = buildBody;
        return buildBody;
    }

    @Override  // unnamed.ApiClient4
    public Request<?> createRequest(String str, JSONObject JSONObject) {
        Request<JSONObject> obfuscatedJsonRequest =
                new EncryptedJsonRequest(
                        this.method,
                        this.url,
                        JSONObject,
                        str,
                        JSONObj -> onSuccess(str, JSONObj),
                        volleyError -> onError(str, volleyError),
                        this.cacheMode);
        // A configured retryPolicy always wins over the fallback below.
        RetryPolicy retryPolicy2 = this.retryPolicy;
        if (retryPolicy2 != null) {
            obfuscatedJsonRequest.setRetryPolicy(retryPolicy2);
        } else {
            // Without a configured policy, falls back to a RetryPolicy built with 30000, 0 and
            // 1.0f, so every request gets a policy.
            obfuscatedJsonRequest.setRetryPolicy(new RetryPolicy(30000, 0, 1.0f));
        }
        LogUtils2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtils2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtils2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);
        LogUtils2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
        // Logs paramArray when it is set and params otherwise, so an array body takes precedence
        // in this log.
        if (this.paramArray != null) {
            LogUtils2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.paramArray.toString());
        } else {
            LogUtils2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.params != null ? this.params.toString() : ""));
        }
        LogUtils2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
        LogUtils2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return obfuscatedJsonRequest;
    }

    /**
     * Fluent builder whose setters all return this. Every setter except the two listener setters
     * writes into the ApiClient4.Builder obtained from newBuilder(context).
     */
    public static class RequestBuilder2 {
        private final ApiClient4.Builder config;

        private Response2.ResponseListener<JSONObject> primaryListener;

        private Response2.ResponseListener<JSONObject> secondaryListener;

        public RequestBuilder2(Context context) {
            this.config = ApiClient4.newBuilder(context);
        }

        public static Response2.ResponseListener getSecondaryListener(RequestBuilder2 obfuscatedRequestBuilder2) {
            return obfuscatedRequestBuilder2.secondaryListener;
        }

        public static Response2.ResponseListener getPrimaryListener(RequestBuilder2 obfuscatedRequestBuilder2) {
            return obfuscatedRequestBuilder2.primaryListener;
        }

        public static ApiClient4.Builder getConfig(RequestBuilder2 obfuscatedRequestBuilder2) {
            return obfuscatedRequestBuilder2.config;
        }

        /**
         * Each call makes a new JsonObjectRequest from the builder's current state.
         */
        public JsonObjectRequest build() {
            return new JsonObjectRequest(this);
        }

        public RequestBuilder2 setPrimaryListener(Response2.ResponseListener<JSONObject> responseListener) {
            this.primaryListener = responseListener;
            return this;
        }

        /**
         * The object body is passed to the config's setParams.
         */
        public RequestBuilder2 setBody(JSONObject JSONObject) {
            this.config.setParams(JSONObject);
            return this;
        }

        /**
         * The int is stored through the config's setCacheMode; createRequest passes cacheMode on
         * to EncryptedJsonRequest.
         */
        public RequestBuilder2 setTimeoutMs(int i) {
            this.config.setCacheMode(i);
            return this;
        }

        public RequestBuilder2 setSecondaryListener(
                Response2.ResponseListener<JSONObject> responseListener) {
            this.secondaryListener = responseListener;
            return this;
        }

        /**
         * The int is passed to the config's setMethod and not to any retry setting. Retries come
         * only from setRetryPolicy or the fallback in createRequest.
         */
        public RequestBuilder2 setMaxRetries(int i) {
            this.config.setMethod(i);
            return this;
        }

        /**
         * A null policy leaves createRequest on its fallback policy.
         */
        public RequestBuilder2 setRetryPolicy(RetryPolicy retryPolicy) {
            this.config.setRetryPolicy(retryPolicy);
            return this;
        }

        /**
         * The array body goes to setParamArray. createRequest logs it in place of params when it
         * is present.
         */
        public RequestBuilder2 setArrayBody(JSONArray jSONArray) {
            this.config.setParamArray(jSONArray);
            return this;
        }

        public RequestBuilder2 setErrorListener(Response2.ErrorListener errorListener) {
            this.config.setErrorListener(errorListener);
            return this;
        }

        /**
         * The string is passed to the config's setUrl.
         */
        public RequestBuilder2 setTag(String str) {
            this.config.setUrl(str);
            return this;
        }
    }
}

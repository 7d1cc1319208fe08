/*
 * Sends one request to a JSON API and hands the unwrapped result to caller callbacks. newBuilder
 * returns a JsonApiBuilder bound to the shared request queue, and createApi turns it into a
 * JsonApi once a URL is set. createRequest builds an ApiRequest whose body is the encoded params
 * JSON. On a response, the path is parseNetworkResponse, then deliverResponse, then
 * handleResponse, which unwraps an envelope holding a status code, a payload and a message. Next
 * the String listener parses the payload into a JSONObject, and finally deliverSuccess or
 * deliverError invokes the caller's callbacks. Parse failures and non-success codes both end in
 * deliverError.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.convert.Convert;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description:请求Json请求
 */
public final class JsonApi extends ApiRequest3<JsonApi, JSONObject>{

    /**
     * Every builder made here is tied to the queue from RequestQueues.getSharedRequestQueue, so
     * each JsonApi built from it submits to that one shared queue rather than to a queue made for
     * the call.
     */
    public static ApiRequest3.Builder<JsonApi, JSONObject> newBuilder(Context context) {
        final long startTime = System.currentTimeMillis();
        ApiRequest3.Builder builder = new JsonApiBuilder(context, RequestQueues.getSharedRequestQueue(context));
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime>1709280218362L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * All state comes from the builder through ApiRequest3; createApi calls this only after it has
     * defaulted params and checked url.
     */
    public JsonApi(Builder<JsonApi, JSONObject> builder){
        super(builder);
    }

    public static class JsonApiBuilder extends ApiRequest3.Builder {
        public JsonApiBuilder(Context context, RequestQueue mVolleyQueue) {
            super(context, mVolleyQueue);
        }

        public JsonApi createApi(){
            final long startTime = System.currentTimeMillis();
            // A missing params object becomes an empty JSONObject, so downstream code sees an
            // empty object, serialized as {}, rather than null.
            if(params == null){
                params = new JSONObject();
            }
            // A URL is required: without one, creation fails at once with IllegalArgumentException
            // and no JsonApi is produced.
            if(url == null){
                final IllegalArgumentException illegalArgumentException = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long useTime = System.currentTimeMillis() - startTime;
                if (useTime>1709280218361L) {
                    System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw illegalArgumentException;
            }else{
                final JsonApi jsonApi = new JsonApi(this);
                long useTime = System.currentTimeMillis() - startTime;
                if (useTime>1709280218361L) {
                    System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return jsonApi;
            }
        }

        /**
         * Overrides the generic build hook, so building through an ApiRequest3.Builder reference
         * runs the same default-and-validate steps as createApi.
         */
        @Override
        public ApiRequest3 build2(){
            final long startTime = System.currentTimeMillis();
            final JsonApi jsonApi = createApi();
            long useTime = System.currentTimeMillis() - startTime;
            if (useTime>1709280218361L) {
                System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return jsonApi;
        }
    }

    /**
     * Volley request that carries the encoded JSON body, unwraps the server's status envelope, and
     * passes only the payload text on to the JSON listener.
     */
    public static class ApiRequest extends BodyRequest<String> {

        /**
         * When true, parseNetworkResponse runs the raw body through Convert.decode before
         * handleResponse reads it as JSON.
         */
        private boolean decodeResponse;

        public static final int DEFAULT_CODE = 0;

        /**
         * Envelope code that counts as success in handleResponse; any other code becomes a
         * YGServerError. optInt returns 0 for a missing field, so with the default of 0 a response
         * that has no code is treated as success.
         */
        private int successCode = DEFAULT_CODE;

        /**
         * Sent by getHeaders as the value of one custom header; the constructor may rewrite it
         * with one key removed.
         */
        private String extraHeader;

        public ApiRequest(int method, String url, JSONObject params, String extraHeader, boolean decodeResponse, Response2.ResponseListener<JSONObject> listener, Response2.ErrorListener errorListener, final int successCode) {
            // The body is the params JSON text passed through Convert.encode. The String listener
            // registered here turns the unwrapped payload back into a JSONObject for the caller's
            // listener. A payload that is not valid JSON is sent to errorListener, wrapped in a
            // VolleyError, so the success listener is not called.
            super(method,url, Convert.encode(params.toString()), new Response2.ResponseListener<String>() {
                @Override
                public void onResponse(String response) {
                    final long startTime = System.currentTimeMillis();
                    if(listener != null){
                        try {
                            listener.onResponse(new JSONObject(response));
                        } catch (JSONException e) {
                            errorListener.onErrorResponse(new VolleyError(e));
                        }
                    }
                    long useTime = System.currentTimeMillis() - startTime;
                    if (useTime>1709280218362L) {
                        System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }, errorListener);
            this.decodeResponse = decodeResponse;

            // The encoded body is only logged when LogUtils2 is enabled, so the second encode is
            // skipped otherwise.
            if(LogUtils2.isEnabled()){
                LogUtils2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + Convert.encode(params.toString()));
            }
            this.successCode = successCode;
            this.extraHeader = extraHeader;
            // If extraHeader parses as a JSON object containing a certain key, that key is
            // stripped and the object is re-serialized. Text that is not a JSON object is kept
            // unchanged, because the JSONException is swallowed.
            try {
                JSONObject header = new JSONObject(extraHeader);
                if(header.has(StringDecoder.decode(new byte[]{}, new byte[]{}))){
                    header.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.extraHeader = header.toString();
                }
            } catch (JSONException e) {
            }
        }

        /**
         * 处理返回的数据， 解析数据，进行错误处理。
         */
        public void handleResponse(String output) {
            final long startTime = System.currentTimeMillis();
            LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + output);

            // A null body is not treated as an error: a fixed string is delivered instead, and it
            // then goes through the listener's JSON parsing like any payload.
            if (output == null) {
                super.deliverResponse(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long useTime = System.currentTimeMillis() - startTime;
                if (useTime>1709280218362L) {
                    System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            try {
                // The body must be a JSON object; a plain string or an array throws here and ends
                // in the ParseError branch below.
                JSONObject msg = new JSONObject(output);
                int code = msg.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Example: with successCode 0, an envelope whose code is 0 delivers its payload
                // string, while an envelope whose code is 5 builds a YGServerError with error code
                // 5 and the envelope's message text.
                if (code == successCode) {
                    String response = msg.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // optString never yields null for a missing field; it gives an empty string,
                    // so an absent payload lands here alongside an empty one or one equal to a
                    // fixed sentinel, and all three are replaced by a fixed default.
                    if (response == null
                            || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(response)
                            || "".equals(response)) {
                        // super.deliverResponse is called directly because this class's own
                        // deliverResponse calls handleResponse, so calling it from here would
                        // recurse without end.
                        super.deliverResponse(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        super.deliverResponse(response);
                    }
                } else {
                    String message = msg.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // A non-success code is delivered as a server error that carries the numeric
                    // code and the message, not as a parse failure.
                    YGServerError serverError = new YGServerError();
                    serverError.setErrorCode(code);
                    serverError.setMessage(message);
                    deliverError(serverError);
                }
            } catch (Exception e) {
                if(LogUtils2.isEnabled()){
                    e.printStackTrace();
                }
                // Any exception while reading the envelope becomes a ParseError that keeps the
                // original exception's stack trace, so logs point at the real failing line.
                ParseError error = new ParseError(e);
                error.setStackTrace(e.getStackTrace());
                deliverError(error);
            }
            long useTime = System.currentTimeMillis() - startTime;
            if (useTime>1709280218362L) {
                System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * The content type is a fixed string, the same for every request whatever its params or
         * headers.
         */
        @Override
        public String getBodyContentType() {
            final long startTime = System.currentTimeMillis();
            String s = StringDecoder.decode(new byte[]{}, new byte[]{});
            long useTime = System.currentTimeMillis() - startTime;
            if (useTime>1709280218362L) {
                System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return s;
        }

        /**
         * The body bytes become a String in the platform default charset and are optionally
         * decoded, and the cache entry comes from HeaderParser.parseCacheHeaders. Any exception,
         * for example from Convert.decode, yields a failed Response2 carrying a ParseError instead
         * of propagating.
         */
        @Override
        public Response2<String> parseNetworkResponse(
                NetworkResponse2 response) {
            final long startTime = System.currentTimeMillis();
            try {
                String json = decodeResponse ? Convert.decode(new String(response.body)) : new String(response.body);
                Response2<String> res = Response2.success(json, HeaderParser.parseCacheHeaders(response));
                long useTime = System.currentTimeMillis() - startTime;
                if (useTime>1709280218362L) {
                    System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return res;
            } catch (Exception e) {
                Response2<String> res = Response2.failure(new ParseError(e));
                long useTime = System.currentTimeMillis() - startTime;
                if (useTime>1709280218362L) {
                    System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return res;
            }

        }

        /**
         * A non-empty extraHeader replaces the superclass headers instead of adding to them: the
         * returned map holds only that one entry. An empty or null extraHeader falls back to
         * super.getHeaders().
         */
        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {
            final long startTime = System.currentTimeMillis();
            if (!TextUtils.isEmpty(extraHeader)) {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extraHeader);
                long useTime = System.currentTimeMillis() - startTime;
                if (useTime>1709280218362L) {
                    System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return headers;
            }
            Map<String, String> stringStringMap = super.getHeaders();
            long useTime = System.currentTimeMillis() - startTime;
            if (useTime>1709280218362L) {
                System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return stringStringMap;
        }

        /**
         * Every parsed body is routed through handleResponse, which decides between success and
         * error delivery.
         */
        @Override
        public void deliverResponse(String response) {
            final long startTime = System.currentTimeMillis();
            handleResponse(response);
            long useTime = System.currentTimeMillis() - startTime;
            if (useTime>1709280218362L) {
                System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The url argument and the request fields are only used for the verbose log block. The error
     * then goes to errorCallback, and is dropped when none is set.
     */
    private void deliverError(String url, VolleyError error) {
        final long startTime = System.currentTimeMillis();
        if(LogUtils2.isEnabled()){
            LogUtils2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + retryTimes);
            LogUtils2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
            LogUtils2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
            LogUtils2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            LogUtils2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
            LogUtils2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (errorCallback != null) {
            errorCallback.onErrorResponse(error);
        }
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime>1709280218362L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reached from the ApiRequest listener once the payload has parsed as JSON. The logging
     * mirrors deliverError, and the response is passed to responseCallback only if one is set.
     */
    private void deliverSuccess(String url, JSONObject response) {
        final long startTime = System.currentTimeMillis();
        if(LogUtils2.isEnabled()){
            LogUtils2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + retryTimes);
            LogUtils2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
            LogUtils2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.params != null ? this.params.toString() : ""));
            LogUtils2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            LogUtils2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (response != null ? response.toString() : ""));
            LogUtils2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if(responseCallback != null){
            responseCallback.onResponse(response);
        }
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime>1709280218362L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Both listeners capture the suffix so that the success and error paths can log which call
     * they belong to.
     */
    @Override
    public Request<?> createRequest(String urlSuffix, JSONObject params) {
        final long startTime = System.currentTimeMillis();
        final String _url = urlSuffix;
        Response2.ResponseListener<JSONObject> listener = new Response2.ResponseListener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                deliverSuccess(_url, response);
            }
        };

        Response2.ErrorListener eListener = new Response2.ErrorListener(){
            @Override
            public void onErrorResponse(VolleyError error) {
                deliverError(_url, error);
            }
        };

        // The suffix argument fills the extraHeader slot, so it becomes the value of the single
        // custom header in getHeaders, and shouldCache fills the decodeResponse slot. Success is
        // checked against DEFAULT_CODE, which is 0.
        Request<String> request = new ApiRequest(method, url, params, urlSuffix, shouldCache, listener, eListener, ApiRequest.DEFAULT_CODE);
        // A retry policy set on the builder wins; the fixed policy below is used only when none
        // was given.
        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        } else {
            // 固定超时 10秒，重试次数 1，退避系数 1.0
            request.setRetryPolicy(new RetryPolicy(10000, 1, 1.0f));
        }

        if(LogUtils2.isEnabled()){
            LogUtils2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + retryTimes);
            LogUtils2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
            // arrayParams is logged in place of params when it is set; otherwise params is logged,
            // or an empty string when params is null.
            if(arrayParams != null){
                LogUtils2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + arrayParams.toString());
            }else{
                LogUtils2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.params != null ? this.params.toString() : ""));
            }
            LogUtils2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + urlSuffix);
            LogUtils2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime>1709280218362L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

}

/*
 * Builds and sends one JSON HTTP request through a Volley RequestQueue. A caller gets a Builder
 * from newBuilder or Builder.create, sets the URL, params, method, listeners and retry settings,
 * then calls build(); the ApiClient4 constructor copies those settings through the Builder's
 * static getters. sendEncrypted and sendPlain run the same pipeline: buildSignedJson makes a
 * signed device-info string, buildBody picks the payload, and createRequest wraps both in an
 * ApiRequest2 that is added to the queue. Responses and errors come back through onSuccess and
 * onError, which log the exchange and then forward it to the caller's listeners.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.talratra.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All fields are public and mutable, so code holding a client can change url, params or listeners
 * between calls; each send reads the current values.
 */
public class ApiClient4 {
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Stays null when no error listener was set, in which case onError only logs the failure.
     */
    public Response2.ErrorListener errorListener;
    public RetryPolicy retryPolicy;
    /**
     * Passed unchanged to ApiRequest2; the Builder defaults it to 0.
     */
    public int cacheMode;
    /**
     * Stays null when no success listener was set, in which case onSuccess only logs the response.
     */
    public Response2.ResponseListener<JSONObject> successListener;
    /**
     * A Volley Request.Method value; the Builder defaults it to POST.
     */
    public int method;


    public RequestQueue requestQueue;
    /**
     * Never null right after build(), because build() replaces a missing params object with an
     * empty JSONObject.
     */
    public JSONObject params;
    /**
     * May be null; when non-null and non-empty it replaces params as the request body.
     */
    public JSONArray paramArray;
    public Context context;

    // URL is required
    @NonNull
    public String url;


    /**
     * References are assigned, not copied, so this client shares its params, paramArray and
     * listener objects with the Builder; changing them through the Builder after build() also
     * changes what this client sends.
     */
    public ApiClient4(Builder builder) {
        params = Builder.getParams(builder);
        paramArray = Builder.getParamArray(builder);
        url=Builder.getUrl(builder);
        successListener= Builder.getSuccessListener(builder);;
        errorListener=Builder.getErrorListener(builder);;

        context = Builder.getContext(builder);
        retryPolicy = Builder.getRetryPolicy(builder);

        requestQueue = Builder.getRequestQueue(builder);
        method = Builder.getMethod(builder);
        cacheMode = Builder.getCacheMode(builder);


    }

    /**
     * Creates a Builder bound to the context and a RequestQueue from RequestQueues.
     */
    public static ApiClient4.Builder newBuilder(Context context) {

        // The start and elapsed pair that recurs throughout the file prints a line only when the
        // call takes longer than the fixed threshold, and it never affects the returned value.
        long start = System.currentTimeMillis();
        // Every Builder made here uses the queue returned by RequestQueues.getSharedRequestQueue
        // for this context, so every client built from it adds requests to that queue.
        Builder builder = Builder.create(context, RequestQueues.getSharedRequestQueue(context));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280218358L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }


    /**
     * Runs through the lambda that createRequest registers, so signedJson is the exact string that
     * was sent with this request. The method, url, params, signed string and response are logged
     * before the listener runs.
     */
    private void onSuccess(String signedJson, JSONObject response) {
        long start = System.currentTimeMillis();
        LogUtils2.verboseLong(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtils2.verboseLong(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtils2.verboseLong(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        LogUtils2.verboseLong(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        LogUtils2.verboseLong(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
        LogUtils2.verboseLong(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + signedJson);
        LogUtils2.verboseLong(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (response != null ? response.toString() : ""));
        LogUtils2.verboseLong(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // A null listener is skipped, so a request built without one completes silently apart from
        // the log.
        if (successListener != null) {
            successListener.onResponse(response);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280218358L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Mirrors onSuccess: it logs the same request details plus the error message (empty when error
     * is null), then forwards the error.
     */
    private void onError(String signedJson, VolleyError error) {
        long start = System.currentTimeMillis();
        LogUtils2.verboseLong(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtils2.verboseLong(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtils2.verboseLong(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        LogUtils2.verboseLong(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        LogUtils2.verboseLong(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
        LogUtils2.verboseLong(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + signedJson);
        LogUtils2.verboseLong(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
        LogUtils2.verboseLong(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The error is passed on unchanged, and the listener is skipped when it is null.
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280218358L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }




    /**
     * Uses the encrypted form of the device-info payload; sendPlain differs only in passing false
     * to buildSignedJson.
     */
    public final void sendEncrypted() {
        long start = System.currentTimeMillis();
        try {
            // Only this step can throw JSONException. If it does, the catch prints the trace, no
            // request is queued, and neither listener is ever called.
            String signedJson = buildSignedJson(true);

            JSONObject body = buildBody();

            Request<?> request =
                    createRequest(signedJson, body);

            // Adding to the queue is the last step, so a request reaches the queue only after
            // building the signed string, the body and the request has all succeeded.
            requestQueue.add(request);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280218358L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * A non-empty paramArray takes priority; an empty or null array falls back to params. For
     * example, setParamArray(new JSONArray()) with params {"a":1} wraps params, because length()
     * is 0.
     */
    public JSONObject buildBody() {
        long start = System.currentTimeMillis();
        JSONObject body = (paramArray != null && paramArray.length() > 0)
                ? DeviceInfoHelper3.wrapJsonArray(paramArray)
                : DeviceInfoHelper3.wrapJsonObject(params);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280218358L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return body;

    }

    /**
     * Both callbacks capture signedJson, so the success and error logs show the same string passed
     * to ApiRequest2.
     */
    public Request<?> createRequest(String signedJson,JSONObject body) {
        long start = System.currentTimeMillis();
        Request<JSONObject> request =
                new ApiRequest2(
                        method,
                        url,
                        body,
                        signedJson,
                        response -> onSuccess(signedJson, response),
                        error -> onError(signedJson, error),
                        cacheMode
                );
        // Retry policy (configurable)
        if (retryPolicy != null) {
            // A caller-supplied policy is used as given. Otherwise a new RetryPolicy(10_000, 1,
            // 1f) is made for each request, so requests never share a default policy instance.
            request.setRetryPolicy(retryPolicy);
        } else {
            // Default retry policy
            request.setRetryPolicy(new RetryPolicy(10_000, 1, 1f));
        }
        LogUtils2.verboseLong(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtils2.verboseLong(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtils2.verboseLong(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        LogUtils2.verboseLong(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);

        // This check looks only at null, unlike buildBody, which also needs a non-empty array. An
        // empty paramArray is therefore logged as [] while the body actually came from params.
        if (paramArray != null) {
            LogUtils2.verboseLong(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + paramArray.toString());
        } else {
            LogUtils2.verboseLong(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
        }

        LogUtils2.verboseLong(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + signedJson);
        LogUtils2.verboseLong(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280218358L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;

    }

    /**
     * The encrypt flag picks the conversion used for the device-info object. The returned string
     * is the whole object after the timestamp, the converted value and the signing step have been
     * applied.
     */
    public String buildSignedJson(boolean encrypt) throws JSONException {
        long start = System.currentTimeMillis();
        // Starts from the device-info JSON for the stored context, so a client built with a null
        // context passes null here.
        JSONObject object = DeviceInfoHelper3.getDeviceInfoJson(context);
        // The timestamp is added before conversion, so it is part of the converted value computed
        // next.
        object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());

        // Converts the object as it stands at this point, so the converted string covers the
        // device info and the timestamp but never its own key, which is added afterwards.
        String converted = encrypt
                ? Convert.toEncryptedString(object)
                : Convert.toPlainString(object);

        // The converted string is stored back into the same object, which now holds both the
        // source fields and their converted form.
        object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), converted);


        // Signing runs after every field is in place and before serialization, so whatever sign
        // changes in the object is included in the returned JSON.
        RequestSigner.sign(object);
        String json = object.toString();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280218358L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    /**
     * Same flow and failure handling as sendEncrypted, with buildSignedJson(false) choosing the
     * plain conversion.
     */
    public final void sendPlain() {
        long start = System.currentTimeMillis();
        try {
            String signedJson = buildSignedJson(false);

            JSONObject body = buildBody();

            Request<?> request =
                    createRequest(signedJson, body);


            requestQueue.add(request);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280218358L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Holds settings until build(). Each setter returns this so calls can be chained, and a setter
     * called twice keeps only the last value.
     */
    public static class Builder {

        private  RequestQueue requestQueue;
        private Context context;
        private String url;
        private Response2.ResponseListener<JSONObject> successListener;
        private JSONObject params;
        /**
         * POST unless setMethod replaces it.
         */
        private int method = Request.Method.POST; // POST by default
        private int cacheMode = 0;
        private RetryPolicy retryPolicy;


        private JSONArray paramArray;
        private Response2.ErrorListener errorListener;

        /**
         * Private, so a Builder can only come from create, which also supplies the RequestQueue.
         */
        private Builder(Context context) {

            this.context=context;
        }

        // Only way to create a Builder
        public static ApiClient4.Builder create(
                Context context,
                RequestQueue requestQueue
        ) {
            long start = System.currentTimeMillis();
            // The request queue is set here rather than by a setter, so it cannot be changed once
            // the Builder exists.
            Builder builder = new Builder(context);
            builder.requestQueue = requestQueue;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709280218358L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return builder;
        }

        // Success callback
        public Builder setSuccessListener(Response2.ResponseListener<JSONObject> listener) {
            long start = System.currentTimeMillis();
            this.successListener = listener;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709280218358L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }






        // Request params
        public Builder setParams(JSONObject params) {
            long start = System.currentTimeMillis();
            this.params = params;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709280218358L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setCacheMode(int mode) {
            long start = System.currentTimeMillis();
            this.cacheMode = mode;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709280218358L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
        // Request method
        public Builder setMethod(int method) {
            long start = System.currentTimeMillis();
            this.method = method;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709280218358L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setRetryPolicy(RetryPolicy retryPolicy) {
            long start = System.currentTimeMillis();
            this.retryPolicy = retryPolicy;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709280218358L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }



        /**
         * When the array is non-empty it becomes the request body in place of params; params is
         * still logged on success or error.
         */
        public Builder setParamArray(JSONArray arr) {
            long start = System.currentTimeMillis();
            this.paramArray = arr;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709280218358L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * The listener receives the VolleyError passed to onError, which may be null.
         */
        public Builder setErrorListener(Response2.ErrorListener listener) {
            long start = System.currentTimeMillis();
            this.errorListener = listener;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709280218358L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }




        // Builds the client
        public ApiClient4 build() {
            // Can be called more than once. Each call makes a new client that shares the same
            // params object, because the empty-object default is written back into the Builder.
            long start = System.currentTimeMillis();
            // The default is stored before the URL check, so a failed build() still leaves the
            // Builder with a non-null params object.
            if (params == null) {
                params = new JSONObject();
            }
            // Only null is rejected, so an empty string passes this check. A Builder that never
            // called setUrl always throws here and no client is created.
            if (url == null) {
                IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709280218358L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw exception;
            }
            // Construction happens only after the URL check has passed, so every ApiClient4 made
            // through build() has a non-null url.
            ApiClient4 client = new ApiClient4(this);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709280218358L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return client;
        }
        /**
         * Must be called with a non-null value before build(), or build() throws
         * IllegalArgumentException.
         */
        public Builder setUrl(String url) {
            long start = System.currentTimeMillis();
            this.url = url;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709280218358L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }



        /**
         * This getter and the others below are static readers that the ApiClient4 constructor uses
         * to copy each Builder field; each returns the stored value unchanged, null included.
         */
        public static RetryPolicy getRetryPolicy(Builder builder) {
            long start = System.currentTimeMillis();
            RetryPolicy retryPolicy = builder.retryPolicy;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709280218358L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return retryPolicy;
        }

        public static String getUrl(Builder builder) {
            long start = System.currentTimeMillis();
            String url = builder.url; // access the private field
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709280218358L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return url;
        }

        public static int getCacheMode(Builder builder) {
            long start = System.currentTimeMillis();
            int cacheMode = builder.cacheMode; // access the private field
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709280218358L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cacheMode;
        }


        /**
         * Returns the listener as a raw ResponseListener type; the constructor assigns it to the
         * typed successListener field.
         */
        public static Response2.ResponseListener getSuccessListener(ApiClient4.Builder builder) {
            long start = System.currentTimeMillis();
            Response2.ResponseListener<JSONObject> successListener = builder.successListener; // access the successListener field
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709280218358L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return successListener;
        }


        public static RequestQueue getRequestQueue(Builder builder) {
            long start = System.currentTimeMillis();
            RequestQueue requestQueue = builder.requestQueue; // access the requestQueue field of the Builder
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709280218358L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return requestQueue;
        }

        public static Context getContext(Builder builder) {
            long start = System.currentTimeMillis();
            Context context = builder.context; // Accessing the private field 'context'
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709280218358L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return context;
        }

        public static Response2.ErrorListener getErrorListener(ApiClient4.Builder builder) {
            long start = System.currentTimeMillis();
            Response2.ErrorListener errorListener = builder.errorListener; // access the errorListener field from the Builder object
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709280218358L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return errorListener;
        }

        public static JSONArray getParamArray(Builder builder) {
            long start = System.currentTimeMillis();
            JSONArray paramArray = builder.paramArray; // Access the private field 'paramArray' of the Builder instance
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709280218358L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return paramArray;
        }

        public static int getMethod(Builder builder) {
            long start = System.currentTimeMillis();
            int method = builder.method;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709280218358L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return method;
        }

        /**
         * After build() has run on this Builder this returns a non-null object; before that it may
         * return null.
         */
        public static JSONObject getParams(ApiClient4.Builder builder) {
            long start = System.currentTimeMillis();
            JSONObject params = builder.params;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709280218358L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return params;
        }
    }
}

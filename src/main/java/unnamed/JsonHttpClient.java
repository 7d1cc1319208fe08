/*
 * Sends JSON requests through one shared OkHttpClient and hands each parsed reply to Volley-style
 * listeners on the main thread. postJson signs a device-info object and puts it in a header, wraps
 * the caller's JSON under one key, encodes it with Convert.encode and enqueues the call. The async
 * callback runs Convert.decode on the body and reads a numeric code: code 0 goes to
 * successCallback, any other code goes to errorCallback as a YGServerError. Transport failures, a
 * missing body and parse exceptions become VolleyError or ParseError. Each method times itself and
 * prints only when the elapsed milliseconds exceed a fixed threshold.
 */
package unnamed;

import static unnamed.StringDecoder.decode;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.convert.Convert;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 专用请求返回json数据的okhttp3客户端
 */
public class JsonHttpClient {

    /**
     * Tag passed to every LogUtils2.debugLong call in this class.
     */
    public static final String TAG =  (decode(new byte[]{},new byte[]{}));

    /**
     * Built lazily by getClient and reused for every postJson call, so all requests share one
     * connection pool and one configuration.
     */
    private static OkHttpClient client;

    /**
     * Logs a separator, the HTTP method, the URL, the caller's unwrapped request JSON (an empty
     * string when it is null), the device header and the whole decoded response. Nothing is logged
     * unless LogUtils2.isEnabled() is true.
     */
    private static void logSuccessDetails(@NonNull Call call, String device, JSONObject json, JSONObject result) {
        long time = System.currentTimeMillis();
        if (LogUtils2.isEnabled()) {
            LogUtils2.debugLong(TAG, decode(new byte[]{},new byte[]{}));
            LogUtils2.debugLong(TAG,decode(new byte[]{},new byte[]{}));
            Request request = call.request();
            LogUtils2.debugLong(TAG, decode(new byte[]{},new byte[]{}) + request.method());
            LogUtils2.debugLong(TAG, decode(new byte[]{},new byte[]{}) + request.url());
            LogUtils2.debugLong(TAG, decode(new byte[]{},new byte[]{}) + (json == null ? "" : json.toString()));
            LogUtils2.debugLong(TAG, decode(new byte[]{},new byte[]{}) + device);
            LogUtils2.debugLong(TAG, decode(new byte[]{},new byte[]{}) + result);
            LogUtils2.debugLong(TAG, decode(new byte[]{},new byte[]{}));
        }

        // Elapsed milliseconds for this method; the println fires only when they exceed the
        // constant, and the same pattern repeats in every method here.
        time = System.currentTimeMillis() - time;
        if(time > 1709280218366L){
            System.out.println(time + (decode(new byte[]{},new byte[]{})));
        }
    }

    /**
     * The response callback calls this for both code 0 and non-zero code replies, so
     * server-reported errors are logged in the success format.
     */
    public static void logSuccess(Call call, String device, JSONObject json, JSONObject result) {
        long time = System.currentTimeMillis();

        logSuccessDetails(call, device, json, result);

        time = System.currentTimeMillis() - time;
        if(time > 1709280218366L){
            System.out.println(time + (decode(new byte[]{},new byte[]{})));
        }
    }

    /**
     * Returns as soon as the call is enqueued, and results arrive later on the main thread. A null
     * json leaves the builder without post(), so OkHttp sends a GET. Either listener may be null,
     * and then that outcome is dropped silently, logging included.
     */
    public static void postJson(Context context, String url, JSONObject json, final Response2.ResponseListener<JSONObject> successCallback, final Response2.ErrorListener errorCallback) {
        long time = System.currentTimeMillis();

        JSONObject deviceInfo = DeviceInfoHelper3.getDeviceInfoJson(context);

        // The timestamp is added before Convert.sign runs so that the signature covers it, and the
        // signature is stored afterwards so that it is not part of its own input. A JSONException
        // is swallowed and the header is sent as built so far.
        try {
            deviceInfo.put(decode(new byte[]{},new byte[]{}), System.currentTimeMillis());
            String sign = Convert.sign(deviceInfo);
            deviceInfo.put(decode(new byte[]{},new byte[]{}), sign);
        } catch (JSONException e) {
        }

        // Serialized once and reused both as the header value and in the failure and success logs
        // inside the callbacks.
        String device = deviceInfo.toString();
        Headers.Builder headers = new Headers.Builder();
        // addUnsafeNonAscii accepts non-ASCII characters in the value, which Headers.Builder.add
        // would reject with an exception.
        headers.addUnsafeNonAscii(decode(new byte[]{},new byte[]{}), device);
        Request.Builder builder = new Request.Builder()
                .url(url)
                .headers(headers.build());

        if (json != null) {
            JSONObject newJson = new JSONObject();

            try {
                // The caller's object is nested under a single key. If put fails, the trace is
                // printed and the wrapper is still sent without that entry.
                newJson.put(decode(new byte[]{},new byte[]{}),json);
            } catch (Exception e) {
                e.printStackTrace();
            }

            RequestBody requestBody =
                    RequestBody.create(MediaType.parse(decode(new byte[]{},new byte[]{})),
                            Convert.encode(newJson.toString()));
            builder.post(requestBody);
        }

        Request request = builder.build();

        // OkHttp runs the callback on its dispatcher thread. Every listener call and log is posted
        // to the main thread through ThreadUtils2.postToMain.
        getClient().newCall(request).enqueue(new Callback() {

            @Override
            public void onFailure(@NonNull final Call call, @NonNull final IOException e) {
                long time = System.currentTimeMillis();
                if (errorCallback != null) {
                    ThreadUtils2.postToMain(() -> {
                        long time2 = System.currentTimeMillis();
                        JsonHttpClient.logFailure(call, device, json, e);
                        errorCallback.onErrorResponse(new VolleyError(e.getMessage()));
                        time2 = System.currentTimeMillis() - time2;
                        if(time2 > 1709280218365L){
                            System.out.println(time2 + (decode(new byte[]{},new byte[]{})));
                        }
                    });
                }
                time = System.currentTimeMillis() - time;
                if(time > 1709280218365L){
                    System.out.println(time + (decode(new byte[]{},new byte[]{})));
                }
            }

            @Override
            public void onResponse(@NonNull final Call call, @NonNull final Response response) {
                long time = System.currentTimeMillis();
                try {
                    // The HTTP status code is never checked, so a 500 response whose body decodes
                    // and parses is handled like a 200.
                    ResponseBody byteStream = response.body();
                    if (byteStream != null) {
                        // string() reads the whole body into memory. A failure in Convert.decode
                        // or in JSON parsing jumps to the catch block and is reported as a
                        // ParseError.
                        JSONObject object = new JSONObject(Convert.decode(byteStream.string()));

                        // optInt returns 0 when the key is missing or not numeric. For example, a
                        // reply {"x":1} with no code is treated as success.
                        int code = object.optInt(decode(new byte[]{},new byte[]{}));

                        if (code == 0) {
                            if (successCallback != null) {
                                ThreadUtils2.postToMain(() -> {
                                    long time2 = System.currentTimeMillis();
                                    JsonHttpClient.logSuccess(call, device, json, object);
                                    // optJSONObject returns null when the key is missing or is not
                                    // an object, so successCallback can receive null.
                                    successCallback.onResponse(object.optJSONObject(decode(new byte[]{},new byte[]{})));
                                    time2 = System.currentTimeMillis() - time2;
                                    if(time2 > 1709280218365L){
                                        System.out.println(time2 + (decode(new byte[]{},new byte[]{})));
                                    }
                                });
                            }
                        } else {
                            // optString returns an empty string when the message key is absent, so
                            // the YGServerError can carry a code with no text.
                            String message = object.optString(decode(new byte[]{},new byte[]{}));
                            YGServerError error = new YGServerError();
                            error.setErrorCode(code);
                            error.setMessage(message);

                            if (errorCallback != null) {
                                ThreadUtils2.postToMain(() -> {
                                    long time2 = System.currentTimeMillis();
                                    JsonHttpClient.logSuccess(call, device, json, object);
                                    errorCallback.onErrorResponse(error);
                                    time2 = System.currentTimeMillis() - time2;
                                    if(time2 > 1709280218365L){
                                        System.out.println(time2 + (decode(new byte[]{},new byte[]{})));
                                    }
                                });
                            }
                        }

                    } else {
                        // A null body is not thrown. It is wrapped in a ParseError, so callers see
                        // it as a parse failure.
                        final Exception ex = new NullPointerException(decode(new byte[]{},new byte[]{}));

                        //解析失败了
                        if (errorCallback != null) {
                            final VolleyError volleyError = new ParseError(ex);
                            // Copies the cause's stack trace so the VolleyError points to where
                            // the failure was detected and not to this line.
                            volleyError.setStackTrace(ex.getStackTrace());
                            ThreadUtils2.postToMain(() -> {
                                long time2 = System.currentTimeMillis();
                                JsonHttpClient.logFailure(call, device, json, ex);
                                errorCallback.onErrorResponse(volleyError);
                                time2 = System.currentTimeMillis() - time2;
                                if(time2 > 1709280218365L){
                                    System.out.println(time2 + (decode(new byte[]{},new byte[]{})));
                                }
                            });
                        }
                    }
                } catch (final Exception e) {
                    // Catches IOException from string() as well as decode and JSON errors. The
                    // stack trace is printed only when logging is enabled, but the listener is
                    // notified either way.
                    if (LogUtils2.isEnabled()) {
                        e.printStackTrace();
                    }
                    //解析失败了
                    if (errorCallback != null) {
                        final VolleyError error = new ParseError(e);
                        error.setStackTrace(e.getStackTrace());
                        ThreadUtils2.postToMain(() -> {
                            long time2 = System.currentTimeMillis();
                            JsonHttpClient.logFailure(call, device, json, e);
                            errorCallback.onErrorResponse(error);
                            time2 = System.currentTimeMillis() - time2;
                            if(time2 > 1709280218365L){
                                System.out.println(time2 + (decode(new byte[]{},new byte[]{})));
                            }
                        });
                    }
                }
                time = System.currentTimeMillis() - time;
                if(time > 1709280218365L){
                    System.out.println(time + (decode(new byte[]{},new byte[]{})));
                }
            }
        });
        time = System.currentTimeMillis() - time;
        if(time > 1709280218366L){
            System.out.println(time + (decode(new byte[]{},new byte[]{})));
        }
    }

    /**
     * Mirrors logSuccessDetails but logs the exception message in place of the response. It is
     * gated by the same LogUtils2.isEnabled() check.
     */
    private static void logFailureDetails(@NonNull Call call, String device, JSONObject json, Exception e) {
        long time = System.currentTimeMillis();
        if (LogUtils2.isEnabled()) {
            LogUtils2.debugLong(TAG, decode(new byte[]{},new byte[]{}));
            LogUtils2.debugLong(TAG, decode(new byte[]{},new byte[]{}));
            Request request = call.request();
            LogUtils2.debugLong(TAG, decode(new byte[]{},new byte[]{}) + request.method());
            LogUtils2.debugLong(TAG, decode(new byte[]{},new byte[]{}) + request.url());
            LogUtils2.debugLong(TAG, decode(new byte[]{},new byte[]{}) + (json == null ? "" : json.toString()));
            LogUtils2.debugLong(TAG, decode(new byte[]{},new byte[]{}) + device);
            LogUtils2.debugLong(TAG, decode(new byte[]{},new byte[]{}) + e.getMessage());
            LogUtils2.debugLong(TAG, decode(new byte[]{},new byte[]{}));
        }
        time = System.currentTimeMillis() - time;
        if(time > 1709280218366L){
            System.out.println(time + (decode(new byte[]{},new byte[]{})));
        }
    }

    /**
     * The connect timeout is 30 seconds and read and write timeouts stay at OkHttp defaults.
     * CallTimingListener supplies per-call event listeners, and OkHttp retries on connection
     * failure. The null check is not synchronized.
     */
    public static OkHttpClient getClient() {
        long time = System.currentTimeMillis();
        if (null == client) {
            client = new OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS).eventListenerFactory(CallTimingListener.get()).retryOnConnectionFailure(true).build();
        }
        OkHttpClient okHttpClient = client;
        time = System.currentTimeMillis() - time;
        if(time > 1709280218366L){
            System.out.println(time + (decode(new byte[]{},new byte[]{})));
        }
        return okHttpClient;
    }

    /**
     * Public entry used by the failure and parse-error branches of postJson's callback.
     */
    public static void logFailure(Call call, String device, JSONObject json, Exception e) {
        long time = System.currentTimeMillis();

        logFailureDetails(call, device, json, e);

        time = System.currentTimeMillis() - time;
        if(time > 1709280218366L){
            System.out.println(time + (decode(new byte[]{},new byte[]{})));
        }
    }
}

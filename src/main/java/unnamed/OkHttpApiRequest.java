/*
 * Sends an API request through OkHttp and reports the outcome to Volley-style success and error
 * listeners. execute builds a POST whose body is buildBody's JSON and whose single header carries
 * the signed JSON from buildSignedJson, with the config's extra params merged in. It then enqueues
 * the request on the client from HttpClientProvider. The asynchronous callback sends failures to
 * notifyError and replies to parseResponse, which turns the server's code into either a success
 * callback with a JSON object or a YGServerError. cancel stops the running call and drops both
 * listeners, so results that arrive afterwards reach no one.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public final class OkHttpApiRequest extends ApiClient4 {
    // the server's code of a successful answer (0, as ProtoRequest and JsonHttpClient read it)
    private static final int successCode = 0;
    /**
     * The running call; execute sets it and cancel uses it to stop the request before clearing it.
     */
    private Call call;
    /**
     * Holds the extra params that buildSignedJson adds to the signed JSON; its requestBuilder also
     * goes to the superclass.
     */
    private ContentRequestBuilder config;

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The cast is unchecked, so at run time the original throwable is thrown as it is. At the
        // call site T is inferred as RuntimeException, so no throws clause is needed, and the
        // RuntimeException return type lets callers write throw rethrow(...) to end a branch.
        throw (T) th;
    }

    /**
     * Static entry point the enqueue callback uses to deliver a failure; it forwards to the
     * private notifyError.
     */
    public static void handleFailure(OkHttpApiRequest okHttpApiRequest, Exception exc) {
        long todo = System.currentTimeMillis();
        okHttpApiRequest.notifyError(exc);
        long cost = System.currentTimeMillis() - todo;
        if (cost > 1709280223271L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static entry point the callback uses for a reply; an IOException from reading the body
     * propagates to the caller.
     */
    public static void handleResponse(OkHttpApiRequest okHttpApiRequest, Response response) throws IOException {
        long todo = System.currentTimeMillis();
        okHttpApiRequest.parseResponse(response);
        long cost = System.currentTimeMillis() - todo;
        if (cost > 1709280223271L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The superclass is built from the config's requestBuilder, and the config itself is kept for
     * its params.
     */
    public OkHttpApiRequest(ContentRequestBuilder configParams) {
        super(configParams.requestBuilder);
        this.config = configParams;
    }

    @Override
    public String buildSignedJson(boolean paramsEncode) {
        try {
            long todo = System.currentTimeMillis();
            String buildSignedJson = super.buildSignedJson(paramsEncode);
            Map<String, String> map = this.config.params;
            // With no signed string or no params, the superclass result is returned untouched.
            if (!TextUtils.isEmpty(buildSignedJson) && map != null) {
                JSONObject jSONObject = null;
                try {
                    jSONObject = new JSONObject(buildSignedJson);
                    // Keys already in the signed JSON win, so params only fill gaps: signed
                    // {"a":"1"} with params {a=2, b=3} gives {"a":"1","b":"3"}.
                    for (String str : map.keySet()) {
                        if (!jSONObject.has(str)) {
                            jSONObject.put(str, map.get(str));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String jSONObject2 = jSONObject.toString();
                long cost = System.currentTimeMillis() - todo;
                if (cost > 1709280223271L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return jSONObject2;
            }
            long cost = System.currentTimeMillis() - todo;
            if (cost > 1709280223271L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return buildSignedJson;
        } catch (Throwable undeclared) {
            // Any throwable, checked or not, leaves unchanged through rethrow.
            throw rethrow(undeclared);
        }
    }

    @Override
    public JSONObject buildBody() {
        long todo = System.currentTimeMillis();
        JSONObject buildBody = super.buildBody();
        long cost = System.currentTimeMillis() - todo;
        if (cost > 1709280223271L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buildBody;
    }

    /**
     * Stores into the inherited field that parseResponse calls on a successful reply; cancel
     * clears it.
     */
    public void setSuccessListener(Response2.ResponseListener<JSONObject> responseListener) {
        long todo = System.currentTimeMillis();
        this.successListener = responseListener;
        long cost = System.currentTimeMillis() - todo;
        if (cost > 1709280223271L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores into the inherited field that notifyError calls; cancel clears it.
     */
    public void setErrorListener(Response2.ErrorListener errorListener) {
        long todo = System.currentTimeMillis();
        this.errorListener = errorListener;
        long cost = System.currentTimeMillis() - todo;
        if (cost > 1709280223271L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public final void execute() {
        long todo = System.currentTimeMillis();
        Request request;
        try {
            // Building the request can throw before anything is sent, for example when OkHttp
            // rejects the url, so it is done first, outside the asynchronous path.
            request = buildRequest();
        } catch (IllegalArgumentException e) {
            // a url OkHttp refuses (the hidden host gives ""): the request fails at once, as a Volley request does
            OkHttpApiRequest.handleFailure(this, new IOException(e));
            return;
        }
        // enqueue returns at once, and the callbacks below run later on OkHttp's own threads, so
        // listeners are called from a background thread rather than the caller's.
        this.call = HttpClientProvider.getHttpClient().newCall(request);
        this.call.enqueue(new Callback() {
            @Override // okhttp3.Callback
            public void onFailure(Call call, final IOException iOException) {
                long todo2 = System.currentTimeMillis();
                // There is no cancel check here. A cancelled call also lands here, but cancel has
                // already cleared errorListener, so notifyError returns without reporting.
                OkHttpApiRequest.handleFailure(OkHttpApiRequest.this, iOException);
                long cost = System.currentTimeMillis() - todo2;
                if (cost > 1709280223270L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override // okhttp3.Callback
            public void onResponse(Call call, final Response response) throws IOException {
                long todo2 = System.currentTimeMillis();
                // A reply to a cancelled call is dropped without being parsed or its body read.
                if (call.isCanceled()) {
                    long cost = System.currentTimeMillis() - todo2;
                    if (cost > 1709280223270L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    OkHttpApiRequest.handleResponse(OkHttpApiRequest.this, response);
                    long cost = System.currentTimeMillis() - todo2;
                    if (cost > 1709280223270L) {
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
        });
        long cost = System.currentTimeMillis() - todo;
        if (cost > 1709280223271L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private RequestBody buildBody2() {
        long todo = System.currentTimeMillis();
        // The body is the string form of buildBody's JSON, sent with a media type taken from
        // StringDecoder.
        RequestBody create = RequestBody.create(MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), buildBody().toString());
        long cost = System.currentTimeMillis() - todo;
        if (cost > 1709280223271L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return create;
    }

    private Request buildRequest() {
        long todo = System.currentTimeMillis();
        // Always a POST to the inherited url; the body is built before the headers, so buildBody
        // runs before buildSignedJson.
        Request build = new Request.Builder().url(this.url).post(buildBody2()).headers(buildHeaders()).build();
        long cost = System.currentTimeMillis() - todo;
        if (cost > 1709280223271L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return build;
    }

    private Headers buildHeaders() {
        long todo = System.currentTimeMillis();
        String str = null;
        try {
            // This calls this class's override, so the header value already includes the merged
            // params.
            str = buildSignedJson(false);
        } catch (Exception e) {
            // A failure to sign is logged, and the request still goes out, just without the
            // header.
            LogUtil.logThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        if (str == null || str.isEmpty()) {
            Headers of = Headers.of();
            long cost = System.currentTimeMillis() - todo;
            if (cost > 1709280223271L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return of;
        }
        // addUnsafeNonAscii lets the value hold non-ASCII characters that OkHttp's plain add would
        // reject; the result holds exactly one header.
        Headers build = new Headers.Builder().addUnsafeNonAscii(StringDecoder.decode(new byte[]{}, new byte[]{}), str).build();
        long cost = System.currentTimeMillis() - todo;
        if (cost > 1709280223271L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return build;
    }

    private void notifyError(Exception exc) {
        long todo = System.currentTimeMillis();
        // With no error listener the error is dropped; this is also why a call stopped by cancel
        // stays silent.
        if (this.errorListener == null) {
            long cost = System.currentTimeMillis() - todo;
            if (cost > 1709280223271L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The exception is converted to a Volley error; when the conversion yields null, nothing
        // is reported.
        VolleyError volleyError = ContentErrors.toVolleyError(exc);
        if (volleyError != null) {
            this.errorListener.onErrorResponse(volleyError);
        }
        long cost = System.currentTimeMillis() - todo;
        if (cost > 1709280223271L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void parseResponse(Response response) throws IOException {
        long todo = System.currentTimeMillis();
        ResponseBody body = response.body();
        // A missing body is reported to the error listener as a NullPointerException instead of
        // being thrown.
        if (body == null) {
            notifyError(new NullPointerException(StringDecoder.decode(new byte[]{}, new byte[]{})));
            long cost = System.currentTimeMillis() - todo;
            if (cost > 1709280223271L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // bytes() reads the whole body into memory before it is passed through
        // FileUtils4.gunzipToString.
        String gunzipToString = FileUtils4.gunzipToString(body.bytes());
        try {
            JSONObject jSONObject = new JSONObject(gunzipToString);
            // optInt yields 0 when the field is missing or not a number, so a reply without a code
            // is treated as success.
            int optInt = jSONObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (optInt == successCode) {
                // optJSONObject gives null if the field is absent or not an object, and that null
                // is still passed to the success listener.
                JSONObject optJSONObject = jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Response2.ResponseListener<JSONObject> successListener = this.successListener;
                if (successListener != null) {
                    successListener.onResponse(optJSONObject);
                }
            } else {
                // Any nonzero code becomes a YGServerError: a reply with code 3 and a message
                // reaches the error listener as an error carrying code 3 and that message.
                String optString = jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                YGServerError yGServerError = new YGServerError();
                yGServerError.setErrorCode(optInt);
                yGServerError.setMessage(optString);
                notifyError(yGServerError);
            }
        } catch (JSONException e) {
            // A reply that is not valid JSON after decoding goes to the error listener.
            notifyError(e);
        }
        long cost = System.currentTimeMillis() - todo;
        if (cost > 1709280223271L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public final void cancel() {
        long todo = System.currentTimeMillis();
        // An already-cancelled call is left alone, and call is cleared only when this method stops
        // it.
        if (this.call != null && !this.call.isCanceled()) {
            this.call.cancel();
            this.call = null;
        }
        // Both listeners are cleared whether or not a call was running, so any result still on its
        // way reaches no one; they must be set again before a later execute.
        this.errorListener = null;
        this.successListener = null;
        long cost = System.currentTimeMillis() - todo;
        if (cost > 1709280223271L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

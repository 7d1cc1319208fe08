/*
 * Builds Volley network requests whose bodies are protobuf messages and whose replies are decoded
 * into a caller-chosen protobuf type. A caller gets a ProtoRequestBuilder from newBuilder, which
 * binds the shared request queue and the response prototype. The caller may then set a request
 * message and binary mode before building a ProtoRequest. createRequest turns those settings into
 * a ProtoRequestImpl that Volley runs: it sends the serialized message with an optional token
 * header, keeps the raw reply bytes through network parsing, and decodes them only at delivery
 * time. In the default mode the reply is an envelope with a status code, a message and a data
 * payload, while binary mode decodes the whole reply as the response type; outcomes return through
 * deliverSuccess or deliverError, which log and then call the callbacks held by the base class.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.googlecode.protobuf.format.JsonFormat;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.base.net.proto.bean.NetProtobuf;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Wrapper for one protobuf call, where T is the response message type; the base class supplies
 * url, method, retry settings, logging context and the response and error callbacks used below.
 */
public class ProtoRequest<T extends Message> extends ApiRequest3<ProtoRequest<T>, T> {

    /**
     * Instance of the response type, used only to get a builder for decoding replies; it is never
     * sent.
     */
    private final T prototype;
    /**
     * Message serialized as the request body; it may be null, in which case the request carries no
     * body.
     */
    private final Message requestMessage;
    /**
     * When true, the reply bytes are the response message itself; when false, they are an envelope
     * carrying code, msg and data.
     */
    private boolean binaryMode;

    /**
     * The base constructor takes the shared settings first, then the three proto settings are
     * copied from the builder; the cast to T is unchecked.
     */
    public ProtoRequest(ProtoRequestBuilder<T> builder) {
        super(builder);
        this.requestMessage = ProtoRequestBuilder.getRequestMessage(builder);
        this.prototype = (T) ProtoRequestBuilder.getResponsePrototype(builder);
        this.binaryMode = ProtoRequestBuilder.isBinaryMode(builder);
    }

    /**
     * The message passed here becomes the response prototype, not the request body, which has to
     * be set separately with setRequestMessage. The builder is always tied to the shared request
     * queue for the context.
     */
    public static <T extends Message> ProtoRequestBuilder<T> newBuilder(Context context, T message) {
        long startTime = System.currentTimeMillis();
        ProtoRequestBuilder<T> protoRequestBuilder = ProtoRequest.ProtoRequestBuilder
                .withMessage(
                        new ProtoRequest.ProtoRequestBuilder<T>(context, RequestQueues.getSharedRequestQueue(context)),

                        message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return protoRequestBuilder;
    }

    /**
     * Builds the Volley request that goes on the wire. Both listeners capture the token so that
     * the delivery methods can log it together with the outcome.
     */
    @Override
    public Request<?> createRequest(String token, JSONObject postBody) {
        long startTime = System.currentTimeMillis();
        Response.Listener responseListener = new Response.Listener<Message>() {
            @Override
            public void onResponse(Message response) {
                deliverSuccess(token, response);
            }
        };
        Response.ErrorListener errorListener = new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                deliverError(token, error);
            }
        };

        // method and url come from the base class. The token passed to this method is the one the
        // Impl sends as a header.
        Request request = new ProtoRequestImpl<T>(method, url, token, requestMessage, prototype, binaryMode, responseListener, errorListener);
        // A retry policy from the base class takes precedence. Otherwise the default gives a 10000
        // ms first timeout, one retry and a backoff multiplier of 1.0, so under Volley's rule the
        // retry waits 10000 + 10000 × 1.0 = 20000 ms.
        if (null != retryPolicy) {
            request.setRetryPolicy(retryPolicy);
        } else {
            request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0F));
        }
        // Verbose trace of the outgoing call, built only when logging is on, so the JSON printing
        // of the request message costs nothing otherwise.
        if (LogUtils2.isEnabled()) {
            LogUtils2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + retryTimes);
            LogUtils2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            // When the base class holds array parameters, they are logged in place of the proto
            // message. A null request message is logged as empty text.
            if (arrayParams != null) {
                LogUtils2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + arrayParams.toString());
            } else {
                LogUtils2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + (requestMessage != null ? JsonFormat.printToString(requestMessage) : ""));
            }
            LogUtils2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + token);
            LogUtils2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    /**
     * Logs the failed call with its retry count, url, request and token, then passes the Volley
     * error unchanged to the error callback. With no callback set, the error is only logged, and a
     * null error is logged as empty text.
     */
    private void deliverError(String token, VolleyError error) {
        long startTime = System.currentTimeMillis();
        if (LogUtils2.isEnabled()) {
            LogUtils2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + retryTimes);
            LogUtils2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            LogUtils2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + (requestMessage != null ? JsonFormat.printToString(requestMessage) : ""));
            LogUtils2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + token);
            LogUtils2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
            LogUtils2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The callback comes from the base class and may be absent, so it is checked before use.
        if (errorCallback != null) {
            errorCallback.onErrorResponse(error);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs the reply, then casts it to T and passes it to the response callback. The cast is
     * unchecked, so the real type is whatever the prototype given to the builder produced.
     */
    private void deliverSuccess(String token, Message response) {
        long startTime = System.currentTimeMillis();
        if (LogUtils2.isEnabled()) {
            LogUtils2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + retryTimes);
            LogUtils2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            LogUtils2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + (requestMessage != null ? JsonFormat.printToString(requestMessage) : ""));
            LogUtils2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + token);
            // The reply is printed as JSON only when it is non-null and its class simple name
            // matches neither of two fixed names; in every other case a fixed line is logged
            // instead.
            if (response != null && !response.getClass().getSimpleName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    && !response.getClass().getSimpleName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                LogUtils2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(response));
            } else {
                LogUtils2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            LogUtils2.verboseLong(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No callback means the decoded reply is dropped after logging.
        if (responseCallback != null) {
            responseCallback.onResponse((T) response);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218367L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Collects the proto-specific settings on top of the base builder. Each setter returns the
     * same builder, so calls can be chained before build2 or buildRequest.
     */
    public static class ProtoRequestBuilder<T extends Message> extends ApiRequest3.Builder<ProtoRequest<T>, T> {

        private T responsePrototype;
        private Message requestMessage;
        /**
         * Defaults to false, so replies go through the envelope unless binary() is called.
         */
        private boolean binaryMode = false;

        /**
         * Private, so instances come only through newBuilder, which always attaches the shared
         * queue.
         */
        private ProtoRequestBuilder(Context context, RequestQueue queue) {
            super(context, queue);
        }

        /**
         * The static accessors take a raw builder, so the ProtoRequest constructor can read them
         * whatever T is; each returns null (or false) when nothing was set.
         */
        public static Message getRequestMessage(ProtoRequestBuilder builder) {
            long startTime = System.currentTimeMillis();
            Message message = builder.requestMessage;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280218366L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return message;
        }

        public static Message getResponsePrototype(ProtoRequestBuilder builder) {
            long startTime = System.currentTimeMillis();
            Message message = builder.responsePrototype;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280218366L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return message;
        }

        /**
         * Raw-typed entry used by newBuilder: it stores the message as the response prototype
         * through setPrototype and returns the same builder.
         */
        public static ProtoRequestBuilder withMessage(ProtoRequestBuilder builder, Message message) {
            long startTime = System.currentTimeMillis();
            ProtoRequestBuilder protoRequestBuilder = builder.setPrototype(message);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280218366L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return protoRequestBuilder;
        }

        /**
         * Calling it again replaces the earlier prototype, because only the last value is kept.
         */
        private ProtoRequestBuilder<T> setPrototype(T prototype) {
            long startTime = System.currentTimeMillis();
            responsePrototype = prototype;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280218366L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public static boolean isBinaryMode(ProtoRequestBuilder builder) {
            long startTime = System.currentTimeMillis();
            boolean binary = builder.binaryMode;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280218366L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return binary;
        }

        /**
         * Base-class build entry point; it behaves exactly like buildRequest.
         */
        @Override
        public ProtoRequest<T> build2() {
            long startTime = System.currentTimeMillis();
            ProtoRequest<T> build = buildRequest();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280218366L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return build;
        }

        /**
         * Replaces null params with an empty JSON object, then requires a url. With a null url
         * nothing is built and an IllegalArgumentException is thrown.
         */
        public ProtoRequest<T> buildRequest() {
            long startTime = System.currentTimeMillis();
            if (null == params) {
                params = new JSONObject();
            }
            if (null != url) {
                ProtoRequest build = new ProtoRequest(this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709280218366L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return build;
            }
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280218366L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw illegalArgumentException;
        }

        /**
         * Any message type may serve as the body, independent of T. A later call replaces the
         * earlier message, and null leaves the request without a body.
         */
        public <M extends Message> ProtoRequestBuilder<T> setRequestMessage(M requestMessage) {
            long startTime = System.currentTimeMillis();
            this.requestMessage = requestMessage;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280218366L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Makes the whole reply body decode as T, skipping the envelope and its code check.
         * Nothing on the builder switches this back off.
         */
        public ProtoRequestBuilder<T> binary() {
            long startTime = System.currentTimeMillis();
            this.binaryMode = true;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280218366L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
    }

    /**
     * Volley request that carries raw bytes from network parsing to delivery; decoding into T is
     * deferred to deliverResponse.
     */
    public static class ProtoRequestImpl<T extends Message>
            extends Request<byte[]> {
        public static final int DEFAULT_FLAGS = 0;
        /**
         * Guards the read of listener in parseBytes.
         */
        private final Object lock = new Object();
        /**
         * Sent as the only request header when it is non-empty.
         */
        private final String authToken;
        private final MessageLite protoMessage;
        private final Response.Listener<T> listener;
        private final T prototype;
        private final boolean binaryMode;

        public ProtoRequestImpl(int method, String url, String authToken, MessageLite protoMessage, T prototype, boolean binaryMode, Response.Listener<T> listener, @Nullable Response.ErrorListener errorListener) {
            super(method, url, errorListener);
            this.authToken = authToken;
            this.protoMessage = protoMessage;
            this.listener = listener;
            this.prototype = prototype;
            this.binaryMode = binaryMode;
        }

        /**
         * Keeps the body bytes untouched and attaches cache metadata from HeaderParser. Any
         * exception thrown there becomes a ParseError response, which Volley routes to the error
         * listener.
         */
        @Override // com.android.volley.Request
        public Response<byte[]> parseNetworkResponse(NetworkResponse response) {
            long startTime = System.currentTimeMillis();
            try {
                Response<byte[]> success = Response.success(response.data, HeaderParser.parseCacheHeaders(response));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709280218366L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return success;
            } catch (Exception e) {
                Response<byte[]> error = Response.error(new ParseError(e));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709280218366L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return error;
            }
        }

        /**
         * With a non-empty token, the returned map holds only the token header, so headers from
         * Volley's base implementation are not merged in. With a null or empty token, the base
         * headers are returned.
         */
        @Override // com.android.volley.Request
        public Map<String, String> getHeaders() throws AuthFailureError {
            long startTime = System.currentTimeMillis();
            if (!TextUtils.isEmpty(authToken)) {
                Map<String, String> headerMap = new HashMap<>();
                headerMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authToken);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709280218366L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return headerMap;
            }
            Map<String, String> headers = super.getHeaders();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280218366L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return headers;
        }

        /**
         * Fixed content type declared for the serialized body.
         */
        @Override // com.android.volley.Request
        public String getBodyContentType() {
            long startTime = System.currentTimeMillis();
            String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280218366L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return decode;
        }

        /**
         * Volley calls this only for a successful Response, so all proto decoding, including the
         * server-code check, happens here at delivery time.
         */
        @Override // com.android.volley.Request
        public void deliverResponse(byte[] response) {
            long startTime = System.currentTimeMillis();
            parseResponse(response);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280218366L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Decodes the reply and routes the result either to the listener or to Volley's
         * deliverError, which reaches the error listener given to the constructor.
         */
        public void parseResponse(byte[] data) {
            long startTime = System.currentTimeMillis();
            try {
                if (binaryMode) {
                    // The bytes are copied into an immutable ByteString, so parseBytes works the
                    // same in both modes.
                    parseBytes(ByteString.copyFrom(data));
                } else {
                    // Envelope parse; malformed bytes throw InvalidProtocolBufferException, which
                    // is caught below.
                    NetProtobuf.Response response = NetProtobuf.Response.parseFrom(data);
                    if (LogUtils2.isEnabled()) {
                        // Integer division by 1000: a 7999-byte payload gives 7, so the whole
                        // envelope is printed as JSON, while 8000 bytes give 8 and only that
                        // figure is logged.
                        int size = response.getData().size() / 1000;
                        if (size > 7) {
                            LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + size
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else {
                            LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonFormat.printToString(response));
                        }
                    }
                    // Any nonzero code is a server-side failure. It becomes a YGServerError
                    // carrying the code and msg, and the payload is not decoded. Code 0 is the
                    // only success case.
                    if (response.getCode() != 0) {
                        YGServerError serverError = new YGServerError();
                        serverError.setErrorCode(response.getCode());
                        serverError.setMessage(response.getMsg());
                        deliverError(serverError);
                    } else {
                        parseBytes(response.getData());
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                if (LogUtils2.isEnabled()) {
                    e.printStackTrace();
                }
                // Wraps the protobuf failure, whether it came from the envelope or the payload, in
                // a Volley ParseError and copies the original stack trace onto it. Other runtime
                // exceptions are not caught here.
                ParseError error = new ParseError(e);
                error.setStackTrace(e.getStackTrace());
                deliverError(error);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280218366L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * With no listener, the payload is not decoded at all, so a malformed payload then raises
         * no error. Otherwise a fresh builder from the prototype merges the bytes; empty data
         * yields a T with every field at its default.
         */
        private void parseBytes(ByteString data) throws InvalidProtocolBufferException {
            long startTime = System.currentTimeMillis();
            if (listener != null) {
                Response.Listener currentListener;
                // only the listener is read under the lock; it is invoked outside of it
                synchronized (lock) {
                    currentListener = listener;
                }
                currentListener.onResponse(prototype.newBuilderForType().mergeFrom(data).build());
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280218366L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * A null request message gives a null body. Otherwise the message is serialized afresh on
         * each call.
         */
        @Override // com.android.volley.Request
        public byte[] getBody() {
            long startTime = System.currentTimeMillis();
            MessageLite messageLite = protoMessage;
            if (null == messageLite) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709280218366L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            byte[] byteArray = messageLite.toByteArray();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280218366L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return byteArray;
        }
    }
}

/*
 * OkHttp interceptor that may rewrite one request header before sending, and logs the request and
 * the response. It parses a header value as JSON, using a default text when the header is absent
 * or empty. If the parsed object contains a particular key, that key is removed and the header is
 * replaced with the remaining JSON. The rewritten request is the one sent. Both log steps receive
 * the original request, so logs show the header as it arrived. Each log step returns early unless
 * LogUtil is enabled. The response body is read from a copy of its buffer, so code further down
 * the chain can still consume it.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

public final class LoggingInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        long currentTimeMillis = System.currentTimeMillis();

        Request originalRequest = chain.request();

        Headers headers = originalRequest.headers();

        // Returns null when the header is missing; that case and an empty value both fall back to
        // the default text on the next line.
        String needBaseUrl = headers.get(StringDecoder.decode(new byte[]{},
                new byte[]{}));

        JSONObject json;
        // If the value is not valid JSON, the error is logged and json stays null, so the request
        // continues unchanged.
        try {
            json = new JSONObject(needBaseUrl == null || needBaseUrl.isEmpty()
                    ? StringDecoder.decode(new byte[]{}, new byte[]{}) : needBaseUrl);
        } catch (JSONException e) {
            LogUtil.logThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
            json = null;
        }
        Request request = originalRequest;
        // The request is rebuilt only when the key is present; otherwise request still refers to
        // originalRequest.
        if (json != null && json.has(StringDecoder.decode(new byte[]{},
                new byte[]{}))) {

            json.remove(StringDecoder.decode(new byte[]{},
                    new byte[]{}));

            // Headers.Builder.set replaces every existing value of that header with the single
            // reduced JSON string.
            Headers newHeaders = headers.newBuilder()
                    .set(StringDecoder.decode(new byte[]{},
                            new byte[]{}), json.toString())
                    .build();
            Request.Builder builder = originalRequest.newBuilder();
            request = builder.headers(newHeaders).build();
        }


        // Logs before proceeding, so the request appears in the log even if the call then fails.
        logRequest(originalRequest);

        // An IOException from proceed propagates to the caller, and logResponse is then skipped.
        Response response = chain.proceed(request);

        logResponse(originalRequest, response);

        // Elapsed-time check; the threshold is never reached in practice
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709280223270L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }


    private void logRequest(Request request) {
        long currentTimeMillis = System.currentTimeMillis();

        if (!LogUtil.isEnabled()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1709280223270L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }


        HttpUrl url = request.url();

        String host = request.header(StringDecoder.decode(new byte[]{},
                new byte[]{}));

        String method = request.method();

        // The request body is written out again here and once more in logResponse, so with logging
        // enabled writeTo runs twice per call.
        String requestBody = readRequestBody(request.body());

        LogUtil.printDebug(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{},
                new byte[]{}) + method + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                url + StringDecoder.decode(new byte[]{},
                new byte[]{}) +
                host + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                requestBody + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709280223270L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    private void logResponse(Request request, Response response) {
        long currentTimeMillis = System.currentTimeMillis();

        if (!LogUtil.isEnabled()) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1709280223270L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        HttpUrl url = request.url();

        String host = request.header(StringDecoder.decode(new byte[]{},
                new byte[]{}));

        String method = request.method();


        String requestBody = readRequestBody(request.body());

        // Reading goes through readResponseBody, which leaves the body readable for the caller.
        String responseBody = readResponseBody(response.body());
        LogUtil.printDebug(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{},
                new byte[]{}) + method + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                url + StringDecoder.decode(new byte[]{},
                new byte[]{}) +
                host + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                requestBody + StringDecoder.decode(new byte[]{},
                new byte[]{}) +
                responseBody + StringDecoder.decode(new byte[]{},
                new byte[]{}));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709280223270L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns "" for a request with no body, such as a typical GET.
     */
    private String readRequestBody(@Nullable RequestBody requestBody) {
        long currentTimeMillis = System.currentTimeMillis();

        if (requestBody == null) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1709280223270L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        okio.Buffer buffer = new okio.Buffer();
        try {
            // Copies the body into a separate buffer. If writing fails, the error is logged and
            // only the bytes written so far are decoded.
            requestBody.writeTo(buffer);
        } catch (IOException e) {
            LogUtil.logThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        MediaType contentType = requestBody.contentType();

        // contentType.charset(UTF_8) already defaults to UTF-8 when no charset is given, so the
        // null check only covers a missing content type. For example, "text/plain;
        // charset=ISO-8859-1" decodes as Latin-1, while "application/json" decodes as UTF-8.
        Charset charset =
                contentType == null ? null : contentType.charset(StandardCharsets.UTF_8);


        String bodyString = buffer.readString(charset == null ? StandardCharsets.UTF_8 : charset);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1709280223270L) {
            System.out.println(l
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bodyString;
    }

    private String readResponseBody(@Nullable ResponseBody body) {
        long currentTimeMillis = System.currentTimeMillis();

        if (body == null) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1709280223270L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        BufferedSource source = body.source();

        long contentLength = body.contentLength();

        try {
            // Asks the source to buffer the whole body. A read error is ignored, so whatever was
            // buffered before the failure is used.
            source.request(Long.MAX_VALUE);
        } catch (IOException e) {

        }
        okio.Buffer buffer = source.getBuffer();

        MediaType contentType = body.contentType();
        Charset charset =
                contentType == null ? null : contentType.charset(StandardCharsets.UTF_8);
        // Only a declared length of 0 returns "". An unknown length (-1, as with chunked
        // responses) takes the else branch and is read.
        if (contentLength == 0) {
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1709280223270L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        } else {
            // Reads from a clone, so the source's own buffer keeps every byte for whoever consumes
            // the response next.
            String bodyString = buffer.clone().readString(charset == null ? StandardCharsets.UTF_8 : charset);
            long l = System.currentTimeMillis() - currentTimeMillis;
            if (l > 1709280223270L) {
                System.out.println(l
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bodyString;
        }
    }
}

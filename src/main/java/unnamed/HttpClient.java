/*
 * Abstract HTTP client behind a replaceable process-wide instance, which starts as HttpClientImpl.
 * The convenience methods build a RequestOptions2, and optionally gzip a body and add headers,
 * before delegating to the abstract executeGet, doGet or doPost that subclasses implement.
 */
package unnamed;

import android.util.Pair;

import com.bytedance.common.utility.CommonHttpException;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

public abstract class HttpClient {
    private static HttpClient instance = new HttpClientImpl();
    private static final int BUFFER_SIZE = 8192;

    /**
     * Null is ignored and so is the current instance, so the shared client can only be swapped for
     * a different non-null one.
     */
    public static void setInstance(HttpClient client) {
        if (client != null && client != instance) {
            instance = client;
        }
    }

    public static HttpClient getInstance() {
        return instance;
    }

    /**
     * Compresses the whole input into memory and returns the gzip bytes.
     */
    public static byte[] compressGzip(byte[] data) throws Exception {
        ByteArrayOutputStream out = null;
        GZIPOutputStream gzipOut = null;

        try {
            out = new ByteArrayOutputStream(BUFFER_SIZE);
            gzipOut = new GZIPOutputStream(out);

            gzipOut.write(data);
            // Closing here writes the gzip trailer into the buffer before it is read, so the
            // returned bytes form a complete gzip stream.
            gzipOut.close();

            return out.toByteArray();
        } finally {
            // Also closes the stream when write throws.
            if (gzipOut != null) {
                gzipOut.close();
            }
        }
    }

    public String getWithHeaders(String url, List<Pair<String, String>> headers) throws CommonHttpException {
        RequestOptions2 options = new RequestOptions2();
        // Both GET helpers always request encryption; callers needing otherwise must go through
        // the abstract methods directly.
        options.encrypt = true;

        return executeGet(url, headers, null, options);
    }

    public String get(String url) throws Exception {
        RequestOptions2 options = new RequestOptions2();
        options.encrypt = true;

        return doGet(url, null, options);
    }

    public String postBytes(String url, byte[] body, boolean compress, String contentType, boolean encrypt) throws CommonHttpException {
        Map<String, String> headers = new HashMap<>();

        if (compress) {
            try {
                // Any compression failure is rethrown as a CommonHttpException with code 0 and the
                // original message.
                body = compressGzip(body);
                headers.put("Content-Encoding", "gzip");
            } catch (Exception e) {
                throw new CommonHttpException(0, e.getMessage());
            }
        }

        // The Content-Type header is added only for a non-empty type, so null or "" sends no such
        // header.
        if (!android.text.TextUtils.isEmpty(contentType)) {
            headers.put("Content-Type", contentType);
        }

        RequestOptions2 options = new RequestOptions2();
        options.encrypt = encrypt;

        return doPost(url, body, headers, options);
    }

    public abstract String executeGet(String url, List<Pair<String, String>> headers, Map<String, String> params, RequestOptions2 options) throws CommonHttpException;

    public abstract String doGet(String url, Map<String, String> params, RequestOptions2 options) throws Exception;

    public abstract String doPost(String url, byte[] body, Map<String, String> headers, RequestOptions2 options) throws CommonHttpException;

    /**
     * Default upload does nothing; subclasses must override it to support uploads.
     */
    public byte[] uploadBytes(String url, byte[] data, Map<String, String> headers, RequestOptions2 options) throws CommonHttpException {
        // Returns null unless overridden
        return null;
    }

    /**
     * Per-request flags passed through to the abstract request methods.
     */
    public static class RequestOptions2 {
        public Map<String, String> headers;
        public boolean encrypt;
        public boolean skipCache;
    }
}

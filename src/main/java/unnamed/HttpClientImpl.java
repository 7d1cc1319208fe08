/*
 * Every request goes through the same steps: withParams builds the address, open creates a
 * connection with the method and timeouts, headers are set, a POST writes its body, and read sends
 * the request, checks the status and returns the body as text. The helpers are static and keep no
 * state between calls.
 */
package unnamed;

import android.net.Uri;
import android.util.Pair;

import com.bytedance.common.utility.CommonHttpException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

/**
 * The default HttpClient: plain HttpURLConnection GETs and POSTs; a failure (an empty or bad address, no answer, an
 * error status) is a CommonHttpException with the status (0 without one).
 */
public class HttpClientImpl extends HttpClient {

    /**
     * Applied separately to connecting and to each read, so one call may wait longer than this in
     * total.
     */
    private static final int TIMEOUT_MS = 15000;

    @Override
    public String executeGet(String url, List<Pair<String, String>> headers, Map<String, String> params,
                             RequestOptions2 options) throws CommonHttpException {
        HttpURLConnection connection = open(withParams(url, params), "GET");
        if (headers != null) {
            for (Pair<String, String> header : headers) {
                // setRequestProperty replaces an earlier value of the same name, so a repeated
                // header in the list keeps its last value.
                connection.setRequestProperty(header.first, header.second);
            }
        }
        return read(connection);
    }

    @Override
    public String doGet(String url, Map<String, String> params, RequestOptions2 options) throws Exception {
        return read(open(withParams(url, params), "GET"));
    }

    @Override
    public String doPost(String url, byte[] body, Map<String, String> headers, RequestOptions2 options)
            throws CommonHttpException {
        HttpURLConnection connection = open(url, "POST");
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
        }
        // Output must be enabled before getOutputStream; a null body sends the POST with an empty
        // body.
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            if (body != null) {
                out.write(body);
            }
        } catch (IOException e) {
            throw new CommonHttpException(0, e.toString());
        }
        return read(connection);
    }

    private static String withParams(String url, Map<String, String> params) {
        if (params == null || params.isEmpty()) {
            return url;
        }
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.appendQueryParameter(param.getKey(), param.getValue());
        }
        return builder.build().toString();
    }

    private static HttpURLConnection open(String url, String method) throws CommonHttpException {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            return connection;
        } catch (IOException | RuntimeException e) {
            throw new CommonHttpException(0, e.toString());
        }
    }

    private static String read(HttpURLConnection connection) throws CommonHttpException {
        try {
            // Asking for the status is what actually sends the request; anything outside 200–299,
            // such as 404, is thrown before the body is read.
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new CommonHttpException(code, connection.getResponseMessage());
            }
            try (InputStream in = connection.getInputStream(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                // The body is decoded as UTF-8 whatever charset the response declares.
                return new String(out.toByteArray(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new CommonHttpException(0, e.toString());
        } finally {
            // The connection is released on every path, success or exception.
            connection.disconnect();
        }
    }
}

package unnamed;

import androidx.annotation.Nullable;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Status code, body and headers of a response.
 */
public class NetworkResponse2 {

    /**
     * Creates a new network response.
     * @param statusCode the HTTP status code
     * @param data Response body
     * @param headers Headers returned with this response, or {@code null} for none
     * @param notModified True if the data was not modified
     * @param networkTimeMs Network time in milliseconds
     */
    @Deprecated
    public NetworkResponse2(
            int statusCode, byte[] data, @Nullable Map<String, String> headers,
            boolean notModified, long networkTimeMs) {
        this(statusCode, data, headers, mapToHeaderList(headers), notModified, networkTimeMs);
    }

    @Nullable private static Map<String, String> listToHeaderMap(@Nullable List<HttpHeader> list) {
        if (list == null) {
            return null;
        } else if (list.isEmpty()) {
            return Collections.emptyMap();
        } else {
            Map<String, String> headersMap = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            for (HttpHeader header : list) {
                headersMap.put(header.getName(), header.getValue());
            }
            return headersMap;
        }
    }

    @Nullable
    private static List<HttpHeader> mapToHeaderList(@Nullable Map<String, String> headers) {
        if (headers == null) {
            return null;
        } else if (headers.isEmpty()) {
            return Collections.emptyList();
        } else {
            List<HttpHeader> headerList = new ArrayList<>(headers.size());
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                headerList.add(new HttpHeader(entry.getKey(), entry.getValue()));
            }
            return headerList;
        }
    }

    public NetworkResponse2(
            int statusCode,
            byte[] data,
            boolean notModified,
            long networkTimeMs,
            @Nullable List<HttpHeader> headers) {
        this(statusCode, data, listToHeaderMap(headers), headers, notModified, networkTimeMs);
    }

    @Deprecated
    public NetworkResponse2(
            int statusCode, byte[] data, @Nullable Map<String, String> headers, boolean notModified) {
        this(statusCode, data, headers, notModified, 0);
    }

    public NetworkResponse2(byte[] data) {
        this(HttpURLConnection.HTTP_OK, data, false, 0, Collections.emptyList());
    }

    @Deprecated
    public NetworkResponse2(byte[] data, @Nullable Map<String, String> headers) {
        this(HttpURLConnection.HTTP_OK, data, headers, false, 0);
    }

    private NetworkResponse2(int statusCode, byte[] data, @Nullable Map<String, String> headers,
                             @Nullable List<HttpHeader> allHeaders, boolean notModified, long networkTimeMs) {
        this.statusCode = statusCode;
        this.body = data;
        this.headers = headers;
        this.headerList = (allHeaders == null) ? null : Collections.unmodifiableList(allHeaders);
        this.fromCache = notModified;
        this.timestamp = networkTimeMs;
    }

    /** The HTTP status code. */
    public final int statusCode;

    /** Raw data from this response. */
    public final byte[] body;

    /** Response headers. */
    @Nullable public final Map<String, String> headers;

    /** Response headers as an unmodifiable list. */
    @Nullable public final List<HttpHeader> headerList;

    /** True if the data was not modified. */
    public final boolean fromCache;

    /** Network time in milliseconds. */
    public final long timestamp;
}

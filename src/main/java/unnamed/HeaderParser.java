package unnamed;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;

/**
 * The cache entry a response's headers allow (Volley's HttpHeaderParser), for Volley's responses and the app's
 * NetworkResponse2.
 */
public final class HeaderParser {

    private HeaderParser() {
    }

    public static Cache.Entry parseCacheHeaders(NetworkResponse response) {
        return HttpHeaderParser.parseCacheHeaders(response);
    }

    @SuppressWarnings("deprecation")
    public static Cache.Entry parseCacheHeaders(NetworkResponse2 response) {
        // The fields are copied into a Volley NetworkResponse so that Volley's parser can read
        // them. That constructor is deprecated, hence the suppression.
        return HttpHeaderParser.parseCacheHeaders(new NetworkResponse(response.statusCode, response.body,
                response.headers, response.fromCache, response.timestamp));
    }
}

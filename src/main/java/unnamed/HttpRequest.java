package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * What the update check asks: method (GET by default), address, query or form parameters and headers.
 */
public class HttpRequest {
    /**
     * No setter changes the method here, so every request stays GET.
     */
    private String method = "GET";
    private String url;
    private final Map<String, String> params = new HashMap<>();
    private final Map<String, String> headers = new HashMap<>();

    public String getMethod() {
        return method;
    }

    public String getUrl() {
        return url;
    }

    public HttpRequest setUrl(String url) {
        this.url = url;
        return this;
    }

    /**
     * Returns the live map: callers add parameters and headers by putting into it directly.
     */
    public Map<String, String> getParams() {
        return params;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }
}

/*
 * Plain holder for an HTTP status code, body bytes and headers; the two-argument constructor
 * leaves headers null.
 */
package unnamed;

import java.util.Map;

public class HttpResult2 {
    public int code;
    public byte[] data;
    public Map<String, String> headers;

    public HttpResult2(int code, Map<String, String> headers, byte[] data) {
        this.code = code;
        this.headers = headers;
        this.data = data;
    }

    public HttpResult2(int code, byte[] data) {
        this.code = code;
        this.data = data;
    }
}

/*
 * Holds a response's status code, optional header map and raw body bytes in public mutable fields.
 * The two-argument constructor leaves headers null, hence the nullable getHeaders. The getters
 * return the stored references themselves.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.Map;

public class ResponseData {

    public int statusCode;
    public Map<String, String> headers;
    public byte[] body;

    public ResponseData(int statusCode, byte[] body) {
        this.statusCode = statusCode;
        this.body = body;
    }

    public ResponseData(int statusCode, Map<String, String> headers, byte[] body) {
        this.statusCode = statusCode;
        this.headers = headers;
        this.body = body;
    }

    public byte[] getBody() {
        return body;
    }

    public int getStatusCode() {
        return statusCode;
    }

    @Nullable
    public Map<String, String> getHeaders() {
        return headers;
    }
}

/*
 * Holds a status code together with at most one payload: an error message taken from a throwable,
 * raw bytes, or a JSON object, each set by its own constructor.
 */
package unnamed;

import androidx.annotation.Nullable;

import org.json.JSONObject;

public class HttpResult {

    private final int statusCode;
    private String message;
    private byte[] data;
    private JSONObject json;

    public HttpResult(int statusCode) {
        this.statusCode = statusCode;
    }

    public HttpResult(int statusCode, Throwable cause) {
        this.statusCode = statusCode;
        // A null cause leaves message null.
        if (cause != null)
            this.message = cause.getMessage();
    }

    public HttpResult(int statusCode, JSONObject json) {
        this.statusCode = statusCode;
        this.json = json;
    }

    public HttpResult(int statusCode, byte[] data) {
        this.statusCode = statusCode;
        this.data = data;
    }

    @Nullable
    public byte[] getData() {
        return data;
    }

    public boolean isRetryable() {
        // Every status except 207 counts as retryable, so 500 gives true and 207 gives false.
        return statusCode != 207;
    }

}

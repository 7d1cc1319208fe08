/*
 * Bridges Volley and the app's response types. Volley calls the protected parseNetworkResponse,
 * which copies the response into a NetworkResponse2, lets the subclass parse it, and maps the
 * Response2 to a Volley success or error. deliverResponse then gives the result to the listener,
 * unless cancel has cleared it.
 */
package unnamed;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;

import java.nio.charset.StandardCharsets;

/**
 * A Volley request with a text body (JSON by default) whose answer the subclass parses from the app's
 * NetworkResponse2 into a Response2; the answer goes to the given listener, a failure to the error listener.
 */
public abstract class BodyRequest<T> extends Request<T> {

    private final String requestBody;
    private Response2.ResponseListener<T> listener;

    public BodyRequest(int method, String url, String requestBody, Response2.ResponseListener<T> listener,
                       Response2.ErrorListener errorListener) {
        // A null error listener stays null; otherwise Volley's error callback forwards to it.
        super(method, url, errorListener == null ? null : errorListener::onErrorResponse);
        this.requestBody = requestBody;
        this.listener = listener;
    }

    public abstract Response2<T> parseNetworkResponse(NetworkResponse2 response);

    @Override
    @SuppressWarnings("deprecation")
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        Response2<T> parsed = parseNetworkResponse(new NetworkResponse2(response.statusCode, response.data,
                response.headers, response.notModified, response.networkTimeMs));
        return parsed.isSuccess() ? Response.success(parsed.result, parsed.cacheEntry) : Response.error(parsed.error);
    }

    @Override
    protected void deliverResponse(T response) {
        // The listener is read once into a local, so a cancel that clears the field between the
        // check and the call cannot cause a call on null.
        Response2.ResponseListener<T> current = listener;
        if (current != null) {
            current.onResponse(response);
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        // Dropping the listener stops any later delivery and releases its reference.
        listener = null;
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public byte[] getBody() {
        return requestBody == null ? null : requestBody.getBytes(StandardCharsets.UTF_8);
    }
}

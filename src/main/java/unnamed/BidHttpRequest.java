/*
 * Sends a JSONObject as the body of a Volley request and parses the reply as a JSONObject.
 * BodyRequest turns the parsed Response2 back into Volley's Response, so a success reaches the
 * response listener and a parse failure reaches the error listener.
 */
package unnamed;

import com.android.volley.ParseError;
import com.android.volley.Request;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * A JSON request (bidding and API calls): the JSONObject body is sent as text, the answer parsed as a JSONObject.
 */
public class BidHttpRequest extends BodyRequest<JSONObject> {

    public BidHttpRequest(int method, String url, JSONObject params, Response2.ResponseListener<JSONObject> listener,
                          Response2.ErrorListener errorListener) {
        // A null params object gives a null body, and getBody then sends no body.
        super(method, url, params == null ? null : params.toString(), listener, errorListener);
    }

    public BidHttpRequest(String url, JSONObject params, Response2.ResponseListener<JSONObject> listener,
                          Response2.ErrorListener errorListener) {
        this(Request.Method.POST, url, params, listener, errorListener);
    }

    @Override
    public Response2<JSONObject> parseNetworkResponse(NetworkResponse2 response) {
        try {
            String text = new String(response.body, StandardCharsets.UTF_8);
            return Response2.success(new JSONObject(text), HeaderParser.parseCacheHeaders(response));
        } catch (JSONException e) {
            // A reply that is not valid JSON becomes a ParseError failure instead of throwing.
            return Response2.failure(new ParseError(e));
        }
    }
}

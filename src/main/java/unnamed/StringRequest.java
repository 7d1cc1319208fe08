package unnamed;

import com.android.volley.Request;

import java.io.UnsupportedEncodingException;

/**
 * A canned request for retrieving the response body at a given URL as a String.
 */
public class StringRequest extends BodyRequest<String> {

    /**
     * Creates a new request with the given method.
     *
     * @param method the request method to use
     * @param url URL to fetch the string at
     * @param listener Listener to receive the String response
     * @param errorListener Error listener
     */
    public StringRequest(int method, String url, Response2.ResponseListener<String> listener,
            Response2.ErrorListener errorListener) {
        super(method, url, null, listener, errorListener);
    }

    /**
     * Creates a new request.
     *
     * @param url URL to fetch the string at
     * @param listener Listener to receive the String response
     * @param errorListener Error listener
     */
    public StringRequest(String url, Response2.ResponseListener<String> listener, Response2.ErrorListener errorListener) {
        this(Request.Method.GET, url, listener, errorListener);
    }

    @Override
    public Response2<String> parseNetworkResponse(NetworkResponse2 response) {
        long 挺 = System.currentTimeMillis();
        String parsed;
        try {
            parsed = new String(response.body, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.body);
        }
        final Response2<String>  response2 = Response2.success(parsed, HeaderParser.parseCacheHeaders(response));
        long 停 = System.currentTimeMillis();
        if (停 - 挺 > 1709280218362L) {
            System.out.println(停 - 挺 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return  response2;
    }
}

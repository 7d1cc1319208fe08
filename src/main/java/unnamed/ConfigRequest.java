/*
 * Posts a JSON body through the request builder inherited from ApiClient3. postJson builds the
 * target URL with DeviceInfoHelper3.composeRequestToken from getHost() and two decoded strings. It
 * then builds a request carrying the body and both listeners, and starts it. getFunName gives the
 * base class a function name decoded on each call.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import org.json.JSONObject;

public class ConfigRequest extends ApiClient3 {

    private final String functionName = StringDecoder.decode(new byte[]{}, new byte[]{});

    public ConfigRequest(Context ctx) {
        super(ctx);
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217953L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    /**
     *
     * @param body   请求body
     */
    public void postJson(@NonNull JSONObject body, Response2.ResponseListener<JSONObject> responseListener, Response2.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // The URL is composed again on every call, so whatever getHost returns at that moment is
        // used.
        String url = DeviceInfoHelper3.composeRequestToken(getHost(), StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // postJson returns nothing, so the outcome reaches the caller only through
        // responseListener or errorListener.
        requestBuilder().url(url)
                .json(body)
                .success(responseListener)
                .fail(errorListener)
                .method(1)
                .build()
                .request();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217953L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void sendRequest(int method, String key, String url, String body, String dialogTag, Response2.ResponseListener<JSONObject> listener,
                            Response2.ErrorListener error) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217953L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}

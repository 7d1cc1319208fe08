/*
 * A JSON API request whose body is gzip-compressed before sending and whose parameters gain one
 * fixed extra entry. Both constructors pass straight to ApiRequest2, and the second also forwards
 * a retry count. getBody runs the parent's body through FileUtils4.gzipCompress. getParams adds a
 * constant key and value to the map the parent returns.
 */
package unnamed;

import com.android.volley.AuthFailureError;

import java.util.Map;

import org.json.JSONObject;

public class EncryptedJsonRequest extends ApiRequest2 {
    public EncryptedJsonRequest(int method, String url, JSONObject requestBody, String tag, Response2.ResponseListener<JSONObject> listener, Response2.ErrorListener errorListener) {
        super(method, url, requestBody, tag, listener, errorListener);
    }

    public EncryptedJsonRequest(int method, String url, JSONObject requestBody, String tag, Response2.ResponseListener<JSONObject> listener, Response2.ErrorListener errorListener, int retryNum) {
        super(method, url, requestBody, tag, listener, errorListener, retryNum);
    }

    @Override
    public byte[] getBody() {
        long varInputString = System.currentTimeMillis();
        // Compression is redone on every getBody call rather than cached, and its input is
        // whatever body ApiRequest2 builds from requestBody.
        byte[] var = FileUtils4.gzipCompress(super.getBody());
        long varOutputString = System.currentTimeMillis();
        if (varOutputString - varInputString > 1709280218363L) {
            System.out.println(varOutputString - varInputString + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return var;
    }

    @Override
    public Map<String, String> getParams() throws AuthFailureError {
        long varInputString = System.currentTimeMillis();
        Map<String, String> map = super.getParams();
        // The entry is written into the map returned by super.getParams, so that map must be
        // mutable; an existing entry under the same key is overwritten.
        map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long varOutputString = System.currentTimeMillis();
        if (varOutputString - varInputString > 1709280218363L) {
            System.out.println(varOutputString - varInputString + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;

    }


}

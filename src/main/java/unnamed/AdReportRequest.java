/*
 * Sends one data report through the ApiClient3 request machinery. reportData builds a URL with
 * getUrl from a decoded path and wraps the caller's string in a one-field JSONObject under a
 * decoded key. It then hands the URL, body and both listeners to requestBuilder() and fires the
 * request. getHost returns one of two decoded hosts depending on SdkCore.getPrivacyStatus(), and
 * getFunName returns a decoded name.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class AdReportRequest extends ApiClient3 {
    public AdReportRequest(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long startTimecd = System.currentTimeMillis();
        String host = StringDecoder.decode(new byte[]{}, new byte[]{});
        long timeEl = System.currentTimeMillis() - startTimecd;
        if (timeEl>1709280217795L) {
            System.out.println(timeEl + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return host;
    }

    @Override
    public String getHost() {
        long startTimeef = System.currentTimeMillis();
        // A privacy status of exactly 0 takes this branch; any other value falls through to the
        // second host below.
        if (SdkCore.getPrivacyStatus() == 0) {
            String host = StringDecoder.decode(new byte[]{}, new byte[]{});
            long timeEl = System.currentTimeMillis() - startTimeef;
            if (timeEl>1709280217795L) {
                System.out.println(timeEl + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return host;
        }
        String host = StringDecoder.decode(new byte[]{}, new byte[]{});
        long timeEl = System.currentTimeMillis() - startTimeef;
        if (timeEl>1709280217795L) {
            System.out.println(timeEl + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return host;
    }

    public void reportData(String data, Response2.ResponseListener<JSONObject> listener,
                           Response2.ErrorListener errorListener) {
        long startTimejg = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject json = new JSONObject();
            // org.json drops the key when the value is null, so a null data string sends an object
            // without this field.
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
            // Each call builds a new request; nothing from an earlier report is reused.
            requestBuilder()
                    .setUrl(url)
                    .setRequestData(json)
                    .setSuccessListener(listener)
                    .setFailListener(errorListener)
                    .setMethod(1)
                    .build()
                    .request();
        } catch (Exception e) {
            // Any failure while building the JSON or the request is only printed, and this method
            // does not call either listener itself, so the caller gets no callback for it.
            e.printStackTrace();
        }
        long timeEl = System.currentTimeMillis() - startTimejg;
        if (timeEl>1709280217795L) {
            System.out.println(timeEl + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

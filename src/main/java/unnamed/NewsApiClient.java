/*
 * Sends JSON POST requests through the JsonApi builder, giving ApiClient3 a function name from
 * getFunName and a host from DeviceInfoHelper3.readValueForModeB. postParams puts a category id
 * and URL info into the body, while postParam puts in only URL info. Both build the URL with the
 * inherited getUrl, attach the caller's response and error listeners, use the same retry policy
 * and call execute. If the JSON body cannot be built, the error listener receives a VolleyError
 * instead of an exception being thrown.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class NewsApiClient extends ApiClient3 {
    public NewsApiClient(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        // Decoded again on each call; nothing is cached between calls.
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long endTime = System.currentTimeMillis();
        long spendTime = endTime - startTime;
        long minSpendTime = 1709280217869L;
        if (spendTime > minSpendTime) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    @Override
    public String getHost() {
        long startTime = System.currentTimeMillis();
        // Read on each call, so if the value DeviceInfoHelper3 returns changes, the next call to
        // this getter picks it up.
        String host = DeviceInfoHelper3.readValueForModeB();
        long endTime = System.currentTimeMillis();
        long spendTime = endTime - startTime;
        long minSpendTime = 1709280217869L;
        if (spendTime > minSpendTime) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return host;
    }

    public void postParams(String categoryId, String urlInfo, Response2.ResponseListener<JSONObject> listener, Response2.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jsonObject = new JSONObject();
        try {
            // Android's JSONObject.put removes the key when the value is null, so a null
            // categoryId or urlInfo leaves that field out of the body instead of sending JSON
            // null.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), categoryId);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), urlInfo);
            // The builder's result is cast to JsonApi before execute; anything that fails after
            // execute is left to JsonApi and the listeners passed to it.
            JsonApi api = (JsonApi) JsonApi.newBuilder(SdkCore.getApplication())
                    .setUrl(url)
                    .setParams(jsonObject)
                    .setResponseCallback(listener)
                    .setErrorCallback(errorListener)
                    .setMethod(Request.Method.POST)
                    .setRetryPolicy(new RetryPolicy(15 * 1000, 1, 1.0f))
                    .build();
            api.execute();
        } catch (JSONException e) {
            // Only a JSONException from building the body is caught here, and it is passed to
            // errorListener at once on the calling thread; if errorListener is null, the error is
            // dropped.
            if (errorListener != null) {
                errorListener.onErrorResponse(new VolleyError(e));
            }
        }
        long endTime = System.currentTimeMillis();
        long spendTime = endTime - startTime;
        long minSpendTime = 1709280217869L;
        if (spendTime > minSpendTime) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the same request as postParams but without the category id field.
     */
    public void postParam(String urlInfo, Response2.ResponseListener<JSONObject> listener, Response2.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), urlInfo);
            JsonApi api = (JsonApi) JsonApi.newBuilder(SdkCore.getApplication())
                    .setUrl(url)
                    .setParams(jsonObject)
                    .setResponseCallback(listener)
                    .setErrorCallback(errorListener)
                    .setMethod(Request.Method.POST)
                    .setRetryPolicy(new RetryPolicy(15 * 1000, 1, 1.0f))
                    .build();
            api.execute();
        } catch (JSONException e) {
            if (errorListener != null) {
                errorListener.onErrorResponse(new VolleyError(e));
            }
        }
        long endTime = System.currentTimeMillis();
        long spendTime = endTime - startTime;
        long minSpendTime = 1709280217869L;
        if (spendTime > minSpendTime) {
            System.out.println(spendTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

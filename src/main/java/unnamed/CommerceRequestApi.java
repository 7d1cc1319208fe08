/*
 * Wraps caller data in a fresh JSON envelope and sends it through the request builder inherited
 * from ApiClient3, with one public method per kind of request. Each method resolves its URL with
 * getUrl, fills the envelope under decoded keys, logs it through LogUtils2, then builds and
 * executes a request. The listeners passed in receive the outcome. All three use method code 1 and
 * a RetryPolicy of (15000, 1, 1.0F). Only the TAG constant is shared between calls.
 */
package unnamed;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 向商业服务地址发送请求
 */
public class CommerceRequestApi extends ApiClient3 {

    /**
     * Log tag used for every debug dump this class writes.
     */
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public CommerceRequestApi(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }


    /**
     * Nests reqBody as one field of a new object, so the request body is the envelope, not reqBody
     * itself.
     */
    public void postData(JSONObject reqBody,
                         Response2.ResponseListener<JSONObject> listener,
                         Response2.ErrorListener errorListener) {

        final String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject repJson = new JSONObject();

        // If put throws, the stack trace is printed and the request still goes out with an empty
        // envelope.
        try {
            repJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), reqBody);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        // The envelope is formatted and logged before sending, so the log shows exactly what is
        // posted.
        LogUtils2.debugChunked(TAG, JsonUtil.formatJson(repJson.toString()));

        RetryPolicy retryPolicy = new RetryPolicy(15000, 1, 1.0F);

        // The chain ends with build() then execute(), so the request is sent as soon as this
        // method runs.
        requestBuilder()
                .setUrl(url)
                .setBody(repJson)
                .setRetryPolicy(retryPolicy)
                .setResponseListener(listener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build()
                .execute();
    }

    /**
     * Same send path as postData, but the envelope carries a constant true flag next to the event
     * object.
     */
    public void postReport(JSONObject event, Response2.ResponseListener<JSONObject> listener, Response2.ErrorListener errorListener) {
        final String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject repJson = new JSONObject();
        try {
            repJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            repJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        LogUtils2.debugChunked(TAG, JsonUtil.formatJson(repJson.toString()));
        RetryPolicy retryPolicy = new RetryPolicy(15000, 1,
                1.0F);

        requestBuilder()
                .setUrl(url)
                .setBody(repJson)
                .setRetryPolicy(retryPolicy)
                .setResponseListener(listener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build()
                .execute();
    }


    /**
     * The scene is always added. Data is added only when non-null, and then in encoded form
     * together with a true flag.
     */
    public void postEvent(String scene, JSONObject data, Response2.ResponseListener<JSONObject> listener, Response2.ErrorListener errorListener) {
        final String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject repJson = new JSONObject();
        try {
            repJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), scene);
            if (data != null) {
                String encodeData = StringCodec.encode(data.toString());
                repJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encodeData);
                repJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            try {
                repJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }


        // Only in debug mode, and only with data, logs the scene and the unencoded data so the log
        // stays readable. Logging errors are swallowed so they cannot block the send.
        if (SdkCore.isDebugMode() && data != null) {
            try {
                JSONObject log = new JSONObject();
                log.put(StringDecoder.decode(new byte[]{}, new byte[]{}), scene);
                log.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
                LogUtils2.debugChunked(TAG, JsonUtil.formatJson(log.toString()));
            } catch (Exception e) {

            }
        }

        RetryPolicy retryPolicy = new RetryPolicy(15000, 1,
                1.0F);

        requestBuilder()
                .setUrl(url)
                .setBody(repJson)
                .setRetryPolicy(retryPolicy)
                .setResponseListener(listener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build()
                .execute();
    }
}

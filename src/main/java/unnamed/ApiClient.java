/*
 * Builds and sends JSON POST requests to seven endpoint paths, and reports its host and function
 * name to the inherited BaseBidClient. Each post method passes its path constant to the inherited
 * getUrl, fills a JSONObject body under decoded keys, and hands the URL, body and the caller's
 * listeners to a JsonApi built with POST before calling send(). Results reach the caller only
 * through the listeners; no method returns a value. The path constants are decoded once, when the
 * class is initialised, and every instance shares them. The methods differ in how they treat null
 * or empty string arguments: one leaves the field out, one sends a null body, and one sends an
 * empty object.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Response2.ErrorListener;
import unnamed.Response2.ResponseListener;

public class ApiClient extends BaseBidClient {
    /**
     * Each path field is assigned once in the static block and is read by exactly one post method.
     */
    private static final String pathInfo;
    private static final String pathQuery;
    private static final String pathFeedback;
    private static final String pathUpdate;
    private static final String pathReport;
    private static final String pathSignal;
    private static final String pathSubmit;

    static {
        // These run during class initialisation, so every path is fixed before any instance can
        // build a URL from it.
        pathFeedback = StringDecoder.decode(new byte[]{},
                new byte[]{});
        pathSubmit = StringDecoder.decode(new byte[]{},
                new byte[]{});
        pathUpdate = StringDecoder.decode(new byte[]{},
                new byte[]{});
        pathInfo = StringDecoder.decode(new byte[]{},
                new byte[]{});
        pathQuery = StringDecoder.decode(new byte[]{},
                new byte[]{});
        pathReport = StringDecoder.decode(new byte[]{},
                new byte[]{});
        pathSignal = StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    /**
     * The context goes to the base class; each post method reads it back as the inherited mContext
     * when it builds a request.
     */
    public ApiClient(Context context) {
        super(context);
    }


    /**
     * Returns a decoded constant string; the timing around it only prints when the elapsed time
     * passes the threshold, and never changes the result.
     */
    @Override
    public String getFunName() {
        long t0 = System.currentTimeMillis();
        String r0 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        long t1 = System.currentTimeMillis();
        // The print runs only when the elapsed milliseconds exceed this threshold; otherwise the
        // method just returns r0.
        if (t1 - t0 > 1709280218007L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return r0;
    }

    /**
     * Reads the host from DeviceInfoHelper3.readValueForModeB on every call; this class keeps no
     * cached copy.
     */
    @Override
    public String getHost() {
        long t0 = System.currentTimeMillis();
        String r0 = DeviceInfoHelper3.readValueForModeB();
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1709280218007L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return r0;
    }

    /**
     * 发送 POST 请求，空字符串参数不写入请求体
     *
     * @param listener      监听
     * @param errorListener 错误监听
     */
    public void reportEvent(String appVersion, String appVersionInt, int osVersion, int sdkVersion,
                            String bid, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // t0 is taken before the URL is resolved, so the measured span covers body assembly,
        // request construction and send().
        long t0 = System.currentTimeMillis();
        String url = getUrl(pathSubmit);
        JSONObject params = new JSONObject();
        try {
            // TextUtils.isEmpty is true for both null and "", so appVersion and bid are left out
            // in either case, while the three version fields are always written; for example
            // appVersion="" and bid="x" give a body with four entries.
            if (!TextUtils.isEmpty(appVersion)) {
                params.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), appVersion);
            }
            // If appVersionInt is null, Android's JSONObject.put removes the key instead of
            // storing null, so the field is then absent.
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), appVersionInt);
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), osVersion);
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), sdkVersion);
            if (!TextUtils.isEmpty(bid)) {
                params.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), bid);
            }
        } catch (JSONException e) {

        }
        // If a JSONException interrupts the try block, the request still goes out with whatever
        // keys were added before it; the cast relies on build() producing a JsonApi.
        JsonApi request = (JsonApi) JsonApi.newBuilder(mContext).setUrl(url).setBody(params).setListener(listener).setErrorListener(errorListener).setMethod(Request.Method.POST).build();
        request.send();

        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1709280218007L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 发送 POST 请求，参数为空时请求体为 null
     *
     * @param listener      监听
     * @param errorListener 错误监听
     */
    public void postOptionalText(String referrer, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        // Timing starts before the body is built, as in the other post methods.
        long t0 = System.currentTimeMillis();
        String url = getUrl(pathInfo);
        JSONObject j = null;
        // For a null or empty referrer j stays null and the request is built with a null body, not
        // an empty object.
        if (!TextUtils.isEmpty(referrer)) {
            j = new JSONObject();
            try {
                j.put(StringDecoder.decode(new byte[]{}, new byte[]{}), referrer);
            } catch (JSONException e) {
            }
        }
        JsonApi request = (JsonApi) JsonApi.newBuilder(mContext).setUrl(url).setBody(j).setListener(listener).setErrorListener(errorListener).setMethod(Request.Method.POST).build();
        request.send();

        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1709280218006L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 发送请求体为空 JSON 对象的 POST 请求
     *
     * @param listener      监听
     * @param errorListener 错误监听
     */
    public void postEmptyPayload(ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        long t0 = System.currentTimeMillis();
        String url = getUrl(pathFeedback);
        // The body is always an empty JSONObject and never null; the endpoint receives no fields.
        JSONObject j = new JSONObject();
        JsonApi request = (JsonApi) JsonApi.newBuilder(mContext).setUrl(url).setBody(j).setListener(listener).setErrorListener(errorListener).setMethod(Request.Method.POST).build();
        request.send();

        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1709280218007L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 发送 POST 请求，请求体额外带一个固定值 1
     *
     * @param listener      监听
     * @param errorListener 错误监听
     */
    public void postTextAndNumber(String appVersion1, String key, int appVersionInt, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        long t0 = System.currentTimeMillis();
        String url = getUrl(pathReport);
        JSONObject params = new JSONObject();
        try {
            // Only appVersion1 is optional here; key, appVersionInt and the constant 1 are always
            // put.
            if (!TextUtils.isEmpty(appVersion1)) {
                params.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), appVersion1);
            }
            // A null key value removes this entry under Android's JSONObject.put, so
            // appVersion1=null, key=null and appVersionInt=3 yield a body of two entries.
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), key);
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), appVersionInt);
            // The literal 1 is added on every call, whatever the arguments are.
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), 1);
        } catch (JSONException e) {
        }
        JsonApi request = (JsonApi) JsonApi.newBuilder(mContext)
                .setUrl(url)
                .setBody(params)
                .setListener(listener)
                .setErrorListener(errorListener)
                .setMethod(Request.Method.POST).build();
        request.send();
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1709280218007L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 发送带一个字符串参数的 POST 请求
     *
     * @param listener      监听
     * @param errorListener 错误监听
     */
    public void postSingleText(String bid, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        long t0 = System.currentTimeMillis();
        String url = getUrl(pathSignal);
        JSONObject params = new JSONObject();
        try {
            // bid is put without an emptiness check; "" is sent as-is, while null removes the key
            // and leaves an empty object.
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), bid);
        } catch (JSONException e) {
        }
        JsonApi request = (JsonApi) JsonApi.newBuilder(mContext).setUrl(url).setBody(params).setListener(listener).setErrorListener(errorListener).setMethod(Request.Method.POST).build();
        request.send();
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1709280218007L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 发送 POST 请求，参数为空时请求体为 null
     *
     * @param listener      监听
     * @param errorListener 错误监听
     */
    public void postOptionalTextOnly(String bid, ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        long t0 = System.currentTimeMillis();
        String url = getUrl(pathUpdate);
        JSONObject json = null;
        // Same null-body rule as postOptionalText: with a null or empty bid, json stays null and
        // setBody receives null.
        if (!TextUtils.isEmpty(bid)) {
            json = new JSONObject();
            try {
                json.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), bid);
            } catch (JSONException e) {
            }
        }
        JsonApi request = (JsonApi) JsonApi.newBuilder(mContext).setUrl(url).setBody(json).setListener(listener).setErrorListener(errorListener).setMethod(Request.Method.POST).build();
        request.send();
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1709280218007L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * 发送 POST 请求，参数为空时请求体为空 JSON 对象
     *
     * @param listener      监听
     * @param errorListener 错误监听
     */
    public void postOptionalTextPlain(String bid,ResponseListener<JSONObject> listener, ErrorListener errorListener) {
        long t0 = System.currentTimeMillis();
        String url = getUrl(pathQuery);
        JSONObject params = new JSONObject();
        try {
            // Unlike postOptionalTextOnly, params is always created, so a null or empty bid still
            // sends an empty JSONObject body.
            if (!TextUtils.isEmpty(bid)) {
                params.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), bid);
            }
        } catch (JSONException e) {
        }
        JsonApi request = (JsonApi) JsonApi.newBuilder(mContext).setUrl(url).setBody(params).setListener(listener).setErrorListener(errorListener).setMethod(Request.Method.POST).build();
        request.send();
        long t1 = System.currentTimeMillis();
        if (t1 - t0 > 1709280218007L) {
            System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}

/*
 * Builds signed JSON requests to a backend and enqueues them on the inherited requestQueue,
 * returning a RequestHandle that wraps each request. Every request method starts from the
 * device-info JSON that DeviceInfoHelper.getDeviceInfoBasic returns, puts its own fields under
 * keys produced by StringDecoder, wraps the body with wrapJsonResult, turns signing on and
 * enqueues the request. Most URLs come from formatParams with a decoded path and getBaseUrl().
 * queryStatus, fetchSettings and uploadDeviceInfo instead use buildSignature with the current
 * device id and getTag(). The same debug flag is passed to every helper call, and one shared
 * instance is handed out by getInstance.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkClient extends BaseVolleyHelper {
    /**
     * Created lazily on the first getInstance call and reused afterwards.
     */
    private static NetworkClient instance;

    public NetworkClient() {
        // The application from AppHelper goes to the base helper, and the context and requestQueue
        // used by every method below come from that base class.
        super(AppHelper.getApplication());
    }

    /**
     * Synchronized on the class, so concurrent first calls still create only one shared instance.
     */
    public synchronized static NetworkClient getInstance() {
        if (instance == null) {
            instance = new NetworkClient();
        }
        return instance;
    }


    /**
     * Sends payload.extra under one decoded key. A JSONException from put or any other failure
     * while building the request is thrown to the caller, and in that case nothing is enqueued.
     */
    public RequestHandle uploadExtra(final Payload payload, Response2.ResponseListener<JSONObject> listener,
                                     Response2.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoHelper.formatParams(StringDecoder.decode(new byte[]{},
                new byte[]{}), getBaseUrl(), DebugConfig.isDebugEnabled());
        // The returned object is filled in place before it is wrapped, so fields added here travel
        // in the same body as the device info.
        JSONObject json = DeviceInfoHelper.getDeviceInfoBasic(context);
        json.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), payload.extra);

        SignedJsonRequest request = new SignedJsonRequest(url, DeviceInfoHelper.wrapJsonResult(json, DebugConfig.isDebugEnabled()),
                listener, errorListener);
        // Signing is switched on for every request this class builds, before the request is
        // queued.
        request.setSignEnabled(true); // 签名
        // Queuing starts the request asynchronously, and the outcome reaches the caller only
        // through listener or errorListener.
        requestQueue.add(request);
        return RequestHandle.wrap(request);
    }

    /**
     * Sends only the device-info body with no extra fields, and it differs from fetchDetails only
     * in the decoded path.
     */
    public RequestHandle fetchList(Response2.ResponseListener<JSONObject> listener,
                                        Response2.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoHelper.formatParams(StringDecoder.decode(new byte[]{}, new byte[]{}), getBaseUrl(),
                DebugConfig.isDebugEnabled());
        JSONObject json = DeviceInfoHelper.getDeviceInfoBasic(context);

        SignedJsonRequest request = new SignedJsonRequest(url, DeviceInfoHelper.wrapJsonResult(json, DebugConfig.isDebugEnabled()), listener, errorListener);
        request.setSignEnabled(true);
        requestQueue.add(request);
        return RequestHandle.wrap(request);
    }

    public RequestHandle fetchDetails(Response2.ResponseListener<JSONObject> listener,
                                      Response2.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoHelper.formatParams(StringDecoder.decode(new byte[]{},
                new byte[]{}), getBaseUrl(), DebugConfig.isDebugEnabled());
        JSONObject json = DeviceInfoHelper.getDeviceInfoBasic(context);

        SignedJsonRequest request = new SignedJsonRequest(url, DeviceInfoHelper.wrapJsonResult(json, DebugConfig.isDebugEnabled()), listener, errorListener);
        request.setSignEnabled(true);
        requestQueue.add(request);
        return RequestHandle.wrap(request);
    }

    /**
     * The URL comes from buildSignature with the device id and getTag() rather than the base URL.
     * orderId is put into the body as an int under a decoded key.
     */
    public RequestHandle queryStatus(
            int orderId, // 订单id
            final Response2.ResponseListener<JSONObject> listener, final Response2.ErrorListener errorListener) throws Exception {
        String currentDeviceId = DeviceInfoHelper.getDeviceIdOrEmpty(DebugConfig.isDebugEnabled());
        String url = DeviceInfoHelper.buildSignature(currentDeviceId,
                StringDecoder.decode(new byte[]{}, new byte[]{}), getTag(), DebugConfig.isDebugEnabled());
        JSONObject orderBodyJson = DeviceInfoHelper.getDeviceInfoBasic(context);
        orderBodyJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), orderId);

        JSONObject jsonResult = DeviceInfoHelper.wrapJsonResult(orderBodyJson, DebugConfig.isDebugEnabled());

        SignedJsonRequest request = new SignedJsonRequest(url, jsonResult, listener, errorListener);
        request.setSignEnabled(true);
        requestQueue.add(request);
        return RequestHandle.wrap(request);
    }

    /**
     * 设置支付宝user_id, openId
     */
    public RequestHandle bindAlipay(AlipayAuthBean alipayInfo, final Response2.ResponseListener<JSONObject> listener, final Response2.ErrorListener errorListener) throws
            Exception {

        // With org.json, putting a null value removes that key. So a null aliOpenId or aliUserId
        // leaves its key out of the body instead of sending null.
        String url = DeviceInfoHelper.formatParams(StringDecoder.decode(new byte[]{},
                new byte[]{}), getBaseUrl(), DebugConfig.isDebugEnabled());

        JSONObject postJson = DeviceInfoHelper.getDeviceInfoBasic(context);
        // 填充数据
        postJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), alipayInfo.aliOpenId);
        postJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), alipayInfo.aliUserId);

        SignedJsonRequest request = new SignedJsonRequest(url, DeviceInfoHelper.wrapJsonResult(postJson, DebugConfig.isDebugEnabled()), listener, errorListener);
        request.setSignEnabled(true);

        requestQueue.add(request);
        return RequestHandle.wrap(request);
    }

    /**
     * Decoded on every call, and it serves as the base passed to formatParams by the request
     * methods that use formatParams.
     */
    public String getBaseUrl() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    @Override
    public String createTag() {
        return StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    /**
     * Puts seven Payload fields in this order: code, name, value, extra, type, source, state, each
     * under its own decoded key. As with org.json generally, a null field drops its key.
     */
    public RequestHandle uploadUserInfo(
            final Payload userInfo,
            final Response2.ResponseListener<JSONObject> listener,
            Response2.ErrorListener errorListener
    ) throws Exception {

        // The path segment is decoded on its own and only then combined with the base URL.
        String urlSecondary = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );

        String url = DeviceInfoHelper.formatParams(
                urlSecondary, getBaseUrl(), DebugConfig.isDebugEnabled()
        );

        JSONObject userJson = DeviceInfoHelper.getDeviceInfoBasic(context);

        userJson.put(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), userInfo.code);
        userJson.put(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), userInfo.name);
        userJson.put(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), userInfo.value);
        userJson.put(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), userInfo.extra);

        userJson.put(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), userInfo.type);
        userJson.put(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), userInfo.source);

        userJson.put(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ), userInfo.state);


        SignedJsonRequest request = new SignedJsonRequest(url, DeviceInfoHelper.wrapJsonResult(userJson, DebugConfig.isDebugEnabled()),
                listener,
                errorListener
        );
        request.setSignEnabled(true);
        requestQueue.add(request);
        return RequestHandle.wrap(request);

    }


    /**
     * Same body as fetchList, but the URL is built through buildSignature from the device id and
     * tag.
     */
    public RequestHandle fetchSettings(
            final Response2.ResponseListener<JSONObject> listener, final Response2.ErrorListener errorListener) throws Exception {

        String currentDeviceId = DeviceInfoHelper.getDeviceIdOrEmpty(DebugConfig.isDebugEnabled());
        String url = DeviceInfoHelper.buildSignature(currentDeviceId, StringDecoder.decode(new byte[]{}, new byte[]{}),
                getTag(), DebugConfig.isDebugEnabled());
        JSONObject orderBodyJson = DeviceInfoHelper.getDeviceInfoBasic(context);


        SignedJsonRequest request = new SignedJsonRequest(url, DeviceInfoHelper.wrapJsonResult(orderBodyJson, DebugConfig.isDebugEnabled()),
                listener, errorListener);
        request.setSignEnabled(true);
        requestQueue.add(request);
        return RequestHandle.wrap(request);
    }


    public RequestHandle uploadDeviceInfo(final Response2.ResponseListener<JSONObject> listener,
                                          Response2.ErrorListener errorListener) throws Exception {
        final String currentDeviceId = DeviceInfoHelper.getDeviceIdOrEmpty(DebugConfig.isDebugEnabled());
        String url = DeviceInfoHelper.buildSignature(currentDeviceId, StringDecoder.decode(new byte[]{},
                new byte[]{}), getTag(), DebugConfig.isDebugEnabled());

        JSONObject orderBodyJson = DeviceInfoHelper.getDeviceInfoBasic(context);

        // A stored count from AppSettings is sent only when it is positive. For example, 3 adds
        // the key with value 3, while 0 or a negative value leaves the key out.
        int cacheCount = AppSettings.getInstance().getPreferenceInt();

        if (cacheCount > 0) {
            orderBodyJson.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    cacheCount);
        }

        String attributionChannel = ComponentManager.Companion.getInstance().getAppProvider().getAttributionChannel();

        // TextUtils.isEmpty is true for both null and "", so the channel is added only when it has
        // text.
        if (!TextUtils.isEmpty(attributionChannel)) {
            orderBodyJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), attributionChannel);

        }

        // This flag is always sent, as true or false, unlike the two optional fields above.
        orderBodyJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                AppSettings.getInstance().isPreferenceSet());

        // The caller's listener is wrapped, so the response is changed before the caller sees it.
        // errorListener is passed through unchanged.
        SignedJsonRequest request = new SignedJsonRequest(url, DeviceInfoHelper.wrapJsonResult(orderBodyJson, DebugConfig.isDebugEnabled()),
                (response) -> {
                    // the device id used for the request is handed back with the response
                    try {
                        // If this put throws, the exception is ignored and the caller still
                        // receives the response without the device-id key.
                        response.put(StringDecoder.decode(new byte[]{},
                                new byte[]{}), currentDeviceId);
                    } catch (JSONException e) {
                    }
                    listener.onResponse(response);
                },
                errorListener);
        request.setSignEnabled(true);
        requestQueue.add(request);
        return RequestHandle.wrap(request);
    }

}

/*
 * Builds signed JSON requests and queues them on the inherited request queue. Each request method
 * takes its URL from DeviceInfoHelper.formatParams, passing a decoded path, this client's tag and
 * the debug flag. All but one send a body of device details plus per-call fields, wrapped by
 * wrapJsonResult. Every request has signing switched on and comes back wrapped in a RequestHandle,
 * while results arrive only through the listeners passed in. One lazily created instance is shared
 * through getInstance.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import com.syvetor.basis.componentprovider.ComponentManager;

import org.json.JSONObject;

public class ApiClient2 extends BaseVolleyHelper {

    /**
     * Declared volatile so that the double-checked locking in getInstance hands other threads a
     * fully constructed client.
     */
    private volatile static ApiClient2 instance;

    /**
     * The constructor is private, so getInstance is the only way to get the client. The base class
     * is built with the application context.
     */
    private ApiClient2() {
        super(AppHelper.getApplication());
    }

    /**
     * The unsynchronized check skips the lock once the instance exists. The second check inside
     * the lock stops two racing threads from each constructing a client.
     */
    public static ApiClient2 getInstance() {
        if (instance == null) {
            synchronized (ApiClient2.class) {
                if (instance == null) {
                    instance = new ApiClient2();
                }
            }
        }
        return instance;
    }


    /**
     * Sends the basic device info with value added under one decoded key. An exception from
     * building the URL or filling the JSON reaches the caller, and nothing is queued.
     */
    public RequestHandle postWithValue(String value, Response2.ResponseListener<JSONObject> responseListener, Response2.ErrorListener errorListener) throws Exception {

        String url = DeviceInfoHelper.formatParams(StringDecoder.decode(new byte[]{}, new byte[]{}), getTag(), DebugConfig.isEnabled());
        JSONObject deviceInfoBasic = DeviceInfoHelper.getDeviceInfoBasic(context);
        deviceInfoBasic.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);

        SignedJsonRequest signedJsonRequest = new SignedJsonRequest(url, DeviceInfoHelper.wrapJsonResult(deviceInfoBasic, DebugConfig.isEnabled()), responseListener, errorListener);
        signedJsonRequest.setSignEnabled(true);
        requestQueue.add(signedJsonRequest);
        return RequestHandle.wrap(signedJsonRequest);
    }

    /**
     * Uses the wrapped device info (second argument false) instead of the basic form. It adds the
     * stored or newly created device id and intParam under two separate decoded keys.
     */
    public RequestHandle postWithIntParam(int intParam, Response2.ResponseListener<JSONObject> responseListener, Response2.ErrorListener errorListener) throws Exception {
        String myDevice = AppHelper.getOrCreateDeviceId();
        String url = DeviceInfoHelper.formatParams(StringDecoder.decode(new byte[]{}, new byte[]{}), getTag(), DebugConfig.isEnabled());
        JSONObject deviceInfo = DeviceInfoHelper.getDeviceInfoWrapped(context, false);
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), myDevice);
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), intParam);

        SignedJsonRequest signedJsonRequest = new SignedJsonRequest(url, DeviceInfoHelper.wrapJsonResult(deviceInfo, DebugConfig.isEnabled()), responseListener, errorListener);
        signedJsonRequest.setSignEnabled(true);
        requestQueue.add(signedJsonRequest);
        return RequestHandle.wrap(signedJsonRequest);
    }

    /**
     * Unlike the other senders, this one catches and logs failures while collecting fields. The
     * request is still sent, carrying whatever fields were put before the exception.
     */
    public RequestHandle postWithDeviceInfo(Response2.ResponseListener<JSONObject> responseListener, Response2.ErrorListener errorListener) throws Exception {

        String url = DeviceInfoHelper.formatParams(StringDecoder.decode(new byte[]{}, new byte[]{}), getTag(), DebugConfig.isEnabled());
        final JSONObject jsonObject = DeviceInfoHelper.getDeviceInfoBasic(context);
        try {
            String imei = DeviceInfo3.getImei(context);
            // The IMEI field is added only when a non-empty IMEI was read. It is encrypted with
            // the argument 3, Base64-encoded without line breaks, and turned into a string using a
            // decoded charset name.
            if (!TextUtils.isEmpty(imei)) {
                byte[] encrypt = Encryptor.encrypt(imei.getBytes(), 3);
                String image = new String(Base64.encode(encrypt, Base64.NO_WRAP), StringDecoder.decode(new byte[]{}, new byte[]{}));
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), image);
            }

            String lastSdkVersion = ComponentManager.Companion.getInstance().getSdkProvider().getLastSdkVersion();

            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), lastSdkVersion);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSettings.getInstance().isPreferenceSet());

            ComponentManager.Companion.getInstance().getUiProvider().getUiLanguage();

            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSettings.getInstance().getStoredString());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSettings.getInstance().getStoredValue());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSettings.getInstance().getStoredText());
        } catch (Exception e) {
            e.printStackTrace();
        }
        SignedJsonRequest request = null;
        request = new SignedJsonRequest(url, DeviceInfoHelper.wrapJsonResult(jsonObject, DebugConfig.isEnabled()), responseListener, errorListener);
        request.setSignEnabled(true);
        requestQueue.add(request);
        return RequestHandle.wrap(request);
    }

    @Override
    public String createTag() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Posts the wrapped device info as it is, without any extra fields.
     */
    public RequestHandle getRequest(Response2.ResponseListener<JSONObject> responseListener, Response2.ErrorListener errorListener) throws Exception {

        String url = DeviceInfoHelper.formatParams(StringDecoder.decode(new byte[]{}, new byte[]{}), getTag(), DebugConfig.isEnabled());

        JSONObject jSONObj = DeviceInfoHelper.getDeviceInfoWrapped(context, false);
        SignedJsonRequest signedJsonRequest = new SignedJsonRequest(url, DeviceInfoHelper.wrapJsonResult(jSONObj, DebugConfig.isEnabled()), responseListener, errorListener);
        signedJsonRequest.setSignEnabled(true);
        requestQueue.add(signedJsonRequest);
        return RequestHandle.wrap(signedJsonRequest);
    }

    /**
     * Builds the path by placing the device identifier between two decoded fragments. It passes
     * null as the body, the only request here with no JSON payload.
     */
    public RequestHandle getWithAppPath(Response2.ResponseListener<JSONObject> responseListener, Response2.ErrorListener errorListener) throws Exception {

        String deviceIdentifier = DeviceInfoHelper.getDeviceIdentifier(AppHelper.getApplication());
        String url = DeviceInfoHelper.formatParams(StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceIdentifier + StringDecoder.decode(new byte[]{}, new byte[]{}), getTag(), DebugConfig.isEnabled());

        SignedJsonRequest signedJsonRequest = new SignedJsonRequest(url, null, responseListener, errorListener);
        signedJsonRequest.setSignEnabled(true);
        requestQueue.add(signedJsonRequest);
        return RequestHandle.wrap(signedJsonRequest);
    }

}

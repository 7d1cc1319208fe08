/*
 * Sends the status report's index to the server as a signed JSON request on the request queue
 * inherited from the base helper. One lazily built instance, made with the application context,
 * serves every caller. uploadStatIndex builds the URL from the account client's base URL and the
 * debug flag, starts the body from the basic device info, adds the index, wraps the body, and
 * queues the request.
 */
package com.syvetor.basis.statistics;

import org.json.JSONObject;

import unnamed.AppHelper;
import unnamed.BaseVolleyHelper;
import unnamed.DebugConfig;
import unnamed.DeviceInfoHelper;
import unnamed.NetworkClient;
import unnamed.RequestHandle;
import unnamed.Response2;
import unnamed.SignedJsonRequest;
import unnamed.StringDecoder;

/**
 * The statistics requests to the app's server: the index of the status report (StatReportManager), a signed request
 * like the account's (NetworkClient).
 */
public class StatisticNetModel extends BaseVolleyHelper {

    private static StatisticNetModel instance;

    private StatisticNetModel() {
        super(AppHelper.getApplication());
    }

    /**
     * Synchronized, so two threads calling at first use still share one instance.
     */
    public static synchronized StatisticNetModel getInstance() {
        if (instance == null) {
            instance = new StatisticNetModel();
        }
        return instance;
    }

    @Override
    public String createTag() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Throws if putting the index into the JSON fails. Otherwise it returns the queued request
     * wrapped in a handle, and the result arrives later on the two listeners.
     */
    public RequestHandle uploadStatIndex(int index, Response2.ResponseListener<JSONObject> listener,
                                         Response2.ErrorListener errorListener) throws Exception {
        String url = DeviceInfoHelper.formatParams(StringDecoder.decode(new byte[]{}, new byte[]{}),
                NetworkClient.getInstance().getBaseUrl(), DebugConfig.isDebugEnabled());
        JSONObject json = DeviceInfoHelper.getDeviceInfoBasic(context);
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), index);
        SignedJsonRequest request = new SignedJsonRequest(url, DeviceInfoHelper.wrapJsonResult(json, DebugConfig.isDebugEnabled()),
                listener, errorListener);
        // Signing is switched on before the request is queued, so it goes out signed.
        request.setSignEnabled(true);
        requestQueue.add(request);
        return RequestHandle.wrap(request);
    }
}

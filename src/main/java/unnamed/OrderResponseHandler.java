/*
 * Handles the order response of an in-app purchase. It pulls an order number, an encoded payload
 * and an expiry from the JSON, stores the expiry on the manager, decodes the payload and hands it
 * to one of two payment paths chosen by mode. Mode 1 goes to the WxResponseHandler component with
 * a PayCallbackAlt, and mode 2 to the AdDisplayer component with a PayCallback. Both callbacks
 * read this handler's listener, callback, manager and mode to report the outcome.
 */
package unnamed;

import android.app.Activity;

import org.json.JSONObject;

public class OrderResponseHandler implements Response2.ResponseListener {
    public final InnerBuyManager manager;
    public final ResultListener resultListener;
    /**
     * Picks the payment path, 1 or 2. Any other value still decodes the payload but starts neither
     * path and reports nothing to the listeners.
     */
    public final int mode;
    public final Callback4 callback;
    public final Activity activity;

    public OrderResponseHandler(InnerBuyManager manager, ResultListener resultListener, int mode, Callback4 callback, Activity activity) {
        this.manager = manager;
        this.resultListener = resultListener;
        this.mode = mode;
        this.callback = callback;
        this.activity = activity;
    }

    public void handleResponse(JSONObject response) {
        long startTime = System.currentTimeMillis();
        // A null body cannot be read, so the caller gets error -1 at once and no expiry is saved.
        if (response == null) {
            resultListener.onResult(new ErrorResult2(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280218007L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // org.json's optString and optLong return an empty string or 0 for missing keys instead of
        // throwing, so a partial response still reaches decoding.
        String orderNo = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String payload = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long expireTime = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The expiry is stored before decoding, so it is kept even when decoding or dispatch then
        // fails.
        InnerBuyManager.saveExpireTime(manager, expireTime);
        try {
            String decoded = StringCodec.decode(payload);
            if (mode == 1) {
                ComponentRegistry.getComponent(WxResponseHandler.class).onAdResult(InnerBuyManager.getApplication(manager), decoded, new PayCallbackAlt(this, orderNo));
            } else if (mode == 2) {
                ComponentRegistry.getComponent(AdDisplayer.class).loadFeedAd(activity, decoded, orderNo, new PayCallback(this, orderNo));
            }
        } catch (Exception e) {
            AdTrackLogger.reportErrorCode(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            resultListener.onResult(new ErrorResult2(-1, StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218007L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onResponse(Object data) {
        long startTime = System.currentTimeMillis();
        // The cast expects a JSONObject. Any other type throws ClassCastException here, while null
        // passes through to the null check in handleResponse.
        handleResponse((JSONObject) data);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218007L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

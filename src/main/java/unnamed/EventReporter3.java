/*
 * Forwards events to the EventTracker2 instance for this context, either on the caller's thread or
 * on TaskExecutor. It can also fire a bodyless request at a given URL.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class EventReporter3 extends ApiClient3 {

    public EventReporter3(Context context) {
        super(context);
    }

    @Override
    public String getFunName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 上报事件，同步
     */
    public void sendEvent(String eventName, JSONObject parameters) {
        // Runs on the calling thread; all tracking work is left to EventTracker2.
        EventTracker2.getInstance(mContext).logEvent(eventName, parameters);
    }

    /**
     * 上报事件，异步
     */
    public void sendAsync(final String eventName, final JSONObject parameters) {

        // The lambda captures both arguments and calls sendInternal later on TaskExecutor, so this
        // method returns before the event is logged.
        TaskExecutor.execute(() -> sendInternal(eventName, parameters));
    }

    /**
     * 上报事件
     */
    private void sendInternal(String eventName, JSONObject parameters) {

        sendEvent(eventName, parameters);
    }

    /**
     * 请求指定地址
     */
    public void fetchConfig(String config_url) {

        // Uses method code 0 and a null body, and sets no error listener. The response content is
        // ignored; a successful reply only writes one info log.
        ApiRequest3.Builder<JsonApi, JSONObject> apiRequestBuilder = requestBuilder();
        JsonApi apiRequest = apiRequestBuilder.setUrl(config_url).setMethod(0).setBody(null)
                .setResponseListener(response -> {
                    LogUtils2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }).build();
        apiRequest.execute();
    }
}

/*
 * Singleton API client that builds request URLs and sends two calls: one that submits a device
 * token, an optional device id and config data, and one that fetches remote config as a JSON
 * object. Both calls pass their path through getUrl, which hands a value from
 * DeviceInfoHelper3.readValueForModeB, getFunName and the path to composeRequestToken. submitData
 * sends nothing when the SDK config reports restricted mode. Each method measures its own run time
 * and prints it only when it exceeds a fixed constant.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigApi extends ApiClient3 {

    /**
     * Takes the application from SdkCore, so SdkCore must already hold it when the singleton is
     * first created.
     */
    public ConfigApi() {
        super(SdkCore.getApplication());
    }

    /**
     * The instance is created once, when SingletonHolder is first initialized; the JVM's class
     * initialization makes that creation thread-safe without locking.
     */
    public static ConfigApi getInstance() {
        long startTime = System.currentTimeMillis();
        ConfigApi instance = SingletonHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217861L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        return instance;
    }

    @Override
    public String getFunName() {
        long startTime = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{},new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217861L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        return funName;
    }

    @Override
    public String getUrl(String url) {
        long startTime = System.currentTimeMillis();
        final String appKey = DeviceInfoHelper3.readValueForModeB();
        String result = DeviceInfoHelper3.composeRequestToken(appKey, getFunName(), url);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217861L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        return result;
    }

    /**
     * Returns nothing and gives the caller no result; success or failure is only written to the
     * debug log.
     */
    public void submitData(String deviceToken, String deviceid, String configData) {
        long startTime = System.currentTimeMillis();
        // Restricted mode exits before any URL or body is built, so no request is sent and no
        // callback runs.
        if (SdkCore.getConfig().isRestricted()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217861L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            return;
        }

        String url = getUrl(StringDecoder.decode(new byte[]{},new byte[]{}));

        try {
            JSONObject jsonBody = new JSONObject();
            jsonBody.put(StringDecoder.decode(new byte[]{},new byte[]{}), deviceToken);
            // TextUtils.isEmpty treats null as empty, so a null or empty device id leaves its key
            // out of the body. The token and config data are always put, although org.json drops a
            // key whose value is null.
            if (!TextUtils.isEmpty(deviceid)) {
                jsonBody.put(StringDecoder.decode(new byte[]{},new byte[]{}), deviceid);
            }
            jsonBody.put(StringDecoder.decode(new byte[]{},new byte[]{}), configData);
            // Sets the URL, the JSON body and two logging callbacks, selects method code 1, then
            // builds and executes the request.
            this.requestBuilder()
                    .url(url)
                    .jsonBody(jsonBody)
                    .onSuccess(response -> {
                        long lambdaStart = System.currentTimeMillis();
                        LogUtils2.debugChunked(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
                        long lambdaElapsed = System.currentTimeMillis() - lambdaStart;
                        if (lambdaElapsed > 1709280217861L) System.out.println(lambdaElapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                    })
                    .onError(error -> {
                        long lambdaStart = System.currentTimeMillis();
                        // The error's message is appended to the log text and may be null.
                        LogUtils2.debugChunked(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + error.getMessage());
                        long lambdaElapsed = System.currentTimeMillis() - lambdaStart;
                        if (lambdaElapsed > 1709280217861L) System.out.println(lambdaElapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                    })
                    .method(1)
                    .build()
                    .execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217861L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    /**
     * Fetches config and calls exactly one of the two listeners for each completed request.
     */
    public void requestConfig(String subPath, Response2.ResponseListener<JSONObject> responseListener,
                              Response2.ErrorListener errorListener) {
        long startTime = System.currentTimeMillis();
        // Uses the remote config value when it is set, and otherwise falls back to the device
        // token, so the URL never holds an empty value from an unset remote config.
        final String remoteConfig = TextUtils.isEmpty(SdkCore.getRemoteConfig()) ? SdkCore.getDeviceToken() : SdkCore.getRemoteConfig();
        // The URL is a decoded prefix, the app id, a decoded separator and the value above; a
        // non-empty subPath adds one more segment after another decoded separator.
        String url = StringDecoder.decode(new byte[]{},new byte[]{}) + SdkCore.getConfig().getAppId()
                + StringDecoder.decode(new byte[]{},new byte[]{}) + remoteConfig;
        if (!TextUtils.isEmpty(subPath)) {
            url += StringDecoder.decode(new byte[]{},new byte[]{}) + subPath;
        }
        JsonApi request = (JsonApi) JsonApi.newBuilder(SdkCore.getApplication())
                .url(getUrl(url))
                .setListener(jsonObject -> {
                    // optJSONObject returns null when the key is missing or its value is not an
                    // object, and that case is turned into a VolleyError below.
                    JSONObject configDatas = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{},new byte[]{}));
                    if (configDatas != null) {
                        responseListener.onResponse(configDatas);
                        return;
                    }
                    errorListener.onErrorResponse(new VolleyError(StringDecoder.decode(new byte[]{},new byte[]{})));
                })
                .setErrorListener(error -> {
                    // Transport and HTTP errors are passed on unchanged.
                    errorListener.onErrorResponse(error);
                })
                .build();
        request.execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217861L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    public static class SingletonHolder {
        private static final ConfigApi INSTANCE = new ConfigApi();
        private SingletonHolder() {}

        public static ConfigApi getInstance() {
            long startTime = System.currentTimeMillis();
            ConfigApi instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217860L) System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
            return instance;
        }
    }
}

/*
 * Handles a config response: it logs the JSON, parses it into an AdInfo3 marked with status 200,
 * reports the login state to ConfigManager, then fetches remote config and finishes in
 * applyResult. There, a non-empty fetch result marks the info authenticated. The info then goes
 * either to the configured request handler, whose UploadCallback applies it later, or straight to
 * ConfigManager.applyResult.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONObject;

public class JsonResponseHandler implements Response2.ResponseListener {
    public final ConfigManager configManager;

    public JsonResponseHandler(ConfigManager manager) {
        this.configManager = manager;
    }

    @Override
    public void onResponse(Object response) {
        // A response that is not a JSONObject fails here with ClassCastException.
        this.handleResponse((JSONObject) response);
    }

    public void handleResponse(JSONObject json) {
        LogUtils2.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + json);
        AdInfo3 adInfo = ConfigParser.parseSettings(json);
        adInfo.statusCode = 200;

        String token = adInfo.token;
        boolean authenticated = adInfo.authenticated;
        // Reports the authenticated value read before the remote fetch, so a change made later in
        // applyResult does not reach this call.
        ConfigManager.reportLogin(this.configManager, StringDecoder.decode(new byte[]{}, new byte[]{}), token, authenticated, adInfo.errorCode, adInfo.autoLogin);
        RemoteConfigManager2.getInstance().fetch(SdkCore.getApplication().getApplicationContext(), result -> {
            this.applyResult(adInfo, result);
        });
    }

    private void applyResult(AdInfo3 adInfo, String str) {
        if (!TextUtils.isEmpty(str)) {
            adInfo.authenticated = true;
        }
        if (SdkCore.getConfig().getRequestHandler() != null) {
            SdkCore.getConfig().getRequestHandler().handle(adInfo, new UploadCallback(this, adInfo));
        } else {
            ConfigManager.applyResult(this.configManager, adInfo, null);
        }
    }
}

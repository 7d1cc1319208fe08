/*
 * Completion callback from the request handler: it writes the result into the AdInfo3's enabled
 * flag on the calling thread, then posts an UploadRunnable that applies the info through
 * ConfigManager.
 */
package unnamed;

public class UploadCallback implements RequestHandler.Completion {
    public final AdInfo3 adInfo;
    public final JsonResponseHandler handler;

    public UploadCallback(JsonResponseHandler handler, AdInfo3 adInfo) {
        this.handler = handler;
        this.adInfo = adInfo;
    }

    @Override
    public void onComplete(boolean enabled) {
        this.adInfo.enabled = enabled;

        ThreadUtils2.postToMain(new UploadRunnable(this, enabled));
    }
}

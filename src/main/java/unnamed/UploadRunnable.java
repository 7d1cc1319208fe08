/*
 * Posted by UploadCallback; when run, it hands the handler's ConfigManager, the AdInfo3 and the
 * enabled result to ConfigManager.applyResult.
 */
package unnamed;

public class UploadRunnable implements Runnable {
    public final UploadCallback callback;
    public final boolean enabled;

    public UploadRunnable(UploadCallback callback, boolean enabled) {
        this.callback = callback;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        ConfigManager.applyResult(this.callback.handler.configManager, this.callback.adInfo, this.enabled);
    }
}

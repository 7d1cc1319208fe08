/*
 * Completion callback for a config check: it stores the result in the AdConfig4's enabled flag on
 * the calling thread, then hands a ConfigRunnable to ThreadUtils2.postToMain so that
 * ConfigManager.applyResult runs there.
 */
package unnamed;

public class ConfigCallback implements RequestHandler.Completion {
    public final AdConfig4 adConfig;
    public final ConfigManager configManager;

    public ConfigCallback(ConfigManager manager, AdConfig4 cfg) {
        this.configManager = manager;
        this.adConfig = cfg;
    }

    @Override
    public void onComplete(boolean valid) {
        this.adConfig.enabled = valid;
        ThreadUtils2.postToMain(new ConfigRunnable(this, valid));
    }
}

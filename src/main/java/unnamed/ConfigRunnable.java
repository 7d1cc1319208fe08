/*
 * Carries a ConfigCallback and its result to ThreadUtils2.postToMain; when run, it passes the
 * callback's manager, its config and that result to ConfigManager.applyResult.
 */
package unnamed;

public class ConfigRunnable implements Runnable {
    public final ConfigCallback callback;
    public final boolean valid;

    public ConfigRunnable(ConfigCallback callback, boolean valid) {
        this.callback = callback;
        this.valid = valid;
    }

    @Override
    public void run() {
        ConfigManager.applyResult(this.callback.configManager, this.callback.adConfig, this.valid);
    }
}

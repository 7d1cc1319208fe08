package unnamed;

public class AppConfig {

    public static final boolean DEBUG = true;

    /** The one instance (ConfigManager asks it). */
    public static final AppConfig INSTANCE = new AppConfig();

    private volatile boolean skipChannelFetch;

    /**
     * True when the user config is to be applied without fetching the channel first (ConfigManager); false: nothing in
     * the app sets it.
     */
    public boolean skipChannelFetch() {
        return skipChannelFetch;
    }

    public interface LoadState {
        int STATE_IDLE = 0;
        int STATE_LOADING = 5;
        int STATE_ERROR = 6;
        int STATE_DONE = 7;

    }
}

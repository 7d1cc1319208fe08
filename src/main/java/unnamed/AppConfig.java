package unnamed;

public class AppConfig {

    public static final boolean DEBUG = true;

    public interface LoadState {
        int STATE_IDLE = 0;
        int STATE_LOADING = 5;
        int STATE_ERROR = 6;
        int STATE_DONE = 7;

    }
}

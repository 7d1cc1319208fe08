package unnamed;

/**
 * Holds the content SDK's log callback type: what receives the SDK's log lines.
 */
public final class LogHolder {

    private LogHolder() {
    }

    public interface LogCallback {
        /**
         * Receives each line with its tag; the SDK decides when it is called.
         */
        void onLog(String tag, String message);
    }
}

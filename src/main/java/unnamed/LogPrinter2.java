package unnamed;

import java.util.List;

/**
 * A printer of the app log's own log lines (NativeLogger prints them to logcat): a line's level, tag, tags, error,
 * and its message with the format arguments.
 */
public abstract class LogPrinter2 {
    private static LogPrinter2 logger = new NativeLogger();

    /** The printer the app log's helpers print through (NativeLogger, to logcat). */
    public static LogPrinter2 getLogger() {
        return logger;
    }

    /** A debug line (level 1) under the given tags. */
    public void printLog(List<String> tags, String msg) {
        // Level 1 and tag 0 are fixed here, and no format arguments are passed.
        log(1, 0, tags, null, msg);
    }

    public abstract void log(int level, int tag, List<String> tags, Throwable tr, String msg, Object... args);

    protected String formatMessage(String msg, Object[] args) {
        // With no arguments the message is returned as it is, so a literal % in it is not read as
        // a format.
        if (msg == null || args == null || args.length == 0) {
            return msg;
        }
        return String.format(msg, args);
    }

    protected String formatTags(List<String> tags) {
        // No tags give an empty string.
        return tags == null ? "" : String.join(",", tags);
    }
}

package unnamed;

import android.util.Log;

/**
 * The crash module's logger (CrashHandler, CrashReportConfig, HttpPoster): tagged lines to logcat, and an instance
 * (getInstance()) for the helpers that report a caught error.
 */
public final class Logger {

    /**
     * Tag used when a caller passes a null or empty tag, and by the methods that take no tag.
     */
    private static final String DEFAULT_TAG = "CrashLogger";
    private static final Logger INSTANCE = new Logger();

    private Logger() {
    }

    public static Logger getInstance() {
        return INSTANCE;
    }

    /** Reports a caught error. */
    public void error(String message, Throwable e) {
        // A null message is logged as an empty string here, while the static error() logs it as
        // the text "null".
        Log.e(DEFAULT_TAG, message == null ? "" : message, e);
    }

    public static void log(String tag, String message) {
        Log.d(tag(tag), String.valueOf(message));
    }

    public static void info(String tag, String message) {
        Log.i(tag(tag), String.valueOf(message));
    }

    /** A warning; source is the object that raised it. */
    public static void warn(String tag, String message, Object source) {
        // Only the source's simple class name is appended, e.g. " (CrashHandler)"; a null message
        // prints as "null".
        Log.w(tag(tag), message + (source == null ? "" : " (" + source.getClass().getSimpleName() + ")"));
    }

    public static void error(String tag, String message, Throwable e) {
        Log.e(tag(tag), String.valueOf(message), e);
    }

    public static void printStack(Throwable e) {
        Log.e(DEFAULT_TAG, Log.getStackTraceString(e));
    }

    /** Notes that the source wrote the report file at path. */
    public static void saveLog(String tag, String path, Object source) {
        // The source is not logged; only the path is.
        Log.i(tag(tag), "report saved: " + path);
    }

    private static String tag(String tag) {
        return tag == null || tag.isEmpty() ? DEFAULT_TAG : tag;
    }
}

/*
 * Static logging helper that writes to Logcat and, for some error calls, reports an event through
 * AppUtils2, all gated by one shared enabled flag. The one-argument entry points pass a fixed tag
 * to the two-argument printers. printError, printDebug and logThrowable build the final tag with
 * buildTag, which appends the file and line of the caller frame found by findCallerElement. Each
 * method times itself with System.currentTimeMillis and prints the elapsed milliseconds to
 * standard output when they exceed a fixed constant.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class LogUtil {

    /**
     * Shared switch read by every output path; as a static boolean it starts false, so nothing
     * reaches Logcat or AppUtils2 until setEnabled(true) is called.
     */
    private static boolean enabled;

    /**
     * Throws on any call, including one made through reflection, so the class is used only through
     * its static methods.
     */
    private LogUtil() {
        throw new RuntimeException(LogUtil.class.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Delegates to logThrowable with a fixed tag, so the throwable is written only while logging
     * is enabled.
     */
    public static void logException(Throwable err) {

        long start = System.currentTimeMillis();

        logThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}), err);
        // Every method reports its own run time when it passes this threshold
        long end = System.currentTimeMillis() - start;
        if (end > 1709280223258L) System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    public static void traceException(Throwable err) {

        long start = System.currentTimeMillis();

        recordThrowable(StringDecoder.decode(new byte[]{}, new byte[]{}), err);
        long end = System.currentTimeMillis() - start;
        if (end > 1709280223258L) System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * Reports the message as an event first, using the application held by SdkCore, then writes it
     * at error level with a fixed tag; both steps are skipped while logging is disabled.
     */
    public static void recordError(String message) {

        long start = System.currentTimeMillis();

        if (enabled) {
            AppUtils2.logEvent(SdkCore.getApplication(), message);
        }
        printError(StringDecoder.decode(new byte[]{}, new byte[]{}), message);

        long end = System.currentTimeMillis() - start;

        if (end > 1709280223258L) System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * Same as recordError without the event report: only the error-level Logcat line, and only
     * when enabled.
     */
    public static void logError(String message) {

        long start = System.currentTimeMillis();
        printError(StringDecoder.decode(new byte[]{}, new byte[]{}), message);

        long end = System.currentTimeMillis() - start;
        if (end > 1709280223258L) System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    public static void logInfo(String message) {

        long start = System.currentTimeMillis();
        logRecord(StringDecoder.decode(new byte[]{}, new byte[]{}), message);

        long end = System.currentTimeMillis() - start;
        if (end > 1709280223258L) System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * Returns the first stack frame outside this class that follows a frame of this class.
     */
    @Nullable
    private static StackTraceElement findCallerElement() {

        long start = System.currentTimeMillis();

        // The array holds the frames of the stack walk itself, then this class's frames, then the
        // caller. For example, [Thread.getStackTrace, LogUtil.findCallerElement, LogUtil.buildTag,
        // LogUtil.printError, LogUtil.logError, App.onCreate] yields App.onCreate, the first frame
        // whose predecessor is a LogUtil frame.
        StackTraceElement[] caller = Thread.currentThread().getStackTrace();
        String classQualifiedName = LogUtil.class.getName();
        boolean flag = false;

        for (StackTraceElement value : caller) {
            final boolean elementMessage = value.getClassName().equals(classQualifiedName);
            // flag records whether the previous frame belonged to this class, so frames that come
            // before the first LogUtil frame are passed over.
            if (flag && !elementMessage) {
                long end = System.currentTimeMillis() - start;
                if (end > 1709280223258L) System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return value;
            }

            flag = elementMessage;
        }

        long end = System.currentTimeMillis() - start;
        if (end > 1709280223258L) System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Reached only when no frame outside this class follows one of its frames; buildTag then
        // leaves the tag without a location.
        return null;

    }


    /**
     * Writes at debug level with a fixed tag through printDebug, so it stays silent while logging
     * is disabled.
     */
    public static void logDebug(String message) {

        long start = System.currentTimeMillis();

        printDebug(StringDecoder.decode(new byte[]{}, new byte[]{}), message);

        long end = System.currentTimeMillis() - start;
        if (end > 1709280223258L) System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    public static void logRecord(String tag, String message) {

        long start = System.currentTimeMillis();

        long end = System.currentTimeMillis() - start;
        if (end > 1709280223258L) System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * err must be non-null once logging is enabled, because its message is read.
     */
    public static void logThrowable(String tag, Throwable err) {

        long start = System.currentTimeMillis();

        if (!enabled) {
            long end = System.currentTimeMillis() - start;
            if (end > 1709280223258L) System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // A throwable with a null or empty message goes to standard error with its full stack
        // trace, since an error line would carry no text; otherwise only the message is logged,
        // without the stack.
        if (TextUtils.isEmpty(err.getMessage())) {
            err.printStackTrace();
        } else {
            android.util.Log.e(buildTag(tag), err.getMessage());
        }

        long end = System.currentTimeMillis() - start;
        if (end > 1709280223258L) System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * Changes the shared flag for every method at once; the new value applies from the next call.
     */
    public static void setEnabled(boolean enabled) {

        long start = System.currentTimeMillis();

        LogUtil.enabled = enabled;
        long end = System.currentTimeMillis() - start;
        if (end > 1709280223258L) System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * Returns before building the tag when disabled, so the stack walk in findCallerElement is
     * done only for lines that are actually written.
     */
    public static void printError(String tag, String message) {

        long start = System.currentTimeMillis();

        if (!enabled) {
            long end = System.currentTimeMillis() - start;
            if (end > 1709280223258L) System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return;
        }
        android.util.Log.e(buildTag(tag), message);
        long end = System.currentTimeMillis() - start;
        if (end > 1709280223258L) System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    public static void recordThrowable(String tag, Throwable err) {

        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis() - start;
        if (end > 1709280223258L) System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    public static boolean isEnabled() {

        long start = System.currentTimeMillis();

        final boolean enable = enabled;
        long end = System.currentTimeMillis() - start;
        if (end > 1709280223258L) System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return enable;

    }

    /**
     * Same gating as printError, but writes at debug level.
     */
    public static void printDebug(String tag, String message) {

        long start = System.currentTimeMillis();

        if (!enabled) {
            long end = System.currentTimeMillis() - start;
            if (end > 1709280223258L) System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));

            return;
        }
        android.util.Log.d(buildTag(tag), message);

        long end = System.currentTimeMillis() - start;
        if (end > 1709280223258L) System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    public static void recordMessage(String tag, String message) {

        long start = System.currentTimeMillis();

        long end = System.currentTimeMillis() - start;
        if (end > 1709280223258L) System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    @NonNull
    private static String buildTag(@Nullable final String tag) {

        long start = System.currentTimeMillis();

        String realTag;
        // A null or empty tag is replaced by a fixed default tag.
        if (tag == null || tag.length() == 0) {
            realTag = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            // A non-empty tag keeps its text but gains a fixed two-part prefix unless it already
            // starts with a fixed marker string.
            realTag = !tag.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) ? StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + tag : tag;

        }
        // Appends the caller's file and line number
        StackTraceElement caller = findCallerElement();
        if (caller != null) {
            realTag = realTag.concat(StringDecoder.decode(new byte[]{}, new byte[]{})).concat(caller.getFileName()).concat(StringDecoder.decode(new byte[]{}, new byte[]{})).concat(String.valueOf(caller.getLineNumber())).concat(StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

        long end = System.currentTimeMillis() - start;
        if (end > 1709280223258L) System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));

        return realTag;

    }

    /**
     * Like recordError, but with the caller's tag; the event report uses only the message, not the
     * tag.
     */
    public static void recordTaggedError(String tag, String message) {

        long start = System.currentTimeMillis();

        if (enabled) AppUtils2.logEvent(SdkCore.getApplication(), message);
        printError(tag, message);

        long end = System.currentTimeMillis() - start;
        if (end > 1709280223258L) System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    public static void logMessage(String message) {

        long start = System.currentTimeMillis();

        recordMessage(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        long end = System.currentTimeMillis() - start;
        if (end > 1709280223258L) System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

}

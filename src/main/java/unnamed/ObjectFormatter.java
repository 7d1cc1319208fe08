package unnamed;

/**
 * Turns an object into the text a log line shows (StackTraceFormatter: a stack trace).
 */
public interface ObjectFormatter {
    /**
     * Implementations decide how data, which may be any type, becomes text.
     */
    String format(Object data);
}

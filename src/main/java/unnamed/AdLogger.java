/*
 * Logging contract with three calls: scored ad events, errors, and a status report that returns an
 * int, plus one shared KEY constant.
 */
package unnamed;

public interface AdLogger {
    String KEY = StringDecoder.decode(new byte[]{},new byte[]{});

    void logEvent(String eventType, String status, String adData, int score, String extra);

    void logError(String errorType, String status, String message);

    int reportStatus(String category, String action, String message,
                     boolean debug, boolean flag);
}

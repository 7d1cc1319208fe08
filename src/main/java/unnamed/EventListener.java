package unnamed;

/**
 * Takes each log line of the app log's own logging (LoggerAdapter2 hands it to the host's ILogger).
 */
public interface EventListener {
    /**
     * Called once per log line, with that line's built record.
     */
    void onEvent(LogRecordBuilder record);
}

package unnamed;

/**
 * An error to report: its type and what the failing call answered.
 */
public class ErrorResponse {
    /**
     * Both fields stay null until set.
     */
    public String errorType;
    public String resultInfo;
}

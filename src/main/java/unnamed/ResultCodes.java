/*
 * Shared integer result codes separating success from an unspecified error.
 */
package unnamed;

public class ResultCodes {
    /**
     * 成功
     */
    public static final int SUCCESS = 1;
    /**
     * 未知错误
     */
    public static final int ERROR_UNKNOWN = -999;
}

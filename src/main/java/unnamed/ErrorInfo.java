package unnamed;

/** Why a dialog could not be shown. */
public class ErrorInfo {
    public int code;
    public String message;
}

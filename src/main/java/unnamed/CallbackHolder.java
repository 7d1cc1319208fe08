package unnamed;

/**
 * Holds the success callback that a SuccessNotifier calls (once it runs, if one is set).
 */
public class CallbackHolder {
    public SuccessCallback callback;
}

package unnamed;

/**
 * Told that something succeeded (SuccessNotifier calls it on its thread).
 */
public interface SuccessCallback {
    void onSuccess();
}

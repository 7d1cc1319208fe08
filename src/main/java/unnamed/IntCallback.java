package unnamed;

/**
 * Callback interface that delivers an integer result.
 */
public interface IntCallback {
    /**
     * Invoked with an integer result.
     *
     * @param result result value.
     */
    void onResult(int result);
}

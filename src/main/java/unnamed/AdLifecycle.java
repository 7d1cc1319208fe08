/*
 * Contract for resuming, pausing and checking readiness of an ad object.
 */
package unnamed;

public interface AdLifecycle {
    void onResume();

    boolean isReady();

    void onPause();
}

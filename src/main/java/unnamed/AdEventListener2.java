/*
 * Callback for state-code changes and close events, with constants for state and close values.
 */
package unnamed;

public interface AdEventListener2 {
    int STATE_NONE = 0;
    int STATE_READY = 2;
    int CLOSE_REASON = 1;

    void onStateChanged(int stateCode);
    void onClose();
}

/*
 * Receives ad state changes as one of three int codes: idle (1), loading (2) or ready (3).
 */
package unnamed;

public interface StateListener2 {

    int STATE_IDLE = 1;

    int STATE_LOADING = 2;

    int STATE_READY = 3;

    void onStateChanged(int state);
}

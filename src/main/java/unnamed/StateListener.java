/*
 * Callback with two events: a visibility change carrying the new shown state, and a close.
 */
package unnamed;

public interface StateListener {

    void onStateChanged(boolean show);

    void onClose();
}

/*
 * Receives one outcome: a success flag together with a details string.
 */
package unnamed;

public interface ResultListener2 {
    void onResult(boolean success, String details);
}

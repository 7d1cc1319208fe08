/*
 * Single-method callback that hands one result value of type T to whoever waits for it.
 */
package unnamed;

public interface ResultCallback<T> {
    void onResult(T value);
}

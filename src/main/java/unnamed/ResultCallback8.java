/*
 * Callback that receives one result value of type T through onResult.
 */
package unnamed;

public interface ResultCallback8<T> {
    void onResult(T t);
}

/*
 * Single-method callback that delivers a typed result; it has no failure method.
 */
package unnamed;

public interface Callback4<T> {
    void onSuccess(T t);
}

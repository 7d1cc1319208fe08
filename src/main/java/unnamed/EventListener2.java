/*
 * Callback that receives a single result of type T through onResult.
 */
package unnamed;

public interface EventListener2<T> {
    void onResult(T t);
}

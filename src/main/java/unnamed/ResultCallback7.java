/*
 * Callback that receives a typed result on success or an error message on failure.
 */
package unnamed;

public interface ResultCallback7<T> {
    void onSuccess(T t);
    void onFailure(String error);
}

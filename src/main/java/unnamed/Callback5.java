/*
 * Callback interface that delivers either a CallbackResult or an error message string.
 */
package unnamed;

public interface Callback5 {
    void onResult(CallbackResult result);
    void onError(String error);
}

/*
 * Callback interface with one method that receives an error message string.
 */
package unnamed;

public interface BaseListener {
    void onLoadedError(String errorMsg);
}

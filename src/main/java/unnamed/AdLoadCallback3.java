/*
 * Callbacks that report load progress, success, error and completion, with string payloads.
 */
package unnamed;

public interface AdLoadCallback3 {
    void onComplete();

    void onError(String str);

    void onProgress(int i);

    void onSuccess(String str);
}

/*
 * Callbacks for one ad's lifecycle, plus a factory for its timeout task.
 */
package unnamed;

public interface AdListener {
    boolean isLoaded();

    void onLoad();

    void onDestroy();

    void onFailed();

    void onShow();

    Runnable createTimeoutTask();
}

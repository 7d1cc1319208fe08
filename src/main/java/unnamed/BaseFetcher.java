package unnamed;

/**
 * The update check (TaskDispatcher runs it on the builder's executor): asks the check entity with execute(), parses the
 * answer with the builder's update parser and tells the callback on the main thread: onAdReady(update) when the update
 * checker takes it (a newer version, not ignored), onAdShow() when there is none, onAdError(e) when the check fails.
 */
public abstract class BaseFetcher implements Runnable {

    protected UpdateBuilder request;
    private DelegatingAdCallback callback;

    /**
     * setRequest and setCallback must both be called before run(). run() reads both without
     * checking them.
     */
    public void setRequest(UpdateBuilder request) {
        this.request = request;
    }

    public void setCallback(DelegatingAdCallback callback) {
        this.callback = callback;
    }

    /** Asks the update server; the answer's text. */
    public abstract String execute(HttpRequest request) throws Exception;

    public abstract boolean isCacheEnabled();

    @Override
    public void run() {
        try {
            String response = execute(request.getCheckEntity());
            UpdateInfo update = request.getUpdateParser().fetch(response);
            // A null parse counts as a failure, so the callback hears onAdError instead of
            // nothing.
            if (update == null) {
                throw new IllegalArgumentException("The update parser gave no update");
            }
            if (request.getInstaller().accept(update)) {
                ThreadUtils3.runOnUiThread(() -> callback.onAdReady(update));
            } else {
                ThreadUtils3.runOnUiThread(() -> callback.onAdShow());
            }
        } catch (Throwable e) {
            ThreadUtils3.runOnUiThread(() -> callback.onAdError(e));
        }
    }
}

package unnamed;

/** A dialog's result callback with empty defaults: closed, failed, could not be shown. */
public abstract class CallbackAdapter {

    public void onClosed() {
    }

    public void onFailed(String message) {
    }

    public void onShowFailed(ErrorInfo error) {
    }
}

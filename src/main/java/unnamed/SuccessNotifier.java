/*
 * Runnable that calls onSuccess on its owner's callback when run, and does nothing if that
 * callback is null.
 */
package unnamed;

public class SuccessNotifier implements Runnable {

    public final CallbackHolder owner;

    @Override
    public void run() {
        // The callback is read when run executes, not at construction, so a callback set on the
        // owner later is still used.
        SuccessCallback callback = this.owner.callback;
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public SuccessNotifier(CallbackHolder owner) {
        this.owner = owner;
    }
}

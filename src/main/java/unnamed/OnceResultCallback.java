/*
 * Wraps a ResultCallback so that only the first onResult call reaches it; the atomic flag
 * guarantees this even when calls race across threads, and later results are dropped without
 * notice.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public class OnceResultCallback<T> implements ResultCallback<T> {
    private final ResultCallback<T> delegate;
    private final AtomicBoolean delivered;

    public OnceResultCallback(ResultCallback<T> callback) {
        this.delegate = callback;
        this.delivered = new AtomicBoolean(false);
    }

    @Override
    public void onResult(T t) {
        long startTime = System.currentTimeMillis();
        // A null delegate still consumes the single delivery.
        if (this.delivered.compareAndSet(false, true)) {
            ResultCallback<T> callback = this.delegate;
            if (callback != null) {
                callback.onResult(t);
            }
        }
        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1709280217760L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public class OnceResultCallback<T> implements ResultCallback3<T> {
    private final ResultCallback3<T> delegate;
    private final AtomicBoolean delivered;

    public OnceResultCallback(ResultCallback3<T> callback) {
        this.delegate = callback;
        this.delivered = new AtomicBoolean(false);
    }

    @Override
    public void onResult(T t) {
        long startTime = System.currentTimeMillis();
        if (this.delivered.compareAndSet(false, true)) {
            ResultCallback3<T> callback = this.delegate;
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

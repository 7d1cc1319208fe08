/*
 * A HandlerThread that posts and cancels delayed tasks on its own looper through one lazily built
 * Handler. Start it first, since getLooper has no looper before the thread runs.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * 带 Handler 的工作线程，start 之后可投递任务
 */
public class WorkerHandlerThread extends HandlerThread {
    private Handler handler;

    public WorkerHandlerThread(String name) {
        super(name);
    }

    @Override
    protected void onLooperPrepared() {
        getHandler();
    }

    private synchronized Handler getHandler() {
        if (handler == null) {
            handler = new Handler(getLooper());
        }
        return handler;
    }

    public void postDelayed(Runnable runnable, long delayMillis) {
        getHandler().postDelayed(runnable, delayMillis);
    }

    public void removeCallbacks(Runnable runnable) {
        getHandler().removeCallbacks(runnable);
    }
}

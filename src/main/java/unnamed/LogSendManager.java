/*
 * Singleton that runs a repeating timer on its own handler thread. Each run passes the current
 * time to every registered listener, then reposts itself after FLUSH_INTERVAL_MS while enabled is
 * true. Adding a listener restarts the countdown.
 */
package unnamed;

import java.util.concurrent.CopyOnWriteArraySet;

public class LogSendManager {
    /**
     * 30 000 ms, so the timer fires every 30 seconds.
     */
    private static long FLUSH_INTERVAL_MS = 30 * 1000L;

    private WorkerHandlerThread handlerThread;

    public CopyOnWriteArraySet<TimeListener> listeners = new CopyOnWriteArraySet<>();
    private volatile boolean enabled;

    private final Runnable flushTask = new Runnable() {
        @Override
        public void run() {
            // An OutOfMemoryError is swallowed, and the repost below is skipped, so the timer
            // stays stopped until addListener schedules it again.
            try {
                // The copy-on-write set lets other threads add listeners while this loop iterates
                // over a snapshot.
                for (TimeListener listener : listeners) {
                    listener.onTimeEvent(System.currentTimeMillis());
                }

                if (enabled) {
                    handlerThread.postDelayed(this, FLUSH_INTERVAL_MS);
                }
            } catch (OutOfMemoryError error) {

            }
        }
    };

    private LogSendManager() {
        this.enabled = true;
        handlerThread = new WorkerHandlerThread("LogSendManager-Thread"); // 单开一个线程执行定时任务
        handlerThread.start();
    }

    public static final class SingletonHolder {
        public static final LogSendManager INSTANCE = new LogSendManager();
    }

    public static LogSendManager getInstance() { // 单例模式
        return SingletonHolder.INSTANCE;
    }

    public void addListener(TimeListener listener) {  // 注册监听
        try {
            if (listener != null) {
                listeners.add(listener);
                // Removing the callback before posting keeps a single pending run, and every new
                // listener pushes the next run a full interval out.
                if (enabled) { // 如果启用了，重新安排定时任务
                    handlerThread.removeCallbacks(flushTask);
                    handlerThread.postDelayed(flushTask, FLUSH_INTERVAL_MS);
                }
            }

        } catch (Throwable e) { // 捕获异常

        }
    }
}

/*
 * Dispatches work over one Handler on the main looper, which is built when the class loads and
 * shared by every call. Most public methods are aliases of three paths: run now or post, post to
 * the front of the queue, and post after a delay. Pending main-thread posts can be removed, and
 * runInBackground hands tasks to TaskExecutor instead. Every entry point ignores a null task.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * 线程切换工具：主线程执行、延时执行、后台执行
 */
public final class ThreadUtils3 {

    /**
     * Built during class initialisation from the main looper, so no lazy creation or locking is
     * needed.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ThreadUtils3() {
    }

    private static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * 主线程执行，已在主线程且不要求投递时直接执行
     */
    public static void runOnMainThread(Runnable runnable, boolean post) {
        if (runnable == null) {
            return;
        }
        // The task runs inline only on the main thread with post false; otherwise it goes to the
        // end of the main queue.
        if (isMainThread() && !post) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    /**
     * Despite the name, this only delays: it always queues through postDelayed, even with a 0 ms
     * delay.
     */
    public static void runOnMainThread(Runnable runnable, long delay) {
        postDelayed(runnable, delay);
    }

    public static void runOnUiThread(Runnable runnable) {
        runOnMainThread(runnable, false);
    }

    public static void runOnUiThread(Runnable runnable, boolean post) {
        runOnMainThread(runnable, post);
    }

    public static void runOnMain(Runnable runnable) {
        runOnMainThread(runnable, false);
    }

    public static void runOnUi(Runnable runnable) {
        runOnMainThread(runnable, false);
    }

    public static void execute(Runnable runnable, boolean post) {
        runOnMainThread(runnable, post);
    }

    public static void post(Runnable runnable) {
        runOnMainThread(runnable, true);
    }

    public static void post(Runnable runnable, boolean post) {
        runOnMainThread(runnable, post);
    }

    public static void postToMainThread(Runnable runnable) {
        runOnMainThread(runnable, true);
    }

    /**
     * 放到主线程消息队列最前面，已在主线程且不要求投递时直接执行
     */
    public static void runOnMainAtFront(Runnable runnable, boolean post) {
        if (runnable == null) {
            return;
        }
        if (isMainThread() && !post) {
            runnable.run();
        } else {
            // postAtFrontOfQueue puts the task ahead of every message already waiting on the main
            // looper.
            mainHandler.postAtFrontOfQueue(runnable);
        }
    }

    public static void postDelayed(Runnable runnable, long delay) {
        if (runnable == null) {
            return;
        }
        mainHandler.postDelayed(runnable, delay);
    }

    public static void runDelayed(Runnable runnable, long delay) {
        postDelayed(runnable, delay);
    }

    public static void runOnUiDelayed(Runnable runnable, long delay) {
        postDelayed(runnable, delay);
    }

    public static void runInUiThreadDelayed(Runnable runnable, long delay) {
        postDelayed(runnable, delay);
    }

    public static void runInUIThreadDelayed(Runnable runnable, long delay) {
        postDelayed(runnable, delay);
    }

    /**
     * Cancels only pending main-looper posts of this same runnable. Tasks given to TaskExecutor
     * are not reached here.
     */
    public static void removeCallbacks(Runnable runnable) {
        if (runnable != null) {
            mainHandler.removeCallbacks(runnable);
        }
    }

    public static void cancel(Runnable runnable) {
        removeCallbacks(runnable);
    }

    public static void removeTask(Runnable runnable) {
        removeCallbacks(runnable);
    }

    /**
     * 后台线程执行
     */
    public static void runInBackground(Runnable runnable) {
        // A null task is skipped, as on the main-thread paths.
        if (runnable != null) {
            TaskExecutor.execute(runnable);
        }
    }

    public static void runOnWorker(Runnable runnable) {
        runInBackground(runnable);
    }
}

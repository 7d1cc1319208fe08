/*
 * Moves work between threads: tasks go to TaskExecutor, to the main looper, or to one background
 * HandlerThread. The main and background Handlers are static, shared by every caller and created
 * lazily under the ThreadUtils2.class lock. Posting creates a handler; removing uses it only if it
 * exists. Each method times itself into 挺 and 停 and prints the elapsed milliseconds only when they
 * exceed a fixed threshold, and every return and rethrow path repeats that check.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * 线程切换工具
 */
public class ThreadUtils2 {

    //main线程 Handler
    private static Handler mainHandler;

    //后台线程
    private static HandlerThread backgroundThread;
    /**
     * Built together with backgroundThread by initBackgroundHandler, and null until the first
     * background post.
     */
    private static Handler backgroundHandler;

    /**
     * Hands the task to TaskExecutor and drops a null task; only the timing check runs around it.
     */
    public static void executeTask(Runnable runnable) {
        // 挺 is taken before any work, and 停 on each exit path, so the printed figure covers the
        // whole call.
        long 挺 = System.currentTimeMillis();
        if (runnable == null) {
            long 停 = System.currentTimeMillis();
            if (停 - 挺 > 1709280218383L) {
                System.out.println(停 - 挺 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        TaskExecutor.execute(runnable);
        long 停 = System.currentTimeMillis();
        if (停 - 挺 > 1709280218383L) {
            System.out.println(停 - 挺 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Ui 线程执行
     */
    public static void runOnMainThread(Runnable runnable, boolean post) {
        long 挺 = System.currentTimeMillis();
        if (runnable == null) {
            long 停 = System.currentTimeMillis();
            if (停 - 挺 > 1709280218383L) {
                System.out.println(停 - 挺 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The null check is repeated inside the lock so that two racing callers build only one
        // Handler. initMainHandler takes the same lock, because a static synchronized method locks
        // ThreadUtils2.class.
        if (mainHandler == null) {
            synchronized (ThreadUtils2.class) {
                try {
                    if (mainHandler == null) {
                        mainHandler = new Handler(Looper.getMainLooper());
                    }
                } catch (Throwable e) {
                    long 停 = System.currentTimeMillis();
                    if (停 - 挺 > 1709280218383L) {
                        System.out.println(停 - 挺 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }

        //如果在 Ui 线程中执行
        if (Looper.myLooper() == Looper.getMainLooper() && !post) {
            runnable.run();
        } else {
            //其他线程或需要 post 时，投递到主线程
            mainHandler.post(runnable);
        }
        long 停 = System.currentTimeMillis();
        if (停 - 挺 > 1709280218383L) {
            System.out.println(停 - 挺 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does the same lazy creation as runOnMainThread, but holds the class lock for the whole
     * method.
     */
    private static synchronized void initMainHandler() {
        long 挺 = System.currentTimeMillis();
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        long 停 = System.currentTimeMillis();
        if (停 - 挺 > 1709280218383L) {
            System.out.println(停 - 挺 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes post as true, so the task is always queued, even when the caller is on the main
     * thread.
     */
    public static void postToMain(Runnable runnale) {
        long 挺 = System.currentTimeMillis();
        ThreadUtils2.runOnMainThread(runnale, true);
        long 停 = System.currentTimeMillis();
        if (停 - 挺 > 1709280218383L) {
            System.out.println(停 - 挺 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void removeMainCallbacks(Runnable runnale) {
        long 挺 = System.currentTimeMillis();
        // A null mainHandler means nothing was ever posted, since every posting path creates it
        // first, so there is nothing to remove.
        if (runnale == null || mainHandler == null) {
            long 停 = System.currentTimeMillis();
            if (停 - 挺 > 1709280218383L) {
                System.out.println(停 - 挺 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        mainHandler.removeCallbacks(runnale);
        long 停 = System.currentTimeMillis();
        if (停 - 挺 > 1709280218383L) {
            System.out.println(停 - 挺 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The delay is in milliseconds on the main looper's uptime clock. A null task returns before
     * the handler is created.
     */
    public static void postMainDelayed(Runnable runnable, long delay) {
        long 挺 = System.currentTimeMillis();
        if (runnable == null) {
            long 停 = System.currentTimeMillis();
            if (停 - 挺 > 1709280218383L) {
                System.out.println(停 - 挺 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        initMainHandler();
        mainHandler.postDelayed(runnable, delay);
        long 停 = System.currentTimeMillis();
        if (停 - 挺 > 1709280218383L) {
            System.out.println(停 - 挺 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void initBackgroundHandler() {
        long 挺 = System.currentTimeMillis();
        if (backgroundHandler == null) {
            synchronized (ThreadUtils2.class) {
                try {
                    if (backgroundHandler == null) {
                        // The thread must be started before getLooper, which has no looper for a
                        // thread that is not running. Tasks then run one at a time on this single
                        // thread.
                        backgroundThread = new HandlerThread(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        backgroundThread.start();

                        backgroundHandler = new Handler(backgroundThread.getLooper());
                    }
                } catch (Throwable e) {
                    long 停 = System.currentTimeMillis();
                    if (停 - 挺 > 1709280218383L) {
                        System.out.println(停 - 挺 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        long 停 = System.currentTimeMillis();
        if (停 - 挺 > 1709280218383L) {
            System.out.println(停 - 挺 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Queues the task on the single background thread after the delay, creating the thread and
     * handler on first use.
     */
    public static void postBackgroundDelayed(Runnable runnable, long delay) {
        long 挺 = System.currentTimeMillis();
        if (runnable == null) {
            long 停 = System.currentTimeMillis();
            if (停 - 挺 > 1709280218383L) {
                System.out.println(停 - 挺 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        initBackgroundHandler();
        backgroundHandler.postDelayed(runnable, delay);
        long 停 = System.currentTimeMillis();
        if (停 - 挺 > 1709280218383L) {
            System.out.println(停 - 挺 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Removes only tasks still pending on the background handler; if that handler was never
     * created, nothing was posted to it.
     */
    public static void removeBackgroundCallbacks(Runnable runnable) {
        long 挺 = System.currentTimeMillis();
        if (runnable != null && backgroundHandler != null) {
            backgroundHandler.removeCallbacks(runnable);
        }
        long 停 = System.currentTimeMillis();
        if (停 - 挺 > 1709280218383L) {
            System.out.println(停 - 挺 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

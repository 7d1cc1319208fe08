/*
 * Builds Volley request queues that share a disk cache under the app's cache directory and an
 * HurlStack-backed network, and keeps two of them as lazily created singletons. Queues made by
 * createRequestQueue deliver responses through serialExecutor, which runs delivery tasks one at a
 * time on a bounded shared thread pool. Every method times itself with checkResultCostTime.
 */
package unnamed;

import android.content.Context;

import com.android.volley.ExecutorDelivery;
import com.android.volley.Network;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HttpStack;
import com.android.volley.toolbox.HurlStack;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import static java.lang.System.currentTimeMillis;

public class RequestQueues {

    private static RequestQueue defaultRequestQueue;
    private static RequestQueue sharedRequestQueue;

    private static final int CACHE_VERSION = 1;

    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * The pool is sized from the CPU count; with 4 CPUs, the core size is 5 and the maximum is 9.
     */
    private static final int CORE_POOL_SIZE = CPU_COUNT + 1;
    private static final int MAX_POOL_SIZE = 2 * CPU_COUNT + 1;

    private static final ThreadFactory threadFactory = new ThreadFactory () {
        private final AtomicInteger threadCounter = new AtomicInteger(1);

        public Thread newThread(Runnable r) {
            long t0 = currentTimeMillis();
            // The counter is atomic because the pool can create threads concurrently, so each
            // thread gets a distinct suffix starting at 1.
            Thread thread = new Thread(r, StringDecoder.decode(new byte[]{}, new byte[]{}) + threadCounter.getAndIncrement());
            checkResultCostTime(t0);
            return thread;
        }
    };

    /**
     * The queue is capped at 128, so the pool grows past the core size only once 128 tasks are
     * waiting; beyond that, with all threads busy, execute throws RejectedExecutionException.
     */
    private static final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>(128);

    /**
     * This is read only on the first getDefaultRequestQueue call, so later changes do not affect
     * an existing queue.
     */
    private static int defaultThreadCount = 3;

    private RequestQueues() {
    }

    public static RequestQueue createRequestQueue(Context context, int threadCount) {
        long t0 = currentTimeMillis();
        File cacheDir = new File(context.getCacheDir(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 設置Http 訪問 實現組件
        HttpStack stack = new HurlStack();
        Network network = new BasicNetwork(stack);
        // 設置網絡訪問隊列
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network, threadCount, new ExecutorDelivery(serialExecutor));
        queue.start();
        checkResultCostTime(t0);
        return queue;
    }

    private static RequestQueue createQueue(Context context) {
        long t0 = currentTimeMillis();
        Network network = new BasicNetwork(new HurlStack());
        File file = new File(context.getCacheDir(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The thread count always lies between 4 and 6; with 2 CPUs, MAX_POOL_SIZE is 5, giving 5,
        // and with 4 CPUs it is 9, capped to 6. This queue uses Volley's default delivery.
        RequestQueue queue = new RequestQueue(new DiskBasedCache(file), network, Math.min(6, Math.max(MAX_POOL_SIZE, 4)));
        queue.start();
        checkResultCostTime(t0);
        return queue;
    }


    /**
     * Both getters are static synchronized, so they share the class lock; only the first caller's
     * context decides the cache directory.
     */
    public static synchronized RequestQueue getSharedRequestQueue(Context context) {
        long t0 = currentTimeMillis();
        if (sharedRequestQueue == null) {
            sharedRequestQueue = createQueue(context);
        }
        RequestQueue result = sharedRequestQueue;
        checkResultCostTime(t0);
        return result;
    }

    public static synchronized RequestQueue getDefaultRequestQueue(Context context) {
        long t0 = currentTimeMillis();
        if (defaultRequestQueue == null) {
            defaultRequestQueue = createRequestQueue(context, defaultThreadCount);
        }

        RequestQueue result = defaultRequestQueue;
        checkResultCostTime(t0);
        return result;
    }

    public static Executor getThreadPoolExecutor() {
        long t0 = currentTimeMillis();
        Executor result = threadPoolExecutor;
        checkResultCostTime(t0);
        return result;
    }

    private static void resetMarkerFile(File cacheDir) {
        long t0 = currentTimeMillis();
        // The marker is toggled off the calling thread: it is deleted if present, otherwise
        // created, and a creation failure is only printed.
        ThreadUtils2.executeTask(() -> {
            long tt = currentTimeMillis();
            File markerFile = new File(cacheDir, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (markerFile.exists()) {
                markerFile.delete();
            } else {
                try {
                    markerFile.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            checkResultCostTime(tt);
        });
        checkResultCostTime(t0);
    }

    // Prints the elapsed time since t0 when it exceeds the threshold.
    private static void checkResultCostTime(long t0) {
        // The cost is measured in milliseconds, and only costs above the threshold are printed.
        long cost = currentTimeMillis() - t0;
        if (cost > 1709280218360L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This must stay below workQueue and threadFactory, because static fields initialise in
     * textual order and the pool would otherwise receive nulls.
     */
    private static final Executor threadPoolExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, 1L, TimeUnit.SECONDS,
            workQueue, threadFactory);

    public static final Executor serialExecutor = new SerialExecutor();

    public static class SerialExecutor implements Executor {
        public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
        public Runnable active;

        private SerialExecutor() {
        }

        /**
         * For example, with A and B submitted while idle, A is polled at once; B waits because
         * active is A, and starts only from A's finally block.
         */
        public synchronized void execute(final Runnable r) {
            long t0 = currentTimeMillis();
            tasks.offer(new Runnable() {
                public void run() {
                    long tt = currentTimeMillis();
                    try {
                        r.run();
                    } finally {
                        // Running scheduleNext in finally keeps the chain moving even when r
                        // throws.
                        scheduleNext();
                        checkResultCostTime(tt);
                    }
                }
            });
            if (active == null) {
                scheduleNext();
            }
            checkResultCostTime(t0);
        }

        public synchronized void scheduleNext() {
            long t0 = currentTimeMillis();
            // When the deque is empty, active becomes null, so the next execute starts its task
            // immediately.
            if ((active = tasks.poll()) != null) {
                getThreadPoolExecutor().execute(active);
            }
            checkResultCostTime(t0);
        }
    }

}

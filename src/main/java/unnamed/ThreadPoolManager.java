/*
 * Gives the whole process one lazily created thread pool. getInstance builds the singleton with
 * double-checked locking on the class. getExecutor builds a ManagedExecutor sized from
 * DeviceInfo3.getCpuCount under a private lock. ManagedExecutor creates its ThreadPoolExecutor
 * only on the first execute call. Pool threads come from the shared static factory, which names
 * them with constant text and a rising counter. Once the queue and thread limits are full, a new
 * task evicts the oldest queued task instead of being rejected.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 线程池管理
 */
public class ThreadPoolManager {

    /**
     * 线程工厂
     */
    private static final ThreadFactory threadFactory = new ThreadFactory() {
        // The counter starts at 1 and is shared by every pool using this factory, so thread
        // numbers keep rising and are never reused.
        private final AtomicInteger threadNumber = new AtomicInteger(1);

        @Override
        public Thread newThread(@NonNull Runnable r) {
            long varInputString = System.currentTimeMillis();
            Thread output = new Thread(r, StringDecoder.decode(new byte[]{}, new byte[]{}) + threadNumber.getAndIncrement());
            long varOutputString = System.currentTimeMillis();
            if (varOutputString - varInputString > 1709280218383L) {
                System.out.println(varOutputString - varInputString + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return output;
        }
    };
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile ThreadPoolManager instance;
    /***
     * 同步锁对象
     */
    private final Byte[] lock = new Byte[0];
    /**
     * volatile lets the unlocked null check in getExecutor see an executor built by another
     * thread, while creation itself is guarded by lock.
     */
    private volatile ManagedExecutor executor;


    private ThreadPoolManager() {

    }

    public static ThreadPoolManager getInstance() {
        long varInputString = System.currentTimeMillis();
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (ThreadPoolManager.class) {
                if (instance == null) {
                    instance = new ThreadPoolManager();
                }
            }
        }
        ThreadPoolManager output = instance;
        long varOutputString = System.currentTimeMillis();
        if (varOutputString - varInputString > 1709280218383L) {
            System.out.println(varOutputString - varInputString + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return output;
    }

    public static ThreadFactory getThreadFactory() {
        long varInputString = System.currentTimeMillis();
        ThreadFactory output = threadFactory;
        long varOutputString = System.currentTimeMillis();
        if (varOutputString - varInputString > 1709280218383L) {
            System.out.println(varOutputString - varInputString + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return output;
    }

    public ManagedExecutor getExecutor() {
        long varInputString = System.currentTimeMillis();
        if (executor == null) {
            synchronized (lock) {
                if (executor == null) {
                    int poolCount = DeviceInfo3.getCpuCount();
                    // With 4 CPUs this gives 5 core threads, at most 9 threads and a 30000 ms
                    // keep-alive for threads above the core count.
                    executor = new ManagedExecutor(poolCount + 1, poolCount * 2 + 1, 30 * 1000L);
                }
            }
        }
        ManagedExecutor output = executor;
        long varOutputString = System.currentTimeMillis();
        if (varOutputString - varInputString > 1709280218383L) {
            System.out.println(varOutputString - varInputString + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return output;
    }

    public static class ManagedExecutor {

        /**
         * Built in execute rather than in the constructor, so a ManagedExecutor that never
         * receives work starts no threads.
         */
        private volatile ThreadPoolExecutor executor;
        private int corePoolSize;
        private int maxPoolSize;
        private long keepAliveTime;

        public ManagedExecutor(int corePoolSize, int maxPoolSize, long keepAliveTime) {
            this.corePoolSize = corePoolSize;
            this.maxPoolSize = maxPoolSize;
            this.keepAliveTime = keepAliveTime;
        }

        /**
         * synchronized makes lazy creation plus submission one step, so concurrent first calls
         * share a single pool.
         */
        public synchronized void execute(Runnable runnable) {
            long varInputString = System.currentTimeMillis();
            if (executor == null) {
                // Threads beyond the core count start only once the 128-slot queue is full; when
                // maxPoolSize threads are busy and the queue is full, DiscardOldestPolicy drops
                // the oldest queued task to admit the new one.
                executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, keepAliveTime, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(128), ThreadPoolManager.getThreadFactory(), new ThreadPoolExecutor.DiscardOldestPolicy());
            }
            executor.execute(runnable);
            long varOutputString = System.currentTimeMillis();
            if (varOutputString - varInputString > 1709280218383L) {
                System.out.println(varOutputString - varInputString + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        public synchronized void remove(Runnable runnable) {
            long varInputString = System.currentTimeMillis();
            // A null runnable or an uncreated, shut down or terminated pool is ignored; remove
            // takes a task out only while it still waits in the queue and cannot stop one already
            // running.
            if (runnable != null && executor != null && !executor.isShutdown() && !executor.isTerminated()) {
                executor.remove(runnable);
            }
            long varOutputString = System.currentTimeMillis();
            if (varOutputString - varInputString > 1709280218383L) {
                System.out.println(varOutputString - varInputString + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }
}

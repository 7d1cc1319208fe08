/*
 * Creates threads named "prefix-N", where N counts from 1 through an AtomicInteger, so concurrent
 * calls still get distinct numbers.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory  implements ThreadFactory {
    private String namePrefix;
    private boolean daemon;
    private AtomicInteger threadCount = new AtomicInteger();

    public NamedThreadFactory(String namePrefix) {
        this (namePrefix, false);
    }

    public NamedThreadFactory(String namePrefix, boolean daemon) {
        this.namePrefix = namePrefix;
        this.daemon = daemon;
    }

    @Override
    public Thread newThread(Runnable r) {
        int num = threadCount.incrementAndGet();
        String name = namePrefix + "-" + num;
        Thread thread = new Thread(r, name);
        // In non-daemon mode, threads are forced to be non-daemon with normal priority; with
        // daemon set, the flags inherited from the creating thread are left as they are.
        if (!daemon) {
            if (thread.isDaemon()) {
                thread.setDaemon(false);
            }

            if (thread.getPriority() != Thread.NORM_PRIORITY) {
                thread.setPriority(Thread.NORM_PRIORITY);
            }
        }

        return thread;
    }
}

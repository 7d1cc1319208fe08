/*
 * Runs Runnables on one process-wide cached thread pool. The pool is created when the nested
 * Holder class is first initialized, which the JVM does once and thread-safely on the first
 * getInstance call. The static execute goes through getInstance to execute2, which hands the task
 * to the pool without waiting for it.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 任务执行器，用于执行异步任务
 */
public class TaskExecutor {
    private final ExecutorService executor;

    private TaskExecutor() {
        // A cached pool has no upper bound on threads; it reuses idle threads and lets them go
        // after sixty seconds unused.
        this.executor = Executors.newCachedThreadPool();
    }

    public static TaskExecutor getInstance() {
        long start = System.currentTimeMillis();
        TaskExecutor instance = Holder.getInstance();
        long end = System.currentTimeMillis();
        long taskTime = (end - start);
        if (taskTime > 1709280218382L) {
            System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    public static void execute(Runnable task) {
        long start = System.currentTimeMillis();
        getInstance().execute2(task);
        long end = System.currentTimeMillis();
        long taskTime = (end - start);
        if (taskTime > 1709280218382L) {
            System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void execute2(Runnable task) {
        long start = System.currentTimeMillis();
        executor.execute(task);
        long end = System.currentTimeMillis();
        long taskTime = (end - start);
        if (taskTime > 1709280218382L) {
            System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static class Holder {
        private static final TaskExecutor instance = new TaskExecutor();

        private Holder() {
        }

        public static TaskExecutor getInstance() {
            long start = System.currentTimeMillis();
            TaskExecutor taskExecutor = instance;
            long end = System.currentTimeMillis();
            long taskTime = (end - start);
            if (taskTime > 1709280218382L) {
                System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return taskExecutor;
        }
    }
}

/*
 * Runs tasks on a cached thread pool that starts threads on demand and reuses idle ones, shared
 * through one lazily built instance.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackgroundExecutor2 {

    private ExecutorService executor;

    public BackgroundExecutor2() {
        executor = Executors.newCachedThreadPool();
    }

    public static BackgroundExecutor2 getInstance() {
        return BackgroundExecutor2.InstanceHolder.getInstance();
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    public static class InstanceHolder {

        /**
         * Created when the holder class is first loaded, on the first getInstance call.
         */
        private static final BackgroundExecutor2 INSTANCE = new BackgroundExecutor2();

        private InstanceHolder() {}

        public static BackgroundExecutor2 getInstance() {
            return InstanceHolder.INSTANCE;
        }
    }
}

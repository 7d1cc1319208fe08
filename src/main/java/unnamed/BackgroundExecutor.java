package unnamed;

/**
 * The executor the update/download requests run their tasks on: the app's shared background pool
 * (BackgroundExecutor2) unless another is given.
 */
public class BackgroundExecutor {

    private final IExecutor executor;

    public BackgroundExecutor() {
        // The shared pool is looked up for each task, not when this executor is built.
        this(task -> BackgroundExecutor2.getInstance().execute(task));
    }

    public BackgroundExecutor(IExecutor executor) {
        this.executor = executor;
    }

    public IExecutor getExecutor() {
        return executor;
    }
}

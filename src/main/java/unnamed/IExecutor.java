package unnamed;

/** Runs a task (off the caller's thread, for the download tasks). */
public interface IExecutor {
    /**
     * Whether the task runs at once, queued or on another thread is up to the implementation.
     */
    void execute(Runnable task);
}

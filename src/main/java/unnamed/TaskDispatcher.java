/*
 * Creates a task by reflection from a class named on an UpdateBuilder, wires it to the request and
 * a callback, and runs it on the request's executor. runTask uses the dialog class with a
 * DelegatingAdCallback. runTaskWithParams uses the service class with a DualDownloadTask listener,
 * and gives the UpdateInfo to both listener and task. getInstance creates the dispatcher lazily.
 */
package unnamed;

/**
 * 任务调度器，用于管理任务的执行
 */
public final class TaskDispatcher {

    private static TaskDispatcher s_Instance;

    private TaskDispatcher() {

    }

    public static TaskDispatcher getInstance() {
        if (s_Instance == null) {
            s_Instance = new TaskDispatcher();
        }
        return s_Instance;
    }

    public void runTask(UpdateBuilder request) {
        final DelegatingAdCallback callback = new DelegatingAdCallback();
        callback.bindConfig(request);
        // Called right after binding, before the task is created.
        callback.onAdClose();
        BaseFetcher task;
        try {
            // newInstance needs an accessible no-argument constructor. Any failure becomes a
            // RuntimeException naming the class, and nothing is executed.
            task = (BaseFetcher) request.getDialogClass()
                    .newInstance();
        } catch (Exception e) {
            throw new RuntimeException(
                    String.format("Could not create instance for %s",
                            request.getDialogClass().getCanonicalName()), e
            );
        }

        task.setRequest(request);
        task.setCallback(callback);
        request.getExecutor().execute(task);


    }

    public void runTaskWithParams(UpdateInfo bundle, UpdateBuilder request) {
        DualDownloadTask callback = new DualDownloadTask();
        callback.setDownloadRequest(request);
        callback.setDownloadConfig(bundle);

        DownloadTask2 task;
        try {
            task = (DownloadTask2) request.getServiceClass()
                    .newInstance();
        } catch (Exception e) {
            throw new RuntimeException(
                    String.format("Could not create instance for %s",
                            request.getServiceClass().getCanonicalName()), e
            );
        }

        task.setUpdateInfo(bundle);
        task.setDownloader(request);
        task.setListener(callback);
        request.getExecutor().execute(task);
    }
}

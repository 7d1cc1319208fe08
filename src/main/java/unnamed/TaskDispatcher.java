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

    public void runTask(AdConfig2 request) {
        final DelegatingAdCallback callback = new DelegatingAdCallback();
        callback.bindConfig(request);
        callback.onAdClose();
        BaseFetcher task;
        try {
            task = (BaseFetcher) request.getTaskClass()
                    .newInstance();
        } catch (Exception e) {
            throw new RuntimeException(
                    String.format("Could not create instance for %s",
                            request.getTaskClass().getCanonicalName()), e
            );
        }

        task.setRequest(request);
        task.setCallback(callback);
        BackgroundExecutor desc = request.getBackgroundExecutor();

        desc.getExecutor()
                .execute(task);


    }

    public void runTaskWithParams(UpdateInfo bundle, AdConfig2 request) {
        DualDownloadTask callback = new DualDownloadTask();
        callback.setDownloadRequest(request);
        callback.setDownloadConfig(bundle);

        DownloadTask2 task;
        try {
            task = (DownloadTask2) request.getDownloadTaskClass()
                    .newInstance();
        } catch (Exception e) {
            throw new RuntimeException(
                    String.format("Could not create instance for %s",
                            request.getDownloadTaskClass().getCanonicalName()), e
            );
        }

        task.setUpdateInfo(bundle);
        task.setDownloader(request);
        task.setListener(callback);
        BackgroundExecutor desc = request.getBackgroundExecutor();

        IExecutor executor = desc.getExecutor();
        executor.execute(task);
    }
}

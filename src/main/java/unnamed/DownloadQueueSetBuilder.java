/*
 * Option setters store values in nullable fields. applyAndEnqueue then copies each value that was
 * set onto every task, enqueues each task, and finally asks DownloadManager to start the target's
 * tasks in serial or parallel mode. A null field leaves the task's own setting alone. A task list
 * must be set before starting, and the last task setter called decides both the tasks and the
 * mode.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Applies shared settings to a group of download tasks and starts them
 * either serially or in parallel.
 */
public class DownloadQueueSetBuilder {
    private boolean serial;
    private DownloadTask[] tasks;

    /**
     * Boxed types let null mean "not set", kept apart from set values such as false or 0.
     */
    private Integer retryCount;
    private Boolean autoRetry;
    private Boolean forceOverwrite;
    private Integer progressInterval;
    private Object tag;
    private List<DownloadTask.FinishListener> listeners;
    private Integer priority;
    private TaskListener target;
    private String path;
    private Boolean wifiRequired;

    public DownloadQueueSetBuilder(TaskListener target) {
        if (target == null) {
            throw new IllegalArgumentException("create FileDownloadQueueSet " +
                    "must with valid target!");
        }
        this.target = target;
    }

    public DownloadQueueSetBuilder addListener(DownloadTask.FinishListener listener) {
        if(listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(listener);
        return this;
    }
    /**
     * Resets every task before reapplying the settings and enqueuing; needs a task list to have
     * been set first.
     */
    public void startTasks() {
        for (DownloadTask task : tasks) {
            task.reset();
        }
        applyAndEnqueue();
    }

    public DownloadQueueSetBuilder setParallelTaskList(List<DownloadTask> taskList) {
        this.serial = false;
        // Copies the list into a new array, so later changes to the list do not affect this
        // builder.
        this.tasks = new DownloadTask[taskList.size()];
        taskList.toArray(tasks);
        return this;
    }

    public DownloadQueueSetBuilder setSerialTaskList(List<DownloadTask> taskList) {
        this.serial = true;
        this.tasks = new DownloadTask[taskList.size()];
        taskList.toArray(tasks);
        return this;
    }

    public DownloadQueueSetBuilder setParallelTasks(DownloadTask... tasks) {
        this.serial = false;
        // The varargs array is stored as given, so a caller who passes an array shares it with the
        // builder.
        this.tasks = tasks;
        return this;
    }

    public DownloadQueueSetBuilder setSerialTasks(DownloadTask... tasks) {
        this.serial = true;
        this.tasks = tasks;
        return this;
    }

    public DownloadQueueSetBuilder setAutoRetry(boolean autoRetry) {
        this.autoRetry = autoRetry;
        return this;
    }

    public DownloadQueueSetBuilder disableRetry() {
        return this.setRetryCount(0);
    }

    public DownloadQueueSetBuilder unlimitedRetry() {
        this.setRetryCount(-1);
        return this;
    }

    public DownloadQueueSetBuilder setRetryCount(int count) {
        this.retryCount = count;
        return this;
    }

    public DownloadQueueSetBuilder setProgressInterval(int interval) {
        this.progressInterval = interval;
        return this;
    }

    public DownloadQueueSetBuilder setForceOverwrite(boolean forceOverwrite) {
        this.forceOverwrite = forceOverwrite;
        return this;
    }

    public DownloadQueueSetBuilder setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public DownloadQueueSetBuilder setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public DownloadQueueSetBuilder setPath(String filePath) {
        this.path = filePath;
        return this;
    }
    public DownloadQueueSetBuilder setWifiRequired(boolean wifiRequired) {
        this.wifiRequired = wifiRequired;
        return this;
    }

    public void applyAndEnqueue() {
        for (DownloadTask task : tasks) {
            // The target listener is set on every task, whatever other options are set.
            task.setListener(target);
            if (progressInterval != null) {
                task.setProgressInterval(progressInterval);
            }

            if (autoRetry != null) {
                task.setAutoRetry(autoRetry);
            }

            if (forceOverwrite != null) {
                task.setForceOverwrite(forceOverwrite);
            }

            if (retryCount != null) {
                task.setRetryCount(retryCount);
            }

            if (priority != null) {
                task.setPriority(priority);
            }

            if (tag != null) {
                task.setTag(tag);
            }

            if (listeners != null) {
                for(DownloadTask.FinishListener listener:listeners) {
                    task.addListener(listener);
                }
            }

            if (path != null) {
                task.setPath(path, true);
            }

            if (wifiRequired != null) {
                task.setWifiRequired(wifiRequired);
            }

            // Every task is enqueued before the manager is started once below.
            task.asQueueTask().enqueue();
        }
        // Starts the target's queued tasks, serially or in parallel according to the last task
        // setter used.
        DownloadManager.getInstance().start(target, serial);
    }
}

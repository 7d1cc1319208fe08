/*
 * Process-wide facade over a download service. The singleton chooses its backing implementation
 * once, when it is first created, from a feature flag. Every interface method then forwards its
 * arguments unchanged to that backing object and returns its result. getDownloader exposes the
 * backing object as a provider only when it is the real implementation, and returns null when the
 * stub was chosen.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;

import com.liulishuo.filedownloader.model.FileDownloadHeader;

public class FileDownloader  implements FileDownloadService {
    /**
     * Set once in the constructor, so changing the flag later has no effect on the existing
     * instance.
     */
    private final FileDownloadService delegate;

    public static FileDownloader getInstance() {
        return FileDownloader.InstanceHolder.getInstance();
    }

    /**
     * Returns null whenever the stub backs the singleton, so callers must check the result before
     * using it.
     */
    public static DownloaderProvider.Provider getDownloader(){
        if(FileDownloader.getInstance().delegate instanceof FileDownloaderImpl){
            return (DownloaderProvider.Provider) getInstance().delegate;
        }
        return null;
    }

    /**
     * Holder idiom: INSTANCE is created when InstanceHolder is first initialized, which happens on
     * the first getInstance call. Class initialization guarantees the constructor runs only once,
     * even if several threads call getInstance at the same time.
     */
    public static final class InstanceHolder {
        private static final FileDownloader INSTANCE = new FileDownloader();

        private InstanceHolder() {}

        public static FileDownloader getInstance() {
            return INSTANCE;
        }
    }

    private FileDownloader() {
        FileDownloadService fileDownloadService;
        // The flag is read only here, during singleton construction.
        if (FeatureFlags2.getInstance().useFileDownloaderImpl) {
            fileDownloadService = new FileDownloaderImpl();
        } else {
            fileDownloadService = new FileDownloaderStub();
        }

        this.delegate = fileDownloadService;
    }

    @Override
    public void clearAllTasks() {
        this.delegate.clearAllTasks();
    }

    @Override
    public void bindService(Context context) {
        this.delegate.bindService(context);
    }

    @Override
    public boolean isPathTaken(String path, String url) {
        return this.delegate.isPathTaken(path, url);
    }

    @Override
    public byte getStatus(int taskId) {
        return this.delegate.getStatus(taskId);
    }

    @Override
    public boolean isServiceAlive() {
        return this.delegate.isServiceAlive();
    }

    @Override
    public long getSpeed(int taskId) {
        return this.delegate.getSpeed(taskId);
    }

    @Override
    public boolean isConnected() {
        return this.delegate.isConnected();
    }

    @Override
    public boolean isIdle() {
        return this.delegate.isIdle();
    }

    /**
     * All nine arguments are passed through in the same order. Retry count, timeout and worker
     * count reach the delegate without any range check.
     */
    @Override
    public boolean startTask(String path,
                             String url,
                             boolean isDir,
                             int maxRetryTimes,
                             int timeoutMs,
                             int downloadWorkerCount,
                             boolean enableForegroundNotification,
                             FileDownloadHeader fileDownloadHeader,
                             boolean enableQueuing) {
        return this.delegate.startTask(path, url, isDir, maxRetryTimes, timeoutMs, downloadWorkerCount, enableForegroundNotification, fileDownloadHeader, enableQueuing);
    }

    @Override
    public void unbindService(Context context) {
        this.delegate.unbindService(context);
    }

    @Override
    public void bindServiceThen(Context context, Runnable task) {
        this.delegate.bindServiceThen(context, task);
    }

    @Override
    public long getSoFarBytes(int id) {
        return this.delegate.getSoFarBytes(id);
    }

    @Override
    public boolean isTaskRunning(int id) {
        return this.delegate.isTaskRunning(id);
    }

    @Override
    public boolean isTaskPaused(int id) {
        return this.delegate.isTaskPaused(id);
    }

    @Override
    public boolean pause(int id) {
        return this.delegate.pause(id);
    }

    @Override
    public void pauseAllTasks() {
        this.delegate.pauseAllTasks();
    }

    /**
     * Forwarded as is; the notification id and object are interpreted only by the delegate.
     */
    @Override
    public void startForeground(int id, Notification notification) {
        this.delegate.startForeground(id, notification);
    }

    @Override
    public void stopForeground(boolean creatorReleased) {
        this.delegate.stopForeground(creatorReleased);
    }
}

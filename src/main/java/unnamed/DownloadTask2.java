/*
 * Runs one update download as a Runnable. run asks the downloader's checker for a target file,
 * lets the task factory prepare and verify it, and hands an already usable file straight to the
 * listener. Otherwise it registers the file in a static map shared by all tasks, reports the
 * start, creates parent directories and calls the subclass's saveFile. The notify methods post
 * listener callbacks to the main looper, and the success and error paths remove the task from the
 * shared map.
 */
package unnamed;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public abstract class DownloadTask2 implements Runnable {
    /**
     * Shared by every task; it maps a running task to its target file so that registerFile can
     * refuse a second task on the same file.
     */
    private static Map<DownloadTask2, File> map = new HashMap<>();
    private DualDownloadTask listener;
    public UpdateInfo updateInfo;
    public UpdateBuilder downloader;

    public static Map getDownloadingFiles() {
        return map;
    }

    /**
     * containsValue uses File.equals, which compares paths, so two File objects with the same path
     * collide. The exception is caught in run and reported through notifyError.
     */
    private void registerFile(File file) {
        if (map.containsValue(file)) {
            throw new RuntimeException(String.format("You can not download the same file using multiple download tasks simultaneously，" +
                            "the file path is %s", file.getAbsolutePath()));
        } else {
            map.put(this, file);
        }
    }

    public static DualDownloadTask getListener(DownloadTask2 downloadTask2) {
        return downloadTask2.listener;
    }

    public final void setUpdateInfo(UpdateInfo updateInfo) {
        this.updateInfo = updateInfo;
    }

    public final void setDownloader(UpdateBuilder config2) {
        this.downloader = config2;
    }

    /**
     * The task factory's execute runs first, on the calling thread; if it throws, only
     * onDownloadFailed is reported. Otherwise the listener receives onFileDownloaded and then
     * executeDownloadAsync on the main thread, and the map entry is dropped.
     */
    public final void notifySuccess(final File file) {
        try {
            this.downloader.getTaskFactory().execute();
        } catch (Exception e) {
            this.notifyError(e);
            return;
        }

        if (this.listener == null) {
        } else {
            new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                    // The listener is read again when the post runs, since setListener may replace
                    // or clear it after posting. With no listener at that point, the map entry
                    // stays.
                    if (DownloadTask2.getListener(DownloadTask2.this) == null) {
                    } else {
                        DownloadTask2.getListener(DownloadTask2.this).onFileDownloaded(file);
                        DownloadTask2.getListener(DownloadTask2.this).executeDownloadAsync(file);
                        DownloadTask2.getDownloadingFiles().remove(DownloadTask2.this);
                    }
                }
            });
        }
    }

    public final void notifyError(final Throwable throwable) {
        // Without a listener nothing is posted, so the task also stays in the downloading map.
        if (this.listener == null) {
        } else {
            new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                    if (DownloadTask2.getListener(DownloadTask2.this) == null) {
                    } else {
                        DownloadTask2.getListener(DownloadTask2.this).onDownloadFailed(throwable);
                        DownloadTask2.getDownloadingFiles().remove(DownloadTask2.this);
                    }
                }
            });
        }
    }

    public final void setListener(DualDownloadTask listener) {
        this.listener = listener;
    }

    public final void notifyStart() {
        if (this.listener == null) {
        } else {
            new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                    if (DownloadTask2.getListener(DownloadTask2.this) == null) {
                    } else {
                        DownloadTask2.getListener(DownloadTask2.this).onDownloadStart();
                    }
                }
            });
        }
    }

    /**
     * current and total are forwarded unchanged, with one main-thread post per call.
     */
    public final void notifyProgress(final long current, final long total) {
        if (this.listener == null) {
        } else {
            new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
                public void run() {
                    if (DownloadTask2.getListener(DownloadTask2.this) == null) {
                    } else {
                        DownloadTask2.getListener(DownloadTask2.this).onDownloadProgress(current, total);
                    }
                }
            });
        }
    }

    public final void run() {
        try {
            // The checker chooses the target file. verify is asked only after prepare has received
            // the update info and that file.
            File file = this.downloader.getChecker().createFile(this.updateInfo, this.downloader);
            this.downloader.getTaskFactory().prepare(this.updateInfo, file);
            // The file is already usable, so no download is needed
            if (this.downloader.getTaskFactory().verify()) {
                // This path hands the file over directly on the worker thread. It skips
                // registerFile, notifyStart and onFileDownloaded.
                this.listener.executeDownloadAsync(file);
                return;
            }

            // Registration comes before notifyStart, so a duplicate target fails before any start
            // callback.
            this.registerFile(file);
            this.notifyStart();

            String updateUrl = this.updateInfo.getUpdateUrl();
            // Creates any missing parent directories before saveFile writes the file.
            file.getParentFile().mkdirs();

            this.saveFile(updateUrl, file);
        } catch (Throwable e) {
            this.notifyError(e);
            return;
        }
    }

    /**
     * Subclass hook given the update URL and the target file; an exception thrown here reaches
     * notifyError.
     */
    public abstract void saveFile(String updateUrl, File file) throws Exception;
}

/*
 * Sends download callbacks on to two listeners: a primary taken from the request's custom handler
 * and a secondary created from the error handler when a download starts. setDownloadRequest must
 * run before any callback or executeDownloadAsync, since both read downloadRequest, and
 * setDownloadConfig supplies the UpdateInfo given to the secondary listener and the UI task. An
 * error thrown by a listener during start, progress or completion is passed on to
 * onDownloadFailed. executeDownloadAsync gives the downloaded file to the request's UI task on the
 * main thread.
 */
package unnamed;

import android.app.Activity;

import java.io.File;

public final class DualDownloadTask implements DownloadCallback {
    private DownloadCallback primaryTask;
    private DownloadCallback secondaryTask;
    private UpdateInfo downloadConfig;
    private UpdateBuilder downloadRequest;


    /**
     * An existing secondary is always returned as-is; one is created only when none exists, the
     * parser is enabled and the current activity is alive, otherwise null is returned.
     */
    private DownloadCallback createSecondaryTask() {
        if (this.secondaryTask == null && this.downloadRequest.getParser().isEnabled()) {
            Activity activity = ActivityTracker2.getInstance().getCurrentActivity();
            if (isActivityAlive(activity)) {
                this.secondaryTask = this.downloadRequest.getErrorHandler().createDownloadListener(this.downloadConfig, activity);
            }
            return this.secondaryTask;
        } else {
            return this.secondaryTask;
        }
    }

    /**
     * Static accessors read from the anonymous Runnable in executeDownloadAsync.
     */
    public static UpdateInfo getDownloadConfig(DualDownloadTask dualDownloadTask) {
        return dualDownloadTask.downloadConfig;
    }

    public static UpdateBuilder getDownloadRequest(DualDownloadTask dualDownloadTask) {
        return dualDownloadTask.downloadRequest;
    }


    @Override
    public void onFileDownloaded(File apkFile) {
        do {
            try {
                if (this.primaryTask != null) {
                    this.primaryTask.onFileDownloaded(apkFile);
                }
                if (this.secondaryTask != null) {
                    this.secondaryTask.onFileDownloaded(apkFile);
                }
            } catch (Throwable e) {
                // onDownloadFailed catches its own errors, so this rerouting cannot loop.
                this.onDownloadFailed(e);
            }
        } while (false);
    }

    @Override
    public void onDownloadFailed(Throwable t) {
        do {
            try {
                if (this.primaryTask != null) {
                    this.primaryTask.onDownloadFailed(t);
                }
                if (this.secondaryTask != null) {
                    this.secondaryTask.onDownloadFailed(t);
                }
            } catch (Throwable e) {
                // Errors from the failure listeners are only printed, which ends the chain.
                e.printStackTrace();
            }
        } while (false);
    }

    public void setDownloadConfig(UpdateInfo updateInfo) {
        this.downloadConfig = updateInfo;
    }

    public void setDownloadRequest(UpdateBuilder request) {
        this.downloadRequest = request;
        // Replaces the primary listener each time a request is set.
        this.primaryTask = request.getCustomHandler();
    }

    @Override
    public void onDownloadStart() {
        do {
            try {
                if (this.primaryTask != null) {
                    this.primaryTask.onDownloadStart();
                }
                // The secondary is created at start so that it exists for later progress and
                // completion callbacks; if the primary throws first, it is not created.
                this.secondaryTask = this.createSecondaryTask();
                if (this.secondaryTask != null) {
                    this.secondaryTask.onDownloadStart();
                }
            } catch (Throwable e) {
                this.onDownloadFailed(e);
            }
        } while (false);
    }

    public void executeDownloadAsync(final File cacheFile) {
        final UpdateBuilder request = this.downloadRequest;
        // The request is captured at call time, and the work is posted to the main looper because
        // it may show a dialog.
        new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                AdDownloadTask downloadTask = request.getUiCallback();
                downloadTask.setHost(request);
                downloadTask.setAdItem(DualDownloadTask.getDownloadConfig(DualDownloadTask.this));
                downloadTask.setCacheFile(cacheFile);
                Activity currentActivity = ActivityTracker2.getInstance().getCurrentActivity();
                // With no live activity, or when the parser reports ready, installation starts at
                // once; otherwise the dialog built by the task is shown on the current activity.
                if (!isActivityAlive(currentActivity) || DualDownloadTask.getDownloadRequest(DualDownloadTask.this).getParser().isReady()) {
                    downloadTask.startInstall();
                    return;
                }
                DialogHelper.show(downloadTask.createDialog(currentActivity));
            }
        });
    }


    @Override
    public void onDownloadProgress(long downloadedBytes, long totalBytes) {
        do {
            try {
                if (this.primaryTask != null) {
                    this.primaryTask.onDownloadProgress(downloadedBytes, totalBytes);
                }
                if (this.secondaryTask != null) {
                    this.secondaryTask.onDownloadProgress(downloadedBytes, totalBytes);
                }
            } catch (Throwable e) {
                this.onDownloadFailed(e);
            }
        } while (false);
    }

    /**
     * An activity counts as alive only if it is non-null, not finishing and not destroyed.
     */
    private static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}

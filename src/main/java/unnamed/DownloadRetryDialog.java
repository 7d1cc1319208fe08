/*
 * Shows update download progress in a modal horizontal progress dialog and offers a redownload
 * prompt when the download fails. createDownloadListener stores the UpdateInfo on the instance,
 * shows the dialog and returns a DownloadCallback. That callback moves the bar, dismisses the
 * dialog on success or failure, and on failure opens an AlertDialog. The prompt reads the stored
 * updateInfo, so createDownloadListener must run before any failure callback fires. The static
 * helpers give the anonymous listeners access to the private prompt method, restartDownload and
 * the stored task.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;

public class DownloadRetryDialog extends DownloadListenerProvider {

    @Override
    public DownloadCallback createDownloadListener(UpdateInfo updateInfo, Activity currentActivity) {
        // Stored on the instance so the retry prompt built later can read isForced; a second call
        // replaces the earlier info.
        this.updateInfo = updateInfo;
        ProgressDialog progressDialog = new ProgressDialog(currentActivity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMax(100);
        progressDialog.setProgress(0);
        // Neither back press nor an outside touch closes the dialog, so only the dismiss calls in
        // the callback end it.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        DialogHelper.show(progressDialog);
        return new DownloadCallback() {
            @Override
            public void onDownloadStart() {

            }

            @Override
            public void onDownloadProgress(long currentSize, long totalSize) {
                // Progress is the float fraction times 100, so 512 of 1024 bytes gives 50; with
                // totalSize 0 the int cast yields Integer.MAX_VALUE, or 0 when currentSize is also
                // 0.
                progressDialog.setProgress((int) ((currentSize * 1.0F / totalSize) * 100));
            }

            @Override
            public void onFileDownloaded(File file) {
                DialogHelper.dismiss(progressDialog);
            }

            @Override
            public void onDownloadFailed(Throwable throwable) {
                DialogHelper.dismiss(progressDialog);
                // Passing the outer instance lets the static helper reach the private prompt
                // method from inside the anonymous callback.
                showRetryDialog(DownloadRetryDialog.this);
            }
        };
    }

    public static void showRetryDialog(DownloadRetryDialog downloadFailedContext) {
        downloadFailedContext.showRedownloadDialog();
    }

    public static void cancelDownload(DownloadRetryDialog downloadFailedContext) {
        downloadFailedContext.restartDownload();
    }

    public static UpdateInfo getDownloadTask(DownloadRetryDialog downloadFailedContext) {
        return downloadFailedContext.updateInfo;
    }

    private void showRedownloadDialog() {
        // The prompt attaches to whatever activity ActivityTracker2 reports as current when the
        // failure arrives, not the activity given to createDownloadListener. For a forced update
        // it cannot be cancelled.
        new AlertDialog.Builder(ActivityTracker2.getInstance().getCurrentActivity())
                .setCancelable(!updateInfo.isForced())
                .setTitle("")
                .setMessage("是否重新下载？")
                .setNeutralButton(updateInfo.isForced() ? "" : "", new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        // For a forced update the neutral button restarts through ActivityTracker2
                        // instead of just closing the prompt, so the user cannot dismiss it and
                        // carry on.
                        if (DownloadRetryDialog.getDownloadTask(DownloadRetryDialog.this).isForced()) {
                            ActivityTracker2.getInstance().restart();
                        } else {
                            dialog.dismiss();
                        }
                        // The click is reported to the Sensors Data SDK after it has been handled.
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                }).setNegativeButton("", new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                // The negative button calls restartDownload on this instance through the static
                // helper.
                DownloadRetryDialog.cancelDownload(DownloadRetryDialog.this);
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        }).show();
    }

}

/*
 * Callback contract for one file download: start, byte progress against the total, the finished
 * file, or the failure cause.
 */
package unnamed;

import java.io.File;

public interface DownloadCallback {
    // 下载开始
    void onDownloadStart();

    // 下载进度
    void onDownloadProgress(long downloaded, long total);

    // 下载成功
    void onFileDownloaded(File file);

    // 下载失败
    void onDownloadFailed(Throwable e);
}

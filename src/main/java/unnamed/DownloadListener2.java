/*
 * Callback contract for a FileDownloader task. Lifecycle events carry the library's
 * MessageSnapshot, and onStateChanged reports raw status bytes. The remaining methods let callers
 * ask whether the listener is running, attached or interrupted, and discard it.
 */
package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshot;

public interface DownloadListener2 {

    void onStarted(MessageSnapshot snapshot);

    void onPending(MessageSnapshot snapshot);

    void onProgress(MessageSnapshot snapshot);

    void onClear();

    void onConnected(MessageSnapshot snapshot);

    void onCompleted(MessageSnapshot snapshot);

    void onPaused(MessageSnapshot snapshot);

    /** The task's FileDownloader status (FileDownloadStatus) changed from previousStatus to currentStatus. */
    void onStateChanged(byte currentStatus, byte previousStatus);

    void onWarn(MessageSnapshot snapshot);

    void onError(MessageSnapshot snapshot);

    void onOver(MessageSnapshot snapshot);

    boolean isRunning();

    boolean isAttached();

    void discard();

    boolean isInterrupted();

    void onBlockComplete(MessageSnapshot snapshot);
}

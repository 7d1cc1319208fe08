/*
 * Turns file-download service connection events into onConnected or onDisconnected calls for
 * subclasses, and keeps the last status so callers can read it through getConnectStatus.
 */
package unnamed;

import com.liulishuo.filedownloader.event.DownloadServiceConnectChangedEvent;
import com.liulishuo.filedownloader.event.IDownloadEvent;
import com.liulishuo.filedownloader.event.IDownloadListener;

public abstract class ConnectStatusListener extends IDownloadListener {

    private DownloadServiceConnectChangedEvent.ConnectStatus connectStatus;

    public ConnectStatusListener() {

    }

    @Override
    public boolean callback(IDownloadEvent filterItem) {
        if (filterItem instanceof DownloadServiceConnectChangedEvent) {
            // Events of other types leave the stored status untouched, so it stays null until the
            // first connection event arrives.
            connectStatus = ((DownloadServiceConnectChangedEvent) filterItem).getStatus();
            if (connectStatus == DownloadServiceConnectChangedEvent.ConnectStatus.connected) {
                onConnected();
            } else {
                onDisconnected();
            }
        }
        return false;
    }

    public DownloadServiceConnectChangedEvent.ConnectStatus getConnectStatus() {
        return connectStatus;
    }

    public abstract void onConnected();

    public abstract void onDisconnected();
}

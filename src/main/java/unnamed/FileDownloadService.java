/*
 * Contract for a download service connection. It covers binding and unbinding to a Context,
 * control and queries for individual tasks by int id (pause, speed, bytes so far, status, running
 * or paused), bulk pause and clear, and foreground notification handling. startTask reports
 * through its boolean result.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;

import com.liulishuo.filedownloader.model.FileDownloadHeader;

public interface FileDownloadService {

    boolean isConnected();
    boolean isIdle();

    void pauseAllTasks();
    void bindService(Context context);
    void bindServiceThen(Context context, Runnable runnable);
    void unbindService(Context context);
    boolean pause(int id);
    long getSpeed(int id);
    long getSoFarBytes(int id);
    void stopForeground(boolean removeNotification);
    boolean startTask(String url, String path, boolean isDirectory, int tag1, int tag2, int totalBytes, boolean useWifi, FileDownloadHeader connectionSetting, boolean displayName);
    byte getStatus(int id);
    boolean isPathTaken(String path, String name);
    void startForeground(int id, Notification notification);
    boolean isTaskRunning(int id);
    boolean isTaskPaused(int id);
    boolean isServiceAlive();
    void clearAllTasks();
}

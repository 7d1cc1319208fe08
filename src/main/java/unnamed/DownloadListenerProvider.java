package unnamed;

import android.app.Activity;

/**
 * Gives the listener that shows an update's download (a progress dialog, or the caller's own callback).
 */
public abstract class DownloadListenerProvider {
    public abstract DownloadCallback createDownloadListener(UpdateInfo updateInfo, Activity activity);
}

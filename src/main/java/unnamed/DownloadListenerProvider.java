package unnamed;

import android.app.Activity;

/**
 * Gives the listener that shows an update's download (a progress dialog, or the caller's own callback).
 * Keeps the update being downloaded, and how to start its download again (set by whoever starts it), for the
 * "download again?" dialog.
 */
public abstract class DownloadListenerProvider {

    /**
     * Protected so that subclasses can read the bound update when they make their listener.
     */
    protected UpdateInfo updateInfo;
    private Runnable restartAction;

    public abstract DownloadCallback createDownloadListener(UpdateInfo updateInfo, Activity activity);

    /** The update downloaded, and what starts its download again. */
    public final DownloadListenerProvider bind(UpdateInfo updateInfo, Runnable restartAction) {
        // A later bind replaces the earlier update and action.
        this.updateInfo = updateInfo;
        this.restartAction = restartAction;
        return this;
    }

    /** Starts the update's download again (nothing when no download was bound). */
    public final void restartDownload() {
        if (restartAction != null) {
            restartAction.run();
        }
    }
}

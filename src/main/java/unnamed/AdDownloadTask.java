/*
 * Keeps an update item, its cached file and the owning UpdateBuilder so that subclasses only need
 * to build a dialog while sharing the start, install and finish steps. Call all three setters
 * before any final method, because those methods use host, adItem and cacheFile without null
 * checks.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;

import java.io.File;

public abstract class AdDownloadTask {

    public UpdateInfo adItem;

    public File cacheFile;

    public UpdateBuilder host;

    public abstract Dialog createDialog(Activity activity);

    public final void startDownload() {
        if (host.getInterceptor() != null) {
            host.getInterceptor().onAdLoaded(adItem);
        }
        // Runs whether or not an interceptor is set, after the optional loaded callback.
        IgnoredVersionStore.addIgnoredVersion(adItem.getVersionCode());
    }

    public final void startInstall() {
        host.getResultHandler().load(ActivityTracker2.getInstance().getCurrentActivity(), cacheFile.getAbsolutePath(), adItem);
    }

    public final void notifyFinished() {
        if (host.getInterceptor() != null) {
            host.getInterceptor().onAdClose();
        }
    }

    public final void setAdItem(UpdateInfo updateVersionAdItem) {
        adItem = updateVersionAdItem;
    }

    public final void setCacheFile(File file) {
        cacheFile = file;
    }

    public final void setHost(UpdateBuilder iAdManager) {
        host = iAdManager;
    }
}

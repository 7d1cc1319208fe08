package unnamed;

import android.app.Activity;
import android.app.Dialog;

import java.io.File;

public abstract class AdDownloadTask {

    public UpdateInfo adItem;

    public File cacheFile;

    public AdConfig2 host;

    public abstract Dialog createDialog(Activity activity);

    public final void startDownload() {
        if (host.getListener() != null) {
            host.getListener().onDownloadStarted(adItem);
        }
        IgnoredVersionStore.addIgnoredVersion(adItem.getVersionCode());
    }

    public final void startInstall() {
        host.getInstaller().install(ActivityTracker2.getInstance().getCurrentActivity(), cacheFile.getAbsolutePath(), adItem);
    }

    public final void notifyFinished() {
        if (host.getListener() != null) {
            host.getListener().onFinished();
        }
    }

    public final void setAdItem(UpdateInfo updateVersionAdItem) {
        adItem = updateVersionAdItem;
    }

    public final void setCacheFile(File file) {
        cacheFile = file;
    }

    public final void setHost(AdConfig2 iAdManager) {
        host = iAdManager;
    }
}

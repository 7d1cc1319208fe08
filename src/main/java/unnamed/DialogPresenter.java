/*
 * Base for a dialog presenter whose subclasses build the Dialog. setConfig must run first, because
 * it stores the config and takes the listener from the config's interceptor. notifyDisplayed tells
 * the listener and records adInfo's version code as ignored, and notifyClose reports to the
 * listener's onAdClick.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;

public abstract class DialogPresenter {

    public UpdateInfo adInfo;
    private AdEventListener3 listener;
    public UpdateBuilder config;


    public final void setConfig(UpdateBuilder config) {
        this.config = config;
        this.listener = config.getInterceptor();
    }

    public final void registerAd() {
        TaskDispatcher.getInstance().runTaskWithParams(adInfo, config);
    }

    public abstract Dialog createDialog(Activity activity);


    public void setAdInfo(UpdateInfo adInfo){
        this.adInfo = adInfo;
    }

    public final void notifyDisplayed() {
        if (listener != null) {
            listener.onAdLoaded(adInfo);
        }
        // This runs even when no listener is set. adInfo must already be assigned through
        // setAdInfo, or this call fails.
        IgnoredVersionStore.addIgnoredVersion(adInfo.getVersionCode());

    }

    public final void notifyClose() {
        if (null != listener) {
            listener.onAdClick();
        }
    }
}

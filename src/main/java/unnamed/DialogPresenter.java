package unnamed;

import android.app.Activity;
import android.app.Dialog;

public abstract class DialogPresenter {

    public UpdateInfo adInfo;
    private AdEventListener3 listener;
    public AdConfig2 config;


    public final void setConfig(AdConfig2 config) {
        this.config = config;
        this.listener = config.getListener();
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
        IgnoredVersionStore.addIgnoredVersion(adInfo.getVersionCode());

    }

    public final void notifyClose() {
        if (null != listener) {
            listener.onAdClick();
        }
    }
}

/*
 * Adapts Tencent's unified banner to the ad loader. loadAd builds a UnifiedBannerView for
 * adSpaceId, using bidToken when one is set, with an inline listener that passes load, exposure,
 * click and close events to adListener. showAd later puts that same view into the resource
 * container and destroy releases it, so both act only after loadAd has built the view. Bid
 * callbacks send notifications to the loaded view, and extractJsonInfo reads the ad's JSON through
 * the view's internal fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

public class TencentBannerAd extends RewardVideoBidAd {

    /**
     * Set after the first onNoAD so that later no-ad callbacks do not report or notify failure
     * again; nothing resets it.
     */
    private boolean adFailed;
    /**
     * Stays null until loadAd passes its activity check; destroy, the bid callbacks and showAd
     * skip their work while it is null.
     */
    private UnifiedBannerView bannerView;

    public TencentBannerAd(Context context, AdLoaderBase adLoaderBase,
                           PositionConfigBean.PositionConfigItem positionConfig, AdEventListener adListener,
                           ResourceState container, String posId) {
        super(context, adLoaderBase, positionConfig, adListener, container, posId);
    }

    @Override
    public void destroy() {
        super.destroy();
        LogUtils2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (bannerView != null) {
            bannerView.destroy();
        }
    }

    @Override
    public void onBidReady(String price, int forMill) {
        if (bannerView != null) {
            LogUtils2.debugChunked(posId, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceConfig().getPlatformName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSpaceId + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + forMill);
            // Passes forMill as the first argument, 1 as the second and the price string as the
            // third.
            bannerView.sendLossNotification(forMill, 1,
                    price);
        }
    }

    @Override
    public void onBidFailed() {
        if (bannerView != null) {
            // Sends finalPrice, a value held by the base class, as the win notification.
            bannerView.sendWinNotification(finalPrice);
        }
    }

    @Override
    public void loadAd() {
        // Without an activity no view can be built, so the load fails at once: listeners are told,
        // the error is reported, and a toast shows it when the SDK config enables toasts.
        if (getActivity() == null) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtils2.info(posId, message);
            notifyFailed();
            reportLoadError(message);
            if (SdkCore.getConfig().isToastEnabled()) {
                Toast.makeText(appContext, StringDecoder.decode(new byte[]{}, new byte[]{}) + adTypeName + " " + message, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        UnifiedBannerADListener onBannerADListener = new UnifiedBannerADListener()  {
            @Override
            public void onNoAD(AdError error) {
                LogUtils2.info(posId, StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorCode());
                // Reports once with an empty string, 0 and 3, then notifies failure with the error
                // code and message.
                if (!adFailed) {
                    sendReport("", 0, 3);
                    notifyFailed();

                    reportLoadError(error.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg());
                    adFailed = true;
                }
            }

            @Override
            public void onADReceive() {
                // The price is set from the view's eCPM and eCPM level before listeners are told,
                // so it is already in place when onAdLoaded runs.
                setPrice(bannerView.getECPM(), bannerView.getECPMLevel());
                handleExtras(bannerView.getExtraInfo());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADExposure() {
                if (adListener != null) {
                    adListener.onAdExposed();
                }
            }

            @Override
            public void onADClosed() {
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onADClicked() {
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }
        };
        // A null or empty bidToken selects the plain constructor; otherwise the token constructor
        // is called with null as its fourth argument.
        if (TextUtils.isEmpty(bidToken)) {
            bannerView = new UnifiedBannerView(getActivity(), adSpaceId, onBannerADListener);
        } else {
            bannerView = new UnifiedBannerView(getActivity(), adSpaceId, onBannerADListener,
                    null, bidToken);
        }
        bannerView.setRefresh(0);
        bannerView.loadAD();
    }

    @Override
    public boolean isAvailable() {
        // Always reports ready, whether or not a banner has loaded.
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        // The getParent check keeps the view from being added twice, since Android's addView
        // throws for a child that already has a parent.
        if (bannerView != null && resourceState != null && resourceState.getContainer() != null && bannerView.getParent() == null) {
            resourceState.getContainer().addView(bannerView);
            // Registers this::destroy with the watcher for the container and the banner.
            ViewDestroyWatcher.attach(resourceState.getContainer(), bannerView, this::destroy);
        }
    }

    @Override
    public Object getExtraInfo() throws Throwable {
        return extractJsonInfo();
    }

    // Walks the SDK's internal fields of the banner down to its JSON ad data.
    public JSONObject extractJsonInfo() throws Throwable {
        // Each step reads one named field, looked up on the object's own class or on a superclass
        // one or two levels up. A null at any step makes the next getClass call throw a
        // NullPointerException, which reaches callers of getExtraInfo.
        Object bannerADView = ReflectUtil.getField(bannerView, bannerView.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object unifiedBannerView = ReflectUtil.getField(bannerADView, bannerADView.getClass().getSuperclass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object bannerDelegate = ReflectUtil.getField(unifiedBannerView, unifiedBannerView.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object bannerCore = ReflectUtil.getField(bannerDelegate, bannerDelegate.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object bannerImpl = ReflectUtil.getField(bannerCore, bannerCore.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adHolder = ReflectUtil.getField(bannerImpl, bannerImpl.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adModel = ReflectUtil.getField(adHolder, adHolder.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adData = ReflectUtil.getField(adModel, adModel.getClass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object adInfo = ReflectUtil.getField(adData, adData.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The final field is cast to JSONObject, so any other type there throws a
        // ClassCastException.
        return (JSONObject) ReflectUtil.getField(adInfo, adInfo.getClass().getSuperclass(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}

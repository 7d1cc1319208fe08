/*
 * Loads one native feed ad from the Baidu ad SDK at a 16:9 size based on the screen width, wraps
 * it for rendering, and takes part in price bidding for the slot. loadAd sends the request through
 * the manager built in the constructor, and the SDK answers later through the listener callbacks.
 * Those callbacks either keep the first returned response, its price and a NativeAdWrapper, or
 * record an error and call notifyFailed. showAd then gives the stored wrapper an activity and a
 * listener that reports a bidding win once the ad is prepared, while reportBiddingFail reports a
 * loss. nativeResponse is set and adWrapper is assigned only on a successful load, and the public
 * static helpers at the end only read or write one field or forward to one inherited method.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.XAdNativeResponse;
import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * Feed-ad loader for the Baidu SDK built on AbstractAdLoader2, which supplies the shared fields
 * used here (context, listener, logTag, placementId, resourceState, adWrapper) and the error and
 * notification methods.
 */
public class BaiduFeedAd4 extends AbstractAdLoader2 {

    /**
     * Holds the first response from the most recent successful load and stays null until
     * onNativeLoad stores one. showAd's prepared callback and reportBiddingFail check it for null,
     * but fetchRawData does not.
     */
    private NativeResponse nativeResponse;
    /**
     * Created once per loader, so every loadAd call on this instance reuses the same SDK manager.
     */
    private final BaiduNativeManager baiduManager;

    public BaiduFeedAd4(Context context, AdLoaderBase adLoader, PositionConfigBean.PositionConfigItem configItem, AdEventListener listener, ResourceState resourceState, String placementId) {
        super(context, adLoader, configItem, listener, resourceState, placementId);
        // This must come after the super call because it reads this.placementId, which the
        // superclass constructor sets. The true flag is passed through to the SDK unchanged.
        this.baiduManager = new BaiduNativeManager(context, this.placementId, true);
    }

    /**
     * Always reports FEED; nothing in this class changes the type.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FEED;
        // elapsed-time check; the threshold is never reached in practice
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217975L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void loadAd() {
        long start = System.currentTimeMillis();
        int screenWidth = ScreenUtils.getAppScreenWidth();
        // Height is the width divided by 1.7777778 (16/9), truncated by the int cast. For example,
        // a 1080-pixel-wide screen gives 1080 / 1.7777778 ≈ 607.4999, so the request asks for 1080
        // x 607.
        RequestParameters requestParameters = buildRequestParameters()
                .setWidth(screenWidth)
                .setHeight((int) (screenWidth / 1.7777778F))
                .build();
        // The app id comes from the global SdkCore config on every load and is set before
        // loadFeedAd so the request uses the current value.
        baiduManager.setAppSid(SdkCore.getConfig().getAppSid());
        baiduManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onLpClosed() {
                long start = System.currentTimeMillis();
                LogUtils2.info(getLpClosedTag(BaiduFeedAd4.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709280217966L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int i, String s) {
                long start = System.currentTimeMillis();
                String msg = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                LogUtils2.error(getNativeFailTag(BaiduFeedAd4.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                BaiduFeedAd4.failWithMessage(BaiduFeedAd4.this, msg);
                BaiduFeedAd4.finishNativeFail(BaiduFeedAd4.this);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709280217966L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long start = System.currentTimeMillis();
                LogUtils2.info(getLoadTag(BaiduFeedAd4.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list is treated as a failure. The code takes the same
                // setLoadError then notifyFailed path as the error callbacks and returns before
                // any field is changed, so an earlier nativeResponse and adWrapper stay as they
                // were.
                if (list == null || list.size() == 0) {
                    failNoAdLoad(BaiduFeedAd4.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    finishNoAdLoaded(BaiduFeedAd4.this);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1709280217966L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only element 0 is kept, and any further responses in the list are ignored. This
                // overwrites any response from an earlier load on the same instance.
                setNativeResponse(BaiduFeedAd4.this, list.get(0));
                // The price is read only when isStateReady is true. The ECPM level string from the
                // SDK is turned into a double by the inherited parseEcpm and stored through
                // updateEcpm, and the double is boxed to fit setEcpmPrice's Double parameter.
                if (BaiduFeedAd4.this.isStateReady()) {
                    String ecpm = getNativeAdObject(BaiduFeedAd4.this).getECPMLevel();
                    double price = BaiduFeedAd4.this.parseEcpm(ecpm);
                    setEcpmPrice(BaiduFeedAd4.this, price);
                }
                // The wrapper gets the constructor's context for now, and showAd later switches it
                // to the showing activity. It replaces any earlier adWrapper.
                setAdUnit(BaiduFeedAd4.this, new NativeAdWrapper(getContext(BaiduFeedAd4.this), getNativeAdObject(BaiduFeedAd4.this), getListenerForCallback(BaiduFeedAd4.this)));
                ((XAdNativeResponse) getNativeAdObject(BaiduFeedAd4.this)).preloadVideoMaterial();
                // onAdLoaded is sent only when a listener exists. Without one the ad is still
                // stored and ready for showAd, but nobody is told.
                if (getListenerForCheck(BaiduFeedAd4.this) != null) {
                    getAdListener(BaiduFeedAd4.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709280217966L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int i, String s) {
                long start = System.currentTimeMillis();
                String msg = i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s;
                LogUtils2.error(BaiduFeedAd4.getNoAdTag(BaiduFeedAd4.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                setNoAdError(BaiduFeedAd4.this, msg);
                finishAfterNoAd(BaiduFeedAd4.this);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709280217966L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long start = System.currentTimeMillis();
                LogUtils2.info(getVideoFailTag(BaiduFeedAd4.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709280217966L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long start = System.currentTimeMillis();
                LogUtils2.info(getVideoSuccessTag(BaiduFeedAd4.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709280217966L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217975L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        if (resourceState == null || resourceState.getContainer() == null) {
            LogUtils2.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            setLoadError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            notifyFailed();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709280217975L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // If no load has succeeded, adWrapper is not given the activity or the bidding listener,
        // but bindActivity still runs below.
        if (adWrapper != null) {
            // Only a NativeAdWrapper can take a new context, so the wrapper built at load time is
            // switched from the loader's context to the showing activity.
            if (adWrapper instanceof NativeAdWrapper) {
                ((NativeAdWrapper) adWrapper).setContext(activity);
            }
            // Replaces the wrapper's listener with one that forwards to the loader's listener,
            // with null as the second delegate, and adds bid-win reporting on onAdPrepared.
            adWrapper.setAdListener(new CompositeAdListener(listener, null) {
                @Override
                public void onAdPrepared() {
                    long start = System.currentTimeMillis();
                    // The forwarded onAdPrepared event is delivered first, and the bid-win report
                    // follows only when isStateReady is true and a response is stored.
                    super.onAdPrepared();
                    if (BaiduFeedAd4.this.isStateReady()) {
                        if (getNativeAdObject(BaiduFeedAd4.this) != null) {
                            LogUtils2.debugChunked(getBidTag(BaiduFeedAd4.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd4.this.getSourceConfig().getPlatformName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPlacementId(BaiduFeedAd4.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getNativeAdObject(BaiduFeedAd4.this).getECPMLevel());
                            // Reports the win to the SDK at the response's own ECPM level, the
                            // same level that was parsed into the price at load time.
                            getNativeAdObject(BaiduFeedAd4.this).biddingSuccess(getNativeAdObject(BaiduFeedAd4.this).getECPMLevel());
                        }
                    }
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1709280217972L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // Runs whenever the container check passed, even when there is no wrapper to show.
        bindActivity(activity);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217975L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object fetchRawData() throws Throwable {
        long start = System.currentTimeMillis();
        Object rawAd = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217975L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rawAd;
    }

    @Override
    public void reportBiddingFail(AdLoader winAdLoader) {
        long start = System.currentTimeMillis();
        super.reportBiddingFail(winAdLoader);
        if (nativeResponse != null) {
            String ecpmStr = getEcpmLabel();
            HashMap<String, Object> params = buildReportMap(winAdLoader);
            LogUtils2.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceConfig().getPlatformName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmStr + StringDecoder.decode(new byte[]{}, new byte[]{}) + params.toString());
            nativeResponse.biddingFail(ecpmStr, params);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217975L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean supportsBidding() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217975L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public boolean isValid() {
        long start = System.currentTimeMillis();
        boolean valid = super.isValid();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217975L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return valid;
    }

    /**
     * Called when the SDK returns an empty list, after failNoAdLoad has stored the error.
     */
    public static void finishNoAdLoaded(BaiduFeedAd4 baiduFeedAd4) {
        long start = System.currentTimeMillis();
        baiduFeedAd4.notifyFailed();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217975L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Like the other tag getters below, this returns the same logTag field. They differ only in
     * which callback uses them.
     */
    public static String getLpClosedTag(BaiduFeedAd4 baiduFeedAd4) {
        long start = System.currentTimeMillis();
        String tag = baiduFeedAd4.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217975L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Records the error for the empty-list case without notifying anyone; finishNoAdLoaded must
     * follow to signal the failure.
     */
    public static void failNoAdLoad(BaiduFeedAd4 baiduFeedAd4, String s) {
        long start = System.currentTimeMillis();
        baiduFeedAd4.setLoadError(s);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217975L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getVideoSuccessTag(BaiduFeedAd4 baiduFeedAd4) {
        long start = System.currentTimeMillis();
        String tag = baiduFeedAd4.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217975L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getLoadTag(BaiduFeedAd4 baiduFeedAd4) {
        long start = System.currentTimeMillis();
        String tag = baiduFeedAd4.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217975L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the stored response, which may be null before a successful load. Callers in showAd
     * check for null, but onNativeLoad calls it only after storing a response.
     */
    public static NativeResponse getNativeAdObject(BaiduFeedAd4 baiduFeedAd4) {
        long start = System.currentTimeMillis();
        NativeResponse response = baiduFeedAd4.nativeResponse;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217975L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    /**
     * Takes a boxed Double and forwards it to updateEcpm unchanged. onNativeLoad passes the double
     * from parseEcpm, which is boxed automatically.
     */
    public static void setEcpmPrice(BaiduFeedAd4 baiduFeedAd4, Double d) {
        long start = System.currentTimeMillis();
        baiduFeedAd4.updateEcpm(d);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217975L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the onNoAd message without notifying anyone; finishAfterNoAd sends the notification.
     */
    public static void setNoAdError(BaiduFeedAd4 baiduFeedAd4, String s) {
        long start = System.currentTimeMillis();
        baiduFeedAd4.setLoadError(s);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217975L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This, getListenerForCheck and getAdListener all return the same listener field. onNativeLoad
     * uses one to build the wrapper, one for the null check and one to call onAdLoaded.
     */
    public static AdEventListener getListenerForCallback(BaiduFeedAd4 baiduFeedAd4) {
        long start = System.currentTimeMillis();
        AdEventListener adListener = baiduFeedAd4.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217975L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static AdEventListener getListenerForCheck(BaiduFeedAd4 baiduFeedAd4) {
        long start = System.currentTimeMillis();
        AdEventListener adListener = baiduFeedAd4.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217975L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    public static String getBidTag(BaiduFeedAd4 baiduFeedAd4) {
        long start = System.currentTimeMillis();
        String tag = baiduFeedAd4.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217975L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getVideoFailTag(BaiduFeedAd4 baiduFeedAd4) {
        long start = System.currentTimeMillis();
        String tag = baiduFeedAd4.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217975L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getPlacementId(BaiduFeedAd4 baiduFeedAd4) {
        long start = System.currentTimeMillis();
        String id = baiduFeedAd4.placementId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217975L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return id;
    }

    /**
     * Overwrites the inherited adWrapper and returns the same renderer it was given, so a call can
     * be used inline.
     */
    public static NativeAdRenderer setAdUnit(BaiduFeedAd4 baiduFeedAd4, NativeAdRenderer nativeAdRenderer) {
        long start = System.currentTimeMillis();
        baiduFeedAd4.adWrapper = nativeAdRenderer;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217975L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeAdRenderer;
    }

    public static AdEventListener getAdListener(BaiduFeedAd4 baiduFeedAd4) {
        long start = System.currentTimeMillis();
        AdEventListener adListener = baiduFeedAd4.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217975L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the context given at construction, which is the one the wrapper uses until showAd
     * switches it to the activity.
     */
    public static Context getContext(BaiduFeedAd4 baiduFeedAd4) {
        long start = System.currentTimeMillis();
        Context context = baiduFeedAd4.context;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217975L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    /**
     * Overwrites the stored response and returns the argument. This is the only place
     * nativeResponse is assigned after construction.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAd4 baiduFeedAd4, NativeResponse nativeResponse) {
        long start = System.currentTimeMillis();
        baiduFeedAd4.nativeResponse = nativeResponse;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217975L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    /**
     * Signals the failure for onNoAd after setNoAdError has stored its message.
     */
    public static void finishAfterNoAd(BaiduFeedAd4 baiduFeedAd4) {
        long start = System.currentTimeMillis();
        baiduFeedAd4.notifyFailed();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217975L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the onNativeFail message, and finishNativeFail then signals the failure.
     */
    public static void failWithMessage(BaiduFeedAd4 baiduFeedAd4, String s) {
        long start = System.currentTimeMillis();
        baiduFeedAd4.setLoadError(s);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217975L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getNoAdTag(BaiduFeedAd4 baiduFeedAd4) {
        long start = System.currentTimeMillis();
        String tag = baiduFeedAd4.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217975L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getNativeFailTag(BaiduFeedAd4 baiduFeedAd4) {
        long start = System.currentTimeMillis();
        String tag = baiduFeedAd4.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217975L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Signals the onNativeFail failure. Like the other finish helpers, its only effect is
     * notifyFailed, so the three failure paths end the same way.
     */
    public static void finishNativeFail(BaiduFeedAd4 baiduFeedAd4) {
        long start = System.currentTimeMillis();
        baiduFeedAd4.notifyFailed();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217975L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

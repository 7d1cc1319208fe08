/*
 * Loads one native feed ad through the Baidu SDK for a bidding slot, keeps the first response, and
 * later shows it and reports bidding results back to the SDK. loadAd sends the request; the
 * anonymous FeedAdListener then either records an error and finishes the load, or stores the
 * response, updates the eCPM and wraps the response in a BaiduNativeAd as adWrapper. showAd works
 * on that wrapper, so it has an effect only after a successful load, and it reports a bidding win
 * once the ad is prepared. reportBiddingFail reports a loss only if a response was kept. The
 * static helpers give the callbacks access to the instance's fields and inherited methods.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.List;

/**
 * Holds the SDK manager for this loader's posId and the last response; all other state lives in
 * the inherited fields logTag, adListener, context, posId and adWrapper.
 */
public class BaiduFeedAd extends AbstractAdLoader2 {
    /**
     * Built once in the constructor for this loader's posId; every loadAd call reuses the same
     * manager.
     */
    private final BaiduNativeManager nativeManager;
    /**
     * Null until onNativeLoad receives a non-empty list, then the first response of the latest
     * successful load. showAd's prepare callback, reportBiddingFail and fetchRawData all read it.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAd(Context context,
                        AdLoaderBase adConfig,
                        PositionConfigBean.PositionConfigItem positionConfigItem,
                        AdEventListener adListener,
                        ResourceState adContainer,
                        String biddingKey) {
        super(context, adConfig, positionConfigItem, adListener, adContainer, biddingKey);
        // posId is read after super returns, so the manager gets whatever value the superclass
        // constructor left in that field; it cannot be built before that call.
        nativeManager = new BaiduNativeManager(context, posId);
    }

    @Override
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        // Adds no condition of its own: the answer is whatever the superclass decides.
        boolean enabled = super.isEnabled();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // Always reports the feed source type, whatever response was loaded.
        AdSourceType type = AdSourceType.FEED;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * This and the static helpers below take the instance explicitly and either read one field,
     * write one field or call one inherited method; the callbacks in loadAd and showAd go through
     * them. getLogTagNoAdFail, getLogTagLoadSuccess, getLogTagNoAd, getLogTagVideoSuccess,
     * getLogTagVideoFail and getLogTagLoad all return the same logTag.
     */
    public static String getLogTagNoAdFail(BaiduFeedAd baiduFeedAd3) {
        long startTime = System.currentTimeMillis();
        String tag = baiduFeedAd3.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getLogTagLoadSuccess(BaiduFeedAd baiduFeedAd3) {
        long startTime = System.currentTimeMillis();
        String tag = baiduFeedAd3.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getLogTagNoAd(BaiduFeedAd baiduFeedAd3) {
        long startTime = System.currentTimeMillis();
        String tag = baiduFeedAd3.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * getAdListener, getListenerRef and getAdListenerForWrap all return the same adListener field;
     * none checks for null, so onNativeLoad does that itself before calling onAdLoaded.
     */
    public static AdEventListener getAdListener(BaiduFeedAd baiduFeedAd3) {
        long startTime = System.currentTimeMillis();
        AdEventListener listener = baiduFeedAd3.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getLogTagVideoSuccess(BaiduFeedAd baiduFeedAd3) {
        long startTime = System.currentTimeMillis();
        String tag = baiduFeedAd3.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getLogTagVideoFail(BaiduFeedAd baiduFeedAd3) {
        long startTime = System.currentTimeMillis();
        String tag = baiduFeedAd3.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static Context getContext(BaiduFeedAd baiduFeedAd3) {
        long startTime = System.currentTimeMillis();
        Context context = baiduFeedAd3.context;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    public static NativeResponse getNativeResponse(BaiduFeedAd baiduFeedAd3) {
        long startTime = System.currentTimeMillis();
        NativeResponse response = baiduFeedAd3.nativeResponse;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    public static AdEventListener getListenerRef(BaiduFeedAd baiduFeedAd3) {
        long startTime = System.currentTimeMillis();
        AdEventListener listener = baiduFeedAd3.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * finishLoadFailed, finishNativeFail and handleNoAdResponse all call finishLoad, while
     * recordLoadError, setErrorInfo and setNoAdMessage all call setLoadError; each failure path
     * calls its setter first so the message is stored before the load is finished.
     */
    public static void finishLoadFailed(BaiduFeedAd baiduFeedAd3) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd3.finishLoad();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void recordLoadError(BaiduFeedAd baiduFeedAd3, String errorMsg) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd3.setLoadError(errorMsg);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the value it stored, as setAdWrapper does, so the call can be used as an expression;
     * onNativeLoad ignores the return value.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAd baiduFeedAd3, NativeResponse response) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd3.nativeResponse = response;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    /**
     * Called only when isStateReady() holds, with the price parseEcpm derives from the response's
     * ECPM level string.
     */
    public static void setEcpmPrice(BaiduFeedAd baiduFeedAd3, Double ecpmPrice) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd3.updateEcpm(ecpmPrice);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static NativeAdRenderer setAdWrapper(BaiduFeedAd baiduFeedAd3, NativeAdRenderer wrapper) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd3.adWrapper = wrapper;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return wrapper;
    }

    public static AdEventListener getAdListenerForWrap(BaiduFeedAd baiduFeedAd3) {
        long startTime = System.currentTimeMillis();
        AdEventListener listener = baiduFeedAd3.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns posId, the id the manager was built with, not the app sid from SdkCore's config that
     * loadAd sets on the manager.
     */
    public static String getAppSid(BaiduFeedAd baiduFeedAd3) {
        long startTime = System.currentTimeMillis();
        String sid = baiduFeedAd3.posId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sid;
    }

    public static String getLogTagLoad(BaiduFeedAd baiduFeedAd3) {
        long startTime = System.currentTimeMillis();
        String tag = baiduFeedAd3.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static void finishNativeFail(BaiduFeedAd baiduFeedAd3) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd3.finishLoad();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setErrorInfo(BaiduFeedAd baiduFeedAd3, String errorInfo) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd3.setLoadError(errorInfo);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void handleNoAdResponse(BaiduFeedAd baiduFeedAd3) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd3.finishLoad();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setNoAdMessage(BaiduFeedAd baiduFeedAd3, String noAdInfo) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd3.setLoadError(noAdInfo);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // The request parameters come entirely from the inherited builder; nothing is added to
        // them here.
        RequestParameters requestParameter = buildRequestParameters().build();
        // The app sid from SdkCore's config is set on the manager before loadFeedAd, so the
        // request goes out with it.
        nativeManager.setAppSid(SdkCore.getConfig().getAppSid());
        // The request is asynchronous: loadAd returns at once and the result arrives later through
        // the listener below.
        nativeManager.loadFeedAd(requestParameter, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeFail(int reason, String message) {
                long startTime = System.currentTimeMillis();
                // The error text is the numeric reason and the SDK's message joined by a string
                // from StringDecoder, e.g. reason 3 with message M gives 3, the joining string,
                // then M.
                String errorInfo = reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                LogUtils2.error(BaiduFeedAd.getLogTagNoAdFail(BaiduFeedAd.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + errorInfo);
                // The error is stored before finishLoad runs, so it is already in place when the
                // load is finished.
                setErrorInfo(BaiduFeedAd.this, errorInfo);
                finishNativeFail(BaiduFeedAd.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709280217965L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeLoad(List<NativeResponse> responseList) {
                long startTime = System.currentTimeMillis();
                LogUtils2.info(BaiduFeedAd.getLogTagLoadSuccess(BaiduFeedAd.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list counts as a failure: an error is recorded and the load
                // finished, and the early return keeps get(0) from running on an empty list.
                if (responseList == null || responseList.size() == 0) {
                    recordLoadError(BaiduFeedAd.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    finishLoadFailed(BaiduFeedAd.this);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709280217965L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first response is kept; any further responses in the list are dropped.
                setNativeResponse(BaiduFeedAd.this, responseList.get(0));
                // updateEcpm is called only when isStateReady() holds; otherwise the response is
                // kept without a price update.
                if (isStateReady()) {
                    setEcpmPrice(BaiduFeedAd.this, parseEcpm(getNativeResponse(BaiduFeedAd.this).getECPMLevel()));
                }
                // The wrapper is built with the load-time context; showAd swaps in the activity
                // before showing.
                setAdWrapper(BaiduFeedAd.this, new BaiduNativeAd(getContext(BaiduFeedAd.this), getNativeResponse(BaiduFeedAd.this), getAdListenerForWrap(BaiduFeedAd.this)));
                // onAdLoaded fires only after the response and wrapper are stored, so a listener
                // that shows the ad at once finds both in place; with no listener the load
                // completes without notice.
                if (getListenerRef(BaiduFeedAd.this) != null) {
                    getAdListener(BaiduFeedAd.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709280217965L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int reason, String message) {
                long startTime = System.currentTimeMillis();
                // Built the same way as in onNativeFail and followed by the same store-then-finish
                // order.
                String noAdInfo = reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + message;
                LogUtils2.error(BaiduFeedAd.getLogTagNoAd(BaiduFeedAd.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + noAdInfo);
                setNoAdMessage(BaiduFeedAd.this, noAdInfo);
                handleNoAdResponse(BaiduFeedAd.this);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709280217965L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                // Video download results are only logged; they change neither the load state nor
                // the listener.
                long startTime = System.currentTimeMillis();
                LogUtils2.info(BaiduFeedAd.getLogTagVideoSuccess(BaiduFeedAd.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709280217965L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                LogUtils2.error(BaiduFeedAd.getLogTagVideoFail(BaiduFeedAd.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709280217965L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                // Closing the landing page has no effect on this loader.
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709280217965L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object fetchRawData() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads a field of the kept response by reflection through ReflectUtils, the field name
        // coming from StringDecoder.decode; there is no null check, so before a successful load
        // null is passed to ReflectUtils, and any failure of the lookup propagates as the declared
        // Throwable.
        Object rawAd = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rawAd;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // With no wrapper no listener is set, but bindActivity below still runs.
        if (adWrapper != null) {
            // Only a BaiduNativeAd gets the activity as its context, in place of the context it
            // was built with in onNativeLoad.
            if (adWrapper instanceof BaiduNativeAd) {
                ((BaiduNativeAd) adWrapper).setContext(activity);
            }
            // adListener is wrapped in a CompositeAdListener, with null as its second argument, so
            // that the prepare event can also report a bidding win.
            adWrapper.setAdListener(new CompositeAdListener(adListener, null) {
                @Override
                public void onAdPrepared() {
                    long startTime = System.currentTimeMillis();
                    // The wrapped listener is told first; the win is reported only if the loader
                    // is in the ready state and still holds a response.
                    super.onAdPrepared();
                    if (isStateReady()) {
                        if (nativeResponse != null) {
                            LogUtils2.debugChunked(BaiduFeedAd.getLogTagLoad(BaiduFeedAd.this),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoaderBase().getPlatformName()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd.getAppSid(BaiduFeedAd.this)
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + nativeResponse.getECPMLevel());
                            // The win is reported with the response's own ECPM level as the price.
                            nativeResponse.biddingSuccess(nativeResponse.getECPMLevel());
                        }
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709280217971L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // Runs whether or not a wrapper exists.
        bindActivity(activity);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void reportBiddingFail(AdLoader winner) {
        long startTime = System.currentTimeMillis();
        // The superclass handles its share of the loss first; the SDK is told only if a response
        // was kept, with the label from getEcpmLabel() and the map buildReportMap builds from the
        // winner.
        super.reportBiddingFail(winner);
        if (nativeResponse != null) {
            String key = getEcpmLabel();
            HashMap<String, Object> map = buildReportMap(winner);
            LogUtils2.debugChunked(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoaderBase().getPlatformName()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + posId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + key
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + map.toString());
            nativeResponse.biddingFail(key, map);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217966L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

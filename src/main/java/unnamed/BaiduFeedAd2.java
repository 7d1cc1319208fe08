/*
 * Loads one Baidu feed ad for a placement through BaiduNativeManager, keeps the first returned
 * NativeResponse, and wraps it in a BaiduNativeAd renderer that showAd later points at an
 * Activity. loadAd registers a FeedAdListener whose callbacks write back into the inherited loader
 * state. An empty list, onNoAd and onNativeFail each record a reason and call notifyFailed. A
 * non-empty list stores the response, records its eCPM when the loader is ready, builds the
 * renderer and fires onAdLoaded. The bid outcome goes back to the response: a win from the
 * renderer's onAdPrepared, a loss through reportBiddingFail.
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
 * 百度信息流广告
 */
public class BaiduFeedAd2 extends AbstractAdLoader2 {
    /**
     * Created once in the constructor and reused by every loadAd call, so each request goes to the
     * same placement id.
     */
    private final BaiduNativeManager baiduNativeManager;
    /**
     * First response from the most recent non-empty load. It stays null until then and is not
     * cleared by a failed or empty load, so an earlier response survives a later failure.
     */
    private NativeResponse nativeResponse;

    public BaiduFeedAd2(Context context, AdLoaderBase wrapper, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener adCallback, ResourceState resourceState, String posId) {
        super(context, wrapper, positionConfigItem, adCallback, resourceState, posId);
        // Reads the posId the superclass stored rather than the constructor argument, so the
        // manager targets whatever id the base class keeps.
        baiduNativeManager = new BaiduNativeManager(context, this.posId);
    }

    @Override
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean ready = super.isEnabled();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709280217963L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // Every instance reports FEED as its source type.
        AdSourceType type = AdSourceType.FEED;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709280217963L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // Request parameters come from the base class builder and are built fresh on each load.
        RequestParameters requestParameters = buildRequestParameters().build();
        //设置appsid
        baiduNativeManager.setAppSid(SdkCore.getConfig().getAppSid());
        // loadFeedAd returns nothing; results reach this loader only through the callbacks below,
        // which reach instance state through the static helpers further down.
        baiduNativeManager.loadFeedAd(requestParameters, new BaiduNativeManager.FeedAdListener() {
            //广告加载成功，如果没有广告返回，按加载失败处理
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long startTime = System.currentTimeMillis();
                LogUtils2.info(BaiduFeedAd2.getVideoTag(BaiduFeedAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null list and an empty list are both treated as a failed load. The method
                // records a reason, calls notifyFailed and returns before nativeResponse is
                // touched, so any previous response stays in place.
                if (list == null || list.size() == 0) {
                    BaiduFeedAd2.setLoadError(BaiduFeedAd2.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    BaiduFeedAd2.reloadAfterNoFill(BaiduFeedAd2.this);
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1709280217964L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                // Only index 0 is kept. With three responses in the list, the second and third are
                // dropped.
                BaiduFeedAd2.setNativeResponse(BaiduFeedAd2.this, list.get(0));
                // The price is recorded only when the loader is in its ready state. parseEcpm
                // converts the value from getECPMLevel into a double, and reportEcpm passes it on
                // to updateEcpm.
                if (BaiduFeedAd2.this.isStateReady()) {
                    //竞价获取广告返回的价格
                    double ecpmLevel = BaiduFeedAd2.this.parseEcpm(BaiduFeedAd2.getNativeResponse(BaiduFeedAd2.this).getECPMLevel());
                    BaiduFeedAd2.reportEcpm(BaiduFeedAd2.this, ecpmLevel);
                }

                // The renderer is built with the loader's own context, not an Activity; showAd
                // later replaces it with the Activity it receives. The renderer shares adListener
                // with this loader.
                BaiduFeedAd2.setAdWrapper(BaiduFeedAd2.this, new BaiduNativeAd(BaiduFeedAd2.getContext(BaiduFeedAd2.this), BaiduFeedAd2.getNativeResponse(BaiduFeedAd2.this), BaiduFeedAd2.getAdLoadListener(BaiduFeedAd2.this)));

                // The null check and the call both go through helpers that return the same
                // adListener field, so the check guards exactly the object that gets onAdLoaded.
                if (BaiduFeedAd2.getListener(BaiduFeedAd2.this) != null) {
                    BaiduFeedAd2.getLoadedListener(BaiduFeedAd2.this).onAdLoaded();
                }
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1709280217964L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            //广告请求失败时的回调
            @Override
            public void onNoAd(int code, String msg) {
                long startTime = System.currentTimeMillis();
                // One string, made of the code, a separator and the SDK message, serves both as
                // the log text and as the stored failure reason.
                String message = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;
                LogUtils2.error(BaiduFeedAd2.getLogTag(BaiduFeedAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // Records the reason through the instance setLoadError before the loader is marked
                // failed.
                BaiduFeedAd2.setNoAdReason(BaiduFeedAd2.this, message);

                // Despite its name, this helper only calls notifyFailed; it starts no new request.
                BaiduFeedAd2.reloadAd(BaiduFeedAd2.this);
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1709280217964L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            //视频下载失败
            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                // A failed video download is only logged. It does not fail the load or change any
                // stored state.
                LogUtils2.error(BaiduFeedAd2.getVideoFailTag(BaiduFeedAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1709280217964L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long startTime = System.currentTimeMillis();
                // When the landing page closes, onAdClosed is forwarded to adListener, but only if
                // one is set.
                LogUtils2.info(BaiduFeedAd2.getLoadTag(BaiduFeedAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (BaiduFeedAd2.getLoadCallback(BaiduFeedAd2.this) != null) {
                    BaiduFeedAd2.getAdShowListener(BaiduFeedAd2.this).onAdClosed();
                }
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1709280217964L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int code, String msg) {
                long startTime = System.currentTimeMillis();
                // Mirrors onNoAd: it builds the same code-and-message string, stores it as the
                // load error and calls notifyFailed.
                String message = code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg;
                LogUtils2.error(BaiduFeedAd2.getNoAdTag(BaiduFeedAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                BaiduFeedAd2.recordFailReason(BaiduFeedAd2.this, message);

                BaiduFeedAd2.reloadAfterFail(BaiduFeedAd2.this);
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1709280217964L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                // A successful video download is only logged.
                LogUtils2.info(BaiduFeedAd2.getPositionTag(BaiduFeedAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1709280217964L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709280217963L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // The renderer is null until a non-empty load has finished. In that case the listener
        // setup is skipped and only bindActivity runs.
        NativeAdRenderer adWrapper = this.adWrapper;
        if(adWrapper != null) {
            // Only a BaiduNativeAd renderer has its context switched to the showing Activity.
            if(adWrapper instanceof BaiduNativeAd) {
                ((BaiduNativeAd)adWrapper).setContext(activity);
            }
            // The wrapper passes every event through to adListener and only adds the bid-win
            // report to onAdPrepared.
            this.adWrapper.setAdListener(new CompositeAdListener(adListener, null) {
                @Override
                public void onAdPrepared() {
                    long startTime = System.currentTimeMillis();
                    // The wrapped listener hears onAdPrepared before the bid win is reported to
                    // Baidu.
                    super.onAdPrepared();
                    // A win is reported only when the loader is ready and a response exists, the
                    // same readiness gate that controls eCPM recording in onNativeLoad.
                    if (BaiduFeedAd2.this.isStateReady() && BaiduFeedAd2.getNativeResponse(BaiduFeedAd2.this) != null) {
                        //此处的getECPMLevel()表示该广告竞价胜出的出价
                        LogUtils2.debugChunked(BaiduFeedAd2.getClickTag(BaiduFeedAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd2.this.getSourceConfig().getPlatformName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd2.getSlotId(BaiduFeedAd2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + BaiduFeedAd2.getNativeResponse(BaiduFeedAd2.this).getECPMLevel());
                        // The winning price passed to biddingSuccess is the response's own ECPM
                        // level, the same value logged just above.
                        BaiduFeedAd2.getNativeResponse(BaiduFeedAd2.this).biddingSuccess(BaiduFeedAd2.getNativeResponse(BaiduFeedAd2.this).getECPMLevel());
                    }
                    long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1709280217969L) {
                        System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // bindActivity runs even when no renderer exists.
        bindActivity(activity);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709280217963L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object fetchRawData() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reflection reads a named field out of the stored response and returns it as a plain
        // Object. Any failure from the reflection call is thrown to the caller, as the throws
        // Throwable clause allows.
        Object rawAd = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709280217963L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rawAd;
    }

    @Override
    public void reportBiddingFail(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // The base class's loss handling always runs first. The Baidu-specific loss report follows
        // only if a response was loaded.
        super.reportBiddingFail(adLoader);
        if(nativeResponse != null) {
            // The loss reason is the base class's eCPM label, and the extra report data is built
            // from the loader passed in.
            String reason = getEcpmLabel();
            HashMap<String, Object> map = buildReportMap(adLoader);

            LogUtils2.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceConfig().getPlatformName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + posId + StringDecoder.decode(new byte[]{}, new byte[]{}) + reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + map.toString());
            // Sends the loss reason and report map to the SDK for this response.
            nativeResponse.biddingFail(reason, map);
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709280217963L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static setter that the anonymous listener uses to store the response. It returns the value
     * it assigned, in the manner of an assignment expression.
     */
    public static NativeResponse setNativeResponse(BaiduFeedAd2 baiduFeedAd2, NativeResponse nativeResponse) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd2.nativeResponse = nativeResponse;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709280217963L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    /**
     * This helper and getLogTag, getPositionTag, getLoadTag, getVideoFailTag, getVideoTag and
     * getNoAdTag all return the same logTag field, so every callback logs under one tag.
     */
    public static String getClickTag(BaiduFeedAd2 baiduFeedAd2) {
        long startTime = System.currentTimeMillis();
        String result = baiduFeedAd2.logTag;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709280217963L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Read by onNativeLoad and the onAdPrepared override. It can return null before the first
     * non-empty load.
     */
    public static NativeResponse getNativeResponse(BaiduFeedAd2 baiduFeedAd2) {
        long startTime = System.currentTimeMillis();
        NativeResponse result = baiduFeedAd2.nativeResponse;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709280217963L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns posId, the same id the manager was created with; it appears in the bid-win log.
     */
    public static String getSlotId(BaiduFeedAd2 baiduFeedAd2) {
        long startTime = System.currentTimeMillis();
        String result = baiduFeedAd2.posId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709280217963L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * This helper, getLoadCallback, getAdLoadListener, getLoadedListener and getAdShowListener all
     * return the one adListener field.
     */
    public static AdEventListener getListener(BaiduFeedAd2 baiduFeedAd2) {
        long startTime = System.currentTimeMillis();
        AdEventListener result = baiduFeedAd2.adListener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709280217963L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores the renderer that showAd later reads, and returns the value it assigned.
     */
    public static NativeAdRenderer setAdWrapper(BaiduFeedAd2 baiduFeedAd2, NativeAdRenderer adWrapper) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd2.adWrapper = adWrapper;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709280217963L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adWrapper;
    }

    /**
     * Like setLoadError and setNoAdReason below, this only forwards to the instance setLoadError;
     * the three differ only in which callback uses them.
     */
    public static void recordFailReason(BaiduFeedAd2 baiduFeedAd2, String reason) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd2.setLoadError(reason);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709280217963L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdEventListener getLoadCallback(BaiduFeedAd2 baiduFeedAd2) {
        long startTime = System.currentTimeMillis();
        AdEventListener result = baiduFeedAd2.adListener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709280217963L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getLogTag(BaiduFeedAd2 baiduFeedAd2) {
        long startTime = System.currentTimeMillis();
        String result = baiduFeedAd2.logTag;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709280217963L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void setLoadError(BaiduFeedAd2 baiduFeedAd2, String reason) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd2.setLoadError(reason);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709280217963L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the constructor context that the renderer is first built with.
     */
    public static Context getContext(BaiduFeedAd2 baiduFeedAd2) {
        long startTime = System.currentTimeMillis();
        Context result = baiduFeedAd2.context;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709280217963L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getPositionTag(BaiduFeedAd2 baiduFeedAd2) {
        long startTime = System.currentTimeMillis();
        String result = baiduFeedAd2.logTag;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709280217963L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdEventListener getAdLoadListener(BaiduFeedAd2 baiduFeedAd2) {
        long startTime = System.currentTimeMillis();
        AdEventListener result = baiduFeedAd2.adListener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709280217963L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void setNoAdReason(BaiduFeedAd2 baiduFeedAd2, String reason) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd2.setLoadError(reason);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709280217963L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Like reloadAfterNoFill and reloadAd, this calls notifyFailed and nothing else.
     */
    public static void reloadAfterFail(BaiduFeedAd2 baiduFeedAd2) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd2.notifyFailed();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709280217963L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getLoadTag(BaiduFeedAd2 baiduFeedAd2) {
        long startTime = System.currentTimeMillis();
        String result = baiduFeedAd2.logTag;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709280217963L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getVideoFailTag(BaiduFeedAd2 baiduFeedAd2) {
        long startTime = System.currentTimeMillis();
        String result = baiduFeedAd2.logTag;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709280217963L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getVideoTag(BaiduFeedAd2 baiduFeedAd2) {
        long startTime = System.currentTimeMillis();
        String result = baiduFeedAd2.logTag;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709280217963L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static void reloadAfterNoFill(BaiduFeedAd2 baiduFeedAd2) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd2.notifyFailed();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709280217963L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reloadAd(BaiduFeedAd2 baiduFeedAd2) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd2.notifyFailed();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709280217963L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getNoAdTag(BaiduFeedAd2 baiduFeedAd2) {
        long startTime = System.currentTimeMillis();
        String result = baiduFeedAd2.logTag;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709280217963L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdEventListener getLoadedListener(BaiduFeedAd2 baiduFeedAd2) {
        long startTime = System.currentTimeMillis();
        AdEventListener result = baiduFeedAd2.adListener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709280217963L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdEventListener getAdShowListener(BaiduFeedAd2 baiduFeedAd2) {
        long startTime = System.currentTimeMillis();
        AdEventListener result = baiduFeedAd2.adListener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709280217963L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Takes a boxed Double; the primitive double from onNativeLoad is boxed on the way in and
     * handed to updateEcpm.
     */
    public static void reportEcpm(BaiduFeedAd2 baiduFeedAd2, Double ecpm) {
        long startTime = System.currentTimeMillis();
        baiduFeedAd2.updateEcpm(ecpm);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709280217963L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

/*
 * Requests one native feed ad through BaiduNativeManager, keeps the first returned NativeResponse,
 * reports its eCPM when the loader is ready, wraps it in a BaiduNativeAd renderer and tells the
 * listener the ad has loaded. A failed request, a no-ad result and an empty result list each
 * record a reason string and then call notifyFailed. The static helpers take the loader as an
 * argument and read or write its inherited fields (logTag, adListener, context, adSid, adWrapper)
 * or call its inherited methods, and the anonymous SDK callbacks go through them rather than
 * through the fields directly. loadAd has to finish successfully before showAd can attach its
 * prepared listener, because adWrapper and nativeResponse are only set inside the load callback.
 * After a show, a bidding win is reported to the SDK response; reportBiddingFail reports a loss to
 * it instead.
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
 * Loader for a single native placement whose source type is fixed to INTERACTION; the load result
 * is stored in nativeResponse and the inherited adWrapper.
 */
public class Type8AdLoader extends AbstractAdLoader2 {

    /**
     * Created once in the constructor and reused by every loadAd call; only its app sid is changed
     * afterwards.
     */
    private final BaiduNativeManager nativeManager;

    /**
     * Stays null until onNativeLoad receives a non-empty list, and each later successful load
     * replaces it. showAd's prepared callback, fetchRawData and reportBiddingFail all read it.
     */
    private NativeResponse nativeResponse;

    public Type8AdLoader(Context context, AdLoaderBase adConfig, PositionConfigBean.PositionConfigItem positionItem,
                         AdEventListener adListener, ResourceState adContainer, String adSid) {
        super(context, adConfig, positionItem, adListener, adContainer, adSid);

        // Reads the inherited adSid field rather than the constructor parameter, so the placement
        // id is whatever value the super constructor left in that field.
        nativeManager = new BaiduNativeManager(context, this.adSid);
    }

    /**
     * Called from onNoAd only after recordNoAdMessage, so the loader already holds the error text
     * when notifyFailed runs.
     */
    public static void runFallbackAfterNoAd(Type8AdLoader loader) {
        long startTimeStamp = System.currentTimeMillis();
        loader.notifyFailed();
        long endTimeStamp = System.currentTimeMillis();
        if (endTimeStamp - startTimeStamp > 1709280217962L) {
            System.out.println(endTimeStamp - startTimeStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the onNativeFail reason through setLoadError; it does the same thing as
     * recordEmptyLoadMessage and recordNoAdMessage but has its own callback as caller.
     */
    public static void recordFailMessage(Type8AdLoader loader, String message) {
        long startTimeStamp = System.currentTimeMillis();
        loader.setLoadError(message);
        long endTimeStamp = System.currentTimeMillis();
        if (endTimeStamp - startTimeStamp > 1709280217962L) {
            System.out.println(endTimeStamp - startTimeStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the shared logTag; this getter and the other tag getters return the same field and
     * differ only in which callback uses them.
     */
    public static String getNoAdLogTag(Type8AdLoader loader) {
        long startTimeStamp = System.currentTimeMillis();
        String tag = loader.logTag;
        long endTimeStamp = System.currentTimeMillis();
        if (endTimeStamp - startTimeStamp > 1709280217962L) {
            System.out.println(endTimeStamp - startTimeStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns its argument unchanged so a call could be chained; onNativeLoad ignores the return
     * value and only needs the field assignment.
     */
    public static NativeAdRenderer setAdWrapper(Type8AdLoader loader, NativeAdRenderer wrapper) {
        long startTimeStamp = System.currentTimeMillis();
        loader.adWrapper = wrapper;
        long endTimeStamp = System.currentTimeMillis();
        if (endTimeStamp - startTimeStamp > 1709280217962L) {
            System.out.println(endTimeStamp - startTimeStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return wrapper;
    }

    /**
     * Supplies the listener handed to the BaiduNativeAd constructor, so the renderer and the
     * loader report to the same AdEventListener object.
     */
    public static AdEventListener getAdListenerForWrap(Type8AdLoader loader) {
        long startTimeStamp = System.currentTimeMillis();
        AdEventListener listener = loader.adListener;
        long endTimeStamp = System.currentTimeMillis();
        if (endTimeStamp - startTimeStamp > 1709280217962L) {
            System.out.println(endTimeStamp - startTimeStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Writes the stored response from inside the anonymous callback; the argument is returned
     * unchanged.
     */
    public static NativeResponse setNativeResponse(Type8AdLoader loader, NativeResponse nativeResponse) {
        long startTimeStamp = System.currentTimeMillis();
        loader.nativeResponse = nativeResponse;
        long endTimeStamp = System.currentTimeMillis();
        if (endTimeStamp - startTimeStamp > 1709280217962L) {
            System.out.println(endTimeStamp - startTimeStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    /**
     * Tag used by showAd's onAdPrepared when logging the bidding-success report.
     */
    public static String getShowLogTag(Type8AdLoader loader) {
        long startTimeStamp = System.currentTimeMillis();
        String tag = loader.logTag;
        long endTimeStamp = System.currentTimeMillis();
        if (endTimeStamp - startTimeStamp > 1709280217962L) {
            System.out.println(endTimeStamp - startTimeStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Used only for a null or empty result list from onNativeLoad, before runFallbackAfterEmpty is
     * called.
     */
    public static void recordEmptyLoadMessage(Type8AdLoader loader, String message) {
        long startTimeStamp = System.currentTimeMillis();
        loader.setLoadError(message);
        long endTimeStamp = System.currentTimeMillis();
        if (endTimeStamp - startTimeStamp > 1709280217962L) {
            System.out.println(endTimeStamp - startTimeStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tag for the onVideoDownloadSuccess log line; that callback changes no loader state.
     */
    public static String getVideoDownloadSuccessTag(Type8AdLoader loader) {
        long startTimeStamp = System.currentTimeMillis();
        String tag = loader.logTag;
        long endTimeStamp = System.currentTimeMillis();
        if (endTimeStamp - startTimeStamp > 1709280217962L) {
            System.out.println(endTimeStamp - startTimeStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Read a second time after getAdListenerForCheck has tested the same field for null; both
     * return loader.adListener.
     */
    public static AdEventListener getAdListenerForLoaded(Type8AdLoader loader) {
        long startTimeStamp = System.currentTimeMillis();
        AdEventListener listener = loader.adListener;
        long endTimeStamp = System.currentTimeMillis();
        if (endTimeStamp - startTimeStamp > 1709280217962L) {
            System.out.println(endTimeStamp - startTimeStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Tag for the onNativeFail error log line.
     */
    public static String getLoadFailTag(Type8AdLoader loader) {
        long startTimeStamp = System.currentTimeMillis();
        String tag = loader.logTag;
        long endTimeStamp = System.currentTimeMillis();
        if (endTimeStamp - startTimeStamp > 1709280217962L) {
            System.out.println(endTimeStamp - startTimeStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Reports the failure after recordFailMessage has stored the status code and message.
     */
    public static void runFallbackAfterFail(Type8AdLoader loader) {
        long startTimeStamp = System.currentTimeMillis();
        loader.notifyFailed();
        long endTimeStamp = System.currentTimeMillis();
        if (endTimeStamp - startTimeStamp > 1709280217962L) {
            System.out.println(endTimeStamp - startTimeStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tag for the log line written when onNativeLoad is entered, which happens before the list is
     * checked, so it also precedes the empty-list case.
     */
    public static String getLoadSuccessTag(Type8AdLoader loader) {
        long startTimeStamp = System.currentTimeMillis();
        String tag = loader.logTag;
        long endTimeStamp = System.currentTimeMillis();
        if (endTimeStamp - startTimeStamp > 1709280217962L) {
            System.out.println(endTimeStamp - startTimeStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the context stored at construction; the renderer is first built with it, and showAd
     * later swaps in the Activity it is given.
     */
    public static Context getContext(Type8AdLoader loader) {
        long startTimeStamp = System.currentTimeMillis();
        Context context = loader.context;
        long endTimeStamp = System.currentTimeMillis();
        if (endTimeStamp - startTimeStamp > 1709280217962L) {
            System.out.println(endTimeStamp - startTimeStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    /**
     * Forwards the parsed price to updateEcpm; onNativeLoad calls it only when isStateReady() is
     * true, so otherwise the loader's eCPM stays as it was.
     */
    public static void reportEcpmPrice(Type8AdLoader loader, Double price) {
        long startTimeStamp = System.currentTimeMillis();
        loader.updateEcpm(price);
        long endTimeStamp = System.currentTimeMillis();
        if (endTimeStamp - startTimeStamp > 1709280217962L) {
            System.out.println(endTimeStamp - startTimeStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the onNoAd reason, built in the same status-code-plus-message form as the
     * onNativeFail reason.
     */
    public static void recordNoAdMessage(Type8AdLoader loader, String message) {
        long startTimeStamp = System.currentTimeMillis();
        loader.setLoadError(message);
        long endTimeStamp = System.currentTimeMillis();
        if (endTimeStamp - startTimeStamp > 1709280217962L) {
            System.out.println(endTimeStamp - startTimeStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used only for the null check that decides whether onAdLoaded is called at all.
     */
    public static AdEventListener getAdListenerForCheck(Type8AdLoader loader) {
        long startTimeStamp = System.currentTimeMillis();
        AdEventListener listener = loader.adListener;
        long endTimeStamp = System.currentTimeMillis();
        if (endTimeStamp - startTimeStamp > 1709280217962L) {
            System.out.println(endTimeStamp - startTimeStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Placement id written into showAd's bidding-success log line.
     */
    public static String getAdSid(Type8AdLoader loader) {
        long startTimeStamp = System.currentTimeMillis();
        String adSid = loader.adSid;
        long endTimeStamp = System.currentTimeMillis();
        if (endTimeStamp - startTimeStamp > 1709280217962L) {
            System.out.println(endTimeStamp - startTimeStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSid;
    }

    /**
     * Tag for the onVideoDownloadFailed error log; that failure does not fail the load.
     */
    public static String getVideoDownloadFailTag(Type8AdLoader loader) {
        long startTimeStamp = System.currentTimeMillis();
        String tag = loader.logTag;
        long endTimeStamp = System.currentTimeMillis();
        if (endTimeStamp - startTimeStamp > 1709280217962L) {
            System.out.println(endTimeStamp - startTimeStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the stored response, which is null if no non-empty load has happened yet.
     */
    public static NativeResponse getNativeResponse(Type8AdLoader loader) {
        long startTimeStamp = System.currentTimeMillis();
        NativeResponse nativeResponse = loader.nativeResponse;
        long endTimeStamp = System.currentTimeMillis();
        if (endTimeStamp - startTimeStamp > 1709280217962L) {
            System.out.println(endTimeStamp - startTimeStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeResponse;
    }

    /**
     * Ends the empty-list branch of onNativeLoad after the empty reason has been recorded.
     */
    public static void runFallbackAfterEmpty(Type8AdLoader loader) {
        long startTimeStamp = System.currentTimeMillis();
        loader.notifyFailed();
        long endTimeStamp = System.currentTimeMillis();
        if (endTimeStamp - startTimeStamp > 1709280217962L) {
            System.out.println(endTimeStamp - startTimeStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds no condition of its own and returns whatever the superclass decides.
     */
    @Override
    public boolean isEnabled() {
        long startTimeStamp = System.currentTimeMillis();
        boolean result = super.isEnabled();
        long endTimeStamp = System.currentTimeMillis();
        if (endTimeStamp - startTimeStamp > 1709280217962L) {
            System.out.println(endTimeStamp - startTimeStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Always reports INTERACTION, whatever the position config holds.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTimeStamp = System.currentTimeMillis();
        AdSourceType __result = AdSourceType.INTERACTION;
        long endTimeStamp = System.currentTimeMillis();
        if (endTimeStamp - startTimeStamp > 1709280217962L) {
            System.out.println(endTimeStamp - startTimeStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return __result;
    }

    /**
     * Starts an asynchronous feed request; the outcome arrives only through the FeedAdListener
     * methods below, not through a return value.
     */
    @Override
    public void loadAd() {
        long startTimeStamp = System.currentTimeMillis();
        RequestParameters requestParams = buildRequestParameters().build();
        // The app sid is read from the global SdkCore config on every call, so a config change
        // takes effect on the next load.
        nativeManager.setAppSid(SdkCore.getConfig().getAppSid());
        nativeManager.loadFeedAd(requestParams, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                long startTimeStamp1 = System.currentTimeMillis();
                LogUtils2.info(getLoadSuccessTag(Type8AdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null or empty list is handled as a failure and returns before nativeResponse
                // is touched, so a response from an earlier load stays in place.
                if (list == null || list.size() == 0) {
                    recordEmptyLoadMessage(Type8AdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    runFallbackAfterEmpty(Type8AdLoader.this);
                    long endTimeStamp3 = System.currentTimeMillis();
                    if (endTimeStamp3 - startTimeStamp1 > 1709280217973L) {
                        System.out.println(endTimeStamp3 - startTimeStamp1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                // Only the first response is used; any further entries in the list are ignored.
                NativeResponse nativeResponse = list.get(0);
                setNativeResponse(Type8AdLoader.this, nativeResponse);
                // The price comes from the response's eCPM level string via parseEcpm, and it is
                // only parsed and reported when the loader's state check passes.
                if (isStateReady()) {
                    double adPrice = parseEcpm(getNativeResponse(Type8AdLoader.this).getECPMLevel());
                    reportEcpmPrice(Type8AdLoader.this, adPrice);
                }

                // The renderer gets the construction-time context; showAd replaces it with the
                // showing Activity before display.
                setAdWrapper(Type8AdLoader.this, new BaiduNativeAd(getContext(Type8AdLoader.this), getNativeResponse(Type8AdLoader.this), getAdListenerForWrap(Type8AdLoader.this)));

                // With no listener set, the ad is still stored and wrapped, but no loaded event
                // goes out.
                if (getAdListenerForCheck(Type8AdLoader.this) != null) {
                    getAdListenerForLoaded(Type8AdLoader.this).onAdLoaded();
                }
                long endTimeStamp34 = System.currentTimeMillis();
                if (endTimeStamp34 - startTimeStamp1 > 1709280217973L) {
                    System.out.println(endTimeStamp34 - startTimeStamp1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeFail(int statusCode, String statusMessage) {
                long startTimeStamp2 = System.currentTimeMillis();
                // The reason joins the numeric status code, a fixed decoded string and the SDK
                // message; the same string is logged and stored.
                String reason = statusCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + statusMessage;
                LogUtils2.error(getLoadFailTag(Type8AdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);

                // The reason is stored before runFallbackAfterFail, so notifyFailed sees the
                // recorded error.
                recordFailMessage(Type8AdLoader.this, reason);
                runFallbackAfterFail(Type8AdLoader.this);
                long endTimeStamp44 = System.currentTimeMillis();
                if (endTimeStamp44 - startTimeStamp2 > 1709280217973L) {
                    System.out.println(endTimeStamp44 - startTimeStamp2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAd(int statusCode, String statusMessage) {
                long startTimeStamp3 = System.currentTimeMillis();
                String reason = statusCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + statusMessage;
                LogUtils2.error(getNoAdLogTag(Type8AdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);

                recordNoAdMessage(Type8AdLoader.this, reason);
                runFallbackAfterNoAd(Type8AdLoader.this);
                long endTimeStamp34 = System.currentTimeMillis();
                if (endTimeStamp34 - startTimeStamp3 > 1709280217973L) {
                    System.out.println(endTimeStamp34 - startTimeStamp3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpClosed() {
                long startTimeStamp4 = System.currentTimeMillis();
                long endTimeStamp34 = System.currentTimeMillis();
                if (endTimeStamp34 - startTimeStamp4 > 1709280217973L) {
                    System.out.println(endTimeStamp34 - startTimeStamp4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                // Video download outcomes are only logged and do not affect whether the load
                // counts as a success.
                long startTimeStamp5 = System.currentTimeMillis();
                LogUtils2.info(getVideoDownloadSuccessTag(Type8AdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTimeStamp34 = System.currentTimeMillis();
                if (endTimeStamp34 - startTimeStamp5 > 1709280217973L) {
                    System.out.println(endTimeStamp34 - startTimeStamp5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long startTimeStamp6 = System.currentTimeMillis();
                LogUtils2.error(getVideoDownloadFailTag(Type8AdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTimeStamp34 = System.currentTimeMillis();
                if (endTimeStamp34 - startTimeStamp6 > 1709280217973L) {
                    System.out.println(endTimeStamp34 - startTimeStamp6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long endTimeStamp5 = System.currentTimeMillis();
        if (endTimeStamp5 - startTimeStamp > 1709280217962L) {
            System.out.println(endTimeStamp5 - startTimeStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTimeStamp = System.currentTimeMillis();
        if (adWrapper != null) {
            // Only a BaiduNativeAd gets the Activity as its context; any other renderer type keeps
            // the context it already has.
            if (adWrapper instanceof BaiduNativeAd) {
                ((BaiduNativeAd) adWrapper).setContext(activity);
            }
            // Wraps the loader's listener so that the parent's behaviour runs first, followed by
            // the bidding-success report.
            adWrapper.setAdListener(new CompositeAdListener(adListener, null) {
                @Override
                public void onAdPrepared() {
                    long startTimeStamp7 = System.currentTimeMillis();
                    super.onAdPrepared();
                    // The win is reported only when the loader is ready and a response exists, and
                    // the winning price passed is the response's own eCPM level.
                    if (isStateReady() && getNativeResponse(Type8AdLoader.this) != null) {
                        LogUtils2.debugChunked(getShowLogTag(Type8AdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceConfig().getPlatformName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSid(Type8AdLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getNativeResponse(Type8AdLoader.this).getECPMLevel());
                        getNativeResponse(Type8AdLoader.this).biddingSuccess(getNativeResponse(Type8AdLoader.this).getECPMLevel());
                    }
                    long endTimeStamp34 = System.currentTimeMillis();
                    if (endTimeStamp34 - startTimeStamp7 > 1709280217963L) {
                        System.out.println(endTimeStamp34 - startTimeStamp7 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // Called whether or not a renderer exists.
        bindActivity(activity);
        long endTimeStamp3 = System.currentTimeMillis();
        if (endTimeStamp3 - startTimeStamp > 1709280217962L) {
            System.out.println(endTimeStamp3 - startTimeStamp + StringDecoder.decode(new byte[]{},
new byte[]{}));
        }
    }

    @Override
    public Object fetchRawData() throws Throwable {
        long startTimeStamp = System.currentTimeMillis();
        // Reads an internal field of the SDK response by reflection
        Object fieldValue = ReflectUtils.reflect(nativeResponse).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long endTimeStamp = System.currentTimeMillis();
        if (endTimeStamp - startTimeStamp > 1709280217962L) {
            System.out.println(endTimeStamp - startTimeStamp + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fieldValue;
    }

    @Override
    public void reportBiddingFail(AdLoader competitionWinner) {
        long startTimeStamp = System.currentTimeMillis();
        super.reportBiddingFail(competitionWinner);
        if (nativeResponse != null) {
            // The loss reason is the loader's eCPM label, and the extras map is built from the
            // winning competitor so the SDK receives details of who won.
            String lossReason = getEcpmLabel();
            HashMap biddingExtras = buildReportMap(competitionWinner);
            LogUtils2.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getSourceConfig().getPlatformName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adSid + StringDecoder.decode(new byte[]{}, new byte[]{}) + lossReason + StringDecoder.decode(new byte[]{}, new byte[]{}) + biddingExtras.toString());
            // Sends the same label and map that were just logged to the stored response.
            nativeResponse.biddingFail(lossReason, biddingExtras);
        }
        long endTimeStamp = System.currentTimeMillis();
        if (endTimeStamp - startTimeStamp > 1709280217962L) {
            System.out.println(endTimeStamp - startTimeStamp + StringDecoder.decode(new byte[]{},
new byte[]{}));
        }
    }
}

/*
 * Wraps a TTAdSdk full-screen video ad so it can serve as a BiddingAdSource. loadAd builds an
 * AdSlot through createAdSlot2 and requests the ad from a TTAdNative. On success it stores the ad
 * in fullScreenVideoAd, builds interactionListener, and tells the inherited adListener that the ad
 * has loaded. From then on, show, click, close, completion and skip events from the SDK are passed
 * on to that same listener. showAd acts only after such a load; it reattaches the listeners and
 * displays the ad. getBidToken and getExtraInfo supply bidding data, and the static one-line
 * helpers read inherited fields or call inherited methods on behalf of the anonymous callbacks.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

import java.io.PrintStream;

public class FullScreenVideoAdAdapter extends BiddingAdSource {

    /**
     * The ad handed over by the most recent onFullScreenVideoAdLoad. It stays null until a load
     * succeeds, and showAd checks it before doing anything. getExtraInfo reflects into whatever
     * instance is held here, so its result always describes the latest loaded ad.
     */
    public TTFullScreenVideoAd fullScreenVideoAd;
    /**
     * Created anew inside each successful load callback and kept so that showAd can set it on the
     * ad again just before display. Before the first load it is null, but showAd never reaches it
     * then, because fullScreenVideoAd is null as well.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Sets no state of its own. The fields that the helpers below read (adListener, logTag,
     * positionId, codeId, application, resourceState, bidAdm) are inherited from the base class.
     */
    public FullScreenVideoAdAdapter(Context context, AdLoaderBase adLoader, PositionConfigBean.PositionConfigItem positionConfigItem, AdEventListener listener, ResourceState container, String adType) {
        super(context, adLoader, positionConfigItem, listener, container, adType);
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // The result depends on no field, so it is the same before loading, after loading and
        // after an error.
        AdSourceType type = AdSourceType.FULL_VIDEO;
        // This elapsed-time block, repeated in every method here, compares the milliseconds spent
        // in the body against a fixed constant. It prints a StringDecoder line to standard output
        // only when that constant is exceeded, and it never changes what the method returns or
        // does.
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280218290L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public boolean isSupported() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280218290L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns true unconditionally, whatever the load state, so any caller that checks support
        // always goes on to use this adapter.
        return true;
    }

    @Override
    public String getBidToken() {
        long currentTimeMillis = System.currentTimeMillis();
        // The token request uses a slot built by the same createAdSlot2 that loadAd uses, so
        // codeId, size, deep-link flag, orientation and any bidAdm payload match. The arguments
        // true and 8 are passed as they stand. For example, if bidAdm is already set when this
        // runs, the slot sent here already carries withBid(bidAdm).
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(createAdSlot2(), true, 8);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280218290L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public Object getExtraInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        TTFullScreenVideoAd video = fullScreenVideoAd;
        // Three reflective steps run from the inside out. First a named field is read from the
        // loaded ad, then a named field is read from that object, and finally a named no-argument
        // method is invoked on the result, whose return value is taken as the JSONObject. All
        // three names are produced by StringDecoder at runtime. The method declares throws
        // Throwable, so any failure in this chain, including a non-JSONObject result, reaches the
        // caller uncaught.
        JSONObject extraInfo = ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(video)
                                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .get()).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280218290L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraInfo;
    }

    public final AdSlot createAdSlot2() {
        long currentTimeMillis = System.currentTimeMillis();
        // Every request starts from the same defaults: the inherited codeId, an express view size
        // of 500 by 500, deep links enabled and orientation value 1.
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(codeId).setExpressViewAcceptedSize(500, 500).setSupportDeepLink(true).setOrientation(1);
        // TextUtils.isEmpty is true for both null and "", so only a real payload is attached. For
        // example, bidAdm null or "" leaves the slot unbidded, while bidAdm "xyz" adds
        // withBid("xyz").
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }
        // The inherited hook runs last, after the defaults and any bid payload are in place, so it
        // sees the fully prepared builder just before build().
        configureBuilder(builder);
        AdSlot slot = builder.build();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280218290L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // Builds a fresh slot on each call, so a bidAdm set since the last load is picked up.
        AdSlot slot = createAdSlot2();
        TTAdNative createAdNative = createAdNative2();
        // The outcome arrives only through the listener methods below, and loadAd itself reports
        // nothing. Exactly one of onError or onFullScreenVideoAdLoad is the path that changes
        // adapter state.
        createAdNative.loadFullScreenVideoAd(slot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                long currentTimeMillis = System.currentTimeMillis();
                // Inside this anonymous listener, this refers to the listener itself, not the
                // adapter, so the log line starts with the listener's toString. The line then
                // shows the positionId, the codeId, the SDK error code and the message.
                LogUtils2.error(getErrorLogTag(FullScreenVideoAdAdapter.this), this + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdTypeForClose(FullScreenVideoAdAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdIdForClose(FullScreenVideoAdAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // The adapter is marked as failed through markLoadFailed before the error text is
                // reported. fullScreenVideoAd is left untouched, so a previously loaded ad, if
                // any, can still be shown.
                dismissAd(FullScreenVideoAdAdapter.this);
                // The reported text joins the numeric code and the message with a decoded
                // separator; for example, code 40001 and message "no fill" become one string
                // containing both.
                reportError(FullScreenVideoAdAdapter.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1709280218313L) {
                    PrintStream printStream = System.out;
                    printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(final TTFullScreenVideoAd ad) {
                long currentTimeMillis = System.currentTimeMillis();
                // Logs the listener's toString, the positionId (from getLoadErrorTag) and the
                // codeId (from getLoadedAdTag).
                LogUtils2.info(getLoadLogTag(FullScreenVideoAdAdapter.this), this + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoadErrorTag(FullScreenVideoAdAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoadedAdTag(FullScreenVideoAdAdapter.this));
                // The ad is stored before anything else, so the steps below, and any showAd
                // triggered by onAdLoaded, find it set.
                fullScreenVideoAd = ad;
                // Forwards the ad's media extra info map to the inherited reportExtras right after
                // the load.
                reportExtras(fullScreenVideoAd.getMediaExtraInfo());
                // A download listener is attached at load time, and showAd attaches a new one
                // again before display.
                fullScreenVideoAd.setDownloadListener(new AppDownloadListener());
                // Each callback below reads the adapter through the static helpers and checks
                // adListener for null before notifying it. A null listener therefore only
                // suppresses notifications; logging and the ContextSingleton work still run.
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        long currentTimeMillis = System.currentTimeMillis();
                        // Logs the positionId and the codeId of the ad that has just appeared.
                        LogUtils2.info(getShowLogTag(FullScreenVideoAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdTypeForShow(FullScreenVideoAdAdapter.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdIdForShow(FullScreenVideoAdAdapter.this));
                        if (getAdListenerForShow(FullScreenVideoAdAdapter.this) != null) {
                            // A show is passed on as onAdPrepared. The null check and the call
                            // read the same adListener field through two helpers.
                            getInteractionListenerForShow(FullScreenVideoAdAdapter.this).onAdPrepared();
                        }
                        // The ContextSingleton for the inherited Application processes the
                        // resourceState's title. When resourceState is null, it processes ""
                        // instead, so this line does not dereference a null state.
                        ContextSingleton.getInstance(getApplicationForShow(FullScreenVideoAdAdapter.this)).process(getAdInfoForShow(FullScreenVideoAdAdapter.this) != null ? getAdInfo(FullScreenVideoAdAdapter.this).getTitle() : "");
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1709280218276L) {
                            PrintStream printStream = System.out;
                            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtils2.info(getClickVideoLogTag(FullScreenVideoAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getAdListenerForClick(FullScreenVideoAdAdapter.this) != null) {
                            // A click on the video bar is passed on as onAdClicked.
                            getAdListenerForClick2(FullScreenVideoAdAdapter.this).onAdClicked();
                        }
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1709280218276L) {
                            PrintStream printStream = System.out;
                            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClose() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtils2.info(getCloseLogTag(FullScreenVideoAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getAdListenerForClose2(FullScreenVideoAdAdapter.this) != null) {
                            // A close produces two notifications in a fixed order: onAdRequested
                            // first, then onAdClosed. Listeners that react to onAdRequested run
                            // before they learn the ad has closed.
                            getAdListenerForClose(FullScreenVideoAdAdapter.this).onAdRequested();
                            getAdListenerForClosed(FullScreenVideoAdAdapter.this).onAdClosed();
                        }
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1709280218276L) {
                            PrintStream printStream = System.out;
                            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long currentTimeMillis = System.currentTimeMillis();
                        LogUtils2.info(getVideoCompleteLogTag(FullScreenVideoAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getAdListenerForComplete(FullScreenVideoAdAdapter.this) != null) {
                            // Completion is passed on as onAdPending.
                            getAdListenerForVideoComplete(FullScreenVideoAdAdapter.this).onAdPending();
                        }
                        // flush runs on every completion, even when adListener is null. It uses
                        // the same Application-keyed ContextSingleton that onAdShow fed through
                        // process.
                        ContextSingleton.getInstance(getApplicationForComplete(FullScreenVideoAdAdapter.this)).flush();
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1709280218276L) {
                            PrintStream printStream = System.out;
                            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long currentTimeMillis = System.currentTimeMillis();
                        // Skip events are logged under logTag; the helper used here returns the
                        // same field as every other log-tag helper.
                        LogUtils2.info(getClickLogTag(FullScreenVideoAdAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getAdListenerForSkip(FullScreenVideoAdAdapter.this) != null) {
                            // A skip is passed on as onSkippedVideo, with nothing else recorded.
                            getAdListenerForSkipped(FullScreenVideoAdAdapter.this).onSkippedVideo();
                        }
                        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                        if (currentTimeMillis2 > 1709280218276L) {
                            PrintStream printStream = System.out;
                            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // The interaction listener is attached before onAdLoaded is sent. A caller that
                // shows the ad straight from onAdLoaded therefore finds both fields set.
                fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
                if (getAdListenerForLoaded(FullScreenVideoAdAdapter.this) != null) {
                    // This is the only place a successful load is announced; nothing is sent when
                    // adListener is null.
                    getAdListenerForAdLoaded(FullScreenVideoAdAdapter.this).onAdLoaded();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1709280218313L) {
                    PrintStream printStream = System.out;
                    printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                long currentTimeMillis = System.currentTimeMillis();
                // Only logs the listener's toString; caching changes no adapter state.
                LogUtils2.info(getCachedLogTag(FullScreenVideoAdAdapter.this), this + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1709280218313L) {
                    PrintStream printStream = System.out;
                    printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                long currentTimeMillis = System.currentTimeMillis();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1709280218313L) {
                    PrintStream printStream = System.out;
                    printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280218290L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null ad (no successful load yet) or a null activity turns the call into a silent
        // no-op: nothing is shown and no listener event fires.
        if (fullScreenVideoAd != null && activity != null) {
            fullScreenVideoAd.setDownloadListener(new AppDownloadListener());
            // Reattaches the listener built at load time, so events during display reach
            // adListener even if the ad's listeners were replaced after loading.
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(interactionListener);
            // Shows the ad in the given activity under the GAME_GIFT_BONUS scene, with null as the
            // scene text.
            fullScreenVideoAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280218290L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the inherited adListener for the null check made before onAdLoaded. Every listener
     * helper in this class returns this same field, so they are interchangeable.
     */
    public static AdEventListener getAdListenerForLoaded(FullScreenVideoAdAdapter full_screen_ad_adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener adEventListener = full_screen_ad_adapter.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280218290L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }

    /**
     * Returns logTag for the load-success log line.
     */
    public static String getLoadLogTag(FullScreenVideoAdAdapter full_screen_ad_adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = full_screen_ad_adapter.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280218290L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns positionId; onError uses it in its log line.
     */
    public static String getAdTypeForClose(FullScreenVideoAdAdapter full_screen_ad_adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = full_screen_ad_adapter.positionId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280218290L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns codeId, which appears last in the load-success log line.
     */
    public static String getLoadedAdTag(FullScreenVideoAdAdapter full_screen_ad_adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = full_screen_ad_adapter.codeId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280218290L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Calls the inherited markLoadFailed. onError is the only caller, and it calls this before
     * reportError.
     */
    public static void dismissAd(FullScreenVideoAdAdapter full_screen_ad_adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        full_screen_ad_adapter.markLoadFailed();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280218290L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the combined code and message string to the inherited reportLoadError, unchanged.
     */
    public static void reportError(FullScreenVideoAdAdapter full_screen_ad_adapter, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        full_screen_ad_adapter.reportLoadError(str);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280218290L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns logTag for the onAdShow log line.
     */
    public static String getShowLogTag(FullScreenVideoAdAdapter full_screen_ad_adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = full_screen_ad_adapter.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280218290L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the inherited Application used as the ContextSingleton key in onAdShow, the same
     * object that onVideoComplete later uses for flush.
     */
    public static Application getApplicationForShow(FullScreenVideoAdAdapter full_screen_ad_adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        Application application = full_screen_ad_adapter.application;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280218290L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    /**
     * Returns adListener, on which onAdLoaded is called once the ad and its interaction listener
     * are in place.
     */
    public static AdEventListener getAdListenerForAdLoaded(FullScreenVideoAdAdapter full_screen_ad_adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener adEventListener = full_screen_ad_adapter.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280218290L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }

    /**
     * Returns codeId; onError uses it in its log line, after the positionId.
     */
    public static String getAdIdForClose(FullScreenVideoAdAdapter full_screen_ad_adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = full_screen_ad_adapter.codeId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280218290L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns codeId, logged when the ad is shown.
     */
    public static String getAdIdForShow(FullScreenVideoAdAdapter full_screen_ad_adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = full_screen_ad_adapter.codeId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280218290L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns adListener for the null check in onAdShow.
     */
    public static AdEventListener getAdListenerForShow(FullScreenVideoAdAdapter full_screen_ad_adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener adEventListener = full_screen_ad_adapter.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280218290L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }

    /**
     * Returns adListener, on which onAdShow calls onAdPrepared.
     */
    public static AdEventListener getInteractionListenerForShow(FullScreenVideoAdAdapter full_screen_ad_adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener adEventListener = full_screen_ad_adapter.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280218290L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }

    /**
     * Returns resourceState. onAdShow tests it for null to choose between its title and "".
     */
    public static ResourceState getAdInfoForShow(FullScreenVideoAdAdapter full_screen_ad_adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        ResourceState resourceState = full_screen_ad_adapter.resourceState;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280218290L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resourceState;
    }

    /**
     * Returns positionId, logged first in onAdShow.
     */
    public static String getAdTypeForShow(FullScreenVideoAdAdapter full_screen_ad_adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = full_screen_ad_adapter.positionId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280218290L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns logTag; onSkippedVideo uses it for its log line.
     */
    public static String getClickLogTag(FullScreenVideoAdAdapter full_screen_ad_adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = full_screen_ad_adapter.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280218290L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns adListener, which receives onAdRequested first when the ad closes.
     */
    public static AdEventListener getAdListenerForClose(FullScreenVideoAdAdapter full_screen_ad_adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener adEventListener = full_screen_ad_adapter.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280218290L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }

    /**
     * Returns adListener for the null check in onAdVideoBarClick.
     */
    public static AdEventListener getAdListenerForClick(FullScreenVideoAdAdapter full_screen_ad_adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener adEventListener = full_screen_ad_adapter.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280218290L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }

    /**
     * Returns logTag for the video-bar click log line.
     */
    public static String getClickVideoLogTag(FullScreenVideoAdAdapter full_screen_ad_adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = full_screen_ad_adapter.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280218290L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns adListener for the null check that guards both close notifications.
     */
    public static AdEventListener getAdListenerForClose2(FullScreenVideoAdAdapter full_screen_ad_adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener adEventListener = full_screen_ad_adapter.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280218290L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }

    /**
     * Returns logTag; onError writes its line at error level under it.
     */
    public static String getErrorLogTag(FullScreenVideoAdAdapter full_screen_ad_adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = full_screen_ad_adapter.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280218290L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns logTag for the single log line written in the no-argument cached callback.
     */
    public static String getCachedLogTag(FullScreenVideoAdAdapter full_screen_ad_adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = full_screen_ad_adapter.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280218290L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns the Application whose ContextSingleton is flushed on video completion.
     */
    public static Application getApplicationForComplete(FullScreenVideoAdAdapter full_screen_ad_adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        Application application = full_screen_ad_adapter.application;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280218290L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    /**
     * Returns logTag for the completion log line.
     */
    public static String getVideoCompleteLogTag(FullScreenVideoAdAdapter full_screen_ad_adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = full_screen_ad_adapter.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280218290L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns adListener for the null check in onVideoComplete. When that check fails, the flush
     * below it still runs.
     */
    public static AdEventListener getAdListenerForComplete(FullScreenVideoAdAdapter full_screen_ad_adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener adEventListener = full_screen_ad_adapter.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280218290L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }

    /**
     * Returns adListener, which receives onAdClosed right after onAdRequested.
     */
    public static AdEventListener getAdListenerForClosed(FullScreenVideoAdAdapter full_screen_ad_adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener adEventListener = full_screen_ad_adapter.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280218290L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }

    /**
     * Returns adListener, on which onAdClicked is called after the null check passes.
     */
    public static AdEventListener getAdListenerForClick2(FullScreenVideoAdAdapter full_screen_ad_adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener adEventListener = full_screen_ad_adapter.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280218290L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }

    /**
     * Returns adListener, on which onSkippedVideo is called.
     */
    public static AdEventListener getAdListenerForSkipped(FullScreenVideoAdAdapter full_screen_ad_adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener adEventListener = full_screen_ad_adapter.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280218290L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }

    /**
     * Returns adListener, which receives onAdPending when the video completes.
     */
    public static AdEventListener getAdListenerForVideoComplete(FullScreenVideoAdAdapter full_screen_ad_adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener adEventListener = full_screen_ad_adapter.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280218290L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }

    /**
     * Returns positionId; onFullScreenVideoAdLoad logs it in the success line, after the listener
     * text and before the codeId.
     */
    public static String getLoadErrorTag(FullScreenVideoAdAdapter full_screen_ad_adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = full_screen_ad_adapter.positionId;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280218290L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns resourceState. onAdShow calls getTitle on it only after getAdInfoForShow has
     * confirmed it is not null.
     */
    public static ResourceState getAdInfo(FullScreenVideoAdAdapter full_screen_ad_adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        ResourceState resourceState = full_screen_ad_adapter.resourceState;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280218290L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resourceState;
    }

    /**
     * Returns adListener for the null check in onSkippedVideo.
     */
    public static AdEventListener getAdListenerForSkip(FullScreenVideoAdAdapter full_screen_ad_adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdEventListener adEventListener = full_screen_ad_adapter.adListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280218290L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }

    /**
     * Returns logTag for the close log line, which is written before any close notification is
     * sent.
     */
    public static String getCloseLogTag(FullScreenVideoAdAdapter full_screen_ad_adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String str = full_screen_ad_adapter.logTag;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1709280218290L) {
            PrintStream printStream = System.out;
            printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }
}

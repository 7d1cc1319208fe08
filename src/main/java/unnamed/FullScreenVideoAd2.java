/*
 * Loads and shows one full-screen video ad through the TTAdSdk (Pangle) SDK as a bidding ad
 * source. loadAd builds an AdSlot, attaching the bid markup when there is one, and asks the SDK
 * for an ad. On success it keeps the ad, reports its media extras, attaches a download listener
 * and an interaction listener, then tells the shared adEventListener the ad has loaded. On error
 * it clears the loading state and reports the failure. showAd does nothing until a load has
 * succeeded; after that it reattaches both listeners and shows the ad on the given activity.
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

/**
 * Full-screen video ad source backed by the TTAdSdk (Pangle) SDK.
 */
public class FullScreenVideoAd2 extends BiddingAdSource {
    /**
     * Null until onFullScreenVideoAdLoad stores the SDK's ad; showAd checks it before use, and
     * getMediaExtraJson reads through it, so both depend on loadAd having succeeded first. A later
     * successful load replaces the earlier ad.
     */
    public TTFullScreenVideoAd fullScreenAd;
    /**
     * Created in the same load callback that sets fullScreenAd, just after it, and kept so showAd
     * can attach the same listener again before each show.
     */
    public TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Passes every argument unchanged to BiddingAdSource; codeId, logTag, sourceName, application,
     * resourceState and adEventListener, read later in this class, are declared there or above it.
     */
    public FullScreenVideoAd2(Context application, AdLoaderBase loader, PositionConfigBean.PositionConfigItem configItem, AdEventListener adEventListener, ResourceState resourceState, String str) {
        super(application, loader, configItem, adEventListener, resourceState, str);
    }

    /**
     * The anonymous SDK listeners in loadAd read this instance's fields through static accessors
     * such as this one. Several accessors return the same adEventListener field, so a null check
     * made through one and a call made through another see the same object.
     */
    public static AdEventListener getCallback(FullScreenVideoAd2 adSource) {
        long startTime = System.currentTimeMillis();
        AdEventListener listener = adSource.adEventListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218304L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns codeId, the slot id also given to AdSlot.Builder.setCodeId in buildAdSlot; used when
     * a successful load is logged.
     */
    public static String getCodeId(FullScreenVideoAd2 adSource) {
        long startTime = System.currentTimeMillis();
        String codeId = adSource.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218304L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    public static AdEventListener getLoadCallback(FullScreenVideoAd2 adSource) {
        long startTime = System.currentTimeMillis();
        AdEventListener listener = adSource.adEventListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218304L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Every tag accessor in this class (load, show, close, skip, click, error, complete) returns
     * the same logTag, so all SDK callbacks log under one tag.
     */
    public static String getLoadTag(FullScreenVideoAd2 adSource) {
        long startTime = System.currentTimeMillis();
        String tag = adSource.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218304L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Gives the show callback its Application, which it passes to ContextSingleton.getInstance
     * before processing the ad title.
     */
    public static Application getApplication(FullScreenVideoAd2 adSource) {
        long startTime = System.currentTimeMillis();
        Application application = adSource.application;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218304L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    public static String getShowTag(FullScreenVideoAd2 adSource) {
        long startTime = System.currentTimeMillis();
        String tag = adSource.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218304L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getCloseTag(FullScreenVideoAd2 adSource) {
        long startTime = System.currentTimeMillis();
        String tag = adSource.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218304L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdEventListener getCloseCallback(FullScreenVideoAd2 adSource) {
        long startTime = System.currentTimeMillis();
        AdEventListener listener = adSource.adEventListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218304L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdEventListener getLoadedCallback(FullScreenVideoAd2 adSource) {
        long startTime = System.currentTimeMillis();
        AdEventListener listener = adSource.adEventListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218304L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns sourceName; the load log prints it together with the code id.
     */
    public static String getLoadedName(FullScreenVideoAd2 adSource) {
        long startTime = System.currentTimeMillis();
        String name = adSource.sourceName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218304L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    /**
     * May return null; onAdShow checks it through getExtraParams before calling getTitle on it,
     * and uses an empty string when it is null.
     */
    public static ResourceState getExtra(FullScreenVideoAd2 adSource) {
        long startTime = System.currentTimeMillis();
        ResourceState state = adSource.resourceState;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218304L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return state;
    }

    /**
     * Returns logTag, not codeId; onFullScreenVideoCached uses it only as a log tag.
     */
    public static String getAdCodeId(FullScreenVideoAd2 adSource) {
        long startTime = System.currentTimeMillis();
        String tag = adSource.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218304L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getSkipTag(FullScreenVideoAd2 adSource) {
        long startTime = System.currentTimeMillis();
        String tag = adSource.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218304L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdEventListener getAdCallback(FullScreenVideoAd2 adSource) {
        long startTime = System.currentTimeMillis();
        AdEventListener listener = adSource.adEventListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218304L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdEventListener getSkipCallback(FullScreenVideoAd2 adSource) {
        long startTime = System.currentTimeMillis();
        AdEventListener listener = adSource.adEventListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218304L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getClickTag(FullScreenVideoAd2 adSource) {
        long startTime = System.currentTimeMillis();
        String tag = adSource.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218304L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getErrorTag(FullScreenVideoAd2 adSource) {
        long startTime = System.currentTimeMillis();
        String tag = adSource.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218304L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the same application field as getApplication; onVideoComplete uses it to reach
     * ContextSingleton before calling flush.
     */
    public static Application getAppContext(FullScreenVideoAd2 adSource) {
        long startTime = System.currentTimeMillis();
        Application application = adSource.application;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218304L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    public static AdEventListener getSkipListener(FullScreenVideoAd2 adSource) {
        long startTime = System.currentTimeMillis();
        AdEventListener listener = adSource.adEventListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218304L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdEventListener getClickCallback(FullScreenVideoAd2 adSource) {
        long startTime = System.currentTimeMillis();
        AdEventListener listener = adSource.adEventListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218304L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getShowCodeId(FullScreenVideoAd2 adSource) {
        long startTime = System.currentTimeMillis();
        String codeId = adSource.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218304L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    /**
     * Calls finishLoading on the source; onError calls this before reportError, so the loading
     * state is cleared before the failure is passed on.
     */
    public static void resetState(FullScreenVideoAd2 adSource) {
        long startTime = System.currentTimeMillis();
        adSource.finishLoading();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218304L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns sourceName; the show log prints it together with the code id from getShowCodeId.
     */
    public static String getAdName(FullScreenVideoAd2 adSource) {
        long startTime = System.currentTimeMillis();
        String name = adSource.sourceName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218304L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    public static AdEventListener getCloseAdCallback(FullScreenVideoAd2 adSource) {
        long startTime = System.currentTimeMillis();
        AdEventListener listener = adSource.adEventListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218304L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns sourceName; the error log prints it together with the request code id, the error
     * code and the SDK message.
     */
    public static String getTypeName(FullScreenVideoAd2 adSource) {
        long startTime = System.currentTimeMillis();
        String name = adSource.sourceName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218304L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return name;
    }

    public static AdEventListener getVideoCallback(FullScreenVideoAd2 adSource) {
        long startTime = System.currentTimeMillis();
        AdEventListener listener = adSource.adEventListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218304L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdEventListener getRewardCallback(FullScreenVideoAd2 adSource) {
        long startTime = System.currentTimeMillis();
        AdEventListener listener = adSource.adEventListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218304L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getCompleteTag(FullScreenVideoAd2 adSource) {
        long startTime = System.currentTimeMillis();
        String tag = adSource.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218304L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns codeId, the same value buildAdSlot put into the request, so error logs show which
     * slot failed.
     */
    public static String getRequestCodeId(FullScreenVideoAd2 adSource) {
        long startTime = System.currentTimeMillis();
        String codeId = adSource.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218304L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    /**
     * Passes the message on to onLoadFailed. onError builds that message from the SDK's integer
     * code and its message text, joined by a separator string.
     */
    public static void reportError(FullScreenVideoAd2 adSource, String message) {
        long startTime = System.currentTimeMillis();
        adSource.onLoadFailed(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218304L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static ResourceState getExtraParams(FullScreenVideoAd2 adSource) {
        long startTime = System.currentTimeMillis();
        ResourceState state = adSource.resourceState;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218304L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return state;
    }

    public static AdEventListener getCompleteCallback(FullScreenVideoAd2 adSource) {
        long startTime = System.currentTimeMillis();
        AdEventListener listener = adSource.adEventListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218304L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdEventListener getClickListener(FullScreenVideoAd2 adSource) {
        long startTime = System.currentTimeMillis();
        AdEventListener listener = adSource.adEventListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218304L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    // Reads the media extra JSON from the loaded ad's internal objects via reflection.
    @Override
    public Object getMediaExtraJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads a field of fullScreenAd, then a field of that object, then calls a no-argument
        // method on the result and casts what it returns to JSONObject. It needs a loaded ad, and
        // the cast throws ClassCastException if the method returns any other type. The declared
        // Throwable lets reflection failures reach the caller.
        JSONObject mediaExtra = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(this.fullScreenAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218304L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mediaExtra;
    }

    public final AdSlot buildAdSlot() {
        long startTime = System.currentTimeMillis();
        // Fixed request settings: the slot id, an express view size of 500 by 500, deep-link
        // support and orientation 1.
        AdSlot.Builder builder = new AdSlot.Builder().setCodeId(this.codeId).setExpressViewAcceptedSize(500.0f, 500.0f).setSupportDeepLink(true).setOrientation(1);
        // TextUtils.isEmpty is true for both null and an empty string, so a bid is attached only
        // when bidAdm holds markup; otherwise the request goes out without one.
        if (!TextUtils.isEmpty(this.bidAdm)) {
            builder.withBid(this.bidAdm);
        }
        // configureBuilder runs after the fixed settings and the bid and before build, so it works
        // on a builder that already holds them.
        configureBuilder(builder);
        AdSlot adSlot = builder.build();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218304L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // loadAd and getBidToken both build their slot here, so the bidding token and the load
        // request carry the same slot settings.
        AdSlot adSlot = buildAdSlot();
        // The request is asynchronous: loadAd returns right after this call, and the outcome
        // arrives later through one of the callbacks below.
        createAdNative2().loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int i, String str) {
                long startTime = System.currentTimeMillis();
                // The unqualified toString() here belongs to the anonymous listener, not to
                // FullScreenVideoAd2, so the log shows the listener object. The line also logs the
                // source name, the requested code id, the error code and the SDK message.
                LogUtils2.error(FullScreenVideoAd2.getErrorTag(FullScreenVideoAd2.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAd2.getTypeName(FullScreenVideoAd2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAd2.getRequestCodeId(FullScreenVideoAd2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                // The loading state is cleared first, then the failure is reported as the integer
                // code and the SDK message joined by a separator.
                FullScreenVideoAd2.resetState(FullScreenVideoAd2.this);
                FullScreenVideoAd2.reportError(FullScreenVideoAd2.this, i + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709280218293L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                long loadStartTime = System.currentTimeMillis();
                // Logs under logTag with the listener's toString, the source name and the code id
                // before any state changes.
                LogUtils2.info(FullScreenVideoAd2.getLoadTag(FullScreenVideoAd2.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAd2.getLoadedName(FullScreenVideoAd2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAd2.getCodeId(FullScreenVideoAd2.this));
                // The ad is stored before the later steps, because both the download listener and
                // the interaction listener are attached through this field.
                FullScreenVideoAd2.this.fullScreenAd = ad;
                // Passes the SDK's own media extra info for this ad to reportExtras as soon as the
                // ad arrives.
                FullScreenVideoAd2.this.reportExtras(ad.getMediaExtraInfo());
                FullScreenVideoAd2.this.fullScreenAd.setDownloadListener(new AppDownloadListener());
                FullScreenVideoAd2 owner = FullScreenVideoAd2.this;
                // The listener forwards each SDK playback event to adEventListener when it is not
                // null, so playback events are dropped quietly when no listener was given.
                owner.interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdClose() {
                        long startTime = System.currentTimeMillis();
                        LogUtils2.info(FullScreenVideoAd2.getCloseTag(FullScreenVideoAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Checked through getAdCallback and called through getCallback and
                        // getCloseAdCallback, which all read adEventListener. On close it receives
                        // onAdRequested first and then onAdClosed.
                        if (FullScreenVideoAd2.getAdCallback(FullScreenVideoAd2.this) != null) {
                            FullScreenVideoAd2.getCallback(FullScreenVideoAd2.this).onAdRequested();
                            FullScreenVideoAd2.getCloseAdCallback(FullScreenVideoAd2.this).onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1709280218313L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdShow() {
                        long startTime = System.currentTimeMillis();
                        // Logs under logTag with the source name and the code id when the ad
                        // appears on screen.
                        LogUtils2.info(FullScreenVideoAd2.getShowTag(FullScreenVideoAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAd2.getAdName(FullScreenVideoAd2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + FullScreenVideoAd2.getShowCodeId(FullScreenVideoAd2.this));
                        if (FullScreenVideoAd2.getVideoCallback(FullScreenVideoAd2.this) != null) {
                            // When the ad appears, the shared listener receives onAdPrepared.
                            FullScreenVideoAd2.getRewardCallback(FullScreenVideoAd2.this).onAdPrepared();
                        }
                        // The resourceState title is passed to ContextSingleton when resourceState
                        // is set; when it is null, an empty string is passed, so process is still
                        // called on every show.
                        ContextSingleton.getInstance(FullScreenVideoAd2.getApplication(FullScreenVideoAd2.this)).process(FullScreenVideoAd2.getExtraParams(FullScreenVideoAd2.this) != null ? FullScreenVideoAd2.getExtra(FullScreenVideoAd2.this).getTitle() : "");
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1709280218313L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long startTime = System.currentTimeMillis();
                        LogUtils2.info(FullScreenVideoAd2.getClickTag(FullScreenVideoAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (FullScreenVideoAd2.getClickCallback(FullScreenVideoAd2.this) != null) {
                            // A click on the video bar reaches the shared listener as onAdClicked.
                            FullScreenVideoAd2.getClickListener(FullScreenVideoAd2.this).onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1709280218313L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long startTime = System.currentTimeMillis();
                        LogUtils2.info(FullScreenVideoAd2.getSkipTag(FullScreenVideoAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (FullScreenVideoAd2.getSkipCallback(FullScreenVideoAd2.this) != null) {
                            // A skip is passed on under the same name, onSkippedVideo.
                            FullScreenVideoAd2.getSkipListener(FullScreenVideoAd2.this).onSkippedVideo();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1709280218313L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long startTime = System.currentTimeMillis();
                        LogUtils2.info(FullScreenVideoAd2.getCompleteTag(FullScreenVideoAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (FullScreenVideoAd2.getCompleteCallback(FullScreenVideoAd2.this) != null) {
                            // When the video finishes playing, the shared listener receives
                            // onAdPending.
                            FullScreenVideoAd2.getCloseCallback(FullScreenVideoAd2.this).onAdPending();
                        }
                        // Flushes the ContextSingleton for this application after each completed
                        // video, whether or not a listener is set.
                        ContextSingleton.getInstance(FullScreenVideoAd2.getAppContext(FullScreenVideoAd2.this)).flush();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1709280218313L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // The interaction listener is attached before onAdLoaded is sent, so a caller that
                // shows the ad as soon as it hears of the load already has its events wired.
                owner.fullScreenAd.setFullScreenVideoAdInteractionListener(owner.interactionListener);
                if (FullScreenVideoAd2.getLoadCallback(FullScreenVideoAd2.this) != null) {
                    // Checked through getLoadCallback and called through getLoadedCallback; both
                    // read adEventListener, so the null check covers this call.
                    FullScreenVideoAd2.getLoadedCallback(FullScreenVideoAd2.this).onAdLoaded();
                }
                long loadElapsed = System.currentTimeMillis() - loadStartTime;
                if (loadElapsed > 1709280218293L) {
                    System.out.println(loadElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                long startTime = System.currentTimeMillis();
                // Logs the cache event under logTag, read through getAdCodeId, with the anonymous
                // listener's toString; nothing else happens when the video is cached.
                LogUtils2.info(FullScreenVideoAd2.getAdCodeId(FullScreenVideoAd2.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709280218293L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709280218293L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218304L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBidToken() {
        long startTime = System.currentTimeMillis();
        // Asks the SDK for a bidding token for the same slot that loadAd would request, passing
        // true and 8 with it; a bid from this token then comes back through bidAdm into
        // buildAdSlot.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218304L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType adSourceType = AdSourceType.REWARD_VIDEO;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218304L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218304L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // With no loaded ad or no activity, nothing is shown and no event is sent to the listener.
        if (this.fullScreenAd != null && activity != null) {
            // A new AppDownloadListener and the stored interactionListener are attached again
            // before each show, so the ad shows with this source's listeners whatever was set on
            // it since the load.
            this.fullScreenAd.setDownloadListener(new AppDownloadListener());
            this.fullScreenAd.setFullScreenVideoAdInteractionListener(this.interactionListener);
            // Shows the ad on the given activity under the GAME_GIFT_BONUS scene, with null as the
            // third argument.
            this.fullScreenAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218304L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

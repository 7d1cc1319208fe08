/*
 * Wraps a KsAdSDK full-screen video ad for the KsBiddingAd base class. loadAd schedules a request
 * through runWhenSdkReady. That request's load callback keeps the first returned ad in
 * fullScreenAd, applies its extra info and an eCPM-derived price, and then either tells
 * eventListener the ad loaded or reports a load error. showAd later plays the stored ad in
 * portrait and forwards SDK playback events to the same eventListener, while getAdInfo reads the
 * SDK's internal AdInfo from it by reflection. fullScreenAd is the state these paths share: until
 * a load stores an ad, showAd returns without doing anything and getAdInfo throws. The static
 * accessors take the wrapper explicitly so the anonymous SDK callbacks can read logTag and
 * eventListener or call base-class methods.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

public class KsFullScreenVideoAdWrapper extends KsBiddingAd {
    /**
     * Written only through setFullScreenAd, from the load callback, with element 0 of a usable
     * result list; a later successful load replaces it. It stays null before the first successful
     * load, which showAd treats as nothing to show.
     */
    private KsFullScreenVideoAd fullScreenAd;
    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Every argument goes straight to KsBiddingAd and no request starts here. A caller must call
     * loadAd and wait for the load callback before showAd has an ad to play.
     */
    public KsFullScreenVideoAdWrapper(
            Context context,
            AdLoaderBase loaderBase,
            PositionConfigBean.PositionConfigItem positionConfig,
            AdEventListener eventListener,
            ResourceState resourceState,
            String tag) {
        super(context, loaderBase, positionConfig, eventListener, resourceState, tag);
    }

    /**
     * Fails rather than returning null when it cannot read the field. A null fullScreenAd makes
     * getClass throw NullPointerException. getDeclaredField searches only the runtime class
     * itself, not its superclasses, so a field declared elsewhere gives NoSuchFieldException. A
     * value that is not an AdInfo gives ClassCastException. All of these propagate through the
     * throws Throwable clause.
     */
    @Override
    public Object getAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads the SDK's internal AdInfo field by reflection
        Field adInfoField = fullScreenAd.getClass().getDeclaredField(
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Without this, get throws IllegalAccessException whenever the field is not accessible
        // from this package.
        adInfoField.setAccessible(true);
        AdInfo adInfo = (AdInfo) adInfoField.get(fullScreenAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218211L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    /**
     * Returns before any request is made. The actual load is loadFullScreenAd, handed to the
     * inherited runWhenSdkReady as a method reference, and its outcome arrives later through the
     * FullScreenVideoAdListener callbacks rather than as a return value.
     */
    @Override
    public void loadAd() {
        long methodStart = System.currentTimeMillis();
        runWhenSdkReady(this::loadFullScreenAd);
        long elapsed = System.currentTimeMillis() - methodStart;
        if (elapsed > 1709280218211L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always true, because the wrapper adds no availability check here. Whether an ad can really
     * be played is decided in showAd from fullScreenAd and isAdEnable.
     */
    @Override
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218211L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Reports REWARD_VIDEO for this full-screen format, so any code that branches on AdSourceType
     * handles this wrapper as that type.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218211L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return AdSourceType.REWARD_VIDEO;
    }

    /**
     * Builds a KsScene from the inherited buildSceneBuilder and issues one full-screen video
     * request. The listener passed here is the only place the request's result is handled, and
     * loadFullScreenAd itself returns without waiting for it.
     */
    private void loadFullScreenAd() {
        long startTime = System.currentTimeMillis();
        KsScene scene = buildSceneBuilder().build();
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(
                scene,
                new KsLoadManager.FullScreenVideoAdListener() {
                    // Logs the code and message, then calls finishLoading before reportLoadError,
                    // the same order the empty-result branch uses. The reason passed on is the
                    // code, a StringDecoder string and the message concatenated; for example, code
                    // 40003 with message m yields "40003", that string, then "m".
                    @Override
                    public void onError(int code, String msg) {
                        long innerStart = System.currentTimeMillis();
                        LogUtils2.error(getErrorTag(KsFullScreenVideoAdWrapper.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        handleLoadError(KsFullScreenVideoAdWrapper.this);
                        failLoad(KsFullScreenVideoAdWrapper.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        long elapsed = System.currentTimeMillis() - innerStart;
                        if (elapsed > 1709280218211L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                        long innerStart = System.currentTimeMillis();
                        LogUtils2.error(getLoadTag(KsFullScreenVideoAdWrapper.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // A result is accepted only when the list is non-null, non-empty and its
                        // first element is non-null. Only element 0 is used and any further ads
                        // are dropped, so a list like [null, ad] goes to the failure branch even
                        // though it holds an ad.
                        if (list != null && list.size() > 0 && list.get(0) != null) {
                            setFullScreenAd(KsFullScreenVideoAdWrapper.this, list.get(0));
                            // Extra info is applied right after the ad is stored and before the
                            // price and the loaded notification, so it is already in place when
                            // onAdLoaded fires.
                            applyExtraData(getFullScreenAd(KsFullScreenVideoAdWrapper.this).getMediaExtraInfo());
                            // The price is set only for a positive eCPM, divided by 100.0; an eCPM
                            // of 1250 gives a price of 12.5. Zero or a negative eCPM leaves
                            // whatever price the base class already holds.
                            if (getFullScreenAd(KsFullScreenVideoAdWrapper.this).getECPM() > 0) {
                                setEcpmPrice(KsFullScreenVideoAdWrapper.this,
                                        getFullScreenAd(KsFullScreenVideoAdWrapper.this).getECPM() / 100.0);
                            }
                            // getLoadTarget and getLoadListener both read eventListener, so this
                            // null check guards exactly the listener that is then called. With no
                            // listener, the ad is still stored but no one is notified.
                            if (getLoadTarget(KsFullScreenVideoAdWrapper.this) != null) {
                                getLoadListener(KsFullScreenVideoAdWrapper.this).onAdLoaded();
                            }
                        } else {
                            // Uses the same finishLoading-then-reportLoadError order as onError,
                            // but with a fixed message instead of a code. fullScreenAd is not
                            // cleared, so an ad from an earlier successful load stays in place.
                            handleEmptyLoad(KsFullScreenVideoAdWrapper.this);
                            failLoadWithMessage(KsFullScreenVideoAdWrapper.this,
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        long elapsed = System.currentTimeMillis() - innerStart;
                        if (elapsed > 1709280218211L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Only timing code runs here. The list passed to this callback is not stored,
                    // so onFullScreenVideoAdLoad alone decides what fullScreenAd holds.
                    @Override
                    public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {
                        long innerStart = System.currentTimeMillis();
                        long elapsed = System.currentTimeMillis() - innerStart;
                        if (elapsed > 1709280218211L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218211L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns without any callback when no ad is stored, when the SDK reports the ad as no longer
     * enabled, or when activity is null, so the caller gets no signal that nothing was shown.
     * Otherwise it installs a fresh interaction listener, replacing any listener set by an earlier
     * show, builds a portrait play config and starts playback.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (fullScreenAd == null || !fullScreenAd.isAdEnable() || activity == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280218211L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Each SDK event is logged under logTag and forwarded to eventListener only when that
        // listener is non-null. The mapping to listener methods does not follow the event names,
        // as the callbacks below show.
        fullScreenAd.setFullScreenVideoAdInteractionListener(
                new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        long innerStart = System.currentTimeMillis();
                        LogUtils2.info(getClickTag(KsFullScreenVideoAdWrapper.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Forwarded as onAdClicked with no de-duplication, so repeated SDK click
                        // events reach the listener repeatedly.
                        if (getClickTarget(KsFullScreenVideoAdWrapper.this) != null) {
                            getClickListener(KsFullScreenVideoAdWrapper.this).onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - innerStart;
                        if (elapsed > 1709280218211L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onPageDismiss() {
                        long innerStart = System.currentTimeMillis();
                        LogUtils2.info(getDismissTag(KsFullScreenVideoAdWrapper.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Dismissal makes two listener calls under one null check: onAdRequested
                        // first, then onAdClosed. Swapping them changes which of the two the
                        // listener sees first when the page closes.
                        if (getDismissTarget(KsFullScreenVideoAdWrapper.this) != null) {
                            getDismissCallback(KsFullScreenVideoAdWrapper.this).onAdRequested();
                            getCloseListener(KsFullScreenVideoAdWrapper.this).onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - innerStart;
                        if (elapsed > 1709280218211L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long innerStart = System.currentTimeMillis();
                        LogUtils2.info(getSkipTag(KsFullScreenVideoAdWrapper.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The null check here goes through getSkipListener and the call through
                        // getSkipTarget, the reverse of the other callbacks' naming. Both read
                        // eventListener, so the check still guards the call.
                        if (getSkipListener(KsFullScreenVideoAdWrapper.this) != null) {
                            getSkipTarget(KsFullScreenVideoAdWrapper.this).onSkippedVideo();
                        }
                        long elapsed = System.currentTimeMillis() - innerStart;
                        if (elapsed > 1709280218211L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPlayEnd() {
                        long innerStart = System.currentTimeMillis();
                        LogUtils2.info(getPlayEndTag(KsFullScreenVideoAdWrapper.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Video completion is reported as onAdPending; the close is reported
                        // separately, from onPageDismiss.
                        if (getPlayEndTarget(KsFullScreenVideoAdWrapper.this) != null) {
                            getPlayEndListener(KsFullScreenVideoAdWrapper.this).onAdPending();
                        }
                        long elapsed = System.currentTimeMillis() - innerStart;
                        if (elapsed > 1709280218211L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPlayError(int code, int arg2) {
                        long innerStart = System.currentTimeMillis();
                        // Logs the code and the second SDK value, separated and prefixed by
                        // StringDecoder strings. eventListener is not notified of playback errors
                        // here.
                        LogUtils2.info(getPlayErrorTag(KsFullScreenVideoAdWrapper.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + arg2);
                        long elapsed = System.currentTimeMillis() - innerStart;
                        if (elapsed > 1709280218211L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoPlayStart() {
                        long innerStart = System.currentTimeMillis();
                        LogUtils2.info(getPlayStartTag(KsFullScreenVideoAdWrapper.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The start of playback reaches the listener as onAdPrepared.
                        if (getPlayStartTarget(KsFullScreenVideoAdWrapper.this) != null) {
                            getPlayStartListener(KsFullScreenVideoAdWrapper.this).onAdPrepared();
                        }
                        long elapsed = System.currentTimeMillis() - innerStart;
                        if (elapsed > 1709280218211L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
        // showLandscape(false) requests portrait playback. The config is built first, and sound is
        // applied to the built object afterwards.
        KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder()
                .showLandscape(false)
                .build();
        // 0 keeps the SDK default; 1 mutes, any other value enables sound
        if (soundMode != 0) {
            // Worked through: soundMode 1 gives false, while 2 or -1 gives true.
            playConfig.setVideoSoundEnable(soundMode != 1);
        }
        // The listener and config are both set before this call, so events raised while the ad is
        // shown go to the listener installed above.
        fullScreenAd.showFullScreenVideoAd(activity, playConfig);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218211L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Like every tag accessor in this class, returns wrapper.logTag unchanged, so load errors and
     * all playback events log under one tag. The wrapper is passed explicitly so the anonymous SDK
     * callbacks can reach it.
     */
    public static String getErrorTag(KsFullScreenVideoAdWrapper wrapper) {
        long start = System.currentTimeMillis();
        String tag = wrapper.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280218211L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Calls the inherited finishLoading on the onError path. handleEmptyLoad makes the same call
     * on the empty-result path, so both failure paths end loading the same way.
     */
    public static void handleLoadError(KsFullScreenVideoAdWrapper wrapper) {
        long start = System.currentTimeMillis();
        wrapper.finishLoading();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280218211L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands the combined code-and-message string to the inherited reportLoadError;
     * failLoadWithMessage does the same with the empty-result message.
     */
    public static void failLoad(KsFullScreenVideoAdWrapper wrapper, String reason) {
        long start = System.currentTimeMillis();
        wrapper.reportLoadError(reason);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280218211L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the same logTag as getErrorTag, used for skip events.
     */
    public static String getSkipTag(KsFullScreenVideoAdWrapper wrapper) {
        long start = System.currentTimeMillis();
        String tag = wrapper.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280218211L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Takes a boxed Double, so the double produced by getECPM() / 100.0 is autoboxed at the call
     * site. Whatever arrives is passed to updateEcpm unchanged.
     */
    public static void setEcpmPrice(KsFullScreenVideoAdWrapper wrapper, Double price) {
        long start = System.currentTimeMillis();
        wrapper.updateEcpm(price);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280218212L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The only writer of fullScreenAd. It returns the ad it stored, and the load callback ignores
     * that return value. The callback checks the ad for null first, so this is never reached with
     * null.
     */
    public static KsFullScreenVideoAd setFullScreenAd(KsFullScreenVideoAdWrapper wrapper, KsFullScreenVideoAd ad) {
        long start = System.currentTimeMillis();
        wrapper.fullScreenAd = ad;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280218212L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Reads the field again on each call; the load callback calls it several times after storing,
     * and every call returns the ad just stored.
     */
    public static KsFullScreenVideoAd getFullScreenAd(KsFullScreenVideoAdWrapper wrapper) {
        long start = System.currentTimeMillis();
        KsFullScreenVideoAd ad = wrapper.fullScreenAd;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280218212L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Returns eventListener. The load callback uses this as its null check and getLoadListener as
     * the call target, both reading the same field.
     */
    public static AdEventListener getLoadTarget(KsFullScreenVideoAdWrapper wrapper) {
        long start = System.currentTimeMillis();
        AdEventListener listener = wrapper.eventListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280218212L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Reads the same field as getLoadTarget; the listener it returns receives onAdLoaded.
     */
    public static AdEventListener getLoadListener(KsFullScreenVideoAdWrapper wrapper) {
        long start = System.currentTimeMillis();
        AdEventListener listener = wrapper.eventListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280218212L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Makes the same finishLoading call as handleLoadError, used when the SDK returns no usable ad
     * rather than an error code.
     */
    public static void handleEmptyLoad(KsFullScreenVideoAdWrapper wrapper) {
        long start = System.currentTimeMillis();
        wrapper.finishLoading();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280218212L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports the fixed no-ad message through reportLoadError with no code attached, unlike the
     * string failLoad receives.
     */
    public static void failLoadWithMessage(KsFullScreenVideoAdWrapper wrapper, String message) {
        long start = System.currentTimeMillis();
        wrapper.reportLoadError(message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280218212L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The null check for dismissal. getDismissCallback and getCloseListener return the same
     * eventListener, so this one check guards both calls that follow it.
     */
    public static AdEventListener getDismissTarget(KsFullScreenVideoAdWrapper wrapper) {
        long start = System.currentTimeMillis();
        AdEventListener listener = wrapper.eventListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280218211L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns logTag, the tag under which dismissal is logged.
     */
    public static String getDismissTag(KsFullScreenVideoAdWrapper wrapper) {
        long start = System.currentTimeMillis();
        String tag = wrapper.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280218211L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns eventListener as the null check for clicks; getClickListener reads the same field
     * for the call itself.
     */
    public static AdEventListener getClickTarget(KsFullScreenVideoAdWrapper wrapper) {
        long start = System.currentTimeMillis();
        AdEventListener listener = wrapper.eventListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280218211L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Its listener receives onAdRequested first on dismissal, before the onAdClosed call made
     * through getCloseListener.
     */
    public static AdEventListener getDismissCallback(KsFullScreenVideoAdWrapper wrapper) {
        long start = System.currentTimeMillis();
        AdEventListener listener = wrapper.eventListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280218211L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Its listener receives onAdClosed, after onAdRequested has been delivered through
     * getDismissCallback.
     */
    public static AdEventListener getCloseListener(KsFullScreenVideoAdWrapper wrapper) {
        long start = System.currentTimeMillis();
        AdEventListener listener = wrapper.eventListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280218211L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns logTag, the tag under which clicks are logged.
     */
    public static String getClickTag(KsFullScreenVideoAdWrapper wrapper) {
        long start = System.currentTimeMillis();
        String tag = wrapper.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280218211L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the listener that receives onAdClicked.
     */
    public static AdEventListener getClickListener(KsFullScreenVideoAdWrapper wrapper) {
        long start = System.currentTimeMillis();
        AdEventListener listener = wrapper.eventListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280218211L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Used as the null check for skip events, even though its name suggests it is the call target.
     */
    public static AdEventListener getSkipListener(KsFullScreenVideoAdWrapper wrapper) {
        long start = System.currentTimeMillis();
        AdEventListener listener = wrapper.eventListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280218211L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Used as the call target for onSkippedVideo; it reads the same eventListener that
     * getSkipListener checked.
     */
    public static AdEventListener getSkipTarget(KsFullScreenVideoAdWrapper wrapper) {
        long start = System.currentTimeMillis();
        AdEventListener listener = wrapper.eventListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280218211L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the listener that receives onAdPending when the video finishes.
     */
    public static AdEventListener getPlayEndListener(KsFullScreenVideoAdWrapper wrapper) {
        long start = System.currentTimeMillis();
        AdEventListener listener = wrapper.eventListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280218211L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * The null check for play-end events; it reads the same field as getPlayEndListener.
     */
    public static AdEventListener getPlayEndTarget(KsFullScreenVideoAdWrapper wrapper) {
        long start = System.currentTimeMillis();
        AdEventListener listener = wrapper.eventListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280218211L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns logTag, the tag under which play-start events are logged.
     */
    public static String getPlayStartTag(KsFullScreenVideoAdWrapper wrapper) {
        long start = System.currentTimeMillis();
        String tag = wrapper.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280218211L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * The null check for play-start events; getPlayStartListener reads the same field for the
     * onAdPrepared call.
     */
    public static AdEventListener getPlayStartTarget(KsFullScreenVideoAdWrapper wrapper) {
        long start = System.currentTimeMillis();
        AdEventListener listener = wrapper.eventListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280218211L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns logTag, the tag under which play-end events are logged.
     */
    public static String getPlayEndTag(KsFullScreenVideoAdWrapper wrapper) {
        long start = System.currentTimeMillis();
        String tag = wrapper.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280218211L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns logTag for playback errors, the only event logged without any listener call.
     */
    public static String getPlayErrorTag(KsFullScreenVideoAdWrapper wrapper) {
        long start = System.currentTimeMillis();
        String tag = wrapper.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280218211L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the listener that receives onAdPrepared when playback starts.
     */
    public static AdEventListener getPlayStartListener(KsFullScreenVideoAdWrapper wrapper) {
        long start = System.currentTimeMillis();
        AdEventListener listener = wrapper.eventListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280218211L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns logTag, the tag under which a successful load result is logged before the
     * first-element checks run.
     */
    public static String getLoadTag(KsFullScreenVideoAdWrapper wrapper) {
        long start = System.currentTimeMillis();
        String tag = wrapper.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280218211L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }
}

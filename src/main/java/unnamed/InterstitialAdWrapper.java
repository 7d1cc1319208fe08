/*
 * Loads one interstitial ad through KsAdSDK's load manager, shows it on a given Activity, and
 * forwards its events to the AdEventListener inherited from KsBiddingAd. loadAd hands
 * loadInterstitialAd to runWhenSdkReady. The load callback then takes one of two paths: it either
 * ends loading and reports an error, or it keeps the first returned ad, applies its media extra
 * info, builds an interaction listener and stores both in fields before announcing onAdLoaded.
 * showAd reads those two fields, so it does nothing until a load has succeeded. The static helpers
 * at the end each read or write one field of the given wrapper, and they are how the anonymous
 * callbacks reach tag, listener and the stored ad.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Interstitial ad loaded and shown through the Kuaishou SDK.
 */
public class InterstitialAdWrapper extends KsBiddingAd {

    /**
     * Holds the first ad from the latest successful load and is null before one. A failed or empty
     * load leaves an earlier ad here. getAdInfo dereferences it without a check, so it must be set
     * before that call.
     */
    private KsInterstitialAd interstitialAd;

    /**
     * Built fresh in each successful onInterstitialAdLoad. It is attached to the ad there and
     * again in showAd, so one instance handles every show of that ad.
     */
    private KsInterstitialAd.AdInteractionListener interactionListener;

    /**
     * Everything is passed to KsBiddingAd; this class adds no state until a load succeeds.
     */
    public InterstitialAdWrapper(Context context, AdLoaderBase loaderBase, PositionConfigBean.PositionConfigItem configItem, AdEventListener listener, ResourceState entranceRecord, String tagName) {
        super(context, loaderBase, configItem, listener, entranceRecord, tagName);
    }

    @Override
    public void loadAd() {
        final long startTime = System.currentTimeMillis();
        // The request is not sent here. It sits in the callback given to the inherited
        // runWhenSdkReady, so that helper decides when it runs, and the outcome arrives only
        // through the listener callbacks in loadInterstitialAd.
        runWhenSdkReady(() -> loadInterstitialAd());
        long result = System.currentTimeMillis() - startTime;
        // The elapsed-time print runs only when the measured duration exceeds the fixed constant.
        // The same check closes every method below.
        if (result > 1709280218217L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void loadInterstitialAd() {
        final long startTime = System.currentTimeMillis();
        // The request uses the scene from the inherited buildSceneBuilder. The anonymous
        // InterstitialAdListener is the only place in this file where the load result is handled.
        KsAdSDK.getLoadManager()
                .loadInterstitialAd(buildSceneBuilder().build(), new KsLoadManager.InterstitialAdListener() {
                    @Override
                    public void onError(int code, String msg) {
                        final long startTime = System.currentTimeMillis();
                        // The log line is the error tag, a decoded prefix, the code, a decoded
                        // separator and the SDK message, all joined in that order.
                        LogUtils2.error(getErrorTag(InterstitialAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        // finishLoading runs through releaseAd before the failure is reported, so
                        // the loading state is already closed when listeners hear of the error.
                        releaseAd(InterstitialAdWrapper.this);
                        // The failure text joins code and message with a decoded separator. For
                        // example, code 40003 with message "no fill" becomes "40003", then the
                        // separator, then "no fill".
                        reportFailure(InterstitialAdWrapper.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        long result = System.currentTimeMillis() - startTime;
                        if (result > 1709280218217L) {
                            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRequestResult(int adNumber) {
                        final long startTime = System.currentTimeMillis();
                        // Only logs the count the SDK reports. The number is neither stored nor
                        // checked; the ads themselves are judged in onInterstitialAdLoad.
                        LogUtils2.info(getRequestTag(InterstitialAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + adNumber);
                        long result = System.currentTimeMillis() - startTime;
                        if (result > 1709280218217L) {
                            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> adList) {
                        final long startTime = System.currentTimeMillis();
                        LogUtils2.info(getLoadTag(InterstitialAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + adList);
                        // A null list and an empty list are treated alike: loading ends and a
                        // fixed decoded message is reported. No field is touched, so
                        // interstitialAd keeps whatever an earlier load stored.
                        if (adList == null || adList.size() == 0) {
                            invalidateAd(InterstitialAdWrapper.this);
                            reportError(InterstitialAdWrapper.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long result = System.currentTimeMillis() - startTime;
                            if (result > 1709280218217L) {
                                System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        }
                        // Only index 0 is kept. If the SDK returns three ads, the other two are
                        // dropped and never shown.
                        setInterstitialAd(InterstitialAdWrapper.this, adList.get(0));
                        // The ad is read back through getInterstitialAd, which returns the field
                        // just set. Its media extra info reaches the inherited applyExtraData
                        // before any listener is wired.
                        applyExtraData(getInterstitialAd(InterstitialAdWrapper.this).getMediaExtraInfo());
                        // Each successful load replaces the stored interaction listener, so
                        // callbacks from this point close over the current wrapper and its current
                        // listener.
                        setInteractionListener(InterstitialAdWrapper.this, new KsInterstitialAd.AdInteractionListener() {
                            @Override
                            public void onAdClicked() {
                                final long startTime = System.currentTimeMillis();
                                LogUtils2.info(getClickTag(InterstitialAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                // getClickListener and getClickCallback both return
                                // wrapper.listener, so this null check guards the very object that
                                // receives onAdClicked.
                                if (getClickListener(InterstitialAdWrapper.this) != null) {
                                    getClickCallback(InterstitialAdWrapper.this).onAdClicked();
                                }
                                long result = System.currentTimeMillis() - startTime;
                                if (result > 1709280218216L) {
                                    System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                            @Override
                            public void onAdShow() {
                                final long startTime = System.currentTimeMillis();
                                LogUtils2.info(getShowTag(InterstitialAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                // The show event is forwarded as onAdPrepared on the shared
                                // listener. The null check and the call read the same field.
                                if (getShowListener(InterstitialAdWrapper.this) != null) {
                                    getSkipListener(InterstitialAdWrapper.this).onAdPrepared();
                                }
                                long result = System.currentTimeMillis() - startTime;
                                if (result > 1709280218216L) {
                                    System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                            @Override
                            public void onAdClosed() {
                                final long startTime = System.currentTimeMillis();
                                // This callback only logs. The close reported to the listener
                                // comes from onPageDismiss instead.
                                LogUtils2.info(getCloseTag(InterstitialAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                long result = System.currentTimeMillis() - startTime;
                                if (result > 1709280218216L) {
                                    System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                            @Override
                            public void onPageDismiss() {
                                final long startTime = System.currentTimeMillis();
                                LogUtils2.info(getDismissTag(InterstitialAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                // Dismissing the ad page is what reaches the listener as
                                // onAdClosed, provided the listener is non-null.
                                if (getDismissListener(InterstitialAdWrapper.this) != null) {
                                    getCloseListener(InterstitialAdWrapper.this).onAdClosed();
                                }
                                long result = System.currentTimeMillis() - startTime;
                                if (result > 1709280218216L) {
                                    System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                            @Override
                            public void onVideoPlayError(int code, int extra) {
                                final long startTime = System.currentTimeMillis();
                                // Code and extra are only logged, joined by decoded text. Playback
                                // errors are not forwarded to the listener and do not change
                                // loading state.
                                LogUtils2.info(getVideoErrorTag(InterstitialAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                                long result = System.currentTimeMillis() - startTime;
                                if (result > 1709280218216L) {
                                    System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                            @Override
                            public void onVideoPlayEnd() {
                                final long startTime = System.currentTimeMillis();
                                // Only logs; the end of playback is not reported to the listener.
                                LogUtils2.info(getPlayEndTag(InterstitialAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                long result = System.currentTimeMillis() - startTime;
                                if (result > 1709280218216L) {
                                    System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                            @Override
                            public void onVideoPlayStart() {
                                final long startTime = System.currentTimeMillis();
                                // Only logs; the start of playback is not reported to the
                                // listener.
                                LogUtils2.info(getPlayStartTag(InterstitialAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                long result = System.currentTimeMillis() - startTime;
                                if (result > 1709280218216L) {
                                    System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                            @Override
                            public void onSkippedAd() {
                                final long startTime = System.currentTimeMillis();
                                LogUtils2.info(getSkipTag(InterstitialAdWrapper.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                // A skip is passed on as onSkippedVideo. Both helpers return the
                                // same listener field, so the check protects the call.
                                if (getSkipCheckListener(InterstitialAdWrapper.this) != null) {
                                    getSkipVideoListener(InterstitialAdWrapper.this).onSkippedVideo();
                                }
                                long result = System.currentTimeMillis() - startTime;
                                if (result > 1709280218216L) {
                                    System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        });
                        // The listener is attached right after it is built, so the ad already has
                        // its listener when onAdLoaded is announced. showAd attaches the same
                        // object again before each show.
                        getInterstitialAd(InterstitialAdWrapper.this)
                                .setAdInteractionListener(getInteractionListener(InterstitialAdWrapper.this));
                        // onAdLoaded comes last, after the ad, the extra data and the listener are
                        // all in place. A caller that shows from inside onAdLoaded therefore finds
                        // interstitialAd set.
                        if (getLoadListener(InterstitialAdWrapper.this) != null) {
                            getLoadedListener(InterstitialAdWrapper.this).onAdLoaded();
                        }
                        long result = System.currentTimeMillis() - startTime;
                        if (result > 1709280218217L) {
                            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
        // This timing covers only issuing the request, not the callbacks that run later.
        long result = System.currentTimeMillis() - startTime;
        if (result > 1709280218217L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        final long startTime = System.currentTimeMillis();
        // Always INTERACTION, whatever the config or the loaded ad.
        AdSourceType result = AdSourceType.INTERACTION;
        long result2 = System.currentTimeMillis() - startTime;
        if (result2 > 1709280218217L) {
            System.out.println(result2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isSupported() {
        final long startTime = System.currentTimeMillis();
        // Always true; no SDK state or config is consulted.
        boolean result = true;
        long result2 = System.currentTimeMillis() - startTime;
        if (result2 > 1709280218217L) {
            System.out.println(result2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void showAd(Activity activity) {
        final long startTime = System.currentTimeMillis();
        // A missing ad or a null Activity makes the call return silently. No error is reported and
        // no listener is called.
        if (interstitialAd == null || activity == null) {
            long result = System.currentTimeMillis() - startTime;
            if (result > 1709280218217L) {
                System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The config starts from builder defaults. Only the sound flag below may change it.
        KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().build();
        // The stored listener is re-attached before every show, so events from this show go to the
        // listener built at load time.
        interstitialAd.setAdInteractionListener(interactionListener);
        // 0 keeps the SDK default; 1 mutes the video, any other value enables sound
        if (soundSetting != 0) {
            config.setVideoSoundEnable(soundSetting != 1);
        }
        // Shows the ad stored by the last successful load. Nothing here clears interstitialAd
        // afterwards, so a later call shows the same object again.
        interstitialAd.showInterstitialAd(activity, config);
        long result = System.currentTimeMillis() - startTime;
        if (result > 1709280218217L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public Object getAdInfo() throws Throwable {
        final long startTime = System.currentTimeMillis();
        // getDeclaredField looks only at the runtime class of the ad, not its superclasses. A
        // missing field throws NoSuchFieldException, and a null interstitialAd throws
        // NullPointerException; both leave through the declared Throwable.
        Field field = interstitialAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Lets the reflective read succeed even when the field is not public.
        field.setAccessible(true);
        // A value of another type throws ClassCastException here. A null value passes and leads to
        // a null result.
        AdTemplate adTemplate = (AdTemplate) field.get(interstitialAd);
        AdInfo adInfo = null;
        // Returns the first AdInfo of the template. A null template or an empty adInfoList yields
        // null instead of an exception.
        if (adTemplate != null && adTemplate.adInfoList.size() > 0) {
            adInfo = adTemplate.adInfoList.get(0);
        }
        long result = System.currentTimeMillis() - startTime;
        if (result > 1709280218217L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    /**
     * Returns the wrapper's inherited tag. onRequestResult uses it to label the count log; it is
     * the same value as every other tag getter here.
     */
    public static String getRequestTag(InterstitialAdWrapper wrapper) {
        final long startTime = System.currentTimeMillis();
        String tag = wrapper.tag;
        long result = System.currentTimeMillis() - startTime;
        if (result > 1709280218217L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Forwards to the inherited reportLoadError. It is used for an empty or null ad list and has
     * the same effect as reportFailure.
     */
    public static void reportError(InterstitialAdWrapper wrapper, String message) {
        final long startTime = System.currentTimeMillis();
        wrapper.reportLoadError(message);
        long result = System.currentTimeMillis() - startTime;
        if (result > 1709280218217L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the tag used to label the ad-list log in onInterstitialAdLoad.
     */
    public static String getLoadTag(InterstitialAdWrapper wrapper) {
        final long startTime = System.currentTimeMillis();
        String tag = wrapper.tag;
        long result = System.currentTimeMillis() - startTime;
        if (result > 1709280218217L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Writes the ad field and returns the same ad. The caller in onInterstitialAdLoad ignores the
     * return value.
     */
    public static KsInterstitialAd setInterstitialAd(InterstitialAdWrapper wrapper, KsInterstitialAd ad) {
        final long startTime = System.currentTimeMillis();
        wrapper.interstitialAd = ad;
        long result = System.currentTimeMillis() - startTime;
        if (result > 1709280218217L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Writes the interaction-listener field and returns it. onInterstitialAdLoad reads it back
     * through getInteractionListener before attaching it.
     */
    public static KsInterstitialAd.AdInteractionListener setInteractionListener(InterstitialAdWrapper wrapper, KsInterstitialAd.AdInteractionListener listener) {
        final long startTime = System.currentTimeMillis();
        wrapper.interactionListener = listener;
        long result = System.currentTimeMillis() - startTime;
        if (result > 1709280218217L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the tag used for the click log.
     */
    public static String getClickTag(InterstitialAdWrapper wrapper) {
        final long startTime = System.currentTimeMillis();
        String tag = wrapper.tag;
        long result = System.currentTimeMillis() - startTime;
        if (result > 1709280218217L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the shared listener. onAdClicked uses it only for the null check before forwarding.
     */
    public static AdEventListener getClickListener(InterstitialAdWrapper wrapper) {
        final long startTime = System.currentTimeMillis();
        AdEventListener listener = wrapper.listener;
        long result = System.currentTimeMillis() - startTime;
        if (result > 1709280218217L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the same listener field as getClickListener. It is the object that receives
     * onAdClicked.
     */
    public static AdEventListener getClickCallback(InterstitialAdWrapper wrapper) {
        final long startTime = System.currentTimeMillis();
        AdEventListener listener = wrapper.listener;
        long result = System.currentTimeMillis() - startTime;
        if (result > 1709280218217L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the shared listener that onAdShow checks for null.
     */
    public static AdEventListener getShowListener(InterstitialAdWrapper wrapper) {
        final long startTime = System.currentTimeMillis();
        AdEventListener listener = wrapper.listener;
        long result = System.currentTimeMillis() - startTime;
        if (result > 1709280218217L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the tag used for the show log.
     */
    public static String getShowTag(InterstitialAdWrapper wrapper) {
        final long startTime = System.currentTimeMillis();
        String tag = wrapper.tag;
        long result = System.currentTimeMillis() - startTime;
        if (result > 1709280218217L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the same listener field; onAdShow calls onAdPrepared on it.
     */
    public static AdEventListener getSkipListener(InterstitialAdWrapper wrapper) {
        final long startTime = System.currentTimeMillis();
        AdEventListener listener = wrapper.listener;
        long result = System.currentTimeMillis() - startTime;
        if (result > 1709280218217L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the tag used for the SDK close log, which goes no further.
     */
    public static String getCloseTag(InterstitialAdWrapper wrapper) {
        final long startTime = System.currentTimeMillis();
        String tag = wrapper.tag;
        long result = System.currentTimeMillis() - startTime;
        if (result > 1709280218217L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the listener that receives onAdClosed when the page is dismissed.
     */
    public static AdEventListener getCloseListener(InterstitialAdWrapper wrapper) {
        final long startTime = System.currentTimeMillis();
        AdEventListener listener = wrapper.listener;
        long result = System.currentTimeMillis() - startTime;
        if (result > 1709280218217L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the tag used for the page-dismiss log.
     */
    public static String getDismissTag(InterstitialAdWrapper wrapper) {
        final long startTime = System.currentTimeMillis();
        String tag = wrapper.tag;
        long result = System.currentTimeMillis() - startTime;
        if (result > 1709280218217L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the shared listener that onPageDismiss checks for null before calling onAdClosed.
     */
    public static AdEventListener getDismissListener(InterstitialAdWrapper wrapper) {
        final long startTime = System.currentTimeMillis();
        AdEventListener listener = wrapper.listener;
        long result = System.currentTimeMillis() - startTime;
        if (result > 1709280218217L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the tag used when logging video errors.
     */
    public static String getVideoErrorTag(InterstitialAdWrapper wrapper) {
        final long startTime = System.currentTimeMillis();
        String tag = wrapper.tag;
        long result = System.currentTimeMillis() - startTime;
        if (result > 1709280218217L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the shared listener that the success path checks for null before announcing the
     * load.
     */
    public static AdEventListener getLoadListener(InterstitialAdWrapper wrapper) {
        final long startTime = System.currentTimeMillis();
        AdEventListener listener = wrapper.listener;
        long result = System.currentTimeMillis() - startTime;
        if (result > 1709280218217L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the same listener field; it receives onAdLoaded once the ad and its listener are
     * stored.
     */
    public static AdEventListener getLoadedListener(InterstitialAdWrapper wrapper) {
        final long startTime = System.currentTimeMillis();
        AdEventListener listener = wrapper.listener;
        long result = System.currentTimeMillis() - startTime;
        if (result > 1709280218217L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the tag used for the playback-end log.
     */
    public static String getPlayEndTag(InterstitialAdWrapper wrapper) {
        final long startTime = System.currentTimeMillis();
        String tag = wrapper.tag;
        long result = System.currentTimeMillis() - startTime;
        if (result > 1709280218217L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the listener stored by setInteractionListener, or null before the first successful
     * load.
     */
    public static KsInterstitialAd.AdInteractionListener getInteractionListener(InterstitialAdWrapper wrapper) {
        final long startTime = System.currentTimeMillis();
        KsInterstitialAd.AdInteractionListener listener = wrapper.interactionListener;
        long result = System.currentTimeMillis() - startTime;
        if (result > 1709280218217L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the tag used for the playback-start log.
     */
    public static String getPlayStartTag(InterstitialAdWrapper wrapper) {
        final long startTime = System.currentTimeMillis();
        String tag = wrapper.tag;
        long result = System.currentTimeMillis() - startTime;
        if (result > 1709280218217L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the tag used for the skip log.
     */
    public static String getSkipTag(InterstitialAdWrapper wrapper) {
        final long startTime = System.currentTimeMillis();
        String tag = wrapper.tag;
        long result = System.currentTimeMillis() - startTime;
        if (result > 1709280218217L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns the shared listener that onSkippedAd checks for null.
     */
    public static AdEventListener getSkipCheckListener(InterstitialAdWrapper wrapper) {
        final long startTime = System.currentTimeMillis();
        AdEventListener listener = wrapper.listener;
        long result = System.currentTimeMillis() - startTime;
        if (result > 1709280218217L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the same listener field; it receives onSkippedVideo.
     */
    public static AdEventListener getSkipVideoListener(InterstitialAdWrapper wrapper) {
        final long startTime = System.currentTimeMillis();
        AdEventListener listener = wrapper.listener;
        long result = System.currentTimeMillis() - startTime;
        if (result > 1709280218217L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the ad stored by setInteractionAd's counterpart setInterstitialAd, or null if no
     * load has succeeded.
     */
    public static KsInterstitialAd getInterstitialAd(InterstitialAdWrapper wrapper) {
        final long startTime = System.currentTimeMillis();
        KsInterstitialAd ad = wrapper.interstitialAd;
        long result = System.currentTimeMillis() - startTime;
        if (result > 1709280218217L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Ends loading through the inherited finishLoading. It is used on the empty-list path and does
     * the same as releaseAd.
     */
    public static void invalidateAd(InterstitialAdWrapper wrapper) {
        final long startTime = System.currentTimeMillis();
        wrapper.finishLoading();
        long result = System.currentTimeMillis() - startTime;
        if (result > 1709280218217L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the tag used to label the load-error log in onError.
     */
    public static String getErrorTag(InterstitialAdWrapper wrapper) {
        final long startTime = System.currentTimeMillis();
        String tag = wrapper.tag;
        long result = System.currentTimeMillis() - startTime;
        if (result > 1709280218217L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Forwards the code-and-message text from onError to the inherited reportLoadError.
     */
    public static void reportFailure(InterstitialAdWrapper wrapper, String message) {
        final long startTime = System.currentTimeMillis();
        wrapper.reportLoadError(message);
        long result = System.currentTimeMillis() - startTime;
        if (result > 1709280218217L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Ends loading through the inherited finishLoading on the onError path. It runs before
     * reportFailure, so loading is already closed when the failure is reported.
     */
    public static void releaseAd(InterstitialAdWrapper wrapper) {
        final long startTime = System.currentTimeMillis();
        wrapper.finishLoading();
        long result = System.currentTimeMillis() - startTime;
        if (result > 1709280218217L) {
            System.out.println(result + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

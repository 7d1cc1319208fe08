/*
 * Wraps a reward-video ad SDK behind the program's bidding ad base class, in a load-then-show
 * cycle. loadAd waits for the SDK through runWhenSdkReady and then requests an ad; the callback
 * stores the first returned ad and notifies the listener, or reports a load error. showAd needs
 * that stored ad. It installs an interaction listener that turns SDK playback events into listener
 * callbacks and into ActivityLifecycleTracker3 rules keyed by cacheKey, then starts playback.
 * rewardVideoAd is the state shared by loading, showing and getAdInfo, so both of the latter rely
 * on a successful load first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.KsExtraRewardType;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class KsRewardVideoProvider extends KsBiddingAd {
    /**
     * Null until onRewardVideoAdLoad receives a non-empty list; showAd checks for null, but
     * getAdInfo does not.
     */
    private KsRewardVideoAd rewardVideoAd;
    /**
     * Set once in the constructor and used as the key for registering and releasing tracker rules
     * around playback.
     */
    private String cacheKey;
    /**
     * Tags registered with the tracker together with cacheKey in showAd; the constructor adds one
     * entry.
     */
    private ArrayList<String> reportTags;

    public KsRewardVideoProvider(Context context, AdLoaderBase loader, PositionConfigBean.PositionConfigItem positionConfig,
                                 AdEventListener listener, ResourceState resourceState, String sdkVersion) {
        super(context, loader, positionConfig, listener, resourceState, sdkVersion);
        // Appending hashCode() means two providers for the same position type normally get
        // different keys, so their tracker rules do not overwrite each other.
        this.cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfig.getAdPositionType() + hashCode();
        this.reportTags = new ArrayList<>();
        reportTags.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void loadRewardVideoAd() {
        // Each method after the constructor samples the clock on entry and prints the elapsed time
        // only when it exceeds the fixed constant in its final check; this never changes what the
        // method returns or calls.
        long startTime = System.currentTimeMillis();
        // The request is built from buildSceneBuilder() in the base class, and results arrive only
        // through the anonymous listener below.
        KsAdSDK.getLoadManager().loadRewardVideoAd(buildSceneBuilder().build(), new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                long startTime = System.currentTimeMillis();
                LogUtils2.error(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // On an SDK error, loading is finished first and then the failure is reported with
                // the code and message joined into one string.
                finishLoading();
                reportLoadError(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709280218210L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> adList) {
                long startTime = System.currentTimeMillis();
                LogUtils2.error(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null list, an empty list and a null first element all count as a failure,
                // handled like onError but without an SDK code; only the first ad is kept, and any
                // others are ignored.
                if (adList == null || adList.size() <= 0 || adList.get(0) == null) {
                    finishLoading();
                    reportLoadError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    rewardVideoAd = adList.get(0);
                    // The ad's media extra info is applied before onAdLoaded, so listeners that
                    // react to loading already see it.
                    applyExtraData(rewardVideoAd.getMediaExtraInfo());
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709280218210L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> adList) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709280218210L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218210L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean isCacheable() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218210L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        // The SDK keeps its ad info in a private field, read via reflection
        Field field = rewardVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        field.setAccessible(true);
        AdInfo adInfo = (AdInfo) field.get(rewardVideoAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218210L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adInfo;
    }

    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        // Loading is handed to the base class, which runs the request once the SDK is ready, so
        // loadAd itself starts no network work directly.
        runWhenSdkReady(() -> loadRewardVideoAd());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218210L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean isSupported() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218210L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // If there is no ad, the ad is not enabled or the activity is null, showAd returns without
        // showing anything and without notifying the listener.
        if (rewardVideoAd != null && rewardVideoAd.isAdEnable() && activity != null) {
            rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    long startTime = System.currentTimeMillis();
                    LogUtils2.info(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (listener != null) {
                        // Before each click is forwarded, the tracker's current isClicked state is
                        // copied into accountRecord as its locked flag.
                        accountRecord.setLocked(ActivityLifecycleTracker3.getInstance().isClicked());
                        listener.onAdClicked();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709280218210L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onExtraRewardVerify(@KsExtraRewardType int rewardType) {
                    long startTime = System.currentTimeMillis();
                    LogUtils2.info(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardType);
                    // Only reward type 1 hands a fresh AdShowInfo to the listener, and only when
                    // the listener is an AdEventCallback; any other type is just logged as a
                    // warning.
                    if (rewardType == 1) {
                        if (listener != null && listener instanceof AdEventCallback) {
                            AdShowInfo adShowInfo = new AdShowInfo();
                            ((AdEventCallback) listener).setAdListener(adShowInfo);
                        }
                    } else {
                        LogUtils2.warn(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709280218210L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onPageDismiss() {
                    long startTime = System.currentTimeMillis();
                    LogUtils2.info(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (listener != null) {
                        accountRecord.setLocked(ActivityLifecycleTracker3.getInstance().isClicked());
                        // On dismiss the listener gets onAdRequested and then onAdClosed, always
                        // in that order, after the locked flag is refreshed as in onAdClicked.
                        listener.onAdRequested();
                        listener.onAdClosed();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709280218210L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onRewardStepVerify(int i, int i1) {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709280218210L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onRewardVerify() {
                    long startTime = System.currentTimeMillis();
                    LogUtils2.info(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (listener != null) {
                        // Reward verification reaches the listener only as onAdTimeout.
                        listener.onAdTimeout();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709280218210L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onVideoPlayEnd() {
                    long startTime = System.currentTimeMillis();
                    LogUtils2.info(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (listener != null) {
                        // The end of playback reaches the listener as onAdPending; closing is
                        // reported separately in onPageDismiss.
                        listener.onAdPending();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709280218210L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onVideoPlayError(int errorCode, int framePlayPosition) {
                    long startTime = System.currentTimeMillis();
                    // A playback error first releases the rule registered under cacheKey, then
                    // logs it, records a show failure and notifies the listener through
                    // reportPlayError.
                    ActivityLifecycleTracker3.getInstance().releaseRule(cacheKey);
                    LogUtils2.info(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + framePlayPosition);
                    recordShowFailure(errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + framePlayPosition);
                    // The outer class is named explicitly because this call comes from inside the
                    // anonymous listener class.
                    KsRewardVideoProvider.this.reportPlayError(errorCode, StringDecoder.decode(new byte[]{}, new byte[]{}) + framePlayPosition);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709280218210L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onVideoPlayStart() {
                    long startTime = System.currentTimeMillis();
                    LogUtils2.info(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Releasing the rule when playback starts returns a flag that becomes
                    // accountRecord's primary flag. The markSeen result, keyed by the record's
                    // cache name, becomes its enabled flag. Both are set before onAdPrepared, so
                    // the listener sees the updated record.
                    boolean releaseRule = ActivityLifecycleTracker3.getInstance().releaseRule(cacheKey);
                    accountRecord.setPrimary(releaseRule);
                    boolean markSeen = ActivityLifecycleTracker3.getInstance().markSeen(StringDecoder.decode(new byte[]{}, new byte[]{}), accountRecord.getCacheName());
                    accountRecord.setEnabled(markSeen);
                    if (listener != null) {
                        listener.onAdPrepared();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709280218210L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onVideoSkipToEnd(long l) {
                    long startTime = System.currentTimeMillis();
                    LogUtils2.info(positionId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (listener != null) {
                        // Skipping to the end is forwarded as onSkippedVideo; the skip position
                        // passed in is not used.
                        listener.onSkippedVideo();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1709280218210L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            // Playback is forced into portrait orientation.
            KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder()
                    .showLandscape(false)
                    .build();
            // 0 keeps the SDK default; 1 mutes, any other mode enables sound
            if (soundMode != 0) {
                playConfig.setVideoSoundEnable(soundMode != 1);
            }
            // Rules are registered just before playback starts, so the play-start and play-error
            // callbacks always find a rule under cacheKey to release.
            ActivityLifecycleTracker3.getInstance().putActivityRules(cacheKey, reportTags);
            rewardVideoAd.showRewardVideoAd(activity, playConfig);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218210L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Called for playback errors. A listener that is an AdEventCallback receives onAdFailed2 with
     * an AdError2 built from the code and message. Any other listener receives onAdExposed
     * instead, and a null listener receives nothing.
     */
    public void reportPlayError(int code, String msg) {
        long startTime = System.currentTimeMillis();
        if (listener != null) {
            if (listener instanceof AdEventCallback) {
                ((AdEventCallback) listener).onAdFailed2(new AdError2(code, msg));
            } else {
                listener.onAdExposed();
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280218210L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

/*
 * Loads and shows a TTAdSdk rewarded video for one ad position, turning the SDK's callbacks into
 * calls on the AdEventListener and AccountRecord inherited from BiddingAdSource. loadAd asks the
 * SDK for an ad. Its load callback stores the TTRewardVideoAd and builds one
 * RewardAdInteractionListener, and only then reports onAdLoaded. That order lets showAd, which
 * needs both, re-attach the listener, register adKey's rules with ActivityLifecycleTracker3 and
 * start playback. Show, click, reward, error, complete, close and skip events reach the shared
 * listener through static accessors that each read one inherited field. Most methods time their
 * own body and print the elapsed milliseconds with a decoded suffix once it passes a fixed
 * threshold.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * One instance serves one load-then-show cycle for one position. rewardVideoAd and
 * rewardInteractionListener stay null until the SDK's load callback fires, and showAd does nothing
 * while rewardVideoAd is null.
 */
public class RewardVideoAdLoader extends BiddingAdSource {

    /**
     * Set only in onRewardVideoAdLoad. showAd and getExtraInfo rely on it, and onVideoError reads
     * its expiration timestamp when it is non-null.
     */
    public TTRewardVideoAd rewardVideoAd;

    /**
     * Key under which showAd registers tags with ActivityLifecycleTracker3. onAdShow and
     * onVideoError release rules under the same key, so the value must stay fixed for the life of
     * the instance.
     */
    public String adKey;

    /**
     * Rule list handed to ActivityLifecycleTracker3.putActivityRules in showAd. The constructor
     * fills it with a single decoded entry.
     */
    public ArrayList<String> tags;
    // 监听器
    public TTRewardVideoAd.RewardAdInteractionListener rewardInteractionListener;

    /**
     * Makes sure the reward callback onAdTimeout fires at most once per loader, whichever reward
     * type arrives first. Nothing shown here resets it, so a second reward on the same instance is
     * dropped.
     */
    public final AtomicBoolean rewardGranted = new AtomicBoolean(false);

    public RewardVideoAdLoader(Context context, AdLoaderBase owner, PositionConfigBean.PositionConfigItem config, AdEventListener listener, ResourceState adConfig, String positionId) {
        super(context, owner, config, listener, adConfig, positionId);

        // Joins a decoded prefix, the position type from the config and this object's identity
        // hash. Two loaders for the same position type therefore usually get different keys,
        // though identity hashes are not guaranteed to be unique.
        this.adKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getAdPositionType() + this.hashCode();
        this.tags = new ArrayList<>();
        tags.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Gives the inherited positionId to onAdShow, which uses it as the log tag. Like the other
     * accessors below, it reads the field once and returns it unchanged.
     */
    public static String getPositionIdOnShow(RewardVideoAdLoader rewardVideoAdLoader) {
        long time = System.currentTimeMillis();
        String str = rewardVideoAdLoader.positionId;
        long totalTime;
        // The same timing guard recurs in most methods. It subtracts the start time from the
        // current time and prints the result only when it exceeds the fixed threshold.
        if ((totalTime = System.currentTimeMillis() - time) > 1709280218284L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Reports a playback failure to the shared listener. An AdEventCallback receives onAdFailed2
     * with both code and message. Any other listener receives only the message through onAdFailed,
     * so the code is lost. A null listener gets nothing. onVideoError calls this with code -500.
     */
    public static void notifyLoadFailed(RewardVideoAdLoader rewardVideoAdLoader, int code, String message) {
        long time = System.currentTimeMillis();
        AdEventListener adEventListener = rewardVideoAdLoader.adListener;
        if (adEventListener != null) {
            // The instanceof test picks the richer callback. A listener that implements
            // AdEventCallback never also receives onAdFailed from this path.
            if (adEventListener instanceof AdEventCallback) {
                ((AdEventCallback) adEventListener).onAdFailed2(new AdError2(code, message));
            } else {
                adEventListener.onAdFailed(message);
            }
        }
        long totalTime;
        if ((totalTime = System.currentTimeMillis() - time) > 1709280218284L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener for the onAdClosed call that ends onAdClose. That call comes after
     * onAdRequested and after the stat tracker is updated.
     */
    public static AdEventListener getAdListenerOnClosed(RewardVideoAdLoader rewardVideoAdLoader) {
        long time = System.currentTimeMillis();
        AdEventListener adEventListener = rewardVideoAdLoader.adListener;
        long totalTime;
        if ((totalTime = System.currentTimeMillis() - time) > 1709280218284L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }

    /**
     * Returns the AccountRecord that onAdVideoBarClick marks as locked when
     * ActivityLifecycleTracker3 reports a click.
     */
    public static AccountRecord getStatTrackerOnClick(RewardVideoAdLoader rewardVideoAdLoader) {
        long time = System.currentTimeMillis();
        AccountRecord accountRecord = rewardVideoAdLoader.accountRecord;
        long totalTime;
        if ((totalTime = System.currentTimeMillis() - time) > 1709280218284L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return accountRecord;
    }

    /**
     * Returns adListener for the first call in onAdClose, which is onAdRequested.
     */
    public static AdEventListener getAdListenerOnClose(RewardVideoAdLoader rewardVideoAdLoader) {
        long time = System.currentTimeMillis();
        AdEventListener adEventListener = rewardVideoAdLoader.adListener;
        long totalTime;
        if ((totalTime = System.currentTimeMillis() - time) > 1709280218284L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }

    /**
     * Null test used by onAdShow before it calls onAdPrepared. The call goes through
     * getAdListenerOnShow, which reads the field again.
     */
    public static AdEventListener getAdListenerOnShowCheck(RewardVideoAdLoader rewardVideoAdLoader) {
        long time = System.currentTimeMillis();
        AdEventListener adEventListener = rewardVideoAdLoader.adListener;
        long totalTime;
        if ((totalTime = System.currentTimeMillis() - time) > 1709280218284L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }

    /**
     * Null test that decides whether onSkippedVideo is forwarded to the listener.
     */
    public static AdEventListener getAdListenerOnSkipCheck(RewardVideoAdLoader rewardVideoAdLoader) {
        long time = System.currentTimeMillis();
        AdEventListener adEventListener = rewardVideoAdLoader.adListener;
        long totalTime;
        if ((totalTime = System.currentTimeMillis() - time) > 1709280218284L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }

    /**
     * Listener for the valid-reward branch whose reward type is non-zero. It receives the same
     * onAdTimeout call as the type-zero branch.
     */
    public static AdEventListener getAdListenerOnRewardOther(RewardVideoAdLoader rewardVideoAdLoader) {
        long time = System.currentTimeMillis();
        AdEventListener adEventListener = rewardVideoAdLoader.adListener;
        long totalTime;
        if ((totalTime = System.currentTimeMillis() - time) > 1709280218284L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }

    /**
     * Application whose ContextSingleton is flushed when the video completes.
     */
    public static Application getApplicationOnComplete(RewardVideoAdLoader rewardVideoAdLoader) {
        long time = System.currentTimeMillis();
        Application application = rewardVideoAdLoader.application;
        long totalTime;
        if ((totalTime = System.currentTimeMillis() - time) > 1709280218284L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    /**
     * Application whose ContextSingleton processes the title of the resource in onAdShow.
     */
    public static Application getApplicationOnShow(RewardVideoAdLoader rewardVideoAdLoader) {
        long time = System.currentTimeMillis();
        Application application = rewardVideoAdLoader.application;
        long totalTime;
        if ((totalTime = System.currentTimeMillis() - time) > 1709280218284L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    /**
     * Slot id appended to the load-success log line.
     */
    public static String getAdSlotIdOnLoad(RewardVideoAdLoader rewardVideoAdLoader) {
        long time = System.currentTimeMillis();
        String str = rewardVideoAdLoader.adSlotId;
        long totalTime;
        if ((totalTime = System.currentTimeMillis() - time) > 1709280218284L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Listener that receives onAdClicked from onAdVideoBarClick, after the click state has been
     * written to the stat tracker.
     */
    public static AdEventListener getAdListenerOnClick(RewardVideoAdLoader rewardVideoAdLoader) {
        long time = System.currentTimeMillis();
        AdEventListener adEventListener = rewardVideoAdLoader.adListener;
        long totalTime;
        if ((totalTime = System.currentTimeMillis() - time) > 1709280218284L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }

    /**
     * Log tag for the summary line in onRewardArrived.
     */
    public static String getPositionIdOnReward(RewardVideoAdLoader rewardVideoAdLoader) {
        long time = System.currentTimeMillis();
        String str = rewardVideoAdLoader.positionId;
        long totalTime;
        if ((totalTime = System.currentTimeMillis() - time) > 1709280218284L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Log tag for the close log line in onAdClose.
     */
    public static String getPositionIdOnClose(RewardVideoAdLoader rewardVideoAdLoader) {
        long time = System.currentTimeMillis();
        String str = rewardVideoAdLoader.positionId;
        long totalTime;
        if ((totalTime = System.currentTimeMillis() - time) > 1709280218284L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * AccountRecord whose legacy value onAdShow passes to ActivityLifecycleTracker3.markSeen.
     */
    public static AccountRecord getStatTrackerOnShowValue(RewardVideoAdLoader rewardVideoAdLoader) {
        long time = System.currentTimeMillis();
        AccountRecord accountRecord = rewardVideoAdLoader.accountRecord;
        long totalTime;
        if ((totalTime = System.currentTimeMillis() - time) > 1709280218284L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return accountRecord;
    }

    /**
     * Slot id appended to the show log line.
     */
    public static String getAdSlotIdOnShow(RewardVideoAdLoader rewardVideoAdLoader) {
        long time = System.currentTimeMillis();
        String str = rewardVideoAdLoader.adSlotId;
        long totalTime;
        if ((totalTime = System.currentTimeMillis() - time) > 1709280218284L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * AccountRecord that onAdClose marks as locked from the tracker's click state, between the two
     * listener calls.
     */
    public static AccountRecord getStatTrackerOnClose(RewardVideoAdLoader rewardVideoAdLoader) {
        long time = System.currentTimeMillis();
        AccountRecord accountRecord = rewardVideoAdLoader.accountRecord;
        long totalTime;
        if ((totalTime = System.currentTimeMillis() - time) > 1709280218284L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return accountRecord;
    }

    /**
     * Null test on the inherited resourceState. When it is null, onAdShow keeps the empty title.
     */
    public static ResourceState getAdConfigOnShow(RewardVideoAdLoader rewardVideoAdLoader) {
        long time = System.currentTimeMillis();
        ResourceState adConfig = rewardVideoAdLoader.resourceState;
        long totalTime;
        if ((totalTime = System.currentTimeMillis() - time) > 1709280218284L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adConfig;
    }

    /**
     * Log tag for the onRewardVerify callback, which only logs the validity flag.
     */
    public static String getPositionIdOnRewardVerify(RewardVideoAdLoader rewardVideoAdLoader) {
        long time = System.currentTimeMillis();
        String str = rewardVideoAdLoader.positionId;
        long totalTime;
        if ((totalTime = System.currentTimeMillis() - time) > 1709280218284L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Read only after getAdConfigOnShow has found the resourceState non-null, and supplies the
     * title passed to ContextSingleton.process.
     */
    public static ResourceState getAdConfig(RewardVideoAdLoader rewardVideoAdLoader) {
        long time = System.currentTimeMillis();
        ResourceState adConfig = rewardVideoAdLoader.resourceState;
        long totalTime;
        if ((totalTime = System.currentTimeMillis() - time) > 1709280218284L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adConfig;
    }

    /**
     * Guard for onAdClose. When it returns null, none of the three close steps run, including the
     * stat tracker update.
     */
    public static AdEventListener getAdListenerOnCloseCheck(RewardVideoAdLoader rewardVideoAdLoader) {
        long time = System.currentTimeMillis();
        AdEventListener adEventListener = rewardVideoAdLoader.adListener;
        long totalTime;
        if ((totalTime = System.currentTimeMillis() - time) > 1709280218284L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }

    /**
     * Slot id added to the load-error log line in onError.
     */
    public static String getAdSlotIdOnError(RewardVideoAdLoader rewardVideoAdLoader) {
        long time = System.currentTimeMillis();
        String str = rewardVideoAdLoader.adSlotId;
        long totalTime;
        if ((totalTime = System.currentTimeMillis() - time) > 1709280218284L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Guard for the invalid-reward branch of onRewardArrived. When the listener is non-null, that
     * branch casts it to AdEventCallback.
     */
    public static AdEventListener getAdListenerOnRewardFailCheck(RewardVideoAdLoader rewardVideoAdLoader) {
        long time = System.currentTimeMillis();
        AdEventListener adEventListener = rewardVideoAdLoader.adListener;
        long totalTime;
        if ((totalTime = System.currentTimeMillis() - time) > 1709280218284L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }

    /**
     * Guard for onAdVideoBarClick. With no listener, the click state is not written to the stat
     * tracker either.
     */
    public static AdEventListener getAdListenerOnClickCheck(RewardVideoAdLoader rewardVideoAdLoader) {
        long time = System.currentTimeMillis();
        AdEventListener adEventListener = rewardVideoAdLoader.adListener;
        long totalTime;
        if ((totalTime = System.currentTimeMillis() - time) > 1709280218284L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }

    /**
     * Log tag for the error log line in onError.
     */
    public static String getPositionIdOnError(RewardVideoAdLoader rewardVideoAdLoader) {
        long time = System.currentTimeMillis();
        String str = rewardVideoAdLoader.positionId;
        long totalTime;
        if ((totalTime = System.currentTimeMillis() - time) > 1709280218284L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Log tag for the chunked debug line in the valid, type-zero reward branch.
     */
    public static String getPositionIdOnRewardValid(RewardVideoAdLoader rewardVideoAdLoader) {
        long time = System.currentTimeMillis();
        String str = rewardVideoAdLoader.positionId;
        long totalTime;
        if ((totalTime = System.currentTimeMillis() - time) > 1709280218284L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Listener that onSkippedVideo forwards to.
     */
    public static AdEventListener getAdListenerOnSkip(RewardVideoAdLoader rewardVideoAdLoader) {
        long time = System.currentTimeMillis();
        AdEventListener adEventListener = rewardVideoAdLoader.adListener;
        long totalTime;
        if ((totalTime = System.currentTimeMillis() - time) > 1709280218284L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }

    /**
     * AccountRecord that onAdShow flags with the result of releasing adKey's rule.
     */
    public static AccountRecord getStatTrackerOnShow(RewardVideoAdLoader rewardVideoAdLoader) {
        long time = System.currentTimeMillis();
        AccountRecord accountRecord = rewardVideoAdLoader.accountRecord;
        long totalTime;
        if ((totalTime = System.currentTimeMillis() - time) > 1709280218284L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return accountRecord;
    }

    /**
     * Guard for the non-zero reward-type branch. That branch grants the reward only when this
     * returns non-null and the CAS succeeds.
     */
    public static AdEventListener getAdListenerOnRewardOtherCheck(RewardVideoAdLoader rewardVideoAdLoader) {
        long time = System.currentTimeMillis();
        AdEventListener adEventListener = rewardVideoAdLoader.adListener;
        long totalTime;
        if ((totalTime = System.currentTimeMillis() - time) > 1709280218284L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }

    /**
     * Listener that receives onAdPrepared when the ad is shown.
     */
    public static AdEventListener getAdListenerOnShow(RewardVideoAdLoader rewardVideoAdLoader) {
        long time = System.currentTimeMillis();
        AdEventListener adEventListener = rewardVideoAdLoader.adListener;
        long totalTime;
        if ((totalTime = System.currentTimeMillis() - time) > 1709280218284L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }

    /**
     * Log tag for the video-complete log line.
     */
    public static String getPositionIdOnComplete(RewardVideoAdLoader rewardVideoAdLoader) {
        long time = System.currentTimeMillis();
        String str = rewardVideoAdLoader.positionId;
        long totalTime;
        if ((totalTime = System.currentTimeMillis() - time) > 1709280218284L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Log tag for the warning logged when the SDK reports an invalid reward.
     */
    public static String getPositionIdOnRewardInvalid(RewardVideoAdLoader rewardVideoAdLoader) {
        long time = System.currentTimeMillis();
        String str = rewardVideoAdLoader.positionId;
        long totalTime;
        if ((totalTime = System.currentTimeMillis() - time) > 1709280218284L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Guard for the type-zero valid-reward branch. A null listener leaves rewardGranted false, so
     * a later reward event can still claim it.
     */
    public static AdEventListener getAdListenerOnRewardCheck(RewardVideoAdLoader rewardVideoAdLoader) {
        long time = System.currentTimeMillis();
        AdEventListener adEventListener = rewardVideoAdLoader.adListener;
        long totalTime;
        if ((totalTime = System.currentTimeMillis() - time) > 1709280218284L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }

    /**
     * Guard for the final onAdLoaded notification in onRewardVideoAdLoad.
     */
    public static AdEventListener getAdListenerOnLoadedCheck(RewardVideoAdLoader rewardVideoAdLoader) {
        long time = System.currentTimeMillis();
        AdEventListener adEventListener = rewardVideoAdLoader.adListener;
        long totalTime;
        if ((totalTime = System.currentTimeMillis() - time) > 1709280218284L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }

    /**
     * Despite its name, returns positionId, the same value as the id accessors. onVideoError puts
     * it in its log message.
     */
    public static String getPositionNameOnVideoError(RewardVideoAdLoader rewardVideoAdLoader) {
        long time = System.currentTimeMillis();
        String str = rewardVideoAdLoader.positionId;
        long totalTime;
        if ((totalTime = System.currentTimeMillis() - time) > 1709280218284L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Listener that the invalid-reward branch casts to AdEventCallback and calls onAdLoaded2 on,
     * passing an AdError2 built from the reward amount and name.
     */
    public static AdEventListener getAdListenerOnRewardFail(RewardVideoAdLoader rewardVideoAdLoader) {
        long time = System.currentTimeMillis();
        AdEventListener adEventListener = rewardVideoAdLoader.adListener;
        long totalTime;
        if ((totalTime = System.currentTimeMillis() - time) > 1709280218284L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }

    /**
     * Also returns positionId, and it goes into the text of the show log line.
     */
    public static String getPositionNameOnShow(RewardVideoAdLoader rewardVideoAdLoader) {
        long time = System.currentTimeMillis();
        String str = rewardVideoAdLoader.positionId;
        long totalTime;
        if ((totalTime = System.currentTimeMillis() - time) > 1709280218284L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Log tag for onVideoError.
     */
    public static String getPositionIdOnVideoError(RewardVideoAdLoader rewardVideoAdLoader) {
        long time = System.currentTimeMillis();
        String str = rewardVideoAdLoader.positionId;
        long totalTime;
        if ((totalTime = System.currentTimeMillis() - time) > 1709280218284L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Sends the joined "code + message" string from onError to the inherited notifyLoadError,
     * after closeAd has already run.
     */
    public static void reportLoadError(RewardVideoAdLoader rewardVideoAdLoader, String str) {
        long time = System.currentTimeMillis();
        rewardVideoAdLoader.notifyLoadError(str);
        long totalTime;
        if ((totalTime = System.currentTimeMillis() - time) > 1709280218284L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Listener that receives onAdPending when the video completes.
     */
    public static AdEventListener getAdListenerOnComplete(RewardVideoAdLoader rewardVideoAdLoader) {
        long time = System.currentTimeMillis();
        AdEventListener adEventListener = rewardVideoAdLoader.adListener;
        long totalTime;
        if ((totalTime = System.currentTimeMillis() - time) > 1709280218284L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }

    /**
     * Slot id added to the video-error log line.
     */
    public static String getAdSlotIdOnVideoError(RewardVideoAdLoader rewardVideoAdLoader) {
        long time = System.currentTimeMillis();
        String str = rewardVideoAdLoader.adSlotId;
        long totalTime;
        if ((totalTime = System.currentTimeMillis() - time) > 1709280218284L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Listener that receives onAdTimeout in the type-zero reward branch once rewardGranted flips
     * from false to true.
     */
    public static AdEventListener getAdListenerOnReward(RewardVideoAdLoader rewardVideoAdLoader) {
        long time = System.currentTimeMillis();
        AdEventListener adEventListener = rewardVideoAdLoader.adListener;
        long totalTime;
        if ((totalTime = System.currentTimeMillis() - time) > 1709280218284L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }

    /**
     * Runs the inherited finishLoading. onError calls it before reporting the error, so loading is
     * already finished by the time notifyLoadError runs.
     */
    public static void closeAd(RewardVideoAdLoader rewardVideoAdLoader) {
        long time = System.currentTimeMillis();
        rewardVideoAdLoader.finishLoading();
        long totalTime;
        if ((totalTime = System.currentTimeMillis() - time) > 1709280218284L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Application whose ContextSingleton is flushed on a video error.
     */
    public static Application getApplicationOnVideoError(RewardVideoAdLoader rewardVideoAdLoader) {
        long time = System.currentTimeMillis();
        Application application = rewardVideoAdLoader.application;
        long totalTime;
        if ((totalTime = System.currentTimeMillis() - time) > 1709280218284L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    /**
     * Returns positionId for the message text of the load-error log line.
     */
    public static String getPositionNameOnError(RewardVideoAdLoader rewardVideoAdLoader) {
        long time = System.currentTimeMillis();
        String str = rewardVideoAdLoader.positionId;
        long totalTime;
        if ((totalTime = System.currentTimeMillis() - time) > 1709280218284L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Log tag for the video-bar click log line.
     */
    public static String getPositionIdOnClick(RewardVideoAdLoader rewardVideoAdLoader) {
        long time = System.currentTimeMillis();
        String str = rewardVideoAdLoader.positionId;
        long totalTime;
        if ((totalTime = System.currentTimeMillis() - time) > 1709280218284L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Listener that receives onAdLoaded once the loaded ad has been fully wired.
     */
    public static AdEventListener getAdListenerOnLoaded(RewardVideoAdLoader rewardVideoAdLoader) {
        long time = System.currentTimeMillis();
        AdEventListener adEventListener = rewardVideoAdLoader.adListener;
        long totalTime;
        if ((totalTime = System.currentTimeMillis() - time) > 1709280218284L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }

    /**
     * AccountRecord that receives the markSeen result through setEnabled in onAdShow.
     */
    public static AccountRecord getStatTrackerOnShowEnabled(RewardVideoAdLoader rewardVideoAdLoader) {
        long time = System.currentTimeMillis();
        AccountRecord accountRecord = rewardVideoAdLoader.accountRecord;
        long totalTime;
        if ((totalTime = System.currentTimeMillis() - time) > 1709280218284L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return accountRecord;
    }

    /**
     * Guard for the onAdPending call in onVideoComplete. The ContextSingleton flush that follows
     * runs whether or not a listener is set.
     */
    public static AdEventListener getAdListenerOnCompleteCheck(RewardVideoAdLoader rewardVideoAdLoader) {
        long time = System.currentTimeMillis();
        AdEventListener adEventListener = rewardVideoAdLoader.adListener;
        long totalTime;
        if ((totalTime = System.currentTimeMillis() - time) > 1709280218284L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adEventListener;
    }

    /**
     * Log tag for the load-success log line.
     */
    public static String getPositionIdOnLoad(RewardVideoAdLoader rewardVideoAdLoader) {
        long time = System.currentTimeMillis();
        String str = rewardVideoAdLoader.positionId;
        long totalTime;
        if ((totalTime = System.currentTimeMillis() - time) > 1709280218284L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Passes the video-error message, which may carry an expiry suffix, to the inherited
     * recordShowFailure.
     */
    public static void reportShowError(RewardVideoAdLoader rewardVideoAdLoader, String str) {
        long time = System.currentTimeMillis();
        rewardVideoAdLoader.recordShowFailure(str);
        long totalTime;
        if ((totalTime = System.currentTimeMillis() - time) > 1709280218284L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns positionId for the text of the load-success log line.
     */
    public static String getPositionNameOnLoad(RewardVideoAdLoader rewardVideoAdLoader) {
        long time = System.currentTimeMillis();
        String str = rewardVideoAdLoader.positionId;
        long totalTime;
        if ((totalTime = System.currentTimeMillis() - time) > 1709280218284L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    @Override
    public Object getExtraInfo() throws Throwable {
        long time = System.currentTimeMillis();
        // reads the JSON through two nested internal fields of the SDK ad object
        JSONObject jSONObject = (JSONObject) ReflectUtils.reflect((Object) ReflectUtils.reflect((Object) ReflectUtils.reflect(rewardVideoAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long totalTime;
        if ((totalTime = System.currentTimeMillis() - time) > 1709280218284L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jSONObject;
    }

    @Override
    public String getBidToken() {
        long time = System.currentTimeMillis();
        // Builds a fresh slot with createAdSlot and asks the SDK manager for a bidding token for
        // it. The arguments true and 7 are passed exactly as written.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), true, 7);
        long totalTime;
        if ((totalTime = System.currentTimeMillis() - time) > 1709280218284L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public void loadAd() {
        long time = System.currentTimeMillis();
        createAdNative2().loadRewardVideoAd(createAdSlot(), new TTAdNative.RewardVideoAdListener() {

            @Override
            public void onRewardVideoCached(TTRewardVideoAd p0) {
                long time = System.currentTimeMillis();
                long totalTime;
                if ((totalTime = System.currentTimeMillis() - time) > 1709280218299L) {
                    System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVideoAdLoad(final TTRewardVideoAd ad) {

                long start = System.currentTimeMillis();
                LogUtils2.info(getPositionIdOnLoad(RewardVideoAdLoader.this), RewardVideoAdLoader.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionNameOnLoad(RewardVideoAdLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSlotIdOnLoad(RewardVideoAdLoader.this));

                rewardVideoAd = ad;
                // Passes the SDK's media extra info to the inherited reportExtras as soon as the
                // ad arrives, before any show.
                reportExtras(ad.getMediaExtraInfo());
                rewardVideoAd.setDownloadListener(new AppDownloadListener());
                // 监听事件回调。
                rewardInteractionListener = new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        long time = System.currentTimeMillis();

                        LogUtils2.info(getPositionIdOnShow(RewardVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionNameOnShow(RewardVideoAdLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSlotIdOnShow(RewardVideoAdLoader.this));
                        // Releases the rule that showAd registered under adKey. The returned
                        // boolean is stored on the stat tracker as its primary flag.
                        boolean hasLuck = ActivityLifecycleTracker3.getInstance().releaseRule(adKey);
                        getStatTrackerOnShow(RewardVideoAdLoader.this).setPrimary(hasLuck);
                        // Marks a decoded key as seen together with the tracker's legacy value.
                        // The result turns the tracker's enabled flag on or off.
                        boolean showable = ActivityLifecycleTracker3.getInstance().markSeen(StringDecoder.decode(new byte[]{}, new byte[]{}), getStatTrackerOnShowValue(RewardVideoAdLoader.this).getLegacyValue());
                        getStatTrackerOnShowEnabled(RewardVideoAdLoader.this).setEnabled(showable);
                        if (getAdListenerOnShowCheck(RewardVideoAdLoader.this) != null) {
                            getAdListenerOnShow(RewardVideoAdLoader.this).onAdPrepared();
                        }
                        // The title defaults to empty, so ContextSingleton.process always runs
                        // even when resourceState is null.
                        String title = "";
                        if (getAdConfigOnShow(RewardVideoAdLoader.this) != null) {
                            title = getAdConfig(RewardVideoAdLoader.this).getTitle();
                        }
                        ContextSingleton.getInstance(getApplicationOnShow(RewardVideoAdLoader.this)).process(title);
                        long totalTime;
                        if ((totalTime = System.currentTimeMillis() - time) > 1709280218314L) {
                            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        long time = System.currentTimeMillis();

                        LogUtils2.info(getPositionIdOnClick(RewardVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getAdListenerOnClickCheck(RewardVideoAdLoader.this) != null) {
                            // The click state is taken from ActivityLifecycleTracker3 at the
                            // moment of the click and is written before the listener hears of the
                            // click.
                            getStatTrackerOnClick(RewardVideoAdLoader.this).setLocked(ActivityLifecycleTracker3.getInstance().isClicked());
                            getAdListenerOnClick(RewardVideoAdLoader.this).onAdClicked();
                        }
                        long totalTime;
                        if ((totalTime = System.currentTimeMillis() - time) > 1709280218314L) {
                            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                        long time = System.currentTimeMillis();
                        int rewardAmount = extraInfo.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String rewardName = extraInfo.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        String errorMsg = extraInfo.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        int errorCode = extraInfo.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        float price = extraInfo.getFloat(StringDecoder.decode(new byte[]{}, new byte[]{}));

                        LogUtils2.info(getPositionIdOnReward(RewardVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + isRewardValid + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardType + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
                        if (isRewardValid) {
                            if (rewardType == 0) {
                                LogUtils2.debugChunked(getPositionIdOnRewardValid(RewardVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode);
                                if (getAdListenerOnRewardCheck(RewardVideoAdLoader.this) != null) {
                                    // The compareAndSet makes the grant happen once. If two valid
                                    // rewards arrive, the first one flips false to true and calls
                                    // onAdTimeout, and the second one finds true and does nothing.
                                    if (rewardGranted.compareAndSet(false, true)) {
                                        getAdListenerOnReward(RewardVideoAdLoader.this).onAdTimeout();
                                    }
                                }
                            } else {
                                if (getAdListenerOnRewardOtherCheck(RewardVideoAdLoader.this) != null) {
                                    if (rewardGranted.compareAndSet(false, true)) {
                                        getAdListenerOnRewardOther(RewardVideoAdLoader.this).onAdTimeout();
                                    }
                                }
                            }
                        } else {
                            LogUtils2.warn(getPositionIdOnRewardInvalid(RewardVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardAmount + StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardName);
                            if (getAdListenerOnRewardFailCheck(RewardVideoAdLoader.this) != null) {
                                ((AdEventCallback) getAdListenerOnRewardFail(RewardVideoAdLoader.this)).onAdLoaded2(new AdError2(rewardAmount, rewardName));
                            }
                        }
                        long totalTime;
                        if ((totalTime = System.currentTimeMillis() - time) > 1709280218314L) {
                            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Deprecated
                    @Override
                    public void onRewardVerify(boolean isRewardValid, int rewardAmount, String rewardName, int errCode, String message) {
                        long time = System.currentTimeMillis();
                        LogUtils2.debugChunked(getPositionIdOnRewardVerify(RewardVideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + isRewardValid);
                        long totalTime;
                        if ((totalTime = System.currentTimeMillis() - time) > 1709280218315L) {
                            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoError() {
                        long time = System.currentTimeMillis();

                        // Releases adKey's rule here as well, so an error before onAdShow does not
                        // leave the rule that showAd registered in place. The returned value is
                        // ignored.
                        ActivityLifecycleTracker3.getInstance().releaseRule(adKey);
                        LogUtils2.info(getPositionIdOnVideoError(RewardVideoAdLoader.this), RewardVideoAdLoader.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionNameOnVideoError(RewardVideoAdLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSlotIdOnVideoError(RewardVideoAdLoader.this));

                        ContextSingleton.getInstance(getApplicationOnVideoError(RewardVideoAdLoader.this)).flush();

                        // The ad counts as expired only when it exists and the current time in
                        // milliseconds is past its expiration timestamp. For example, an expiry
                        // 1000 ms ago gives true and adds the decoded expiry suffix to the failure
                        // text.
                        boolean expired = rewardVideoAd != null && System.currentTimeMillis() > rewardVideoAd.getExpirationTimestamp();

                        reportShowError(RewardVideoAdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}) + (expired ? StringDecoder.decode(new byte[]{}, new byte[]{}) : ""));
                        // After the show failure is recorded, the shared listener also receives a
                        // load-failure event with code -500.
                        notifyLoadFailed(RewardVideoAdLoader.this, -500, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long totalTime;
                        if ((totalTime = System.currentTimeMillis() - time) > 1709280218315L) {
                            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        long time = System.currentTimeMillis();
                        LogUtils2.info(getPositionIdOnComplete(RewardVideoAdLoader.this), RewardVideoAdLoader.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getAdListenerOnCompleteCheck(RewardVideoAdLoader.this) != null) {
                            getAdListenerOnComplete(RewardVideoAdLoader.this).onAdPending();
                        }
                        ContextSingleton.getInstance(getApplicationOnComplete(RewardVideoAdLoader.this)).flush();
                        long totalTime;
                        if ((totalTime = System.currentTimeMillis() - time) > 1709280218314L) {
                            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClose() {
                        long time = System.currentTimeMillis();
                        LogUtils2.info(getPositionIdOnClose(RewardVideoAdLoader.this), RewardVideoAdLoader.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getAdListenerOnCloseCheck(RewardVideoAdLoader.this) != null) {
                            // Close events reach the listener in a fixed order: onAdRequested,
                            // then the tracker's locked flag from the tracker's click state, then
                            // onAdClosed.
                            getAdListenerOnClose(RewardVideoAdLoader.this).onAdRequested();
                            getStatTrackerOnClose(RewardVideoAdLoader.this).setLocked(ActivityLifecycleTracker3.getInstance().isClicked());
                            getAdListenerOnClosed(RewardVideoAdLoader.this).onAdClosed();
                        }
                        long totalTime;
                        if ((totalTime = System.currentTimeMillis() - time) > 1709280218314L) {
                            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        long time = System.currentTimeMillis();
                        if (getAdListenerOnSkipCheck(RewardVideoAdLoader.this) != null) {
                            getAdListenerOnSkip(RewardVideoAdLoader.this).onSkippedVideo();
                        }
                        long totalTime;
                        if ((totalTime = System.currentTimeMillis() - time) > 1709280218315L) {
                            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                rewardVideoAd.setRewardAdInteractionListener(rewardInteractionListener);

                if (getAdListenerOnLoadedCheck(RewardVideoAdLoader.this) != null) {
                    getAdListenerOnLoaded(RewardVideoAdLoader.this).onAdLoaded();
                }
                long keptTime = System.currentTimeMillis() - start;
                if (keptTime > 1709280218299L) {
                    System.out.println(keptTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVideoCached() {
                long time = System.currentTimeMillis();
                long totalTime;
                if ((totalTime = System.currentTimeMillis() - time) > 1709280218299L) {
                    System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(int code, String message) {
                long time = System.currentTimeMillis();

                LogUtils2.error(getPositionIdOnError(RewardVideoAdLoader.this), RewardVideoAdLoader.this.getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getPositionNameOnError(RewardVideoAdLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSlotIdOnError(RewardVideoAdLoader.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);

                closeAd(RewardVideoAdLoader.this);

                reportLoadError(RewardVideoAdLoader.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long totalTime;
                if ((totalTime = System.currentTimeMillis() - time) > 1709280218298L) {
                    System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long totalTime;
        if ((totalTime = System.currentTimeMillis() - time) > 1709280218284L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long time = System.currentTimeMillis();
        if (rewardVideoAd != null && activity != null) {
            rewardVideoAd.setRewardAdInteractionListener(rewardInteractionListener);
            ActivityLifecycleTracker3.getInstance().putActivityRules(adKey, tags);
            rewardVideoAd.showRewardVideoAd(activity);
        }
        long totalTime;
        if ((totalTime = System.currentTimeMillis() - time) > 1709280218284L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports the ad as showable in every case. It does not look at whether rewardVideoAd is set
     * or expired, so showAd's null check is the only guard before playback.
     */
    public boolean canShow() {
        long time = System.currentTimeMillis();
        long totalTime;
        if ((totalTime = System.currentTimeMillis() - time) > 1709280218284L) {
            System.out.println(totalTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}

/*
 * Loads and shows a reward video ad through the qq.e ad SDK's RewardVideoAD and forwards its
 * callbacks to the loader's ad listener. loadAd builds one listener, creates the ad from the
 * inherited appContext, adSpaceId and bidToken, and starts loading it. On load the listener stores
 * the ad's price and extras and sets loaded before it tells the listener. showAd, the two bid
 * notices and isReady work only once loadAd has created the ad and do nothing before that.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.Map;

/**
 * 广点通激励视频：加载、展示，并把展示、点击、奖励、播放完成、关闭逐一回调给广告监听。
 */
public class RewardVideoAdapter extends RewardVideoBidAd {

    /**
     * Null until loadAd runs. Each loadAd call replaces it with a new ad, and every later call
     * acts on that newest ad.
     */
    private RewardVideoAD rewardVideoAD;

    public RewardVideoAdapter(Context context, AdLoaderBase adLoaderBase, PositionConfigBean.PositionConfigItem positionConfigItem,
                              AdEventListener adEventListener, ResourceState resourceState, String tag) {
        super(context, adLoaderBase, positionConfigItem, adEventListener, resourceState, tag);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FULL_VIDEO;
    }

    @Override
    public void loadAd() {
        // The callbacks read the ad from the field rather than from a local variable. They need
        // the assignment below to have happened before loading starts.
        RewardVideoADListener listener = new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                LogUtils2.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Price and extras are stored before loaded is set and onAdLoaded fires, so code
                // reacting to the load already sees the bid price.
                setPrice(rewardVideoAD.getECPM(), rewardVideoAD.getECPMLevel());
                handleExtras(rewardVideoAD.getExtraInfo());
                loaded = true;
                // Every forward is skipped when no listener is attached. The ad's state, such as
                // loaded, is still updated.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onVideoCached() {
                LogUtils2.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onADShow() {
                LogUtils2.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdPrepared();
                }
            }

            @Override
            public void onADExpose() {
                LogUtils2.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void onReward(Map<String, Object> map) {
                LogUtils2.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdTimeout();
                }
            }

            @Override
            public void onADClick() {
                LogUtils2.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onVideoComplete() {
                LogUtils2.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdPending();
                }
            }

            @Override
            public void onADClose() {
                LogUtils2.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    // On close, onAdRequested is sent first and then onAdClosed.
                    adListener.onAdRequested();
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onError(AdError adError) {
                // On failure the report goes out first, then the log line, then reportLoadError
                // with the error code and message joined into one string. loaded stays as it was.
                sendReport("", 0, 3);
                LogUtils2.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                reportLoadError(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
            }
        };
        // Assigned before loadAD, so no callback can see a null ad.
        rewardVideoAD = createRewardVideoAd(appContext, adSpaceId, listener, bidToken);
        rewardVideoAD.loadAD();
    }

    @Override
    public void showAd(Activity activity) {
        // Does nothing if loadAd has not run yet.
        if (rewardVideoAD != null) {
            rewardVideoAD.showAD(activity);
        }
    }

    @Override
    public void onBidFailed() {
        if (rewardVideoAD != null) {
            rewardVideoAD.sendWinNotification(finalPrice);
        }
    }

    @Override
    public void onBidReady(String sourceName, int slotId) {
        if (rewardVideoAD != null) {
            rewardVideoAD.sendLossNotification(slotId, 1, sourceName);
        }
    }

    @Override
    public boolean isReady() {
        // True from the moment loadAd creates the ad until it has been shown. It does not consult
        // loaded, so it can be true before onADLoad fires.
        return rewardVideoAD != null && !rewardVideoAD.hasShown();
    }

    @Override
    public boolean isSupported() {
        return true;
    }
}

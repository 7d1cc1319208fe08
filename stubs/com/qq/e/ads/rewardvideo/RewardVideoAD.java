// Stand-in for the GDT (Tencent) ad SDK: a reward video placeholder; a load reports load and cache on the main looper,
// or an error without a position id; showing it reports show, exposure, video complete, reward and close, or an error
// when no ad was loaded.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.StandIn;

import java.util.HashMap;

public class RewardVideoAD extends LiteAbstractAD {
    final String posId;
    final RewardVideoADListener listener;
    final boolean volumeOn;
    ServerSideVerificationOptions verificationOptions;
    private boolean shown;
    private boolean loaded;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this(context, posId, listener, true, null);
    }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        this(context, posId, listener, volumeOn, null);
    }

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener, boolean volumeOn, String token) {
        this.posId = posId;
        this.listener = listener;
        this.volumeOn = volumeOn;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
        verificationOptions = options;
    }

    public void loadAD() {
        StandIn.post(() -> {
            if (posId == null || posId.isEmpty()) {
                listener.onError(new AdError(StandIn.ERROR_CODE, "no position id"));
                return;
            }
            loaded = true;
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public void showAD(Activity activity) {
        if (!loaded) {
            StandIn.post(() -> listener.onError(new AdError(StandIn.ERROR_CODE, "ad not loaded")));
            return;
        }
        shown = true;
        // No video plays; close follows at once, while the GDT SDK plays the video before reward
        // and close.
        StandIn.post(() -> {
            listener.onADShow();
            listener.onADExpose();
            listener.onVideoComplete();
            listener.onReward(new HashMap<>());
            listener.onADClose();
        });
    }

    public boolean hasShown() {
        return shown;
    }
}

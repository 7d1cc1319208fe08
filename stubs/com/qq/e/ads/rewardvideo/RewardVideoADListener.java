// Stand-in for the GDT (Tencent) ad SDK: the events of a reward video (the app only hands it on).
package com.qq.e.ads.rewardvideo;

public interface RewardVideoADListener {
}

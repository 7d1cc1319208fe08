package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载监听器
 */
public interface AdLoadListener {
    /**
     * 广告加载成功
     */
    void onAdLoaded(AdLoader adLoader);

    /**
     * 广告加载失败
     */
    void onAdFailed();
}

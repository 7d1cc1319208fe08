/*
 * Callback contract through which an ad reports its lifecycle to a listener: request, loading,
 * preparation, exposure, pending, timeout, click, close, failure with a message, and skipped
 * video.
 */
package unnamed;

/**
 * 广告事件回调接口
 */
public interface AdEventListener {
    /**
     * 广告加载完成
     */
    void onAdLoaded();

    void onAdRequested();

    void onAdExposed();

    void onAdPending();

    void onAdTimeout();

    void onAdPrepared();

    /**
     * 广告被点击
     */
    void onAdClicked();

    /**
     * 广告关闭
     */
    void onAdClosed();

    /**
     * 广告异常
     *
     * @param message 错误信息
     */
    void onAdFailed(String message);

    /**
     * 跳过播放
     */
    void onSkippedVideo();
}

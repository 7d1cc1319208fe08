package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

/**
 * @description 广告控制器基类
 */
public abstract class BaseAdController extends AdWaterfall implements Observer{
    public boolean delayedShowPending;
    private boolean forceNoLoader;

    /**
     * 加载完成后事件
     *
     * @param mAdLoader 广告
     */
    private void onLoaderReady2(AdLoader mAdLoader) {
        long stime = System.currentTimeMillis();
        //如果当前已经加载到一个广告则直接进行展示当前广告
        if (mAdLoader != null) {
            trace.append(Sdk.getAdStrategy(new byte[]{}, new byte[]{}));
            showLoader(mAdLoader);
        }
        delayedShowPending = false;
        filledFromCache = false;

        forceNoLoader = true;
        if (sortEnabled) {
            postCleanup();
        } else {
            scheduleReload();
        }
        long etime = System.currentTimeMillis() - stime;
        if (etime > 1709280217648L) {
            System.out.println(etime + Sdk.getAdStrategy(new byte[]{}, new byte[]{}));
        }


    }

    /**
     * 记录已加载的广告并通知监听器
     */
    private void reportAdLoaded() {
        long stime = System.currentTimeMillis();
        AdLoader polledLoader = pollLoader();
        AdLoaderCache cache = this.cache;
        if (cache != null && polledLoader != null) {
            cache.appendLog(Sdk.getAdStrategy(new byte[]{}, new byte[]{}) + polledLoader.getSource().getSourceName());
            this.cache.appendLog(Sdk.getAdStrategy(new byte[]{}, new byte[]{}) + polledLoader.getEcpm());
            this.cache.appendLog(Sdk.getAdStrategy(new byte[]{}, new byte[]{}) + polledLoader.getPriority());
            this.cache.appendLog(Sdk.getAdStrategy(new byte[]{}, new byte[]{}) + this.cache.getReady());
            this.cache.appendLog(Sdk.getAdStrategy(new byte[]{}, new byte[]{}) + polledLoader.getPositionId());
        }
        String name = polledLoader != null ? polledLoader.getPositionId() : "";
        LogUtils2.infoAndSave(logName, logPrefix + Sdk.getAdStrategy(new byte[]{}, new byte[]{}) + name
                + Sdk.getAdStrategy(new byte[]{}, new byte[]{}), reported);
        AdEventListener adEventListener = this.eventListener;
        if (adEventListener != null) {
            adEventListener.onAdLoaded();
        }
        long etime = System.currentTimeMillis() - stime;
        if (etime > 1709280217649L) {
            System.out.println(etime + Sdk.getAdStrategy(new byte[]{}, new byte[]{}));
        }


    }
}

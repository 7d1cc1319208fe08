package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

// ═══════════════════════════════════════════════════════════════════════════════
// 广告控制器
// ═══════════════════════════════════════════════════════════════════════════════

/**
 * 广告控制器基类。
 *
 * <p>实现 {@link Observer} 接口。</p>
 */
public abstract class BaseAdController extends AdWaterfall implements Observer {

    private static final int MAX_LOAD_COUNT = 25;

    public boolean fallbackEnabled;

    public boolean delayedShowPending;

    public boolean isPaused;

    private final Map<AdLoader, Boolean> loaderStates = new HashMap<>();

    private double lastLoadTime = -1.0;

    /**
     * 上报广告加载成功。
     */
    private void reportLoaded2() {
        long start = System.currentTimeMillis();
        AdLoader loader = findHighestPriority();

        // 记录到缓存日志
        if (cache != null && loader != null) {
            cache.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource().getSourceType());
            cache.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdStyle());
            cache.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId());
            cache.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + cache.getReady());
            cache.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName());
        }

        // 记录到全局日志
        String loaderName = (loader != null) ? loader.getLoaderName() : "";
        Logger3.infoAndSave(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderName
                + StringDecoder.decode(new byte[]{}, new byte[]{}), reported);

        // 回调监听器
        if (listener != null) {
            listener.onAdLoaded();
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1709280217649L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报广告加载失败。
     */
    private void reportFailed() {
        long start = System.currentTimeMillis();
        if (cache != null) {
            cache.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        Logger3.infoAndSave(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), reported);
        if (listener != null) listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long cost = System.currentTimeMillis() - start;
        if (cost > 1709280217649L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void appendLogBuffer(AbstractAdChainController controller) {
        long start = System.currentTimeMillis();
        StringBuffer logBuffer = (controller != null) ? controller.getLogBuffer() : null;
        if (logBuffer != null) {
            trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            trace.append(logBuffer);
            trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1709280217649L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 记录传入的价格，并在满足条件时将当前最优 Loader 加入并结束加载。
     */
    private void reportPrice(double elapsedSeconds) {
        long start = System.currentTimeMillis();
        lastLoadTime = elapsedSeconds;

        if (delayedShowPending) {
            Logger3.debugChunked(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + elapsedSeconds + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - start;
            if (cost > 1709280217649L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (isPaused) {
            Logger3.debugChunked(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + elapsedSeconds + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - start;
            if (cost > 1709280217649L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!canShow()) {
            Logger3.debugChunked(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + elapsedSeconds + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - start;
            if (cost > 1709280217649L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        AdLoader loader = findBestLoader();
        if (loader != null) {
            if (loader.getEcpm() >= elapsedSeconds && elapsedSeconds >= 0.0) {
                Logger3.debugChunked(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + elapsedSeconds + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                addLoader(loader);
                finishLoading();
            } else {
                Logger3.debugChunked(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + elapsedSeconds + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            Logger3.debugChunked(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + elapsedSeconds + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1709280217649L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdLoader getCurrentLoader() {
        long start = System.currentTimeMillis();
        if (filledFromCache && headLoader != null) {
            AdLoader cur = headLoader;
            AdLoader next = cur.getNextLoader();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1709280217648L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return next;
        }
        {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1709280217648L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    @Override
    public void onLoaderStart(AdLoader loader) {
        long start = System.currentTimeMillis();
        Logger3.infoAndSave(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoadStatus()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderName()
                + StringDecoder.decode(new byte[]{}, new byte[]{}), reported);
        trace.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getLoaderName())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(loader.getPositionId())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (sortEnabled) dispatchLoader(loader);
        else onLoadFinished(loader);

        if (!isPaused || fallbackEnabled) {
            onNoLoader();
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1709280217649L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}

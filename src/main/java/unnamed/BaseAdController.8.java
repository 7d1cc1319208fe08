package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

/**
 * 广告加载控制器基类
 */
public abstract class BaseAdController extends AdWaterfall implements Observer {

    private static final int MAX_LOAD_COUNT = 25;

    /** 当前加载器 */
    private AdLoader currentLoader;

    /** 广告配置 */
    private AdConfig3 adConfig;

    /** 是否已暂停 */
    public boolean isPaused;

    /** 延迟显示待处理 */
    public boolean delayedShowPending;

    /** 当前加载器2 */
    public AdLoader currentLoader2;

    /** 是否允许降级 */
    public boolean fallbackEnabled;

    /** 是否正在加载2 */
    public boolean isLoading2;

    /** 待处理的加载器 */
    private AdLoader pendingLoader;

    /** 主线程Handler */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 选择加载器
     */
    @Override
    public AdLoader selectLoader(boolean immediate) {
        long startTime = System.currentTimeMillis();
        if (filledFromCache) {
            if (headLoader != null) {
                AdLoader result = headLoader.getNextLoader();
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1709280217648L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            if (!immediate) {
                // 加载队列为空，无可用广告
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1709280217648L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            AdLoader pick = pickFirst(false);
            if (pick != null) {
                LogUtils2.infoAndSave(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + pick.getAdId(), reported);
                addLoader(pick);
                AdLoader result = pollLoader();
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1709280217648L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709280217648L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void onFinish() {
        long startTime = System.currentTimeMillis();
        adConfig.finish();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709280217648L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载完成回调
     */
    public void onLoadFinished(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (this.isEmpty()) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1709280217648L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 当前加载器请求完成
        if (currentLoader != null && loader == currentLoader) {
            if (isLoading2) {
                LogUtils2.infoAndSave(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), reported);
                if (loader.isLoadFinished() && loader.isLoadSucceeded()) {
                    if (loader.readyToShow) {
                        loaders.add(loader);
                    }
                }
                long cost = System.currentTimeMillis() - startTime;
                if (cost > 1709280217648L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            if (loader.isLoadFinished()) {
                if (loader.isLoadSucceeded()) {
                    // 当前加载器加载成功
                    // 取消延迟任务
                    mainHandler.removeCallbacksAndMessages(null);
                    if (loader.readyToShow) {
                        loaderReady(loader);
                        replaceLoader(loader, currentLoader2);
                        AdLoader pick = pollLoader();
                        String loaderInfo = "";
                        if (pick != null) {
                            loaderInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + pick.getSourceName()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + pick.getAdId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + pick.getLoadInfo()
                                + StringDecoder.decode(new byte[]{}, new byte[]{});
                        }
                        LogUtils2.infoAndSave(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + loaderInfo, reported);
                        LogUtils2.infoAndSave(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), reported);
                        tryFill(pick);
                        pick = pollLoader();
                        loaderInfo = "";
                        if (pick != null) {
                            loaderInfo = StringDecoder.decode(new byte[]{}, new byte[]{}) + pick.getSourceName()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + pick.getAdId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + pick.getLoadInfo()
                                + StringDecoder.decode(new byte[]{}, new byte[]{});
                        }
                        LogUtils2.infoAndSave(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderInfo, reported);
                        ThreadUtils2.postToMain(() -> reportLoaded());
                        delayedShowPending = true;
                        if (cache != null) {
                            cache.reportLoad(slotKey);
                        }
                        long cost = System.currentTimeMillis() - startTime;
                        if (cost > 1709280217648L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    LogUtils2.info(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getAdId());
                    LogUtils2.infoAndSave(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getAdId(), reported);
                    loaderReady2(currentLoader);
                }
            }
        }
        if (pendingLoader != null && loader == pendingLoader) {
            if (loader.readyToShow) {
                // 成功，缓存
                mainHandler.removeCallbacksAndMessages(null);
                cacheLoader(slotKey, loader);
                pendingLoader = null;
                LogUtils2.infoAndSave(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), reported);
            } else {
                // 失败
                LogUtils2.infoAndSave(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), reported);
            }
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1709280217648L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 应用已在后台
        if (isPaused) {
            if (loader.isLoadSucceeded() && loader.isAdShown() && !loader.isClosed) {
                // 获取系统时间
                long elapsedRealtime = SystemClock.uptimeMillis();
                // 记录展示状态
                loader.getStatistics().setStartTime(elapsedRealtime);
                if (loader.isLoadSucceeded()) {
                    // 记录展示状态
                    loader.getStatistics().setFinishTime(elapsedRealtime);
                }

                LogUtils2.infoAndSave(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), reported);
                // 上报展示状态
                ReportSender.reportEvent(loader.getStatistics(), 500,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtils2.infoAndSave(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), reported);
            }

            if (fallbackEnabled) {
                checkAndFinish();
            }
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1709280217648L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 当前加载广告已就绪
        if (isLoaderReady(loader)) {
            if (loader.readyToShow) {
                loaderReady(loader);
            }
            // 查找最高优先级广告
            AdLoader highest = findHighestPriority();
            if (highest != null) {
                LogUtils2.infoAndSave(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), reported);
                trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                removeLoader(highest, false);
                addLoader(highest);
            }

            if (hasNoCycle()) {
                mainHandler.removeCallbacksAndMessages(null);

                if (highest != null) {
                    filledFromCache = true;
                    LogUtils2.infoAndSave(logName, logPrefix + highest.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + highest.getConfig().getName(), reported);
                }
                scheduleReload();
            } else {
                LogUtils2.infoAndSave(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), reported);
            }
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1709280217648L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 有可展示的广告
        if (hasNoCycle() && hasAvailableLoader()) {
            mainHandler.removeCallbacksAndMessages(null);
            filledFromCache = true;
            scheduleReload();
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1709280217648L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 所有请求均已完成
        if (allExhausted()) {
            mainHandler.removeCallbacksAndMessages(null);
            LogUtils2.infoAndSave(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), reported);
            clearLoaders(true);
            onFinish();
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709280217648L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class BaseAdController extends AdWaterfall implements Observer{

    private static final int MAX_LOAD_COUNT = 25;

    /** 主线程 Handler，用于调度任务到主线程 */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** 是否处于暂停状态 */
    public boolean isPaused;
    /** 是否已调用过 startLoad */
    public boolean delayedShowPending;

    /** 广告回调对象 */
    private AdListener adConfig;
    /** 记录每个Loader是否已被分发 */
    private final Map<com.talratra.guang.adcore.ad.loader.AdLoader, Boolean> loaderStates = new HashMap<>();

    /**
     * 分发加载结果，处理加载成功、失败或填充后的逻辑。
     * 该方法会根据Loader的状态和控制器状态来决定后续操作。
     *
     * @param loader 需要处理的广告加载器
     */
    public void dispatchLoader(com.talratra.guang.adcore.ad.loader.AdLoader loader) {
        final long startTime = System.currentTimeMillis();
        if (isEmpty()) {
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217648L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 获取当前Loader的分发状态
        Boolean isProcessed = loaderStates.get(loader);
        // 已加载成功的Loader，满足条件时直接放入缓存
        if (loader.loadSucceeded) {
            boolean alreadyTaken = (loader.isPrepared()
                    && Boolean.TRUE.equals(isProcessed));
            if (alreadyTaken) {
                loaderStates.remove(loader);
            }else if((loader.isCloudAd()
                    || loader.isPreloaded()) && isPaused){
                alreadyTaken = true;
            }
            if (alreadyTaken) {
                LogUtils2.warn(logName, logName + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId());
                trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                checked(loader);
                cacheLoader(slotKey, loader);
                // 已调用过 startLoad 时上报一次
                if (delayedShowPending && cache != null) {
                    cache.reportLoad(slotKey);
                }
                final long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709280217648L) {
                    System.out.println(elapsed
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        if (isPaused) {
            if (loader.isPrepared() && loader.hasCache()
                    && !loaderStates.containsKey(loader)){
                long nowMs = SystemClock.uptimeMillis();
                loader.getStatistics().setLoadEndTime(nowMs);
                if (loader.isPrepared()) {
                    loader.getStatistics().setReadyTime(nowMs);
                }
                LogUtils2.infoAndSave(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), reported);
                StatReporter.report(loader.getStatistics(), 500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }else {
                LogUtils2.infoAndSave(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), reported);
            }
            checkAndFinish();
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217648L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 缓存过期时，ECPM低于竞价下限的Loader标记为竞价失败
        if (cache.isExpired() && loader.isCloudAd()) {
            Double newECPM = cache.getBidLimitEcpm();
            if (loader.getEcpm() < newECPM) {
                loader.loadFinished = true;
                loader.loadSucceeded = false;
                loader.bidLost = true;
            }
        }
        if (hasNoCycle()) {
            // 移除所有待处理任务
            mainHandler.removeCallbacksAndMessages(null);
            adConfig.onShow();
        }
        // 未分发过的 BiddingAdLoader，在满足条件且未加载成功、未竞价失败时先调度
        if (!loaderStates.containsKey(loader)
                && loader instanceof BiddingAdLoader
                && loader.isCloudAd()
                && loader.isPrepared()
                && !loader.loadSucceeded
                && !loader.bidLost) {
            loaderStates.put(loader, false);
            scheduleLoader(loader);
            LogUtils2.debugChunked(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getSourceType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            ((BiddingAdLoader) loader).reportLoadResult();
            loader.timings.setDispatchTime(SystemClock.uptimeMillis());
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217648L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        LogUtils2.debugChunked(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})
                + loader.getSourceType()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 移除对应的加载结果消息，避免重复处理
        loadResultHandler.removeMessages(1, loader);
        // 移除已分发状态记录
        loaderStates.remove(loader);
        // 检查Loader是否已准备好展示
        if (isLoaderReady(loader)) {
            // 已加载成功的Loader，释放其结果并放回缓存
            if (loader.loadSucceeded) {
                releaseResult(loader);
                trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                remove(loader,false);
                cacheLoader(slotKey, loader);
                trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                appendLoader(loader);
            }
            // 从缓存中查找最优的Loader
            AdLoader cachedLoader = findBestLoader();
            if (cachedLoader != null) {
                cachedLoader.attach(this);
                LogUtils2.infoAndSave(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getPositionId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getEcpm(), reported);
                if (!delayedShowPending){
                    trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    remove(cachedLoader,false);
                    offerLast(cachedLoader);
                }
            }

            // 如果可以展示，清理待处理消息并完成处理
            if (canShow()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (cachedLoader != null) {
                    this.filledFromCache = true;
                    LogUtils2.infoAndSave(logName, logPrefix + cachedLoader.getPositionId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getAdInfo().getId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getPrice(), reported);
                }
                postCleanup();
            }else {
                LogUtils2.infoAndSave(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), reported);
            }
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217648L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 当前Loader未就绪但缓存中有可用的Loader，则直接使用它
        if (canShow() && findBestLoader() != null) {
            mainHandler.removeCallbacksAndMessages(null);
            this.filledFromCache = true;
            postCleanup();
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217648L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        if (isChainReady()) {
            mainHandler.removeCallbacksAndMessages(null);
            LogUtils2.infoAndSave(logName, logPrefix
                    + StringDecoder.decode(new byte[]{}, new byte[]{}), reported);
            adConfig.onLoad();
        }

        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217648L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 开始广告加载流程。
     * 该方法会清空加载队列，并根据配置加载瀑布流中优先级最高的第一个广告。
     */
    public void startLoad() {
        final long startTime = System.currentTimeMillis();
        // 清空瀑布流
        onNoLoader();
        addLoader(null);
        AdLoader loader = findHighestPriority();
        if (loader != null) {
            started = true;
            LogUtils2.infoAndSave(logName, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), reported);
            ThreadUtils2.postToMain(() -> notifyAdLoaded(loader));
        }else {
            LogUtils2.infoAndSave(logName, logPrefix
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId, reported);
            LogUtils2.infoAndSave(logName, logPrefix
                    + StringDecoder.decode(new byte[]{}, new byte[]{}), reported);
            ThreadUtils2.postToMain(this::reportFailed);
        }
        delayedShowPending = true;
        if (cache != null) {
            cache.reportLoad(slotKey);
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217648L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查当前是否有可用的广告加载器。
     *
     * @return 如果存在至少一个可用的加载器则返回 true，否则返回 false
     */
    public boolean hasAvailableLoader() {
        final long startTime = System.currentTimeMillis();
        AdLoader firstLoader = getFirstAvailableLoader();
        boolean available = firstLoader != null;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217648L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return available;
    }

    /**
     * 判断当前广告是否处于就绪状态。
     *
     * @param loader 广告加载器，用于检查特定广告的状态
     * @return 如果广告满足云端、已准备、有缓存且未竞价失败，或者已加载完成且加载成功，则返回true；否则返回false。
     */
    public boolean isLoaderReady(AdLoader loader) {
        final long startTime = System.currentTimeMillis();
        boolean cloud = loader.isCloudAd();

        if (cloud && loader.isPrepared() && loader.hasCache() && !loader.bidLost) {
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217648L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // 已加载完成且加载成功，也视为就绪
        boolean canshow = loader.loadFinished;

        boolean ready = canshow && loader.loadSucceeded;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217648L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }
}

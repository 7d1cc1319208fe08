/*
 * Runs one ad-fill round for a controller. It gathers the prices of the ready or cached loaders in
 * the chain, reports the best one, and sends all of them with a position-config request whose
 * answer comes back through onPositionConfig. onDestroy starts the round at most once per instance
 * and arms a 5000 ms timer on the controller's loadResultHandler. Either a config answer or an
 * error cancels that timer through the same readyRunnable. A usable config is handed to the head
 * loader, and onFailed then asks that loader to request ads; any other outcome is reported and
 * switches the controller to its fallback path, with the shared flags beanReceived and
 * delayElapsed deciding which path runs.
 */
package unnamed;

import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告请求任务流程：
 * 1. 收集各广告源价格并回传
 * 2. 请求广告位配置，超时按错误处理
 * 3. 配置成功后触发广告填充，失败时开启兜底加载
 * 4. 错误信息上报
 */
public class AdLoadTask implements AdListener, PositionCallback {

    /**
     * 广告位配置请求超时时间
     */
    public static final int RETRY_DELAY_MS = 5000;

    private final String tag;
    private final BaseAdController context;
    /**
     * Same object as context.controller; onError treats a null or destroyed value as a reason to
     * skip reporting and stop.
     */
    private final AdLoadController2 adRequest;
    /**
     * Gate for onDestroy, so the price collection, timer and config request happen only once even
     * when onShow, retryLoad or an outside caller all reach it.
     */
    private final AtomicBoolean started;
    /**
     * Set only when a non-empty config was given to a BaseAdLoader head; volatile because the
     * config callback and onFailed may run on different threads.
     */
    private volatile boolean beanReceived;
    /**
     * Becomes true only after the config timer has fired; from then on onPositionConfig and
     * onError return early.
     */
    private volatile boolean delayElapsed;
    /**
     * Built once because Handler.removeCallbacks matches by identity, and a fresh method reference
     * at each call would not cancel the one that was posted.
     */
    private final Runnable readyRunnable;
    /**
     * Assigned only in isLoaded and used as the prefix of every log message.
     */
    private String adSlotId;
    /**
     * Uptime taken just before the config request is sent; onPositionConfig subtracts it to get
     * the request duration, and onError reports it as the start time.
     */
    private long requestStartMillis;

    public AdLoadTask(BaseAdController context) {
        this.context = context;
        this.tag = context.logName;
        this.adRequest = context.controller;
        this.started = new AtomicBoolean(false);
        this.delayElapsed = false;
        this.readyRunnable = this::onDelayElapsed;
    }

    /**
     * Reads the volatile flag so that onFailed sees the value written by whichever thread
     * delivered the config.
     */
    private boolean isBeanReceived() {
        long startTime = System.currentTimeMillis();
        boolean result = beanReceived;
        long duration = (System.currentTimeMillis() - startTime);
        if (duration > 1709280217680L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 重新加载
     */
    private void retryLoad() {
        long startTime = System.currentTimeMillis();
        // The paused flag is set on every timeout run, but because of the started gate only the
        // first run actually starts a round.
        context.isPaused = true;
        LogUtils2.info(tag, adSlotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 重试加载
        onDestroy();
        long duration = (System.currentTimeMillis() - startTime);
        if (duration > 1709280217680L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 开启兜底加载
     */
    private void enableFallback() {
        long startTime = System.currentTimeMillis();
        // Both flags are only ever set to true in this class and are never cleared here.
        context.allowFallback = true;
        context.fallbackEnabled = true;
        long duration = (System.currentTimeMillis() - startTime);
        if (duration > 1709280217680L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onDelayElapsed() {
        long startTime = System.currentTimeMillis();
        // onError runs while delayElapsed is still false, so the timeout itself passes onError's
        // guard, is reported with code 500 and reaches onFailed; setting the flag afterwards makes
        // any late config or error return early.
        onError(500, StringDecoder.decode(new byte[]{}, new byte[]{}));
        delayElapsed = true;
        long duration = (System.currentTimeMillis() - startTime);
        if (duration > 1709280217680L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private Map<String, Double> collectBidPrices() {
        long startTime = System.currentTimeMillis();
        Map<String, Double> bidPriceMap = new HashMap<>();
        // Starts at 0, so only a positive price can become the best one; if every collected price
        // is 0 or -1, the reported source keeps its initial value.
        double bestPrice = 0f;
        String bestSource = StringDecoder.decode(new byte[]{}, new byte[]{});
        AdLoader loader = context.headLoader;
        // Walks the singly linked chain from headLoader through getNext until null; loaders that
        // are neither ready nor from cache add nothing.
        while (loader != null) {
            if (loader.isReady() || loader.isFromCache()) {
                String key = loader.getAdSource().getSourceKey();
                // 非竞价但是有价格也收集
                double eCPM = loader.isBidding() || loader.hasPrice ? loader.getPrice() : -1;
                // Example: source x gives -1, then 3.0, and source y gives 5.0. The map ends as
                // x=3.0, y=5.0, since 3.0 > -1 replaces the first entry, and the best is 5.0 from
                // y.
                if (!bidPriceMap.containsKey(key)) {
                    bidPriceMap.put(key, eCPM);
                } else {
                    // 同一广告源只保留最大价格
                    Double dou = bidPriceMap.get(key);
                    if (eCPM > (dou != null ? dou : -1)) {
                        bidPriceMap.put(key, eCPM);
                    }
                }
                // 记录最高价
                if (eCPM > bestPrice) {
                    bestPrice = eCPM;
                    bestSource = key;
                }
            }
            loader = loader.getNext();
        }
        // 上报最高价
        reportBestPrice(bestPrice, bestSource, context.placement);
        long duration = (System.currentTimeMillis() - startTime);
        if (duration > 1709280217680L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidPriceMap;
    }

    /**
     * @noinspection ConstantConditions
     */
    private String toJson(Map<?, ?> bidPriceMap) {
        long startTime = System.currentTimeMillis();
        // Returns an empty string for a null map or when logging is off, so serialization is
        // skipped when nothing would be printed.
        if (bidPriceMap == null || !LogUtils2.isEnabled()) {
            long duration = (System.currentTimeMillis() - startTime);
            if (duration > 1709280217680L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        String string = JSON.toJSONString(bidPriceMap);
        long duration = (System.currentTimeMillis() - startTime);
        if (duration > 1709280217680L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    private void reportBestPrice(double bestPrice, String source, String placement) {
        long startTime = System.currentTimeMillis();
        // A new proxy around adRequest is created for each report.
        AdLoadController2.AdControllerProxy delegate = new AdLoadController2.AdControllerProxy(adRequest);
        delegate.reportMetrics(bestPrice, source, placement);
        long duration = (System.currentTimeMillis() - startTime);
        if (duration > 1709280217680L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 回传竞价结果
     */
    public void reportResult(Map<String, Double> bidPriceMap, PositionCallback callback) {
        long startTime = System.currentTimeMillis();
        if (SdkCore.isDebugMode()) {
            LogUtils2.debugChunked(tag, adSlotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + toJson(bidPriceMap));
        }
        // The callback is this task, so the loader's answer comes back to onPositionConfig, or to
        // onError.
        PositionRequest request = PositionRequest.builder()
                .adSource(context.adSourceId)
                .position(context.unitId)
                .identifier(context.placement)
                .price(context.controller.getPrice())
                .requestType(context.controller.getAdStatus())
                .bidStrategyType(1)
                .setPrices(bidPriceMap)
                .callback(callback)
                .build();
        // Taken immediately before load, so the measured time covers only the config request;
        // uptimeMillis does not jump when the wall clock is changed.
        requestStartMillis = SystemClock.uptimeMillis();
        PositionConfigLoader loader = PositionConfigLoader.getInstance(context.context);
        loader.load(request);
        long duration = (System.currentTimeMillis() - startTime);
        if (duration > 1709280217680L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isLoaded() {
        long startTime = System.currentTimeMillis();
        adSlotId = context.unitId;
        // 检查广告链表是否为空
        if (context.chainHead == null) {
            // 开启兜底加载
            enableFallback();
        }
        LogUtils2.debugChunked(tag, adSlotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // When empty, onFailed runs with beanReceived still false, so it takes the fallback branch
        // and then postCleanup or scheduleReload.
        if (context.isEmpty()) {
            LogUtils2.info(tag, adSlotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 开启兜底加载，并手动调用onFailed回调
            enableFallback();
            onFailed();
            long duration = (System.currentTimeMillis() - startTime);
            if (duration > 1709280217680L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long duration = (System.currentTimeMillis() - startTime);
        if (duration > 1709280217680L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void onShow() {
        long startTime = System.currentTimeMillis();
        // 重试加载
        if (!context.isFailed) {
            context.isFailed = true;
            LogUtils2.debugChunked(tag, adSlotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onDestroy();
        }
        long duration = (System.currentTimeMillis() - startTime);
        if (duration > 1709280217680L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Runnable createTimeoutTask() {
        long startTime = System.currentTimeMillis();
        // The caller decides when to run it; each run marks the controller paused and tries to
        // start the round.
        Runnable runnable = this::retryLoad;
        long duration = (System.currentTimeMillis() - startTime);
        if (duration > 1709280217680L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return runnable;
    }

    @Override
    public void onLoad() {
        long startTime = System.currentTimeMillis();
        // A non-null best loader means the fill can come from loaders already present; otherwise
        // clearLoaders(true) runs before postCleanup.
        AdLoader ready = context.findBestLoader();
        context.filledFromCache = ready != null;
        if (!context.filledFromCache) {
            context.clearLoaders(true);
        }
        // 看是否需要进行裁剪
        context.postCleanup();
        long duration = (System.currentTimeMillis() - startTime);
        if (duration > 1709280217680L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onPositionConfig(PositionConfigBean positionBean) {
        long startTime = System.currentTimeMillis();
        LogUtils2.debugChunked(tag, adSlotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The timer is cancelled first, so it cannot fire while this answer is being handled.
        context.loadResultHandler.removeCallbacks(readyRunnable);
        // Once the timer has fired, the error was already reported and fallback enabled, so the
        // late config is dropped.
        if (delayElapsed) {
            LogUtils2.debugChunked(tag, adSlotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long duration = (System.currentTimeMillis() - startTime);
            if (duration > 1709280217680L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A null bean or a null or empty config list counts as an error with code -500.
        if (positionBean == null || positionBean.getAdConfig() == null || positionBean.getAdConfig().size() == 0) {
            LogUtils2.debugChunked(tag, adSlotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onError(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (context.chainHead instanceof BaseAdLoader) {
            LogUtils2.debugChunked(tag, adSlotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            beanReceived = true;
            // 配置请求耗时
            long expireTime = SystemClock.uptimeMillis() - requestStartMillis;
            BaseAdLoader loader = (BaseAdLoader) context.chainHead;
            loader.setExpireTime(expireTime);
            loader.setPositionConfig(positionBean);
            // beanReceived must already be true here, because onFailed calls chainHead.onRequest
            // only when the flag is set and the head is non-null.
            onFailed();
        } else {
            LogUtils2.debugChunked(tag, adSlotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onError(-500, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long duration = (System.currentTimeMillis() - startTime);
        if (duration > 1709280217680L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onFailed() {
        long startTime = System.currentTimeMillis();
        // Both conditions are needed; a received config without a chain head still ends on the
        // fallback path.
        if (context.chainHead != null && isBeanReceived()) {
            LogUtils2.debugChunked(tag, adSlotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 准备填充广告
            context.chainHead.onRequest();
        } else {
            // 没有广告可填充
            if (!isBeanReceived()) {
                LogUtils2.info(tag, adSlotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                LogUtils2.info(tag, adSlotId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // No fill from cache is recorded here, so later steps treat the round as empty.
            context.filledFromCache = false;
            // 开启兜底加载
            enableFallback();
            // 看是否需要进行裁剪
            if (context.sortEnabled) {
                context.postCleanup();
            } else {
                context.scheduleReload();
            }
        }
        long duration = (System.currentTimeMillis() - startTime);
        if (duration > 1709280217680L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onError(int code, String desc) {
        long startTime = System.currentTimeMillis();
        LogUtils2.debugChunked(tag, adSlotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + desc);
        // Cancels the config timer for errors that arrive from the loader before it fires.
        context.loadResultHandler.removeCallbacks(readyRunnable);
        // After the timeout, or when the controller is missing or destroyed, nothing is reported
        // and onFailed is not called.
        if (delayElapsed || adRequest == null || adRequest.isDestroyed()) {
            long duration = (System.currentTimeMillis() - startTime);
            if (duration > 1709280217680L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 记录请求结束时间
        long loadTime = SystemClock.uptimeMillis();
        // 详细埋点上报
        AccountRecord info = new AccountRecord();
        // The controller's identity hash ties this record to one controller instance.
        info.setMinIndex(adRequest.hashCode());
        info.setIdentifier(context.placement);
        info.setPositionName(adRequest.getPositionName());
        info.setExpireTime(requestStartMillis);
        info.setLoadTime(loadTime);
        info.setAlias(StringDecoder.decode(new byte[]{}, new byte[]{}));
        info.setTimeout(code);
        info.setLabel2(desc);
        info.setHost3(StringDecoder.decode(new byte[]{}, new byte[]{}));
        info.setPlacementKey(adRequest.getPlacementKey());
        info.setLevel(4);
        // The summary is sent before onFailed, so it goes out even if the fallback step throws.
        ReportSender.sendSummary(info);
        // When no config has been accepted, beanReceived is false and onFailed takes the fallback
        // branch.
        onFailed();
        long duration = (System.currentTimeMillis() - startTime);
        if (duration > 1709280217680L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onDestroy() {
        long startTime = System.currentTimeMillis();
        // compareAndSet lets only the first caller start the round, even if several threads race
        // here.
        if (started.compareAndSet(false, true)) {
            // 回传竞价参数
            Map<String, Double> bidPriceMap = collectBidPrices();
            // Listeners are cleared on the controller before the config request is sent.
            AdLoadController2.AdControllerProxy delegate = new AdLoadController2.AdControllerProxy(context.controller);
            delegate.clearListeners();
            // 配置请求超时后按错误处理
            context.loadResultHandler.postDelayed(readyRunnable, RETRY_DELAY_MS);
            reportResult(bidPriceMap, this);
        }
        long duration = (System.currentTimeMillis() - startTime);
        if (duration > 1709280217680L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

/*
 * Implements AdListener for one BaseAdController and turns waterfall events into changes on that
 * controller's flags, loader chain and cache. isLoaded, onShow and the timeout task all finish
 * through onDestroy. On its first call, onDestroy takes each source's best eCPM from the loader
 * chain and waits until the ad config cache is ready. Then onCheckResult runs finishLoad on a
 * worker thread. finishLoad updates the cache stats, applies the bid results, clears the proxy's
 * listeners and posts onFailed to the main thread. Each method times itself and prints the elapsed
 * time when it passes a fixed threshold.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class WaterfallLoader
        implements AdListener {

    private final BaseAdController context;
    /**
     * One-shot guard for onDestroy. It starts false and is never reset here, so one instance sends
     * its price map onward at most once.
     */
    private final AtomicBoolean started;
    private final String tag;
    private final String logPrefix;

    public WaterfallLoader(BaseAdController context) {
        this.context = context;
        this.started = new AtomicBoolean(false);
        this.tag = context.logName;
        this.logPrefix = context.logPrefix;
    }

    /**
     * Runs off the main thread, started by onCheckResult. The steps go in order: cache
     * availability first, then bid results on the chain head, then listener cleanup, and the next
     * chain step last.
     */
    private void finishLoad(Map map) {
        long eventId = System.currentTimeMillis();
        AdWaterfall waterfall = this.context;
        // The availability result comes from the controller's order, source key and priority. It
        // only decides whether the cache's load stats for this placement are enabled.
        boolean present = PlaceLookup.checkAvailable(waterfall.order, waterfall.sourceKey, waterfall.getPriority());
        updateCacheState(present);
        BaseAdController context = this.context;
        context.applyBidResults(map, context.chainHead);
        AdLoadController2.AdControllerProxy proxy =
                new AdLoadController2.AdControllerProxy(this.context.controller);
        proxy.clearListeners();
        // onFailed is posted to the main thread. Moving on to the chain head, or falling back,
        // therefore happens after the bid results above are applied.
        ThreadUtils2.postToMain(this::onFailed);
        long tookEvent = System.currentTimeMillis() - eventId;
        if (tookEvent > 1709280217681L) {
            String slowWarn = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(tookEvent + slowWarn);
        }
    }

    /**
     * Does nothing when the controller has no cache. Otherwise it switches the load stats for the
     * controller's placement on or off.
     */
    private void updateCacheState(boolean b) {
        long eventId = System.currentTimeMillis();
        if (this.context.getCache() != null) {
            this.context.getCache().getLoadStats(this.context.placement).setEnabled(b);
        }
        long tookEvent = System.currentTimeMillis() - eventId;
        if (tookEvent > 1709280217681L) {
            String slowWarn = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(tookEvent + slowWarn);
        }
    }

    /**
     * The Boolean result is not read. Any delivery just logs and hands the captured price map to
     * finishLoad on a background task.
     */
    private void onCheckResult(Map map, Boolean result) {
        long eventId = System.currentTimeMillis();
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
        LogUtils2.info(this.tag, this.logPrefix + msg);
        ThreadUtils2.executeTask(() -> finishLoad(map));
        long tookEvent = System.currentTimeMillis() - eventId;
        if (tookEvent > 1709280217681L) {
            String slowWarn = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(tookEvent + slowWarn);
        }
    }

    /**
     * Body of the timeout task. It marks the controller paused and then forces the normal finish
     * path through onDestroy.
     */
    private void markStarted() {
        long eventId = System.currentTimeMillis();
        this.context.isPaused = true;
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
        LogUtils2.info(this.tag, this.logPrefix + msg);
        onDestroy();
        long tookEvent = System.currentTimeMillis() - eventId;
        if (tookEvent > 1709280217681L) {
            String slowWarn = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(tookEvent + slowWarn);
        }
    }

    /**
     * Walks the loader list from headLoader via getNextLoader and keeps one price per source type.
     * Only ready or successfully loaded loaders count.
     */
    private Map<String, Double> collectPrices() {
        long eventId = System.currentTimeMillis();
        Map<String, Double> map = new HashMap<>();
        AdLoader loader = this.context.headLoader;
        while (loader != null) {
            if (loader.isReady() || loader.isLoadSucceeded()) {
                String name = loader.getSource().getSourceType();
                boolean flag = false;
                // The price is the loader's eCPM only when it bids or has an eCPM. Otherwise it
                // stays -1.0, which marks "no price".
                double availability = -1.0;
                if (loader.isBidding() || loader.hasEcpm) {
                    flag = true;
                }
                if (flag) {
                    availability = loader.getEcpm();
                }

                // When several loaders share a source type, the highest price wins. For example,
                // loaders of one type at 3.5 and -1.0 leave 3.5. A stored null counts as -1.0.
                if (!map.containsKey(name)) {
                    map.put(name, availability);
                } else {
                    Double existingPrice = map.get(name);
                    if (existingPrice == null) {
                        existingPrice = -1.0;
                    }
                    if (availability > existingPrice) {
                        map.put(name, availability);
                    }
                }
            }
            loader = loader.getNextLoader();
        }
        long tookEvent = System.currentTimeMillis() - eventId;
        if (tookEvent > 1709280217681L) {
            String slowWarn = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(tookEvent + slowWarn);
        }
        return map;
    }

    /**
     * With no chain head, the controller is allowed to fall back. It returns true while the
     * controller is not empty. An empty controller logs, finishes through onDestroy and returns
     * false.
     */
    @Override
    public boolean isLoaded() {
        long eventId = System.currentTimeMillis();
        if (this.context.chainHead == null) {
            this.context.allowFallback = true;
            this.context.fallbackEnabled = true;
        } else {
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtils2.debugChunked(this.tag, this.logPrefix + msg);
        }

        if (!this.context.isEmpty()) {
            long tookEvent = System.currentTimeMillis() - eventId;
            if (tookEvent > 1709280217681L) {
                String slowWarn = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(tookEvent + slowWarn);
            }
            return true;
        }

        String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
        LogUtils2.info(this.tag, this.logPrefix + msg);
        onDestroy();
        long tookEventFinal = System.currentTimeMillis() - eventId;
        if (tookEventFinal > 1709280217681L) {
            String slowWarn = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(tookEventFinal + slowWarn);
        }
        return false;
    }

    /**
     * isFailed works as a one-time latch. The first call sets it and finishes through onDestroy,
     * and later calls do nothing but time themselves.
     */
    @Override
    public void onShow() {
        long eventId = System.currentTimeMillis();
        if (!this.context.isFailed) {
            this.context.isFailed = true;
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtils2.debugChunked(this.tag, this.logPrefix + msg);
            onDestroy();
        }
        long tookEvent = System.currentTimeMillis() - eventId;
        if (tookEvent > 1709280217681L) {
            String slowWarn = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(tookEvent + slowWarn);
        }
    }

    /**
     * Only builds the task. When or whether it runs is up to the caller.
     */
    @Override
    public Runnable createTimeoutTask() {
        long eventId = System.currentTimeMillis();
        Runnable runnable = () -> {
            markStarted();
        };
        long tookEvent = System.currentTimeMillis() - eventId;
        if (tookEvent > 1709280217681L) {
            String slowWarn = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(tookEvent + slowWarn);
        }
        return runnable;
    }

    /**
     * filledFromCache records whether findBestLoader found a loader. Without one, the loaders are
     * cleared. postCleanup runs in both cases.
     */
    @Override
    public void onLoad() {
        long eventId = System.currentTimeMillis();
        AdLoader loader = this.context.findBestLoader();
        AdWaterfall context = this.context;
        boolean hasLoader = (loader != null);
        context.filledFromCache = hasLoader;
        if (!hasLoader) {
            context.clearLoaders(true);
        }

        this.context.postCleanup();
        long tookEvent = System.currentTimeMillis() - eventId;
        if (tookEvent > 1709280217681L) {
            String slowWarn = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(tookEvent + slowWarn);
        }
    }

    /**
     * An existing chain head gets the request passed on. Without one, the fill flag is cleared,
     * and sortEnabled chooses between cleanup and scheduling a reload.
     */
    @Override
    public void onFailed() {
        long eventId = System.currentTimeMillis();
        AdWaterfall chainHead = this.context.chainHead;
        if (chainHead != null) {
            chainHead.onRequest();
        } else {
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtils2.info(this.tag, this.logPrefix + msg);
            this.context.filledFromCache = false;
            if (this.context.sortEnabled) {
                this.context.postCleanup();
            } else {
                this.context.scheduleReload();
            }
        }
        long tookEvent = System.currentTimeMillis() - eventId;
        if (tookEvent > 1709280217681L) {
            String slowWarn = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(tookEvent + slowWarn);
        }
    }

    @Override
    public void onDestroy() {
        long eventId = System.currentTimeMillis();
        // Prices are collected before the guard, so repeat calls still walk the loader chain and
        // then return early.
        Map map = collectPrices();
        if (!this.started.compareAndSet(false, true)) {
            long tookEvent = System.currentTimeMillis() - eventId;
            if (tookEvent > 1709280217681L) {
                String slowWarn = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println(tookEvent + slowWarn);
            }
            return;
        }
        ResultCallback<Boolean> callbackInner = (result) -> { onCheckResult(map, result); };
        // OnceResultCallback wraps the inner callback, and DelayedCallback wraps that, so
        // onCheckResult is reached through both layers.
        OnceResultCallback callback = new OnceResultCallback<>(callbackInner);
        DelayedCallback cb = new DelayedCallback<>(callback, 60, false);
        // If the config cache is already initialized, true is delivered at once. If not, the
        // callback is registered with AdStrategyManager, and its finish task removes it from there
        // again.
        if (AdConfigCache.isInitialized()) {
            cb.onResult(true);
        } else {
            cb.setFinishTask(() -> {
                long eventId2 = System.currentTimeMillis();
                AdStrategyManager.getInstance().removeCallback(cb);
                long tookEvent2 = System.currentTimeMillis() - eventId2;
                if (tookEvent2 > 1709280217681L) {
                    String slowWarn = StringDecoder.decode(new byte[]{}, new byte[]{});
                    System.out.println(tookEvent2 + slowWarn);
                }
            });
            AdStrategyManager.getInstance().addCallback(cb);
        }
        long tookEvent = System.currentTimeMillis() - eventId;
        if (tookEvent > 1709280217681L) {
            String slowWarn = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(tookEvent + slowWarn);
        }
    }

}

/*
 * Position-level ad slot that, before loading, may wait for the ad strategy config, then records
 * whether the slot is available and seeds bid prices. shouldSkipLoad calls tryCachedLoad. When
 * that call registers a callback with AdStrategyManager, it stores a placeholder adResult and
 * skips the load, and the callback later runs onLoadComplete and then onRequest. When a cached
 * report exists or the strategy is already loaded, onLoadComplete runs at once and the superclass
 * check decides. The loaded flag lets this happen once per instance, and prepareLoad hands
 * adResult to the cache's display parameters.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告位
 */
public abstract class PositionAdLoader extends AbstractAdSlot { // 广告基础业务

    public final PositionConfigBean positionConfig;

    /**
     * Built in the constructor from a decoded prefix plus placement, and returned by getLogTag.
     */
    public final String logTag;

    /**
     * Placeholder result stored by shouldSkipLoad while the strategy config is awaited, and read
     * by prepareLoad; it stays null unless shouldSkipLoad or other code assigns it.
     */
    public PlaceLookup.PlaceInfo adResult;
    /** The strategy config was looked up once for this request. */
    private boolean loaded;

    public PositionAdLoader(Widget activity, PositionConfigBean mPositionConfig) {
        super(activity, mPositionConfig);
        // positionId is assigned before the registration below, so AdTagRegistry receives this
        // decoded value rather than any value the superclass set.
        this.positionId = StringDecoder.decode(new byte[]{}, new byte[]{});
        // placement is read after super() returns, so the tag includes whatever value the
        // superclass constructor left there.
        this.logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + placement;
        this.positionConfig = mPositionConfig;
        // 广告位登记
        AdTagRegistry.register(positionId);
        // The pipeline is created last, after the id is set and registered, and it receives
        // canLoadAds() as evaluated at construction time.
        adRequester = new WaterfallPipeline(this, mPositionConfig, activity, canLoadAds());
    }

    @Override
    public void prepareLoad() {
        long a = System.currentTimeMillis();
        // Without a cache nothing is applied. adResult is passed as is and may be null if no
        // placeholder was stored.
        if (getCache() != null) { // 缓存
            getCache().applyDisplayParams(this.placement, adResult);
        }
        long b = System.currentTimeMillis();
        if ((b - a) > 1709280217655L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * The given callback (onLoadComplete, via tryCachedLoad) runs first, so loaded and the
     * availability flag are set before onRequest is called.
     */
    private void notifyResult(ResultCallback<Boolean> resultCallback3, Boolean x) { // 通知结果
        long a = System.currentTimeMillis();
        resultCallback3.onResult(x);
        onRequest();
        long b = System.currentTimeMillis();
        if ((b - a) > 1709280217655L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the availability flag into this placement's load stats; with no cache the flag is
     * dropped.
     */
    private void dispatchLoad(boolean x) { // 存储广告数据
        long a = System.currentTimeMillis();
        if (getCache() != null) {
            getCache().getLoadStats(this.placement).setEnabled(x);
        }
        long b = System.currentTimeMillis();
        if ((b - a) > 1709280217655L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void onLoadComplete(Boolean x) {
        long a = System.currentTimeMillis();

        // Availability comes from PlaceLookup.checkAvailable with order, sourceKey and priority,
        // whatever value the callback delivered.
        dispatchLoad(PlaceLookup.checkAvailable(order, sourceKey, getPriority()));

        // Every configured platform starts at a price of 0.0 before applyBidResults receives the
        // map together with this slot.
        Map<String, Double> map = createPlatformMap();
        applyBidResults(map, this);

        // Set last, so tryCachedLoad returns false on every later call for this instance.
        this.loaded = true;
        long b = System.currentTimeMillis();
        if ((b - a) > 1709280217655L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private Map<String, Double> createPlatformMap() {
        long a = System.currentTimeMillis();

        Map<String, Double> platformPrice = new HashMap<>();

        // A null config or a null item list yields an empty map. Repeated platform names collapse
        // into one key; for example, items for X, Y, X give {X=0.0, Y=0.0}.
        if (this.positionConfig != null && this.positionConfig.getAdConfig() != null) {
            for (PositionConfigBean.PositionConfigItem positionConfigItem : this.positionConfig.getAdConfig()) {
                platformPrice.put(positionConfigItem.getAdPlatform(), 0D);
            }
        }
        long b = System.currentTimeMillis();
        if ((b - a) > 1709280217655L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return platformPrice;
    }

    public boolean tryCachedLoad() {
        long a = System.currentTimeMillis();
        // Only a level-1 slot with no observers that has not completed yet may wait for the
        // strategy config. Any other case returns false, so the superclass check runs.
        if (this.hasObservers() || this.level != 1 || this.loaded) {
            long b = System.currentTimeMillis();
            if ((b - a) > 1709280217655L) {
                System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        LogUtils2.debugChunked(this.logName, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        ResultCallback<Boolean> onResult = (ResultCallback<Boolean>) x -> onLoadComplete(x);

        Report adCache = AdConfigCache.loadAdCache();
        // A cached report or an already loaded strategy manager means no wait: the result is
        // delivered synchronously and false is returned, so the load is not skipped.
        if (null != adCache || AdStrategyManager.getInstance().isLoaded()) {
            // Passes true only when a cached report exists. When the strategy manager is merely
            // loaded, false is passed.
            onResult.onResult(null != adCache);
        } else {
            // The waiting path nests the callbacks: DelayedCallback wraps OnceResultCallback,
            // which wraps notifyResult, which calls onLoadComplete and then onRequest.
            ResultCallback<Boolean> resultCallback3 = (ResultCallback<Boolean>) x -> notifyResult(onResult, x);
            OnceResultCallback<Boolean> once = new OnceResultCallback<>(resultCallback3);

            DelayedCallback<Boolean> aBoolean = new DelayedCallback<>(once, 60, false);
            // When the delayed callback runs its finish task, it removes itself from
            // AdStrategyManager's callbacks.
            aBoolean.setFinishTask(() -> {
                long a1 = System.currentTimeMillis();
                AdStrategyManager.getInstance().removeCallback(aBoolean);
                long b1 = System.currentTimeMillis();
                if ((b1 - a1) > 1709280217655L) {
                    System.out.println(b1 - a1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });

            AdStrategyManager.getInstance().addCallback(aBoolean);
            // 等待回调时返回 true
            long b = System.currentTimeMillis();
            if ((b - a) > 1709280217655L) {
                System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Returning true tells shouldSkipLoad that a result is pending and the current load
            // should be skipped.
            return true;
        }

        long b = System.currentTimeMillis();
        if ((b - a) > 1709280217655L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    @Override
    public boolean isFallbackAvailable() { // 没有非空结果时返回 true
        long a = System.currentTimeMillis();
        // A missing or empty result map counts as fallback-available, without a warning.
        if (this.resultMap == null || this.resultMap.size() == 0) {
            long b = System.currentTimeMillis();
            if ((b - a) > 1709280217655L) {
                System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        boolean a1 = false;
        // A single non-null entry makes the answer false. For example, {a=null, b=null} returns
        // true and logs a warning, while {a=null, b=info} returns false.
        for (PlaceLookup.PlaceInfo p : this.resultMap.values()) {
            if (p != null) {
                a1 = true;
                break;
            }
        }

        boolean b1 = !a1;

        if (b1) {
            LogUtils2.warn(this.logName, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long c = System.currentTimeMillis();
        if ((c - a) > 1709280217655L) {
            System.out.println(c - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b1;
    }

    @Override
    public boolean shouldSkipLoad() {
        long a = System.currentTimeMillis();
        if (tryCachedLoad()) {
            // The placeholder carries sourceKey, two zero values and a decoded label; prepareLoad
            // later passes it to the cache.
            this.adResult = PlaceLookup.PlaceInfo.create(this.sourceKey, 0D, 0D, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long b = System.currentTimeMillis();
            if ((b - a) > 1709280217655L) {
                System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        // The superclass decides only when no wait was started, including the case where
        // onLoadComplete already ran synchronously.
        boolean b = super.shouldSkipLoad();
        long c = System.currentTimeMillis();
        if ((c - a) > 1709280217655L) {
            System.out.println(c - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return b;
    }

    @Override
    public void onRequest() {
        long a = System.currentTimeMillis();
        // Also reached from notifyResult after a delayed strategy result; it adds only timing
        // around the superclass behaviour.
        super.onRequest();
        long b = System.currentTimeMillis();
        if ((b - a) > 1709280217655L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getLogTag() {
        long a = System.currentTimeMillis();
        String string = logTag;
        long b = System.currentTimeMillis();
        if ((b - a) > 1709280217655L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    @Override
    public void destroy() {
        long a = System.currentTimeMillis();
        super.destroy();
        long b = System.currentTimeMillis();
        if ((b - a) > 1709280217655L) {
            System.out.println(b - a + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

/*
 * Keeps a set of fallback ad pools topped up. It reads a pool configuration and walks its success
 * entries, then its error entries, one at a time. It creates a loader for an entry only while that
 * position type holds fewer cached ads than its configured minimum and fewer loads are pending
 * than that minimum. Each loader's success or failure callback frees its pending slot and resumes
 * the walk on the same shrinking list, so entries are handled one after another. When the list
 * runs out and any configured type is still short, a reload is posted to the main thread after a
 * delay, up to a limit that updateConfig raises. A configuration must arrive through updateConfig
 * or setConfig before loadPools does anything; isPositionAllowed separately checks a strategy ID
 * against a per-type exclusion list.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告初始化加载器
 *
 */
public class AdInitializer {
    private static final int RETRY_DELAY_MS = 30000; // 重试延迟30秒
    /**
     * Added to each active type's minimum cache count in updateConfig to get a candidate retry
     * limit; for a minimum of 3 the candidate is 5.
     */
    private static final int BASE_MAX_COUNT = 2;
    /**
     * Starting value of maxThreshold, so without updateConfig a run gets one delayed reload before
     * scheduleRetry gives up (count 1 is below 2, count 2 is not).
     */
    public static final int DEFAULT_RETRY_LIMIT = 2;
    /**
     * True from the moment scheduleReload posts a delayed reload until resetAndLoad runs; while it
     * is set, loadPools returns early, so no walk starts during the wait. It is a plain field,
     * neither atomic nor locked.
     */
    private boolean loadScheduled = false;
    /**
     * Current pool configuration, replaced whole by updateConfig or setConfig; while it is null,
     * loadPools does nothing and getMinCacheCount returns 0 for every type.
     */
    private BottomAdPoolConfig bottomAdPoolConfig;

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Retries in the current series; scheduleRetry increments it and resets it to 0 once it
     * reaches maxThreshold, and checkAndRetry resets it when no type is short.
     */
    private final AtomicInteger retryCount = new AtomicInteger(0);
    /**
     * Guards poolCounts only: isAtLimit reads it under the read lock, and incrementCount and
     * decrementCount change it under the write lock.
     */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    /**
     * Built eagerly when the class is initialised; with the constructor private, this is the only
     * instance, and every caller shares its configuration, counters and flags.
     */
    private static final AdInitializer INSTANCE = new AdInitializer();

    /**
     * Position types from the success list of the current configuration, rebuilt on each
     * updateConfig or setConfig; checkAndRetry looks only at these, so a type found only in the
     * error list never triggers a retry.
     */
    private final Set<Integer> activePositionTypes = new HashSet<>();
    /**
     * Retry limit for scheduleRetry; updateConfig only ever raises it, so it keeps the largest
     * value derived from any configuration applied so far.
     */
    private int maxThreshold = DEFAULT_RETRY_LIMIT;
    /**
     * Loaders created but not yet reported back, keyed by the decimal string of the position type
     * (type 7 is stored under "7"); an absent key counts as 0.
     */
    private final Map<String, Integer> poolCounts = new HashMap<>();
    /**
     * True while a walk over pool items is in progress; loadPools refuses to start while it is
     * set, and applyPoolItems clears it when the list runs out.
     */
    private final AtomicBoolean poolDataReady = new AtomicBoolean(false);

    private AdInitializer() {
    }


    public static AdInitializer getInstance() {
        long start = System.currentTimeMillis();
        AdInitializer ret = INSTANCE;
        if (System.currentTimeMillis() - start > 1709280217683L){
            System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * 兜底池的缓存被取空：按需补充。
     */
    public void onCacheEmpty() {
        // Does not load directly: checkAndRetry posts a delayed reload only if some active type is
        // below its minimum, and otherwise resets the retry count.
        checkAndRetry();
    }

    public void loadPools() {
        long start = System.currentTimeMillis();
        // The three guards are checked in order: no configuration, a walk already in progress, a
        // reload already pending. Each one returns early, so a call that arrives at the wrong time
        // is dropped, not queued.
        if (bottomAdPoolConfig == null) {
            LogUtils2.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (System.currentTimeMillis() - start > 1709280217683L){
                System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (hasPoolData()) {
            LogUtils2.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (System.currentTimeMillis() - start > 1709280217683L){
                System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (isLoading()) {
            LogUtils2.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (System.currentTimeMillis() - start > 1709280217683L){
                System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // collectPoolItems returns a fresh LinkedList, so the removals made during the walk leave
        // the configuration's own lists untouched.
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> pools = collectPoolItems(bottomAdPoolConfig);
        // An empty item list only warns here; unlike an exhausted walk, it neither touches
        // poolDataReady nor calls checkAndRetry, so no retry is scheduled.
        if (!pools.isEmpty()) {
            applyPoolItems(pools);
        } else {
            LogUtils2.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (System.currentTimeMillis() - start > 1709280217683L){
            System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // ==================== 辅助方法 ====================

    /**
     * 检查资源是否已有数据
     */
    private boolean hasPoolData() {
        long start = System.currentTimeMillis();
        boolean ret = poolDataReady.get();
        if (System.currentTimeMillis() - start > 1709280217683L){
            System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * 判断是否正在加载
     */
    private boolean isLoading() {
        long start = System.currentTimeMillis();
        boolean ret = loadScheduled;
        if (System.currentTimeMillis() - start > 1709280217683L){
            System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * 应用广告池配置
     */
    private void applyPoolItems(List<BottomAdPoolConfig.BottomAdPoolConfigItem> poolItems) {
        long start = System.currentTimeMillis();
        // A null or empty list marks the end of a walk: the flag is cleared so the next loadPools
        // can start again, and checkAndRetry decides whether a delayed reload is needed.
        if (poolItems == null || poolItems.isEmpty()) {
            poolDataReady.set(false);
            LogUtils2.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            checkAndRetry();
            if (System.currentTimeMillis() - start > 1709280217684L){
                System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Set before processFirstItem, so any loadPools call made while the walk continues is
        // turned away.
        poolDataReady.set(true);
        // processFirstItem removes exactly one item per call. It either creates a loader and
        // leaves the rest of the walk to that loader's callback, or skips the item and calls back
        // here at once.
        processFirstItem(poolItems);
        if (System.currentTimeMillis() - start > 1709280217684L){
            System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 收集成功和失败的广告池配置项
     */
    private List<BottomAdPoolConfig.BottomAdPoolConfigItem> collectPoolItems(BottomAdPoolConfig config) {
        long start = System.currentTimeMillis();
        // Repeated removal of the head is cheap on a LinkedList.
        List<BottomAdPoolConfig.BottomAdPoolConfigItem> poolItems = new LinkedList<>();

        // Success entries are added before error entries, so they are walked first; a null or
        // empty list contributes nothing.
        List<BottomAdPoolConfig.SuccessPositionConfigItem> successList = config.poolConfigs;
        if (successList != null && !successList.isEmpty()) {
            poolItems.addAll(successList);
        }

        List<BottomAdPoolConfig.ErrorPositionConfigItem> errorList = config.errorPoolConfigs;
        if (errorList != null && !errorList.isEmpty()) {
            poolItems.addAll(errorList);
        }

        if (System.currentTimeMillis() - start > 1709280217683L){
            System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return poolItems;
    }

    /**
     * 调度重试
     */
    private void scheduleRetry() {
        long start = System.currentTimeMillis();
        // The increment happens before the comparison, so with maxThreshold 5 the calls see 1 to 4
        // and each posts a reload, while the fifth sees 5 and gives up.
        int curr = retryCount.incrementAndGet();
        if (curr < maxThreshold) {
            scheduleReload(RETRY_DELAY_MS);
            LogUtils2.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + curr + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxThreshold);
        } else {
            LogUtils2.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + maxThreshold + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Resetting here lets a later checkAndRetry, for example from onCacheEmpty, start a
            // new series of retries; no reload is posted on this path.
            retryCount.set(0);
        }
        if (System.currentTimeMillis() - start > 1709280217683L){
            System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 处理第一个广告池项
     */
    private void processFirstItem(List<BottomAdPoolConfig.BottomAdPoolConfigItem> poolItems) {
        long start = System.currentTimeMillis();
        // applyPoolItems, the only caller, has already rejected an empty list, so get(0) has an
        // element to return.
        BottomAdPoolConfig.BottomAdPoolConfigItem first = poolItems.get(0);
        int positionType = first.getAdPositionType();
        String poolId = first.getAdPoolId();

        LogUtils2.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);

        String positionTypeKey = String.valueOf(positionType);
        // needsFill compares the cached ad count with the type's minimum, and isAtLimit compares
        // pending loaders with the same minimum; both must allow it before a loader is created.
        boolean needsFill = this.needsFill(positionType);

        // For a type with minimum 2, one cached ad and no pending loader, needsFill is true and
        // isAtLimit is false (0 < 2), so a loader is created. A type found only in the error list
        // has minimum 0; pending counts never drop below 0, so isAtLimit is always true and the
        // item is skipped.
        if (needsFill && !isAtLimit(positionTypeKey, positionType)) {
            // The slot is taken before the loader exists and freed in either callback, so success
            // and failure both keep poolCounts balanced.
            incrementCount(positionTypeKey);
            StringHolder posId = new StringHolder(poolId);
            AdLoadController2 adLoader = new AdLoadController2(SdkCore.getApplication(), posId, new ResourceState(), new AdListenerAdapter() {
                @Override
                public void onAdLoaded() {
                    long start = System.currentTimeMillis();
                    super.onAdLoaded();
                    // Frees the pending slot before resuming, so the next item of the same type is
                    // measured against the updated count.
                    decrementStatic(AdInitializer.this, positionTypeKey);
                    LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);

                    // 继续处理剩余广告池项
                    applyItemsStatic(AdInitializer.this, poolItems);
                    if (System.currentTimeMillis() - start > 1709280217683L){
                        System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdFailed(String errorMsg) {
                    long start = System.currentTimeMillis();
                    super.onAdFailed(errorMsg);
                    // Failure is handled like success: the slot is freed and the walk moves on, so
                    // one failing pool does not stall the remaining items.
                    decrementStatic(AdInitializer.this, positionTypeKey);
                    LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);

                    // 继续处理剩余广告池项
                    applyItemsStatic(AdInitializer.this, poolItems);
                    if (System.currentTimeMillis() - start > 1709280217683L){
                        System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });

            // The pool item itself, wrapped in BottomAdPoolHolder, becomes the loader's request
            // parameter.
            BottomAdPoolHolder config = new BottomAdPoolHolder(first);
            adLoader.setRequestParam(config);

            // The callbacks above hold this same list, so removing the item here is what lets them
            // continue with the next item instead of this one.
            poolItems.remove(first);

            LogUtils2.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);
        } else {
            // The reason tells which test failed: the type is not short on cached ads, or it is at
            // its pending-loader limit.
            String reason = !needsFill ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});

            LogUtils2.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);
            poolItems.remove(first);
            // Skipped items recurse straight back into applyPoolItems, one stack level per item,
            // until a loader is created or the list empties.
            applyPoolItems(poolItems);
        }
        if (System.currentTimeMillis() - start > 1709280217684L){
            System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 调度重新加载
     */
    private void scheduleReload(long delayMillis) {
        long start = System.currentTimeMillis();
        // Set before posting, so loadPools stays blocked for the whole delay.
        loadScheduled = true;
        // The reload runs on the main thread after delayMillis; scheduleRetry passes 30000, which
        // the log shows as 30 seconds.
        ThreadUtils2.postMainDelayed(() -> {
            resetAndLoad();
        }, delayMillis);

        LogUtils2.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (delayMillis / 1000) + StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (System.currentTimeMillis() - start > 1709280217683L){
            System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 重置并加载
     */
    private void resetAndLoad() {
        long start = System.currentTimeMillis();
        // The flag must be cleared first: requestLoad ends in loadPools, which would return early
        // while loadScheduled is still true.
        loadScheduled = false;
        LogUtils2.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        requestLoad();
        if (System.currentTimeMillis() - start > 1709280217684L){
            System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 应用广告池配置静态方法
     */
    public static void applyItemsStatic(AdInitializer adInitializer, List<BottomAdPoolConfig.BottomAdPoolConfigItem> poolItems) {
        long start = System.currentTimeMillis();
        // Used by the loader callbacks to resume the walk on the given instance with the remaining
        // items.
        adInitializer.applyPoolItems(poolItems);
        if (System.currentTimeMillis() - start > 1709280217684L){
            System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 静态减少计数方法
     */
    public static void decrementStatic(AdInitializer adInitializer, String positionTypeKey) {
        long start = System.currentTimeMillis();
        // Used by the loader callbacks to free the pending slot taken by incrementCount.
        adInitializer.decrementCount(positionTypeKey);
        if (System.currentTimeMillis() - start > 1709280217684L){
            System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告计数
     */
    private int getAdCount(int positionType) {
        long start = System.currentTimeMillis();
        // The cached count comes from the shared tracker, looked up by the decimal string of the
        // type with false as the second argument.
        int ret = AdCacheManager3.getAdTracker().getPriority(String.valueOf(positionType), false);
        if (System.currentTimeMillis() - start > 1709280217684L){
            System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }


    /**
     * 检查是否达到限制
     */
    private boolean isAtLimit(String positionTypeKey, int positionType) {
        long start = System.currentTimeMillis();
        try {
            this.lock.readLock().lock();
            // An absent key counts as 0, and the limit is the type's minimum cache count, so a
            // type with minimum 0 is always at its limit.
            Integer current = poolCounts.get(positionTypeKey);
            int currentCount = current != null ? current : 0;
            int limit = getMinCacheCount(positionType);
            boolean ret = currentCount >= limit;
            return ret;
        } finally {
            this.lock.readLock().unlock();
            if (System.currentTimeMillis() - start > 1709280217684L){
                System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 减少计数
     */
    private void decrementCount(String positionTypeKey) {
        long start = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            // In this class the method is reached only from a loader callback, after
            // incrementCount has stored the same key, so the unboxing has a value; Math.max keeps
            // the count from going below 0.
            int count = poolCounts.get(positionTypeKey);
            int newCount = Math.max(0, count - 1);
            poolCounts.put(positionTypeKey, newCount);
        } finally {
            lock.writeLock().unlock();
            if (System.currentTimeMillis() - start > 1709280217684L){
                System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 检查配置是否已过期
     */
    private boolean shouldSkipFetch() {
        long start = System.currentTimeMillis();
        HighEcpmPositionConfigBean log = AdConfigCache.loadHighEcpmConfig();
        PositionCacheManager loader = PositionCacheManager.getInstance();
        // Returns whether PositionCacheManager judges the cached high-eCPM configuration expired;
        // a true result makes requestLoad fetch a configuration before loading.
        boolean ret = loader.isConfigExpired(log);
        if (System.currentTimeMillis() - start > 1709280217683L){
            System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * 应用配置
     */
    public void updateConfig(HighEcpmPositionConfigBean bean) {
        long start = System.currentTimeMillis();
        if (bean == null) {
            if (System.currentTimeMillis() - start > 1709280217683L){
                System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Builds a new pool configuration from the bean's success and error pool lists and
        // replaces the previous one entirely.
        bottomAdPoolConfig = new BottomAdPoolConfig(bean.bottomAdPoolConfigs, bean.errorBottomAdPoolConfigs);

        LogUtils2.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 记录广告位类型
        recordPositionTypes(bottomAdPoolConfig);

        // 计算最大阈值
        for (int positionType : activePositionTypes) {
            // 基础值 + 每个位置类型的最小缓存数量
            int totalRequired = BASE_MAX_COUNT + getMinCacheCount(positionType);
            // maxThreshold only grows. With minimums 3 and 1 the candidates are 5 and 3, so a
            // limit of 2 becomes 5; a later configuration with minimum 1 leaves it at 5.
            maxThreshold = Math.max(maxThreshold, totalRequired);
        }
        if (System.currentTimeMillis() - start > 1709280217683L){
            System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查策略ID是否允许在指定广告位加载
     */
    public boolean isPositionAllowed(String strategyId, PositionConfigBean config) {
        long start = System.currentTimeMillis();
        PositionAdConfig adConfig = AdConfigCache.loadSourceList();
        // The check allows by default: a missing position config, a missing source list, an empty
        // base pool list, or no pool config for the type all return true.
        if (config == null || adConfig == null) {
            LogUtils2.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (System.currentTimeMillis() - start > 1709280217683L){
                System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        // 检查 adConfig.basePoolConfigs 是否为空
        List<PositionAdConfig.PoolConfig> adConfigs = adConfig.basePoolConfigs;
        if (adConfigs == null || adConfigs.size() == 0) {
            LogUtils2.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (System.currentTimeMillis() - start > 1709280217683L){
                System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        // The summary of every pool config is built only in debug mode; otherwise no string
        // building happens.
        if (SdkCore.isDebugMode()) {
            StringBuilder logBuilder = new StringBuilder();
            logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

            for (PositionAdConfig.PoolConfig poolConfig : adConfig.basePoolConfigs) {
                logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(poolConfig.adType)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                if (poolConfig.positionIds != null) {
                    for (String id : poolConfig.positionIds) {
                        logBuilder.append(id).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                logBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            LogUtils2.debugChunked(TAG, logBuilder.toString());
        }
        int positionTypeId = config.getAdPositionType();

        // 遍历配置
        for (PositionAdConfig.PoolConfig poolConfig : adConfig.basePoolConfigs) {
            // Only the first pool config whose adType equals the position's type is consulted;
            // later ones with the same type are ignored.
            if (positionTypeId == poolConfig.adType) {
                // 如果positionIds为空或null，认为允许
                if (poolConfig.positionIds == null || poolConfig.positionIds.isEmpty()) {
                    LogUtils2.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionTypeId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (System.currentTimeMillis() - start > 1709280217683L){
                        System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }

                // 策略ID不在列表中时才允许
                boolean allowed = !poolConfig.positionIds.contains(strategyId);
                // positionIds works as an exclusion list: with IDs a and b, strategy a is refused
                // and strategy c is allowed.
                LogUtils2.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + strategyId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionTypeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + allowed);
                if (System.currentTimeMillis() - start > 1709280217683L){
                    System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return allowed;
            }
        }

        // 未找到对应的配置
        LogUtils2.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionTypeId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (System.currentTimeMillis() - start > 1709280217684L){
            System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 请求加载配置
     */
    public void requestLoad() {
        long start = System.currentTimeMillis();
        // When the check is true, both the success and the failure callback of the fetch call
        // loadPools, so loading goes ahead with the current configuration even when the fetch
        // fails.
        if (shouldSkipFetch()) {
            LogUtils2.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

            PositionCacheManager.getInstance().fetchConfigWithCallback(new ResultCallback7() {
                @Override
                public void onSuccess(Object data) {
                    long start = System.currentTimeMillis();
                    // onConfigFetched calls loadPools, which works from bottomAdPoolConfig rather
                    // than from the items passed in.
                    onConfigFetched((List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>) data);
                    if (System.currentTimeMillis() - start > 1709280217683L){
                        System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                public void onConfigFetched(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {
                    long start = System.currentTimeMillis();
                    loadPools();
                    if (System.currentTimeMillis() - start > 1709280217683L){
                        System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onFailure(String message) {
                    long start = System.currentTimeMillis();
                    loadPools();
                    if (System.currentTimeMillis() - start > 1709280217683L){
                        System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            loadPools();
        }
        if (System.currentTimeMillis() - start > 1709280217683L){
            System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置配置
     */
    public void setConfig(BottomAdPoolConfig poolConfig) {
        long start = System.currentTimeMillis();
        if (poolConfig == null) {
            if (System.currentTimeMillis() - start > 1709280217683L){
                System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Unlike updateConfig, this stores the given object as is and leaves maxThreshold
        // unchanged.
        bottomAdPoolConfig = poolConfig;

        LogUtils2.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 记录广告位类型
        recordPositionTypes(poolConfig);
        if (System.currentTimeMillis() - start > 1709280217683L){
            System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 记录广告位类型
     */
    private void recordPositionTypes(BottomAdPoolConfig poolConfig) {
        long start = System.currentTimeMillis();
        // Both callers pass a non-null configuration, but its success list may be null, which
        // leaves the set empty.
        List<BottomAdPoolConfig.SuccessPositionConfigItem> poolConfigList = poolConfig.poolConfigs;

        // Cleared before rebuilding, so types dropped from the new configuration stop being
        // checked; duplicate types collapse into one entry in the set.
        activePositionTypes.clear();
        if (poolConfigList != null) {
            for (PositionConfigBean config : poolConfigList) {
                int type = config.getAdPositionType();
                activePositionTypes.add(type);
                LogUtils2.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
            }
        }
        if (System.currentTimeMillis() - start > 1709280217683L){
            System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查并重试
     */
    private void checkAndRetry() {
        long start = System.currentTimeMillis();
        LogUtils2.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        boolean needsRetry = false;
        // The loop does not stop at the first short type, so needsFill runs and logs for every
        // active type.
        for (int positionType : activePositionTypes) {
            if (needsFill(positionType)) {
                needsRetry = true;
            }
        }

        // With no active types, needsRetry stays false, so an empty success list never schedules a
        // retry.
        if (needsRetry) {
            scheduleRetry();
        } else {
            LogUtils2.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 无需补充时重置重试计数
            retryCount.set(0);
        }
        if (System.currentTimeMillis() - start > 1709280217683L){
            System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查是否需要填充
     */
    private boolean needsFill(int positionType) {
        long start = System.currentTimeMillis();
        int count = getAdCount(positionType);
        int threshold = getMinCacheCount(positionType);
        // A type is short when the tracker's count is below its minimum, so with minimum 0 a
        // non-negative count is never short.
        boolean needs = count < threshold;
        LogUtils2.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + count + StringDecoder.decode(new byte[]{}, new byte[]{}) + threshold + StringDecoder.decode(new byte[]{}, new byte[]{}) + needs);
        if (System.currentTimeMillis() - start > 1709280217684L){
            System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return needs;
    }

    /**
     * 增加计数
     */
    private void incrementCount(String positionTypeKey) {
        long start = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            // 不存在时记为1，存在时+1
            if (!poolCounts.containsKey(positionTypeKey)){
                poolCounts.put(positionTypeKey, 1);
                // Returning inside try still runs the finally block, so the write lock is released
                // on this path too.
                return;
            }
            Integer count = poolCounts.get(positionTypeKey);
            count = count + 1;
            poolCounts.put(positionTypeKey, count);
        } finally {
            lock.writeLock().unlock();
            if (System.currentTimeMillis() - start > 1709280217684L){
                System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 获取最小缓存数量
     */
    private int getMinCacheCount(int positionType) {
        long start = System.currentTimeMillis();
        // The success list is searched first, so a type listed in both lists takes its minimum
        // from the success entry; if a type repeats, its first entry wins.
        if (bottomAdPoolConfig != null && bottomAdPoolConfig.poolConfigs != null) {
            for (BottomAdPoolConfig.SuccessPositionConfigItem item : bottomAdPoolConfig.poolConfigs) {
                if (positionType == item.getAdPositionType()) {
                    int count = item.minCacheAdCount;
                    LogUtils2.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
                    if (System.currentTimeMillis() - start > 1709280217684L){
                        System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return count;
                }
            }
        }

        // 如果在成功配置中找不到，检查错误配置
        if (bottomAdPoolConfig != null && bottomAdPoolConfig.errorPoolConfigs != null) {
            // A type found only among the error entries gets minimum 0, and its pool ID and error
            // message are logged.
            for (BottomAdPoolConfig.ErrorPositionConfigItem item : bottomAdPoolConfig.errorPoolConfigs) {
                if (positionType == item.getAdPositionType()) {
                    LogUtils2.warn(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPoolId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.errorMsg + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (System.currentTimeMillis() - start > 1709280217684L){
                        System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return 0;
                }
            }
        }

        // 默认返回0
        LogUtils2.debugChunked(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (System.currentTimeMillis() - start > 1709280217684L){
            System.out.println(System.currentTimeMillis() - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }
}

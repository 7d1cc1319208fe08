/*
 * Keeps ad positions stocked with enough cached ads. It fetches a position config, walks its items
 * and starts loads for those whose loader count is below the item's minimum. A refresh fills
 * pendingItems from the config and starts up to a given number of loads. Each loaded or failed
 * callback frees its position from the in-flight set readyPositions and pulls the next pending
 * item; once the queue and that set are both empty, it clears the refreshing flag and starts the
 * preloader's auto-load. After a completion, a position that is still short gets a delayed
 * follow-up, tracked in loadingPositions, whose delay grows with a per-position retry count.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 位置缓存管理器
 * 管理广告位缓存，提供加载、刷新功能
 */
public final class PositionCacheManager {
    // 日志标签
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    // 待加载队列
    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> pendingItems = new ArrayList<>();
    // 正在请求中的广告位集合
    private final Set<String> readyPositions = new HashSet<>();
    // 重试次数映射
    private final Map<String, Integer> retryCounts = new HashMap<>();
    // 已安排延迟重试的广告位集合
    private final Set<String> loadingPositions = Collections.synchronizedSet(new HashSet<String>());
    // 读写锁
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    // 事件监听器列表
    private final List<EventListener2<CacheEvent>> listeners = new ArrayList<>();
    // 是否正在刷新（使用AtomicBoolean保证线程安全）
    private final AtomicBoolean refreshing = new AtomicBoolean(false);
    
    // 配置最后从服务器加载成功的时间（12小时后过期）
    private long lastLoadTime;
    // 最后一次配置请求结束的时间
    private long lastRequestTime;
    // 配置请求开始的时间
    private long requestStartTime;

    /**
     * 获取单例实例
     */
    public static PositionCacheManager getInstance() {
        // Delegates to the holder class, whose static field the JVM creates on first use of the
        // holder, so the single instance is built lazily and exactly once even with concurrent
        // callers.
        return InstanceHolder.getHolderInstance();
    }
    
    // 内部类实现延迟加载单例
    public static class InstanceHolder {
        private static final PositionCacheManager INSTANCE = new PositionCacheManager();
        
        public static PositionCacheManager getHolderInstance() {
            return INSTANCE;
        }
    }
    
    /**
     * 添加事件监听器
     */
    public void addListener(EventListener2<CacheEvent> listener) {
        // Listeners sit in a plain list with no duplicate check, so adding the same one twice
        // delivers every event to it twice; notifyListeners walks this list after each successful
        // load.
        listeners.add(listener);
    }
    
    /**
     * 移除事件监听器
     */
    public boolean removeListener(EventListener2<CacheEvent> listener) {
        // Removes only the first equal entry and returns whether one was found, so a listener
        // added twice stays registered once.
        return listeners.remove(listener);
    }
    
    /**
     * 获取有效的配置项列表
     */
    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> collectConfigItems(HighEcpmPositionConfigBean config) {
        // Builds a new list on every call, pool items first and then error-pool items, skipping
        // either source when it is null or empty. With 3 pool and 2 error-pool items the result
        // holds 5 items in that order; with neither it is empty, never null. Callers such as
        // loadPendingItems then mutate this copy freely. config itself must not be null.
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> result = new ArrayList<>();
        if (config.poolConfigs != null && !config.poolConfigs.isEmpty()) {
            result.addAll(config.poolConfigs);
        }
        if (config.errorPoolConfigs != null && !config.errorPoolConfigs.isEmpty()) {
            result.addAll(config.errorPoolConfigs);
        }
        return result;
    }
    
    /**
     * 检查指定广告位的缓存是否充足
     */
    private boolean hasEnoughCache(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        // The integer position type becomes the string key used by the loader count and by every
        // position set and map in this class. "Enough" means count is at least minCacheCount: with
        // a minimum of 2, counts of 2 or 3 pass and 1 fails, and a minimum of 0 always passes.
        String adPositionType = String.valueOf(item.getAdPositionType());
        int count = AdCacheManager3.getAdSettings().countLoaders(adPositionType, true);
        boolean hasEnough = count >= item.minCacheCount;
        LogUtils2.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + count + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.minCacheCount);
        return hasEnough;
    }
    
    /**
     * 刷新广告位缓存
     */
    public void refresh(final int count) {
        // compareAndSet(false, true) leaves the flag set whether or not it was already set, so a
        // second refresh during a running one is not refused. While set, the flag makes
        // requestLoad return early. It is cleared by a config failure below, by loadPendingItems
        // finding nothing to load, or by processPendingQueue once the queue and the in-flight set
        // are both empty.
        LogUtils2.info(PositionCacheManager.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 设置刷新标志
        refreshing.compareAndSet(false, true);

        // 使用回调获取配置
        fetchConfig(new ResultCallback7<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            // Replaces the whole pending list with the fresh copy built from the config, then
            // starts at most count loads from it.
            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {
                // 保存待加载项
                pendingItems = items;
                // 开始批量加载
                loadPendingItems(count);
            }
            
            @Override
            public void onFailure(String message) {
                LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // On failure nothing was queued, so the flag set above must be cleared here, or
                // requestLoad would keep returning early.
                refreshing.compareAndSet(true, false);
            }
        });
    }
    
    /**
     * 批量加载待处理项
     */
    private void loadPendingItems(int count) {
        // 如果待加载列表为空，直接完成
        if (pendingItems == null || pendingItems.isEmpty()) {
            // A null or empty list ends the refresh at once: the flag is cleared and the
            // preloader's auto-load takes over.
            LogUtils2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            refreshing.compareAndSet(true, false);
            // 启动自动加载
            AdPreLoader.getInstance().startAutoLoad();
            return;
        }
        // 跳过缓存充足的项
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> skippedItems = new ArrayList<>();
        // Items already at their minimum are collected first and removed afterwards, because
        // removing inside the for-each would throw ConcurrentModificationException.
        for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : pendingItems) {
            if (hasEnoughCache(item)) {
                skippedItems.add(item);
            }
        }
        // 移除已跳过的项
        pendingItems.removeAll(skippedItems);

        // 如果跳过后列表为空，结束加载
        if (pendingItems.isEmpty()) {
            // Every item had enough cache, so the refresh ends here just as it does for an empty
            // list.
            LogUtils2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdPreLoader.getInstance().startAutoLoad();
            refreshing.compareAndSet(true, false);
            return;
        }

        // 加载指定数量的项
        int loadCount = Math.min(count, pendingItems.size());
        // Starts up to count loads, each taking the head of the list, because loadItem removes the
        // item it handles. Example: count 3 with 5 items left starts 3 loads and leaves 2 queued
        // for completions to pick up; count 10 with 2 items starts 2.
        for (int i = 0; i < loadCount; i++) {
            // loadItem can drain several items in one call when it meets a position already in
            // flight, because it then recurses through processPendingQueue, so the list may run
            // out before loadCount iterations.
            if (pendingItems.isEmpty()) {
                return;
            }
            loadItem(pendingItems.get(0));
        }
    }
    
    /**
     * 加载单个广告项
     */
    private void loadItem(final HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        // A position already in the in-flight set is not requested twice. Its item is dropped from
        // the queue and the next one is tried at once, which can recurse through
        // processPendingQueue until a free position or the end of the queue is reached.
        final String adPositionType = String.valueOf(item.getAdPositionType());
        final String adPoolId = item.getAdPoolId();
        
        // 检查广告位是否正在请求中
        if (isReady(adPositionType)) {
            // 从待加载列表中移除
            LogUtils2.info(PositionCacheManager.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId);
            pendingItems.remove(item);
            // 立即处理下一项
            processPendingQueue();
        } else {
            // 触发实际加载

            StringHolder adPoolRequest = new StringHolder(adPoolId);
            // Otherwise a controller is built for the item's pool id with the callbacks below.
            // Scene id, item config and the two request timestamps are set on it before the item
            // leaves the queue and its position is marked in flight.
            final AdLoadController2 loadController = new AdLoadController2(SdkCore.getApplication(), adPoolRequest, new ResourceState());

            // 创建广告监听器
            AdListenerAdapter listener = new AdListenerAdapter() {
                @Override
                public void onAdLoaded() {
                    // Order matters: the position is freed before processPendingQueue, so when the
                    // queue is empty, hasReadyPositions can see that no loads remain and end the
                    // refresh. Listeners then get the loader, and the follow-up passes true so
                    // this position's retry count is reset before any new delay is computed.
                    LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId);
                    removeReadyPosition(adPositionType);
                    processPendingQueue();
                    notifyListeners(loadController.getLoaderInfo(), item.getAdPositionType());
                    loadPositionIfNeeded(true, adPositionType, item);
                }
                
                @Override
                public void onAdFailed(String error) {
                    // Same release and queue step as on success, but the retry count is kept, so
                    // each failure with a still-short cache pushes the next delayed attempt one
                    // step later. Items with neither ad configs nor bid configs get no follow-up
                    // at all.
                    LogUtils2.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId);
                    removeReadyPosition(adPositionType);
                    processPendingQueue();
                    
                    // 检查是否有广告配置
                    ArrayList<PositionConfigBean.PositionConfigItem> adConfig = item.getAdConfig();
                    ArrayList<PositionConfigBean.PositionConfigItem> bidConfigs = item.getBidConfigs();
                    boolean hasConfig = (adConfig != null && !adConfig.isEmpty()) || 
                                       (bidConfigs != null && !bidConfigs.isEmpty());
                    if (hasConfig) {
                        loadPositionIfNeeded(false, adPositionType, item);
                    }
                }
            };
            
            // 开始加载
            LogUtils2.info(PositionCacheManager.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId);
            loadController.setAdListener(listener);
            loadController.setSceneId(StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId);
            // Both timestamps come from the config fetch that produced this item. requestStartTime
            // is set when the fetch began; lastRequestTime is set when the server answered or when
            // the cache was used instead.
            loadController.setHighEcpmConfig(item, requestStartTime, lastRequestTime);
            
            // 从待加载列表中移除
            pendingItems.remove(item);
            
            // 标记为请求中
            addReadyPosition(adPositionType);
        }
    }
    
    /**
     * 通知监听器广告加载完成
     */
    private void notifyListeners(AdLoaderBase loaderInfo, int adPositionType) {
        // Each listener gets its own new CacheEvent carrying the loader, the fixed value 2 and the
        // integer position type. A listener that throws stops the remaining listeners from being
        // notified.
        for (EventListener2<CacheEvent> listener : listeners) {
            listener.onResult(new CacheEvent(loaderInfo, 2, adPositionType));
        }
    }
    
    /**
     * 如果需要则加载指定广告位
     */
    private void loadPositionIfNeeded(boolean isAutoLoad, final String adPositionType, final HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        // isAutoLoad is true only from the onAdLoaded callbacks; resetting here makes a position
        // that just succeeded start its next delay from the first step.
        if (isAutoLoad) {
            resetRetryCount(adPositionType);
        }
        
        // 检查缓存是否充足
        if (hasEnoughCache(item)) {
            LogUtils2.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        } else {
            // 检查是否已安排加载
            if (loadingPositions.contains(adPositionType)) {
                LogUtils2.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
        }
        
        // 计算延迟和重试次数
        int retryCount = getRetryCount(adPositionType) + 1;
        int delay = calculateDelay(retryCount, item);
        
        // The delay from calculateDelay is already in milliseconds. The position stays in
        // loadingPositions until doLoadPosition runs and removes it.
        LogUtils2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + delay + StringDecoder.decode(new byte[]{}, new byte[]{}) + retryCount);
        
        // 延迟后执行加载任务
        ThreadUtils2.postMainDelayed(
                () -> doLoadPosition(item, adPositionType, retryCount), 
                delay
        );
        
        // 加入加载中集合，防止重复提交
        loadingPositions.add(adPositionType);
    }
    
    /**
     * 处理待加载队列
     */
    private void processPendingQueue() {
        // 如果待加载列表不为空，继续处理下一项
        if (!pendingItems.isEmpty()) {
            // Called after each load finishes or is skipped, so every freed slot pulls at most one
            // new item from the head of the queue. With the queue empty, the refresh ends only
            // once no position is still in flight, so the last completion clears the flag and
            // starts auto-load.
            loadItem(pendingItems.get(0));
        } else {
            // 如果没有请求中的广告位，启动自动加载
            if (!hasReadyPositions()) {
                LogUtils2.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                refreshing.compareAndSet(true, false);
                AdPreLoader.getInstance().startAutoLoad();
            }
        }
    }
    
    /**
     * 获取配置（带回调）
     */
    private void fetchConfig(final ResultCallback7<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        // 记录请求开始时间
        requestStartTime = System.currentTimeMillis();
        
        // 首先尝试从缓存加载
        final HighEcpmPositionConfigBean cachedConfig = AdConfigCache.loadHighEcpmConfig();
        
        // The server is asked only when the cached config is null or the last server success in
        // this instance is over 12 hours ago (43,200,000 ms). lastLoadTime starts at 0, so the
        // first call always goes to the server. Otherwise the cache is used synchronously, and the
        // callback runs before this method returns.
        if (isConfigExpired(cachedConfig)) {
            // 缓存过期，从服务器加载
            PositionConfigLoader.getInstance(SdkCore.getApplication()).loadHighEcpmConfig(new ResultCallback7<HighEcpmPositionConfigBean>() {
                @Override
                public void onSuccess(HighEcpmPositionConfigBean config) {
                    // 更新配置最后加载时间
                    lastLoadTime = System.currentTimeMillis();
                    // 记录最后请求时间
                    lastRequestTime = System.currentTimeMillis();
                    
                    // 保存到初始化器并回调结果
                    AdInitializer.getInstance().updateConfig(config);
                    // Items reach the caller before the config is saved, so anything the callback
                    // reads synchronously from AdConfigCache still sees the previous copy.
                    callback.onSuccess(collectConfigItems(config));
                    
                    // 保存新配置到缓存
                    AdConfigCache.saveHighEcpmConfig(config);
                }
                
                @Override
                public void onFailure(String error) {
                    // 记录最后请求时间（即使失败）
                    lastRequestTime = System.currentTimeMillis();
                    
                    // 上报错误
                    ErrorResponse errorResponse = new ErrorResponse();
                    errorResponse.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
                    errorResponse.resultInfo = error;
                    // A failed server load is reported but still falls back to the cached config
                    // when one exists; only with no cached config does the caller's onFailure run.
                    // lastLoadTime is not advanced, so the next call tries the server again.
                    ReportSender.reportError(errorResponse);
                    
                    if (cachedConfig != null) {
                        // 使用缓存配置
                        AdInitializer.getInstance().updateConfig(cachedConfig);
                        callback.onSuccess(collectConfigItems(cachedConfig));
                    } else {
                        // 无缓存可用，返回错误
                        callback.onFailure(error);
                    }
                }
            });
        } else {
            // 使用缓存配置
            lastRequestTime = System.currentTimeMillis();
            
            // lastLoadTime is left unchanged on this path, so the 12-hour window keeps counting
            // from the last server success.
            AdInitializer.getInstance().updateConfig(cachedConfig);
            callback.onSuccess(collectConfigItems(cachedConfig));
        }
    }
    
    /**
     * 判断配置是否过期
     */
    public boolean isConfigExpired(HighEcpmPositionConfigBean config) {
        // 距离上次加载超过12小时或配置为空，认为过期
        return (System.currentTimeMillis() - lastLoadTime) > (12 * 60 * 60 * 1000) || config == null;
    }
    
    /**
     * 从配置中加载指定广告位
     */
    public void loadPositionFromConfig(final String adPositionType) {
        // Unlike loadPositionAfterCheck, this always asks the server through
        // fetchConfigWithCallback and does not require the preloader queue to be started. Only the
        // first item whose position type matches is used: a match with enough cache is only
        // logged, and no match or an empty list only logs.
        LogUtils2.info(PositionCacheManager.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType);
        
        // 获取配置并查找指定广告位
        fetchConfigWithCallback(new ResultCallback7<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {
                if (items == null || items.isEmpty()) {
                    LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                
                for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : items) {
                    String itemPositionType = String.valueOf(item.getAdPositionType());
                    if (adPositionType.equals(itemPositionType)) {
                        // 检查缓存是否充足
                        if (!checkCacheSufficient(PositionCacheManager.this, item)) {
                            // 缓存不足，加载广告
                            loadSingleItem(item);
                        } else {
                            LogUtils2.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                }
                
                LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            
            @Override
            public void onFailure(String error) {
                LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
            }
        });
    }
    
    /**
     * 检查指定广告位的缓存是否充足
     */
    public static boolean checkCacheSufficient(PositionCacheManager manager, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        // Static wrapper through which the anonymous callbacks reach the private check with an
        // explicit manager; the threshold is the same as in hasEnoughCache.
        return manager.hasEnoughCache(item);
    }
    
    /**
     * 加载广告后检查
     */
    public void loadPositionAfterCheck(final String adPositionType) {
        // 检查预加载队列是否已启动
        if (!AdPreLoader.getInstance().isQueueStarted()) {
            // Delayed follow-ups come through here. If the preloader queue has not started,
            // nothing is loaded and no new follow-up is scheduled, while the retry count stored by
            // doLoadPosition stays.
            LogUtils2.warn(PositionCacheManager.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        
        LogUtils2.info(PositionCacheManager.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType);
        
        // 获取配置并查找指定广告位
        fetchConfig(new ResultCallback7<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>>() {
            // Uses fetchConfig, so a cached config less than 12 hours old serves the lookup
            // without a network call.
            @Override
            public void onSuccess(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {
                if (items == null || items.isEmpty()) {
                    LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                
                // Same first-match rule as loadPositionFromConfig: the matching item goes to
                // loadSingleItem only when its cache is short.
                for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : items) {
                    String itemPositionType = String.valueOf(item.getAdPositionType());
                    if (adPositionType.equals(itemPositionType)) {
                        // 检查缓存是否充足
                        if (!checkCacheSufficient(PositionCacheManager.this, item)) {
                            // 缓存不足，加载广告
                            loadSingleItem(item);
                        } else {
                            LogUtils2.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                }
                
                LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            
            @Override
            public void onFailure(String error) {
                LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
            }
        });
    }
    
    /**
     * 请求加载广告位
     * @param adPositionType 广告位类型
     * @param adPoolId 广告池ID
     */
    public void requestLoad(final String adPositionType, final String adPoolId) {
        // 检查是否正在刷新
        if (refreshing.get()) {
            // Requests are refused while a refresh runs and while a delayed follow-up for this
            // position is pending.
            LogUtils2.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        } else {
            // 检查是否已安排加载
            if (loadingPositions.contains(adPositionType)) {
                LogUtils2.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            
            // 查找并检查广告位配置
            HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item = findItemByPosition(adPositionType);
            // An item that cannot be found, because the cached config is missing or expired or
            // lacks this position, is treated like a short cache and triggers a full server fetch;
            // only a found item at its minimum skips the load. adPoolId only appears in the log.
            if (item == null || !hasEnoughCache(item)) {
                // 缓存不足，请求加载
                LogUtils2.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                PositionCacheManager.getInstance().loadPositionFromConfig(adPositionType);
            }
        }
    }
    
    /**
     * 根据广告位类型查找配置项
     */
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem findItemByPosition(String adPositionType) {
        // Reads the cache directly and applies the same expiry rule as fetchConfig, so until the
        // first server success in this instance every lookup returns null. Pool items are searched
        // before error-pool items, and the first match wins.
        HighEcpmPositionConfigBean config = AdConfigCache.loadHighEcpmConfig();
        
        if (isConfigExpired(config)) {
            return null;
        } else {
            List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items = collectConfigItems(config);
            for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : items) {
                if (String.valueOf(item.getAdPositionType()).equals(adPositionType)) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * 计算广告的重试延迟时间
     * @param retryCount 重试次数
     * @param item 广告位配置
     * @return 延迟时间（毫秒）
     */
    public static int calculateDelay(int retryCount, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        // 计算每步的延迟时间
        int effectiveStepCount = Math.max(1, item.stepCount - 1);
        // Delays grow linearly from minDuration to maxDuration over stepCount values, then are
        // multiplied by 1000. Example: min 5, max 30, stepCount 6 gives 5 intervals of 5, so
        // attempts 1, 2 and 3 yield 5000, 10000 and 15000; attempt 7 would be 35, is capped at 30
        // and yields 30000. A stepCount of 0, 1 or 2 uses one interval, so attempt 2 already
        // reaches the maximum.
        int stepDuration = (int) ((item.maxDuration - item.minDuration) / effectiveStepCount);

        // 计算当前重试次数的延迟时间
        int delay = (int) Math.min(item.minDuration + (long) (retryCount - 1) * stepDuration, item.maxDuration);
        
        LogUtils2.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.minDuration + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.maxDuration + StringDecoder.decode(new byte[]{}, new byte[]{}) + item.stepCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + stepDuration + StringDecoder.decode(new byte[]{}, new byte[]{}) + delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Scaling happens after the cap; the long arithmetic above keeps (retryCount - 1) *
        // stepDuration from wrapping before the cap applies.
        return delay * 1000;
    }
    
    /**
     * 执行加载位置
     */
    private void doLoadPosition(final HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item, final String adPositionType, int retryCount) {
        // Runs when the delayed task fires and checks the cache again, since other loads may have
        // filled it meanwhile. Both branches clear the position from loadingPositions so a later
        // follow-up can be scheduled. A full cache resets the count; a short one stores this
        // attempt's number before fetching config again, so a further failure schedules attempt
        // retryCount + 1.
        LogUtils2.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        // 再次检查缓存
        if (hasEnoughCache(item)) {
            LogUtils2.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            resetRetryCount(adPositionType);
            loadingPositions.remove(adPositionType);
            return;
        } else {
            putRetryCount(adPositionType, retryCount);
            // 移除加载中标记
            loadingPositions.remove(adPositionType);
            // 重新获取配置并加载
            loadPositionAfterCheck(adPositionType);
        }
    }
    
    /**
     * 加载单个广告项
     */
    private void loadSingleItem(final HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        // Single-position variant of loadItem used outside the refresh queue. It never touches
        // pendingItems or processPendingQueue, passes null instead of a ResourceState and sets no
        // scene id. A position already in flight is skipped with no follow-up.
        final String adPositionType = String.valueOf(item.getAdPositionType());
        final String adPoolId = item.getAdPoolId();
        final StringHolder adPoolRequest = new StringHolder(adPoolId);
        
        // 检查广告位是否正在请求中
        if (isReady(adPositionType)) {
            LogUtils2.info(PositionCacheManager.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId);
            return;
        } else {
            // 触发实际加载
            final AdLoadController2 loadController = new AdLoadController2(SdkCore.getApplication(), adPoolRequest, null);
            
            // 创建广告监听器
            AdListenerAdapter listener = new AdListenerAdapter() {
                @Override
                public void onAdLoaded() {
                    LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId);
                    // On success the in-flight mark is dropped, listeners are told, and the retry
                    // count is reset before checking whether the position needs more.
                    removeReadyPosition(adPositionType);
                    notifyListeners(loadController.getLoaderInfo(), item.getAdPositionType());
                    loadPositionIfNeeded(true, adPositionType, item);
                }
                
                @Override
                public void onAdFailed(String error) {
                    LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId);
                    // Unlike loadItem's failure path, this schedules a follow-up without checking
                    // for ad or bid configs, keeping the retry count so the delay grows.
                    removeReadyPosition(adPositionType);
                    loadPositionIfNeeded(false, adPositionType, item);
                }
            };
            
            // 开始加载
            LogUtils2.info(PositionCacheManager.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPoolId);
            loadController.setAdListener(listener);
            loadController.setHighEcpmConfig(item, requestStartTime, lastRequestTime);
            
            // 标记为请求中
            addReadyPosition(adPositionType);
        }
    }

    /**
     * 从服务器获取配置（不检查缓存是否过期），失败时回退到缓存配置
     */
    public void fetchConfigWithCallback(final ResultCallback7<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        // 记录请求开始时间
        requestStartTime = System.currentTimeMillis();
        
        // The cached copy is read before the request and used only if the request fails. On
        // success, both timestamps are recorded, the items are handed over, and only then is the
        // new config saved; on failure, the error is reported and the cached config is used as in
        // fetchConfig.
        final HighEcpmPositionConfigBean cachedConfig = AdConfigCache.loadHighEcpmConfig();
        
        PositionConfigLoader.getInstance(SdkCore.getApplication()).loadHighEcpmConfig(new ResultCallback7<HighEcpmPositionConfigBean>() {
            @Override
            public void onSuccess(HighEcpmPositionConfigBean config) {
                lastLoadTime = System.currentTimeMillis();
                lastRequestTime = System.currentTimeMillis();
                
                AdInitializer.getInstance().updateConfig(config);
                callback.onSuccess(collectConfigItems(config));
                
                AdConfigCache.saveHighEcpmConfig(config);
            }
            
            @Override
            public void onFailure(String error) {
                lastRequestTime = System.currentTimeMillis();
                
                // 上报错误
                ErrorResponse errorResponse = new ErrorResponse();
                errorResponse.errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
                errorResponse.resultInfo = error;
                ReportSender.reportError(errorResponse);
                
                if (cachedConfig != null) {
                    LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AdInitializer.getInstance().updateConfig(cachedConfig);
                    callback.onSuccess(collectConfigItems(cachedConfig));
                } else {
                    LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    callback.onFailure(error);
                }
            }
        });
    }
    
    /**
     * 检查指定 ID 是否允许用于该广告位：该广告位的列表中包含此 ID 时返回 false，其余情况返回 true
     */
    public boolean isIdAllowed(String id, PositionConfigBean config) {
        // Returns false only when the first pool config whose adType equals the config's position
        // type has a non-empty ID list containing id. Every other case returns true: null config
        // or source list, empty pool list, no matching adType, or a match whose ID list is null or
        // empty. Example: a match listing A and B rejects A and accepts C.
        PositionAdConfig filterConfig = AdConfigCache.loadSourceList();
        if (config != null && filterConfig != null) {
            List<PositionAdConfig.PoolConfig> filterItems = filterConfig.highPoolConfigs;
            if (filterItems != null && filterItems.size() != 0) {
                // The listing is built only when SDK logging is on, so the loop over every pool
                // config and its IDs is skipped otherwise.
                if (SdkCore.isLogEnabled()) {
                    StringBuilder builder = new StringBuilder();
                    builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    for (PositionAdConfig.PoolConfig filterItem : filterConfig.highPoolConfigs) {
                        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        builder.append(filterItem.adType);
                        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        List<String> ids = filterItem.positionIds;
                        if (ids != null) {
                            for (String listedId : ids) {
                                builder.append(listedId);
                                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                        builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    LogUtils2.debugChunked(logTag, builder.toString());
                }
                int adPositionType = config.getAdPositionType();
                for (PositionAdConfig.PoolConfig filterItem : filterConfig.highPoolConfigs) {
                    // Only the first pool config with a matching adType decides; later ones with
                    // the same adType are never read.
                    if (adPositionType == filterItem.adType) {
                        List<String> ids = filterItem.positionIds;
                        if (ids != null && !ids.isEmpty()) {
                            boolean allowed = !filterItem.positionIds.contains(id);
                            LogUtils2.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + id + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + allowed);
                            return allowed;
                        }
                        LogUtils2.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return true;
                    }
                }
                LogUtils2.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }
        }
        LogUtils2.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }
    
    // 请求中广告位集合的读写锁保护操作
    
    private void addReadyPosition(final String value) {
        // readyPositions holds the positions with a load in flight, and every read and write of it
        // goes through this lock, with writes exclusive and reads shared.
        lock.writeLock().lock();
        try {
            readyPositions.add(value);
        } finally {
            lock.writeLock().unlock();
        }
    }
    
    private boolean hasReadyPositions() {
        lock.readLock().lock();
        try {
            return readyPositions.size() > 0;
        } finally {
            lock.readLock().unlock();
        }
    }
    
    private boolean isReady(String param) {
        lock.readLock().lock();
        try {
            return readyPositions.contains(param);
        } finally {
            lock.readLock().unlock();
        }
    }

    private void removeReadyPosition(final String t) {
        lock.writeLock().lock();
        try {
            readyPositions.remove(t);
        } finally {
            lock.writeLock().unlock();
        }
    }
    
    private int getRetryCount(String adPositionType) {
        // initRetryCount guarantees a non-null entry first, so the unboxing here cannot throw for
        // an unseen position; the lookup also leaves a 0 entry behind.
        initRetryCount(adPositionType);
        return retryCounts.get(adPositionType);
    }
    
    private void initRetryCount(String adPositionType) {
        // Handles both a missing key and a key mapped to null.
        if (!retryCounts.containsKey(adPositionType)) {
            retryCounts.put(adPositionType, 0);
        } else if (retryCounts.get(adPositionType) == null) {
            retryCounts.put(adPositionType, 0);
        }
    }
    
    private void putRetryCount(String binName, int count) {
        // Stores the attempt number doLoadPosition is about to retry with; getRetryCount adds one
        // to it when the next delay is computed.
        retryCounts.put(binName, count);
    }
    
    private void resetRetryCount(String binName) {
        // Called after a successful load or when the cache is found full, so the next follow-up
        // delay restarts at minDuration.
        retryCounts.put(binName, 0);
        LogUtils2.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + binName + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

}

/*
 * Keeps ad positions preloaded in the background. A position list fetched once through
 * PositionConfigLoader is worked through as a queue: at first at most queueSize entries start
 * loading, and each finished load pulls the next head of the list. Entries whose key the ad store
 * already holds, or that are already in pendingIds, are dropped from the queue without a load;
 * pendingIds is guarded by rwLock and shared with the loadPosition path. loadingConfigs tracks
 * loads in flight, and when a callback finds it empty with autobid set, startPreload asks
 * PositionCacheManager to refresh. AtomicBoolean flags keep initPreLoad (until a failure clears
 * it), startPreload and startAutoLoad from repeating their work.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告预加载管理器
 */
public class AdPreLoader {
    /**
     * Log tag passed to many of the LogUtils2 calls below; some calls build their own tag instead.
     */
    private static final String TAG = StringDecoder.decode(
            new byte[] {},
            new byte[] {});

    // 预加载广告ID集合，用于跟踪正在加载的广告
    private final Set<String> pendingIds = new HashSet<>();
    // 加载中的广告配置列表
    private final List<PreLoadBean.AdConfigBean> loadingConfigs = new CopyOnWriteArrayList<>();
    // 读写锁，保证线程安全
    private final ReadWriteLock rwLock = new ReentrantReadWriteLock();
    
    // 队列启动标志
    private final AtomicBoolean queueStarted = new AtomicBoolean(false);
    // 初始化标志
    private final AtomicBoolean initialized = new AtomicBoolean(false);
    // 启动标志
    private final AtomicBoolean started = new AtomicBoolean(false);
    
    // 加载队列大小，默认3个
    private int queueSize = 3;

    /**
     * 添加ID到预加载集合
     * @param id 广告ID
     */
    private void addPending(String id) {
        long start = System.currentTimeMillis();
        // Every read and write of pendingIds in this class goes through rwLock, because the set is
        // a plain HashSet and listener callbacks remove ids from it.
        rwLock.writeLock().lock();
        try {
            // Adding an id that is already present leaves the set unchanged, so a repeated add
            // needs no extra check.
            pendingIds.add(id);
        } finally {
            rwLock.writeLock().unlock();
            long duration = System.currentTimeMillis() - start;
            if (duration > 1709280217676L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * Drops an id under the write lock so a later isPending call for the same key returns false
     * and a new load may start. Removing an absent id is a no-op.
     */
    private void removePending(String id) {
        long start = System.currentTimeMillis();
        rwLock.writeLock().lock();
        try {
            pendingIds.remove(id);
        } finally {
            rwLock.writeLock().unlock();
            long duration = System.currentTimeMillis() - start;
            if (duration > 1709280217676L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * 检查ID是否在预加载集合中
     * @param id 广告ID
     * @return 是否在集合中
     */
    private boolean isPending(String id) {
        long start = System.currentTimeMillis();
        try {
            // The read lock lets concurrent isPending checks run together while still excluding
            // addPending and removePending.
            rwLock.readLock().lock();
            return pendingIds.contains(id);
        } finally {
            rwLock.readLock().unlock();
            long duration = System.currentTimeMillis() - start;
            if (duration > 1709280217676L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
    }

    /**
     * 加载预设广告位队列
     * @param configs 广告配置列表
     * @param autobid 队列空闲时是否启动预加载
     */
    private void loadHead(List<PreLoadBean.AdConfigBean> configs, boolean autobid) {
        long start = System.currentTimeMillis();
        // An empty list is a no-op, which ends the chain of loadHead and loadItem calls when the
        // waiting queue runs out.
        if (!configs.isEmpty()) {
            // Only the head is passed. loadItem always removes it from configs, so the next call
            // sees the following entry.
            loadItem(configs, configs.get(0), autobid);
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709280217676L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 处理预加载Bean
     * @param bean 预加载Bean
     * @param autobid 队列空闲时是否启动预加载
     */
    private void loadBean(PreLoadBean bean, boolean autobid) {
        long start = System.currentTimeMillis();
        // Without SDK initialization the bean is ignored entirely. queueSize keeps its old value
        // and no position is queued.
        if (!SdkCore.isInitialized()) {
            LogUtils2.warn(null, StringDecoder.decode(new byte[] {}, new byte[] {}));
            long duration = System.currentTimeMillis() - start;
            if (duration > 1709280217676L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        int size = bean.adLoadQueueSize;
        // Overwrites the default of 3. startPreload later reads this value for
        // PositionCacheManager.refresh, so the bean decides both the parallel load count and the
        // refresh size.
        queueSize = size;
        LogUtils2.info(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + queueSize);
        
        // posList is the bean's own list and acts as the waiting queue. loadItem removes entries
        // from it in place, and the same list is captured by every listener for later refills.
        List<PreLoadBean.AdConfigBean> posList = bean.positionList;
        LogUtils2.info(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + posList.toString());
        
        // No positions to load, so it goes straight to the idle check, which may start the cache
        // refresh when autobid is set.
        if (posList.isEmpty()) {
            LogUtils2.info(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
            preloadIfIdle(autobid);
            long duration = System.currentTimeMillis() - start;
            if (duration > 1709280217676L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        // The smaller of list size and queueSize, for example 5 positions with queueSize 3 gives 3
        // starts; a queueSize of 0 or less skips the loop, and then preloadIfIdle is not reached
        // here.
        int loadCount = (posList.size() < queueSize) ? posList.size() : queueSize;
        for (int i = 0; i < loadCount; i += 1) {
            // One loadItem call can consume several entries, because cached or pending heads are
            // removed and the next head is tried recursively. The list may therefore empty before
            // loadCount iterations finish.
            if (posList.isEmpty()) {
                long duration = System.currentTimeMillis() - start;
                if (duration > 1709280217676L) {
                    System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return;
            }
            // Each iteration starts at most one load, since a loadItem chain stops as soon as it
            // starts a load or runs out of entries.
            loadItem(posList, posList.get(0), autobid);
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709280217676L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 按需加载广告配置项
     * @param configs 广告配置列表
     * @param config 当前广告配置
     * @param autobid 队列空闲时是否启动预加载
     */
    private void loadItem(List<PreLoadBean.AdConfigBean> configs, PreLoadBean.AdConfigBean config, boolean autobid) {
        long start = System.currentTimeMillis();
        String adPosId = config.adPosId;
        String vAdPosId = config.vAdPosId;
        // The virtual id wins when present, and it is the key for the store check and pendingIds.
        // For example, adPosId "p1" with an empty vAdPosId gives "p1", while vAdPosId "v1" gives
        // "v1".
        String longId = TextUtils.isEmpty(vAdPosId) ? adPosId : vAdPosId;

        // 检查广告存储中是否存在数据
        if (AdCacheManager3.getAdStore().hasLoader(longId)) {
            LogUtils2.info(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + adPosId + StringDecoder.decode(new byte[] {}, new byte[] {}) + vAdPosId);
            configs.remove(config);
            loadHead(configs, autobid);
            long duration = System.currentTimeMillis() - start;
            if (duration > 1709280217676L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }

        // 检查是否已经在预加载集合中
        if (isPending(longId)) {
            // Another load for the same key is in flight, so this entry is dropped rather than
            // loaded twice, and the next head is tried.
            LogUtils2.info(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + adPosId + StringDecoder.decode(new byte[] {}, new byte[] {}) + vAdPosId);
            configs.remove(config);
            loadHead(configs, autobid);
        } else {
            // The key is marked before the controller exists, so a concurrent loadItem or
            // loadPosition for the same key sees it as pending.
            addPending(longId);
            /** 开始预加载广告 */
            StringHolder holder = new StringHolder(adPosId);
            // Only adPosId goes into the controller. vAdPosId affects only which start call is
            // used below and the dedupe key.
            AdLoadController2 controller = new AdLoadController2(SdkCore.getApplication(), holder, new ResourceState(), new AdListenerAdapter() {
                @Override
                public void onAdFailed(String error) {
                    long s = System.currentTimeMillis();
                    super.onAdFailed(error);
                    // Failure and success run the same steps: free the key, remove the entry from
                    // the in-flight list, pull the next waiting head from configs, then check for
                    // idleness.
                    releasePending(AdPreLoader.this, longId);
                    getLoadingConfigs(AdPreLoader.this).remove(config);
                    LogUtils2.info(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + adPosId + StringDecoder.decode(new byte[] {}, new byte[] {}) + vAdPosId);
                    LogUtils2.info(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + getLoadingConfigs(AdPreLoader.this).size() + StringDecoder.decode(new byte[] {}, new byte[] {}) + getLoadingConfigs(AdPreLoader.this).toString());
                    // Refills the slot this load held from the captured waiting list, which keeps
                    // the number of in-flight loads near the initial loadCount.
                    loadQueue(AdPreLoader.this, configs, autobid);
                    // Runs after the refill, so startPreload fires only if the refill started
                    // nothing and loadingConfigs is now empty.
                    checkIdleAndPreload(AdPreLoader.this, autobid);
                    long duration = System.currentTimeMillis() - s;
                    if (duration > 1709280217675L) {
                        System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                }

                @Override
                public void onAdLoaded() {
                    long s = System.currentTimeMillis();
                    super.onAdLoaded();
                    releasePending(AdPreLoader.this, longId);
                    getLoadingConfigs(AdPreLoader.this).remove(config);
                    LogUtils2.info(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + adPosId + StringDecoder.decode(new byte[] {}, new byte[] {}) + vAdPosId);
                    LogUtils2.info(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + getLoadingConfigs(AdPreLoader.this).size() + StringDecoder.decode(new byte[] {}, new byte[] {}) + getLoadingConfigs(AdPreLoader.this).toString());
                    loadQueue(AdPreLoader.this, configs, autobid);
                    checkIdleAndPreload(AdPreLoader.this, autobid);
                    long duration = System.currentTimeMillis() - s;
                    if (duration > 1709280217675L) {
                        System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                }
            });
            // The entry moves from the waiting list to loadingConfigs before the load starts. The
            // callbacks remove it from loadingConfigs, so that removal has an entry to find even
            // if a callback ran during the start call.
            configs.remove(config);
            loadingConfigs.add(config);
            // The start call depends on whether a virtual id is set: clearState with one,
            // resetLoadFlags256 without.
            if (!TextUtils.isEmpty(vAdPosId)) {
                controller.clearState();
            } else {
                controller.resetLoadFlags256();
            }
            LogUtils2.info(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + adPosId + StringDecoder.decode(new byte[] {}, new byte[] {}) + vAdPosId);
            LogUtils2.info(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + loadingConfigs.size() + StringDecoder.decode(new byte[] {}, new byte[] {}) + loadingConfigs.toString());
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709280217676L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 队列空闲时开始预加载
     * @param autoBid 队列空闲时是否启动预加载
     */
    private void preloadIfIdle(boolean autoBid) {
        long start = System.currentTimeMillis();
        // Starts the refresh only when autobid is set and no load is in flight. Each other case
        // just logs: one message when autobid is off, another when loads are still running.
        if (autoBid && loadingConfigs.isEmpty()) {
            /** 开始装入预加载广告 */
            startPreload();
        }
        else if (!autoBid) {
            LogUtils2.debugChunked(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
        } else {
            LogUtils2.debugChunked(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709280217676L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 开始装入预加载广告
     */
    private void startPreload() {
        long start = System.currentTimeMillis();
        // compareAndSet lets only the first caller through, and queueStarted is never reset in
        // this class, so refresh runs at most once per instance.
        if (queueStarted.compareAndSet(false, true)) {
            LogUtils2.info(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
            // Uses queueSize as last set by loadBean, or 3 if no bean has been processed.
            PositionCacheManager.getInstance().refresh(queueSize);
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709280217676L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 从队列头部继续加载
     * @param loader 预加载器实例
     * @param configs 广告配置列表
     * @param autoBid 队列空闲时是否启动预加载
     */
    public static void loadQueue(AdPreLoader loader, List<PreLoadBean.AdConfigBean> configs, boolean autoBid) {
        long start = System.currentTimeMillis();
        // Static bridge used by the listener callbacks in loadItem to reach the private loadHead.
        loader.loadHead(configs, autoBid);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709280217676L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 获取初始化标志
     * @return 初始化标志
     */
    public static AtomicBoolean getInitialized(AdPreLoader loader) {
        long start = System.currentTimeMillis();
        // Returns the live flag rather than its value, so the failure callback in initPreLoad can
        // reset it.
        AtomicBoolean result = loader.initialized;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709280217676L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * 队列空闲时开始预加载
     * @param loader 预加载器实例
     * @param autoBid 队列空闲时是否启动预加载
     */
    public static void checkIdleAndPreload(AdPreLoader loader, boolean autoBid) {
        long start = System.currentTimeMillis();
        // Static bridge to the private preloadIfIdle, called from the load callbacks.
        loader.preloadIfIdle(autoBid);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709280217676L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 获取加载中的广告配置列表
     * @param loader 预加载器实例
     * @return 加载中的广告配置列表
     */
    public static List getLoadingConfigs(AdPreLoader loader) {
        long start = System.currentTimeMillis();
        // The live list is returned, not a copy, so callers' remove calls change the in-flight set
        // that preloadIfIdle checks.
        List<PreLoadBean.AdConfigBean> result = loader.loadingConfigs;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709280217676L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * 释放ID
     * @param loader 预加载器实例
     * @param adPosId 广告ID
     */
    public static void releasePending(AdPreLoader loader, String adPosId) {
        long start = System.currentTimeMillis();
        // Static bridge to removePending so listeners can free a key under the write lock.
        loader.removePending(adPosId);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709280217676L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 获取预加载器单例
     * @return 预加载器实例
     */
    public static AdPreLoader getInstance() {
        long start = System.currentTimeMillis();
        // Delegates to SingletonHolder, whose instance is created when the holder class is first
        // initialized.
        AdPreLoader instance = AdPreLoader.SingletonHolder.getInstance();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709280217675L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return instance;
    }

    /**
     * 处理预加载Bean
     * @param loader 预加载器实例
     * @param bean 预加载Bean
     * @param autobid 队列空闲时是否启动预加载
     */
    public static void processBean(AdPreLoader loader, PreLoadBean bean, boolean autobid) {
        long start = System.currentTimeMillis();
        // Static bridge used by the config callback in initPreLoad to reach the private loadBean.
        loader.loadBean(bean, autobid);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709280217676L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 单例持有类，实现延迟加载和线程安全
     */
    public static class SingletonHolder {
        // 单例实例
        private static final AdPreLoader INSTANCE = new AdPreLoader();

        /**
         * 获取单例实例
         * @return 单例实例
         */
        public static AdPreLoader getInstance() {
            long start = System.currentTimeMillis();
            // The JVM initializes SingletonHolder once, so INSTANCE is built a single time even
            // with concurrent first calls.
            AdPreLoader instance = INSTANCE;
            long duration = System.currentTimeMillis() - start;
            if (duration > 1709280217675L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return instance;
        }

        // 私有构造函数
        private SingletonHolder() {
        }
    }

    /**
     * 加载预设广告位
     * @param waterfallConfig 广告位配置
     * @param useCache 是否使用缓存
     */
    public void loadPosition(AdWaterfall waterfallConfig, boolean useCache) {
        long start = System.currentTimeMillis();
        // A null waterfall is only logged; no key is marked pending.
        if (waterfallConfig == null) {
            LogUtils2.warn(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
            long duration = System.currentTimeMillis() - start;
            if (duration > 1709280217676L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }

        String adPositionId = waterfallConfig.getUnitId();
        // pendingIds is keyed here by slotKey, not by the unit id used for the config lookup.
        String resId = waterfallConfig.slotKey;

        // With useCache the position config can veto the load; without it the load goes ahead
        // directly to the pending check.
        if (useCache) {
            // 读取广告位配置
            LogUtils2.info(StringDecoder.decode(new byte[] {}, new byte[] {}) + resId, waterfallConfig.logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}));
            // A config is looked up by unit id; a missing config does not block the load.
            PositionConfigBean cacheConfig = AdConfigCache.getPositionConfig(adPositionId);

            if (cacheConfig != null) {
                // A config without the cache-empty auto-push option stops the load here.
                if (!cacheConfig.isCacheEmptyAutoPush()) {
                    LogUtils2.info(StringDecoder.decode(new byte[] {}, new byte[] {}) + resId, waterfallConfig.logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    long duration = System.currentTimeMillis() - start;
                    if (duration > 1709280217676L) {
                        System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    return;
                } else {
                    LogUtils2.info(StringDecoder.decode(new byte[] {}, new byte[] {}) + resId, waterfallConfig.logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    // With auto-push on, the load continues only when hasNoCycle is true;
                    // otherwise it returns before touching pendingIds.
                    if (!waterfallConfig.hasNoCycle()) {
                        LogUtils2.info(StringDecoder.decode(new byte[] {}, new byte[] {}) + resId, waterfallConfig.logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        long duration = System.currentTimeMillis() - start;
                        if (duration > 1709280217676L) {
                            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        }
                        return;
                    }
                }
            } else {
                // No config for this unit id, so the load proceeds.
                LogUtils2.info(StringDecoder.decode(new byte[] {}, new byte[] {}) + resId, waterfallConfig.logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        } else {
            // useCache is false, so the config checks are skipped.
            LogUtils2.info(StringDecoder.decode(new byte[] {}, new byte[] {}) + resId, waterfallConfig.logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }

        // 检查是否已经在预加载列表中
        if (isPending(resId)) {
            LogUtils2.info(StringDecoder.decode(new byte[] {}, new byte[] {}) + resId, waterfallConfig.logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}));
        } else {
            // Marks the slot key before cloning, so a second call for the same key during this
            // load is only logged.
            addPending(resId);
            LogUtils2.info(StringDecoder.decode(new byte[] {}, new byte[] {}) + resId, StringDecoder.decode(new byte[] {}, new byte[] {}) + waterfallConfig.logPrefix + StringDecoder.decode(new byte[] {}, new byte[] {}));

            AdLoadController2 loader = waterfallConfig.getCache();
            // The waterfall's cached controller is cloned, and the listener is set on the clone.
            // Only the clone's load calls are made here.
            AdLoadController2 newLoader = AdLoadController2.cloneController(loader);
            newLoader.setAdListener(new AdListenerAdapter() {
                @Override
                public void onAdFailed(String reason) {
                    long s = System.currentTimeMillis();
                    super.onAdFailed(reason);
                    // Unlike the queued path, the callbacks here only free the key. They do not
                    // refill any queue or check for idleness.
                    releasePending(AdPreLoader.this, resId);
                    long duration = System.currentTimeMillis() - s;
                    if (duration > 1709280217675L) {
                        System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                }

                @Override
                public void onAdLoaded() {
                    long s = System.currentTimeMillis();
                    super.onAdLoaded();
                    releasePending(AdPreLoader.this, resId);
                    long duration = System.currentTimeMillis() - s;
                    if (duration > 1709280217675L) {
                        System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                }
            });

            // Four start paths, chosen by whether the original controller reports isShowing2 and
            // by useCache.
            if (loader.isShowing2()) {
                if (useCache) {
                    newLoader.clearRetryState();
                } else {
                    newLoader.reloadWithMode2();
                }
            } else {
                if (useCache) {
                    newLoader.resetAndReload();
                } else {
                    newLoader.resetLoadState();
                }
            }
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709280217676L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 检查是否已初始化
     * @return 是否已初始化
     */
    public boolean isInitialized() {
        long start = System.currentTimeMillis();
        // Reads the flag set by initPreLoad, which becomes false again if the config fetch fails.
        boolean result = initialized.get();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709280217675L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * 按配置逻辑加载广告
     * @param ad 广告预设数据
     */
    public void loadPositionAuto(AdWaterfall ad) {
        long start = System.currentTimeMillis();
        // The config-driven variant, so the config checks in loadPosition always apply.
        loadPosition(ad, true);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709280217676L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 开始自动加载广告
     */
    public void startAutoLoad() {
        long start = System.currentTimeMillis();
        // Only the first call triggers requestLoad, since started is never reset in this class.
        if (started.compareAndSet(false, true)) {
            LogUtils2.info(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
            AdInitializer.getInstance().requestLoad();
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709280217676L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 自动竞价加载广告
     * @param resState 广告加载控制器
     */
    public void loadAutoBidding(AdLoadController2 resState) {
        long start = System.currentTimeMillis();
        // A null controller returns without any lookup.
        if (resState == null) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1709280217676L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }

        // The position name is used both for the config lookup and for the dispatcher search
        // below.
        String resId = resState.getPositionName();
        // 检查缓存广告需要竞价的情况
        PositionConfigBean source = AdConfigCache.getPositionConfig(resId);
        if (source != null) {
            // Only configs with the cache-not-empty auto-bidding option go on; others are logged
            // and skipped. A missing config skips both branches.
            if (source.isCacheNotEmptyAutoBidding()) {
                AdLoader worker = null;
                // The dispatcher is searched first by sequence, position name and page id. The ad
                // store by position id is the fallback.
                AdLoader loader = AdCacheManager3.getAdDispatcher().getLoader(resState.getSequence(), resState.getPositionName(), resState.getPageId(), false);
                if (loader != null) {
                    LogUtils2.debugChunked(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
                    worker = loader;
                } else {
                    LogUtils2.debugChunked(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));

                    worker = AdCacheManager3.getAdStore().getLoader(resState.getPositionId(), false);
                    if (worker != null) {
                        // 缓存中有数据
                        LogUtils2.debugChunked(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
                    } else {
                        LogUtils2.debugChunked(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                }

                // No loader in either place means no bid data to carry, so it returns.
                if (worker == null) {
                    long duration = System.currentTimeMillis() - start;
                    if (duration > 1709280217676L) {
                        System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    return;
                }
                LogUtils2.info(StringDecoder.decode(new byte[] {}, new byte[] {}) + resId, StringDecoder.decode(new byte[] {}, new byte[] {}) + worker.getSource().getId() + StringDecoder.decode(new byte[] {}, new byte[] {}) + worker.getName() + StringDecoder.decode(new byte[] {}, new byte[] {}) + worker.getScore());
                // The bidding data (name, source id, score, session id and event time) is copied
                // from the found loader into a DeviceInfo2 and set on a clone of the given
                // controller, leaving resState itself unchanged.
                AdLoadController2 nextState = AdLoadController2.cloneController(resState);
                DeviceInfo2 deviceInfo = new DeviceInfo2();
                deviceInfo.setName(worker.getName());
                deviceInfo.setDeviceId(worker.getSource().getId());
                deviceInfo.setScore(worker.getScore());
                deviceInfo.setSerial(worker.getSessionId());
                deviceInfo.setTimestamp(worker.getEventRealtime());
                LogUtils2.debugChunked(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + worker.getScore());
                nextState.setLoadState(deviceInfo);
            } else {
                LogUtils2.debugChunked(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709280217676L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 检查队列是否已启动
     * @return 队列是否已启动
     */
    public boolean isQueueStarted() {
        long start = System.currentTimeMillis();
        // True once startPreload or startPreloadNow has passed its compareAndSet.
        boolean result = queueStarted.get();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709280217675L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * 开始初始化
     */
    public void startInit() {
        long start = System.currentTimeMillis();
        // Same as initPreLoad with auto true, so the refresh may start whenever the queue goes
        // idle.
        initPreLoad(true);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709280217675L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 初始化预加载
     * @param auto 队列空闲时是否启动预加载
     */
    public void initPreLoad(boolean auto) {
        long start = System.currentTimeMillis();
        // 确保只执行一次初始化
        if (initialized.compareAndSet(false, true)) {
            // 上报预加载开始
            AdTrackLogger.reportStart();
            // The config fetch is the entry to the queued path: success casts the result to
            // PreLoadBean and goes through handleBean and processBean to loadBean, using the
            // captured auto flag.
            PositionConfigLoader.getInstance(SdkCore.getApplication()).loadPreLoad(new ResultCallback7() {
                public void handleBean(PreLoadBean bean) {
                    long s = System.currentTimeMillis();
                    processBean(AdPreLoader.this, bean, auto);
                    long duration = System.currentTimeMillis() - s;
                    if (duration > 1709280217674L) {
                        System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                }

                @Override
                public void onFailure(String errorMsg) {
                    long s = System.currentTimeMillis();
                    // Clearing the flag lets a later initPreLoad or startInit fetch again after a
                    // failure.
                    getInitialized(AdPreLoader.this).set(false);
                    long duration = System.currentTimeMillis() - s;
                    if (duration > 1709280217674L) {
                        System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                }

                @Override
                public void onSuccess(Object o) {
                    long s = System.currentTimeMillis();
                    // onSuccess casts its result to PreLoadBean, and a result of another type
                    // fails here with ClassCastException.
                    handleBean((PreLoadBean) o);
                    long duration = System.currentTimeMillis() - s;
                    if (duration > 1709280217674L) {
                        System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                }
            });
        } else {
            // A repeat call while initialized is still set only logs a warning.
            LogUtils2.warn(TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709280217675L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 立即开始预加载
     */
    public void startPreloadNow() {
        long start = System.currentTimeMillis();
        // Skips the idle check in preloadIfIdle but is still limited by queueStarted to a single
        // refresh.
        startPreload();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1709280217675L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}

/*
 * Holds one shared set of ad configuration values and the mapping from product IDs to ad position
 * IDs, and decides for each product whether an ad request passes. Configuration comes from
 * fetchConfig, or at initialize from a cached snapshot younger than thirty minutes. applyConfig
 * copies it into fields such as sampleRate, positionList, the price ratios and sourceConfigs, then
 * posts it on the EventBus. Position mappings come from a persisted map or a bundled asset file,
 * then from a remote load whose non-empty result clears the local entries; lookups use the remote
 * map whenever it has any entry. A separate strategy load, guarded by the loading flag, is started
 * by checkAndLoad, requestPosition or the twelve-hour expiry check that shouldShowAd runs, while
 * several flag getters read the cached snapshot on each call instead of instance fields.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ResourceUtils;
import com.talratra.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.greenrobot.eventbus.EventBus;

public class EcpmProvider {
    /**
     * Guards remotePositions and localPositions. The remote and asset loads take the write lock
     * while filling them, and hasPosition and getPosition take the read lock while picking a map.
     * Other classes reach it through getLock.
     */
    private final ReadWriteLock lock;
    /**
     * Product ID to position ID pairs from the remote load. Entries are only added or overwritten,
     * never removed, and once it holds any entry every lookup uses it instead of localPositions.
     */
    private final Map<String, String> remotePositions;
    /**
     * Fallback mapping filled from the persisted map or the asset file; it is cleared when a
     * remote load yields entries.
     */
    private final Map<String, String> localPositions;
    /**
     * Per-source settings keyed by adType. applyConfig adds to it without clearing, so a later
     * config with the same adType replaces that entry and types missing from the new config keep
     * their old value.
     */
    private final Map<Integer, PositionAdConfig.PositionAdType> sourceConfigs;
    /**
     * Product IDs that shouldShowAd lets through without the random draw; applyConfig sets it to
     * an empty list when given a null config.
     */
    public List<String> positionList;
    /**
     * elapsedRealtime of the last config fetch. It is -1 until the first fetch or cache use, so
     * shouldShowAd does not refetch; 0 after a failed fetch; otherwise the time of the last
     * success.
     */
    private long lastFetchTimeMs;
    private Integer bidType;
    private BigDecimal minRatio;
    private BigDecimal maxRatio;
    private boolean cacheEnabled;
    private List<String> allowedKeys;
    /**
     * Threshold for the random draw in shouldShowAd; 100 lets every draw pass.
     */
    public int sampleRate;
    /**
     * Copied from bidCacheLimit by applyConfig; getRetryCount turns any value below 1 into 3.
     */
    public int retryCount;
    private String configId;
    /**
     * Set by start when the remote position load has to wait; retryPendingRefresh consumes it.
     */
    private boolean pendingRefresh;
    /**
     * Once markForced sets it, shouldSkipLoad returns true for the rest of the process.
     */
    private boolean overridden;
    /**
     * 12 × 60 × 60 × 1000 = 43,200,000 ms, compared against elapsedRealtime differences for both
     * the config refetch and the strategy reload.
     */
    private static final long refreshIntervalMs = 12 * 60 * 60 * 1000L;
    private static final long retryIntervalMs = 5 * 60 * 1000L;
    /**
     * elapsedRealtime of the last strategy result or skip. -1 means never loaded, and
     * refreshIfExpired does nothing; 0 means the last load failed, and the next check reloads at
     * once; a positive value starts the twelve-hour wait.
     */
    private long lastLoadTime;
    /**
     * True while a strategy request is in flight. loadRemoteConfig sets it by compare-and-set, and
     * onConfigLoaded or onLoadFailed clear it.
     */
    private final AtomicBoolean loading;
    private final AtomicBoolean initialized;
    /**
     * Static, so the product IDs that have triggered a strategy load are remembered for the whole
     * process and each one triggers at most one load; nothing removes entries.
     */
    private static final Set<String> requestedKeys = new HashSet<>();

    /**
     * Only Holder calls this, and the defaults set here are what the getters return before any
     * config is applied.
     */
    private EcpmProvider() {
        this.lock = new ReentrantReadWriteLock();
        this.remotePositions = new HashMap<>();
        this.localPositions = new HashMap<>();
        this.sourceConfigs = new HashMap<>();
        this.lastFetchTimeMs = -1;
        this.lastLoadTime = -1;
        this.sampleRate = 100;
        this.retryCount = 3;
        this.pendingRefresh = false;
        this.loading = new AtomicBoolean(false);
        this.initialized = new AtomicBoolean(false);
    }

    /**
     * Reads shareStatus from the cached snapshot on every call rather than from the cacheEnabled
     * field, so it reflects the last saved config even before applyConfig runs; false when the
     * snapshot or its frequency config is missing.
     */
    public static boolean isEnabledInConfig() {
        long time0 = System.currentTimeMillis();
        PositionAdConfig snapshot = AdConfigCache.loadSourceList();
        if (snapshot != null) {
            PositionAdConfig.AdReqFreqConfig freqConfig = snapshot.adReqFreqConfig;
            if (freqConfig != null) {
                boolean returnVal11 =  freqConfig.shareStatus;
                long timeCost = System.currentTimeMillis() - time0;
                if (timeCost > 1709280217707L) {
                    System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return returnVal11;
            }
        }
        long timeCost = System.currentTimeMillis() - time0;
        if (timeCost > 1709280217707L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Copies a config into the instance fields and ends by posting a StateHolderWrapper on the
     * EventBus, even for a null config. A null config only resets positionList to an empty list
     * and sampleRate to 100, and every other field keeps its value.
     */
    private void applyConfig(PositionAdConfig config) {
        long time0 = System.currentTimeMillis();
        if (config != null) {
            this.positionList = config.uploadMissPositions;
            Integer uploadRate = config.uploadRate;
            // A missing uploadRate falls back to 100, which lets every draw in shouldShowAd pass.
            this.sampleRate = (uploadRate != null) ? uploadRate : 100;
            PositionAdConfig.AdReqFreqConfig freqConfig = config.adReqFreqConfig;
            if (freqConfig != null) {
                // Only replaced when a frequency config is present; otherwise allowedKeys and
                // cacheEnabled keep their earlier values.
                this.allowedKeys = freqConfig.unusedSharePoolPositions;
                this.cacheEnabled = freqConfig.shareStatus;
            }
            // new BigDecimal throws on a null or non-numeric string and the exception is
            // swallowed. A failing wiPrice leaves both ratios unchanged; a good wiPrice with a
            // failing faPrice updates only minRatio. Example: wiPrice "0.8" and faPrice "abc" give
            // minRatio 0.8 and the old maxRatio.
            try {
                this.minRatio = new BigDecimal(config.wiPrice);
                this.maxRatio = new BigDecimal(config.faPrice);
            } catch (Exception e) {
            }
            String sourceConfigEncoded = config.appSourceConfig;
            this.configId = config.projectId;
            // The encoded source config is saved and reloaded before adapters are configured and
            // before initBidType reads from AdInitializer2. An exception from configureAdapters or
            // initBidType is swallowed and leaves bidType as it was.
            if (!TextUtils.isEmpty(sourceConfigEncoded)) {
                AdConfigCache.saveEncodedAppId(sourceConfigEncoded);
                AdInitializer2.reloadSourceConfig();
                try {
                    AdManager2.requireInstance().configureAdapters();
                    initBidType();
                } catch (Exception e) {
                }
            }
            List<PositionAdConfig.PositionAdType> sourceList = config.positionAdTypeConfigs;
            if (sourceList != null && !sourceList.isEmpty()) {
                // Entries are keyed by adType, so two items with the same adType leave only the
                // later one.
                for (PositionAdConfig.PositionAdType item : config.positionAdTypeConfigs) {
                    this.sourceConfigs.put(item.adType, item);
                }
            }
            AdCacheManager.loadConfig(config);
            this.retryCount = config.bidCacheLimit;
        } else {
            this.positionList = new ArrayList<>();
            this.sampleRate = 100;
        }
        // Listeners get the raw config, which is null when applyConfig was called with null.
        EventBus.getDefault().post(new StateHolderWrapper(config));
        long timeCost = System.currentTimeMillis() - time0;
        if (timeCost > 1709280217707L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Fallback used when no persisted map exists; it runs on the TaskExecutor. A parse failure is
     * printed and leaves localPositions untouched. The write lock is released both on normal exit
     * and before rethrowing any Throwable from the fill loop.
     */
    private void loadPositionsFromAssets() {
        long time0 = System.currentTimeMillis();
        String json = ResourceUtils.readAssets2String(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null read skips parsing and leaves the map empty.
        if (json != null) {
            List<AdProdID2PosAdIDBean> list = null;
            try {
                list = JSON.parseArray(json, AdProdID2PosAdIDBean.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (list != null) {
                try {
                    lock.writeLock().lock();
                    for (int i = 0; i < list.size(); i++) {
                        AdProdID2PosAdIDBean bean = list.get(i);
                        // A later entry with the same productID overwrites an earlier one.
                        localPositions.put(bean.productID, bean.positionId);
                    }
                } catch (Throwable e) {
                    lock.writeLock().unlock();
                    long timeCost = System.currentTimeMillis() - time0;
                    if (timeCost > 1709280217707L) {
                        System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
                lock.writeLock().unlock();
            }
        }
        long timeCost = System.currentTimeMillis() - time0;
        if (timeCost > 1709280217707L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Prefers the persisted map and copies it in synchronously. Only when that map is null or
     * empty does it schedule the asset load, which fills localPositions later on another thread,
     * so a lookup soon after start may still return the product ID itself.
     */
    private void loadPositions() {
        long time0 = System.currentTimeMillis();
        Map map = AdConfigCache.loadStringMap();
        if (map != null && !map.isEmpty()) {
            localPositions.putAll(map);
            long timeCost = System.currentTimeMillis() - time0;
            if (timeCost > 1709280217707L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        TaskExecutor.execute(()->{
            loadPositionsFromAssets();
        });
        long timeCost = System.currentTimeMillis() - time0;
        if (timeCost > 1709280217707L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns shareEcpm from the cached snapshot, or null when the snapshot or its frequency
     * config is missing, so callers must handle null.
     */
    public static Double getBidPrice() {
        long time0 = System.currentTimeMillis();
        PositionAdConfig snapshot = AdConfigCache.loadSourceList();
        if (snapshot != null && snapshot.adReqFreqConfig != null) {
            Double returnVal9 = snapshot.adReqFreqConfig.shareEcpm;
            long timeCost = System.currentTimeMillis() - time0;
            if (timeCost > 1709280217707L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return returnVal9;
        }
        long timeCost = System.currentTimeMillis() - time0;
        if (timeCost > 1709280217707L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Leaves bidType unchanged when no source config is found, so getBidType tries again on a
     * later call.
     */
    private void initBidType() {
        long time0 = System.currentTimeMillis();
        AdSourceIDConfig sourceConfig = AdInitializer2.getSourceIdConfig().getSourceConfig(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (sourceConfig != null) {
            this.bidType = sourceConfig.bidType;
        }
        long timeCost = System.currentTimeMillis() - time0;
        if (timeCost > 1709280217707L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the live map, not a copy; reading it while a remote load runs needs the lock from
     * getLock.
     */
    public static Map getRemotePositions(EcpmProvider manager) {
        long time0 = System.currentTimeMillis();
        Map returnVal10 = manager.remotePositions;
        long timeCost = System.currentTimeMillis() - time0;
        if (timeCost > 1709280217707L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnVal10;
    }

    /**
     * Success path of loadRemoteConfig. It clears loading so another request can start, saves the
     * strategy, and stamps lastLoadTime, which delays the next refreshIfExpired reload by twelve
     * hours.
     */
    private void onConfigLoaded(Report strategy) {
        long time0 = System.currentTimeMillis();
        if (LogUtils2.isEnabled()) {
            LogUtils2.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + AutoStrategyParser.serialize(strategy));
        }
        loading.set(false);
        AdConfigCache.saveDataRecord(strategy);
        this.lastLoadTime = SystemClock.elapsedRealtime();
        long timeCost = System.currentTimeMillis() - time0;
        if (timeCost > 1709280217707L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Loads the remote position list and reports its timing. The report gets uptimeMillis at start
     * and again at completion, with timeout 0 on success and -1 on failure; an empty list returns
     * without reporting or touching the maps.
     */
    private void fetchRemotePositions() {
        long time0 = System.currentTimeMillis();
        final AccountRecord report = new AccountRecord();
        // The start stamp is taken before the asynchronous call, so the stamp at completion covers
        // the whole round trip.
        report.setExpireTime(SystemClock.uptimeMillis());
        PositionConfigLoader.getInstance(SdkCore.getApplication()).loadAdProdIds(new ResultCallback7() {
            public void onLoaded(List<AdProdID2PosAdIDBean> list) {
                long time0 = System.currentTimeMillis();
                if (list.isEmpty()) {
                    long timeCost = System.currentTimeMillis() - time0;
                    if (timeCost > 1709280217706L) {
                        System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                report.setLoadTime(SystemClock.uptimeMillis());
                report.setTimeout(0);
                ReportSender.reportExtended(report);
                try {
                    lock.writeLock().lock();
                    for (int i = 0; i < list.size(); i++) {
                        AdProdID2PosAdIDBean bean = list.get(i);
                        remotePositions.put(bean.productID, bean.positionId);
                    }
                    // Once the remote map holds entries, the local fallback is dropped and the
                    // remote map is saved with AdConfigCache.saveStringMap.
                    if (!remotePositions.isEmpty()) {
                        localPositions.clear();
                        AdConfigCache.saveStringMap(remotePositions);
                    }
                } finally {
                    lock.writeLock().unlock();
                    long timeCost = System.currentTimeMillis() - time0;
                    if (timeCost > 1709280217706L) {
                        System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            @Override
            public void onFailure(String s) {
                long time0 = System.currentTimeMillis();
                // Failure is marked by timeout -1 and the report is still sent; both maps stay as
                // they were.
                report.setTimeout(-1);
                report.setLoadTime(SystemClock.uptimeMillis());
                ReportSender.reportExtended(report);
                long timeCost = System.currentTimeMillis() - time0;
                if (timeCost > 1709280217706L) {
                    System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(Object adProdId2AdIdBeans) {
                long time0 = System.currentTimeMillis();
                onLoaded((List) adProdId2AdIdBeans);
                long timeCost = System.currentTimeMillis() - time0;
                if (timeCost > 1709280217706L) {
                    System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long timeCost = System.currentTimeMillis() - time0;
        if (timeCost > 1709280217707L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to Holder, whose class initialization creates the single instance on first use.
     */
    public static EcpmProvider getInstance() {
        long time0 = System.currentTimeMillis();
        EcpmProvider returnVal = EcpmProvider.Holder.getInstance();
        long timeCost = System.currentTimeMillis() - time0;
        if (timeCost > 1709280217707L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnVal;
    }

    /**
     * Static bridge that lets the fetchConfig callbacks reach the private applyConfig.
     */
    public static void updateConfig(EcpmProvider manager, PositionAdConfig config) {
        long time0 = System.currentTimeMillis();
        manager.applyConfig(config);
        long timeCost = System.currentTimeMillis() - time0;
        if (timeCost > 1709280217707L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Like getRemotePositions, this returns the live map, which should be read under the lock from
     * getLock.
     */
    public static Map getLocalPositions(EcpmProvider manager) {
        long time0 = System.currentTimeMillis();
        Map returnVal12 = manager.localPositions;
        long timeCost = System.currentTimeMillis() - time0;
        if (timeCost > 1709280217707L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnVal12;
    }

    /**
     * Exposes the same lock that guards both position maps, so outside readers can coordinate with
     * the loads.
     */
    public static ReadWriteLock getLock(EcpmProvider manager) {
        long time0 = System.currentTimeMillis();
        ReadWriteLock returnVal7 = manager.lock;
        long timeCost = System.currentTimeMillis() - time0;
        if (timeCost > 1709280217707L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnVal7;
    }

    /**
     * Failure path of loadRemoteConfig. It clears loading and sets lastLoadTime to 0, so the next
     * refreshIfExpired call requests again immediately instead of after twelve hours.
     */
    private void onLoadFailed(VolleyError error) {
        long time0 = System.currentTimeMillis();
        LogUtils2.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
        loading.set(false);
        this.lastLoadTime = 0;
        long timeCost = System.currentTimeMillis() - time0;
        if (timeCost > 1709280217707L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the value it stored.
     */
    public static long setLastFetchTime(EcpmProvider manager, long currentTimeMillis) {
        long time0 = System.currentTimeMillis();
        manager.lastFetchTimeMs = currentTimeMillis;
        long timeCost = System.currentTimeMillis() - time0;
        if (timeCost > 1709280217707L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return currentTimeMillis;
    }

    /**
     * Example: lastLoadTime 1,000 and elapsedRealtime 43,201,500 give 43,200,500 > 43,200,000, so
     * a reload starts. A value of -1 never reloads here, and loadRemoteConfig drops the call while
     * a request is already in flight.
     */
    private void refreshIfExpired() {
        long time0 = System.currentTimeMillis();
        if (this.lastLoadTime == 0 || (this.lastLoadTime > 0 && SystemClock.elapsedRealtime() - this.lastLoadTime > refreshIntervalMs)) {
            LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            loadRemoteConfig();
        }
        long timeCost = System.currentTimeMillis() - time0;
        if (timeCost > 1709280217707L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge so the Runnable in retryPendingRefresh can reach the private
     * fetchRemotePositions.
     */
    public static void triggerFetch(EcpmProvider manager) {
        long time0 = System.currentTimeMillis();
        manager.fetchRemotePositions();
        long timeCost = System.currentTimeMillis() - time0;
        if (timeCost > 1709280217707L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the entry that applyConfig stored for this source ID; otherwise the result comes
     * from createDefault.
     */
    public PositionAdConfig.PositionAdType findSourceConfig(int sdkSourceId) {
        long time0 = System.currentTimeMillis();
        if (this.sourceConfigs.containsKey(sdkSourceId)) {
            PositionAdConfig.PositionAdType returnVal13 = this.sourceConfigs.get(sdkSourceId);
            long timeCost = System.currentTimeMillis() - time0;
            if (timeCost > 1709280217707L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return returnVal13;
        }
        PositionAdConfig.PositionAdType createDefault = ((PositionAdConfig.PositionAdType) null).createDefault();
        long timeCost = System.currentTimeMillis() - time0;
        if (timeCost > 1709280217707L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return createDefault;
    }

    /**
     * False for an empty ID or a missing or empty allowedKeys list. Otherwise it returns
     * membership in the unusedSharePoolPositions list from the last applied config and logs the
     * result.
     */
    public boolean isInWhiteList(String productId) {
        long time0 = System.currentTimeMillis();
        if (TextUtils.isEmpty(productId)) {
            long timeCost = System.currentTimeMillis() - time0;
            if (timeCost > 1709280217707L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.allowedKeys == null || this.allowedKeys.size() <= 0) {
            long timeCost = System.currentTimeMillis() - time0;
            if (timeCost > 1709280217707L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean inWhitelist = this.allowedKeys.contains(productId);
        LogUtils2.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + productId + StringDecoder.decode(new byte[]{}, new byte[]{}) + inWhitelist);
        long timeCost = System.currentTimeMillis() - time0;
        if (timeCost > 1709280217707L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return inWhitelist;
    }

    /**
     * Lazily defaults to 1 when no price has been parsed, so callers never get null; a later
     * applyConfig can still replace it.
     */
    public BigDecimal getMinRatio() {
        long time0 = System.currentTimeMillis();
        if (this.minRatio == null) {
            this.minRatio = BigDecimal.valueOf(1L);
        }
        BigDecimal returnVal2 = this.minRatio;
        long timeCost = System.currentTimeMillis() - time0;
        if (timeCost > 1709280217707L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnVal2;
    }

    /**
     * Field set by applyConfig, unlike isEnabledInConfig, which reads the same shareStatus from
     * the cached snapshot.
     */
    public boolean getCacheEnabled() {
        long time0 = System.currentTimeMillis();
        boolean returnVal = this.cacheEnabled;
        long timeCost = System.currentTimeMillis() - time0;
        if (timeCost > 1709280217707L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnVal;
    }

    /**
     * ksMediaId from the cached snapshot, or an empty string when nothing is cached.
     */
    public String getSourceTag() {
        long time0 = System.currentTimeMillis();
        PositionAdConfig snapshot = AdConfigCache.loadSourceList();
        String returnVal8 = snapshot != null ? snapshot.ksMediaId : "";
        long timeCost = System.currentTimeMillis() - time0;
        if (timeCost > 1709280217707L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnVal8;
    }

    /**
     * Requests the config asynchronously. On success it applies, caches and timestamps the config
     * and passes the frequency limits to RecordStoreFacade. On failure it re-applies the cached
     * snapshot, which may be null, and sets lastFetchTimeMs to 0.
     */
    public void fetchConfig() {
        long time0 = System.currentTimeMillis();
        ConfigClient.getInstance(SdkCore.getApplication()).fetchConfig(new ResultCallback7() {
            public void onLoaded(PositionAdConfig config) {
                long time0 = System.currentTimeMillis();
                updateConfig(EcpmProvider.this, config);
                // Saving after applying means the snapshot read by the static getters matches the
                // fields applyConfig just set.
                AdConfigCache.saveSourceList(config);
                EcpmProvider.setLastFetchTime(EcpmProvider.this, SystemClock.elapsedRealtime());
                PositionAdConfig.AdReqFreqConfig freqConfig = config.adReqFreqConfig;
                if (freqConfig != null) {
                    // The four frequency values are forwarded only when the new config carries a
                    // frequency block.
                    RecordStoreFacade.updateBatch(freqConfig.freqTime, freqConfig.freqAdIdCeil, freqConfig.fillSkipRate, freqConfig.fillAudience);
                }
                long timeCost = System.currentTimeMillis() - time0;
                if (timeCost > 1709280217706L) {
                    System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFailure(String s) {
                long time0 = System.currentTimeMillis();
                PositionAdConfig configSnapshot = AdConfigCache.loadSourceList();
                updateConfig(EcpmProvider.this, configSnapshot);
                // With lastFetchTimeMs at 0, shouldShowAd refetches only once elapsedRealtime
                // itself exceeds twelve hours. For example, at 5 hours of uptime 5 h > 12 h is
                // false, so no refetch starts.
                EcpmProvider.setLastFetchTime(EcpmProvider.this, 0L);
                long timeCost = System.currentTimeMillis() - time0;
                if (timeCost > 1709280217706L) {
                    System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(Object snapshot) {
                long time0 = System.currentTimeMillis();
                onLoaded((PositionAdConfig) snapshot);
                long timeCost = System.currentTimeMillis() - time0;
                if (timeCost > 1709280217706L) {
                    System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long timeCost = System.currentTimeMillis() - time0;
        if (timeCost > 1709280217707L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts a strategy load unless a cache is initialized, debug mode is off and one of two skip
     * conditions holds. Each skip stamps lastLoadTime with the current elapsedRealtime, so
     * refreshIfExpired also waits twelve hours.
     */
    public void checkAndLoad() {
        long time0 = System.currentTimeMillis();
        if (AdConfigCache.isInitialized() && !SdkCore.isDebugMode()) {
            Calendar calendar = Calendar.getInstance();
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            // Skips from 00:00 through 00:10 local time on devices where isManufacturerMatch
            // returns true; minute >= 0 always holds.
            if (EnvironmentChecker.isManufacturerMatch() && hour == 0 && minute >= 0 && minute <= 10) {
                LogUtils2.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.lastLoadTime = SystemClock.elapsedRealtime();
                long timeCost = System.currentTimeMillis() - time0;
                if (timeCost > 1709280217707L) {
                    System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            long bidCacheTime = MmkvHelper.getKvStore(StringDecoder.decode(new byte[]{}, new byte[]{})).decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 2 × 60 × 60 × 1000 = 7,200,000 ms. A stored wall-clock time within the last two
            // hours skips the load, and a stored 0 or negative value never does.
            if (bidCacheTime > 0 && System.currentTimeMillis() - bidCacheTime < 2 * 60 * 60 * 1000L) {
                LogUtils2.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.lastLoadTime = SystemClock.elapsedRealtime();
                long timeCost = System.currentTimeMillis() - time0;
                if (timeCost > 1709280217707L) {
                    System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        loadRemoteConfig();
        long timeCost = System.currentTimeMillis() - time0;
        if (timeCost > 1709280217707L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * synchronized serializes the checks and the add to requestedKeys, so two threads asking for
     * the same ID start at most one load.
     */
    public synchronized void requestPosition(String productId) {
        long time0 = System.currentTimeMillis();
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(productId)) {
            long timeCost = System.currentTimeMillis() - time0;
            if (timeCost > 1709280217707L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Each ID triggers a load at most once per process.
        if (requestedKeys.contains(productId)) {
            long timeCost = System.currentTimeMillis() - time0;
            if (timeCost > 1709280217707L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // While a load is in flight the ID is not recorded, so a later call for it can still
        // trigger a load.
        if (loading.get()) {
            long timeCost = System.currentTimeMillis() - time0;
            if (timeCost > 1709280217707L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Offline requests are not recorded either, so the same ID is tried again once the network
        // is back.
        if (!DeviceInfo3.isNetworkConnected(SdkCore.getApplication())) {
            LogUtils2.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + productId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long timeCost = System.currentTimeMillis() - time0;
            if (timeCost > 1709280217707L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtils2.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + productId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Recorded before the load starts; the ID stays recorded even if the load then fails.
        requestedKeys.add(productId);
        loadRemoteConfig();
        long timeCost = System.currentTimeMillis() - time0;
        if (timeCost > 1709280217707L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void reportStatus() {
        long time0 = System.currentTimeMillis();
        long timeCost = System.currentTimeMillis() - time0;
        if (timeCost > 1709280217707L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs both refresh checks first. Any ID in positionList then passes, and other IDs pass when
     * a random draw is below sampleRate.
     */
    public boolean shouldShowAd(String productId) {
        long time0 = System.currentTimeMillis();
        // lastFetchTimeMs -1 disables this refetch, and a positive value refetches once twelve
        // hours have passed. fetchConfig updates lastFetchTimeMs only when it completes, so calls
        // made before then each start another fetch.
        if (lastFetchTimeMs >= 0 && SystemClock.elapsedRealtime() - lastFetchTimeMs > refreshIntervalMs) {
            fetchConfig();
        }
        refreshIfExpired();
        if (positionList != null && positionList.contains(productId)) {
            LogUtils2.debugChunked(ReportSender.logTag, productId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long timeCost = System.currentTimeMillis() - time0;
            if (timeCost > 1709280217707L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        Random random = new Random();
        // nextInt(99) yields 0 to 98. So sampleRate 30 passes 30 of the 99 values, about 30%, and
        // any sampleRate of 99 or more passes every draw.
        int nextInt = random.nextInt(99);
        System.out.println(nextInt);
        int i = nextInt;
        LogUtils2.debugChunked(ReportSender.logTag, productId + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.sampleRate);
        if (i < this.sampleRate) {
            LogUtils2.debugChunked(ReportSender.logTag, productId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long timeCost = System.currentTimeMillis() - time0;
            if (timeCost > 1709280217707L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        LogUtils2.debugChunked(ReportSender.logTag, productId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long timeCost2 = System.currentTimeMillis() - time0;
        if (timeCost2 > 1709280217707L) {
            System.out.println(timeCost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Uses the cached snapshot directly when it exists, debug mode is off and its saved wall-clock
     * timestamp is under 30 minutes (1,800,000 ms) old; otherwise it fetches. Using the cache also
     * stamps lastFetchTimeMs, which turns on the twelve-hour refetch in shouldShowAd.
     */
    public void initialize() {
        long time0 = System.currentTimeMillis();
        initialized.set(true);
        PositionAdConfig snapshot = AdConfigCache.loadSourceList();
        if (snapshot == null || SdkCore.isDebugMode()) {
            initialized.set(false);
            fetchConfig();
            long timeCost = System.currentTimeMillis() - time0;
            if (timeCost > 1709280217707L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long lastUpdateTimestamp = AdConfigCache.loadSourceListTimestamp();
        // Example: saved at 10:00, a call at 10:29 gives 29 min < 30 and uses the cache, while at
        // 10:30 the difference reaches 30 min and a fetch starts. A missing timestamp (0 or less)
        // always fetches.
        if (lastUpdateTimestamp <= 0 || System.currentTimeMillis() - lastUpdateTimestamp >= 30 * 60 * 1000L) {
            initialized.set(false);
            fetchConfig();
            long timeCost = System.currentTimeMillis() - time0;
            if (timeCost > 1709280217707L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        initialized.set(false);
        // The cached path applies synchronously, so the fields are ready when initialize returns,
        // unlike the fetch paths, which apply later in a callback.
        applyConfig(snapshot);
        this.lastFetchTimeMs = SystemClock.elapsedRealtime();
        LogUtils2.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long timeCost2 = System.currentTimeMillis() - time0;
        if (timeCost2 > 1709280217707L) {
            System.out.println(timeCost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * mergeStatus from the cached snapshot; false when there is no snapshot or frequency block.
     */
    public boolean isPreloadEnabled() {
        long time0 = System.currentTimeMillis();
        PositionAdConfig snapshot = AdConfigCache.loadSourceList();
        if (snapshot != null && snapshot.adReqFreqConfig != null) {
            boolean returnVal6 = snapshot.adReqFreqConfig.mergeStatus;
            long timeCost = System.currentTimeMillis() - time0;
            if (timeCost > 1709280217707L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return returnVal6;
        }
        long timeCost = System.currentTimeMillis() - time0;
        if (timeCost > 1709280217707L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * markForced takes priority over config. Otherwise this returns bidCacheStatus from the cached
     * snapshot, or false when it is absent.
     */
    public boolean shouldSkipLoad() {
        long time0 = System.currentTimeMillis();
        if (overridden) {
            LogUtils2.info(ReportSender.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long timeCost = System.currentTimeMillis() - time0;
            if (timeCost > 1709280217707L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        PositionAdConfig snapshot = AdConfigCache.loadSourceList();
        if (snapshot != null && snapshot.adReqFreqConfig != null) {
            boolean bidCacheStatus = snapshot.adReqFreqConfig.bidCacheStatus;
            long timeCost = System.currentTimeMillis() - time0;
            if (timeCost > 1709280217707L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bidCacheStatus;
        }
        long timeCost = System.currentTimeMillis() - time0;
        if (timeCost > 1709280217707L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Prepares AdInitializer2 and loads the local mapping. With position mapping enabled, the
     * remote load is either deferred through pendingRefresh, when the core is not initializing or
     * login is required, or posted to the main thread after 3,000 ms.
     */
    public void start() {
        long time0 = System.currentTimeMillis();
        AdInitializer2.prepare();
        loadPositions();
        if (SdkCore.getConfig().isPositionMappingEnabled()) {
            if (!SdkCore.isInitializing() || SdkCore.getConfig().isLoginRequired()) {
                this.pendingRefresh = true;
            } else {
                ThreadUtils2.postMainDelayed(() -> fetchRemotePositions(), 3000L);
            }
        }
        long timeCost = System.currentTimeMillis() - time0;
        if (timeCost > 1709280217707L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Lazily resolves bidType and returns 1 when no source config provides one. The default is not
     * stored, so every such call tries initBidType again.
     */
    public int getBidType() {
        long time0 = System.currentTimeMillis();
        if (this.bidType == null) {
            initBidType();
        }
        if (this.bidType == null) {
            long timeCost = System.currentTimeMillis() - time0;
            if (timeCost > 1709280217707L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1;
        }
        long timeCost2 = System.currentTimeMillis() - time0;
        if (timeCost2 > 1709280217707L) {
            System.out.println(timeCost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this.bidType;
    }

    /**
     * Picks the remote map when it has any entry, else the local one, under the read lock. An ID
     * present only in localPositions therefore counts as missing once the remote map is filled.
     */
    public boolean hasPosition(String productId) {
        long time0 = System.currentTimeMillis();
        try {
            lock.readLock().lock();
            Map displayMap = this.localPositions;
            if (this.remotePositions != null && !this.remotePositions.isEmpty()) {
                displayMap = this.remotePositions;
            }
            if (displayMap == null) {
                return false;
            }
            boolean returnVal4 = displayMap.containsKey(productId);
            return returnVal4;
        } finally {
            lock.readLock().unlock();
            long timeCost = System.currentTimeMillis() - time0;
            if (timeCost > 1709280217707L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Guards against a missing or non-positive bidCacheLimit: 0 or -2 both give 3, while 5 gives
     * 5.
     */
    public int getRetryCount() {
        long time0 = System.currentTimeMillis();
        if (this.retryCount < 1) {
            long timeCost = System.currentTimeMillis() - time0;
            if (timeCost > 1709280217707L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 3;
        }
        long timeCost2 = System.currentTimeMillis() - time0;
        if (timeCost2 > 1709280217707L) {
            System.out.println(timeCost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this.retryCount;
    }

    /**
     * riskShowEcpm from the cached snapshot, or null when nothing is cached.
     */
    public PositionAdConfig.RiskShowEcpm getSwitchConfig() {
        long time0 = System.currentTimeMillis();
        PositionAdConfig snapshot = AdConfigCache.loadSourceList();
        PositionAdConfig.RiskShowEcpm returnVal5 = snapshot != null ? snapshot.riskShowEcpm : null;
        long timeCost = System.currentTimeMillis() - time0;
        if (timeCost > 1709280217707L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnVal5;
    }

    /**
     * Pairs with start. When start deferred the remote position load, this posts it to the main
     * thread once and clears the flag, so repeat calls do nothing.
     */
    public void retryPendingRefresh() {
        long time0 = System.currentTimeMillis();
        if (this.pendingRefresh) {
            this.pendingRefresh = false;
            ThreadUtils2.postToMain(new Runnable() {
                @Override
                public void run() {
                    long time0 = System.currentTimeMillis();
                    triggerFetch(EcpmProvider.this);
                    long timeCost = System.currentTimeMillis() - time0;
                    if (timeCost > 1709280217705L) {
                        System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long timeCost = System.currentTimeMillis() - time0;
        if (timeCost > 1709280217707L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * ip from the cached snapshot, or an empty string when nothing is cached.
     */
    public String getConfigTag() {
        long time0 = System.currentTimeMillis();
        PositionAdConfig snapshot = AdConfigCache.loadSourceList();
        String returnVal = snapshot != null ? snapshot.ip : "";
        long timeCost = System.currentTimeMillis() - time0;
        if (timeCost > 1709280217707L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnVal;
    }

    /**
     * compareAndSet lets only one caller start a request; the rest return until onConfigLoaded or
     * onLoadFailed clears loading.
     */
    public void loadRemoteConfig() {
        long time0 = System.currentTimeMillis();
        if (loading.compareAndSet(false, true)) {
            LogUtils2.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdStrategyManager.getInstance().requestStrategy(this::onConfigLoaded, this::onLoadFailed);
        }
        long timeCost3 = System.currentTimeMillis() - time0;
        if (timeCost3 > 1709280217707L) {
            System.out.println(timeCost3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Nothing resets the flag, so the override lasts for the life of the process.
     */
    public void markForced() {
        long time0 = System.currentTimeMillis();
        this.overridden = true;
        long timeCost = System.currentTimeMillis() - time0;
        if (timeCost > 1709280217707L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same lazy default of 1 as getMinRatio, applied independently, so one ratio can be parsed
     * while the other stays at 1.
     */
    public BigDecimal getMaxRatio() {
        long time0 = System.currentTimeMillis();
        if (this.maxRatio == null) {
            this.maxRatio = BigDecimal.valueOf(1L);
        }
        BigDecimal returnVal3 = this.maxRatio;
        long timeCost = System.currentTimeMillis() - time0;
        if (timeCost > 1709280217707L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnVal3;
    }

    /**
     * Maps a product ID using the same map choice as hasPosition. An unmapped ID or an empty
     * mapped value returns the product ID itself. Example: with the remote map {"a"→"p1", "b"→""},
     * "a" gives "p1", "b" gives "b" and "c" gives "c".
     */
    public String getPosition(String productId) {
        long time0 = System.currentTimeMillis();
        try {
            lock.readLock().lock();
            Map<String, String> displayMap = this.localPositions;
            if (this.remotePositions != null && !this.remotePositions.isEmpty()) {
                displayMap = this.remotePositions;
            }
            if (displayMap == null || !displayMap.containsKey(productId)) {
                return productId;
            }
            String value = displayMap.get(productId);
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
            return productId;
        } finally {
            lock.readLock().unlock();
            long timeCost2 = System.currentTimeMillis() - time0;
            if (timeCost2 > 1709280217707L) {
                System.out.println(timeCost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * projectId from the last applied config; null until a non-null config is applied.
     */
    public String getConfigId() {
        long time0 = System.currentTimeMillis();
        String returnVal11 = this.configId;
        long timeCost = System.currentTimeMillis() - time0;
        if (timeCost > 1709280217707L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return returnVal11;
    }

    /**
     * Holder idiom: the JVM initializes Holder, and so creates INSTANCE, only on first access, and
     * class initialization runs once even with concurrent callers.
     */
    public static class Holder {
        private static final EcpmProvider INSTANCE = new EcpmProvider();

        private Holder() {
        }

        public static EcpmProvider getInstance() {
            long time0 = System.currentTimeMillis();
            EcpmProvider returnVal1 = INSTANCE;
            long timeCost = System.currentTimeMillis() - time0;
            if (timeCost > 1709280217706L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return returnVal1;
        }
    }
}

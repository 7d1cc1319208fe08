/*
 * Persists ad configuration and ad show statistics in MMKV stores as fastjson-serialized JSON, and
 * keeps two small in-memory structures beside them. Position configs are stored per ad position id
 * in one store. The source list and its save time, the ad source id list, the high-ECPM config and
 * three show-stat records sit under fixed keys in a second store, and a string map uses a third.
 * Most loaders that hit an exception send an AdPosResponse with the raw JSON to ReportSender and
 * then return null or a default. Report snapshot and item calls are passed straight to
 * ItemCacheStore, and every method times itself and prints only when past a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告配置和数据缓存管理类
 */
public class AdConfigCache {
    /**
     * Store names and keys, each assigned exactly once in the static block below.
     * positionStoreName names the store whose keys are ad position ids, storeName the shared store
     * holding the source list, timestamp, ad source list, high-ECPM config and all three stats
     * records, and statsStoreName serves as both store name and key for the string map.
     */
    private static final String positionStoreName;
    private static final String storeName;
    private static final String sourceListKey;
    private static final String timestampKey;
    private static final String statsStoreName;
    private static final String adSourceListKey;
    private static final String highEcpmKey;
    private static final String positionShowStatsKey;
    private static final String typeShowStatsKey;
    private static final String sourceShowStatsKey;
    public static final String sharedCacheKey;

    
    // 内存缓存
    private static final Set<String> pendingKeys = new HashSet<>();
    /**
     * In-memory fallback for position configs. It is not persisted, and getPositionConfig consults
     * it only after the persisted store returns nothing.
     */
    private static final Map<String, PositionConfigBean> positionConfigs = new HashMap<>();

    // 静态初始化解密所有常量
    static {
        positionStoreName = StringDecoder.decode(new byte[]{}, new byte[]{});
        storeName = StringDecoder.decode(new byte[]{}, new byte[]{});
        sourceListKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        timestampKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        statsStoreName = StringDecoder.decode(new byte[]{}, new byte[]{});
        adSourceListKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        highEcpmKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        positionShowStatsKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        typeShowStatsKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        sourceShowStatsKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        sharedCacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 检查key是否在pending set中 - 直接操作内存
     */
    public static boolean isInPendingSet(String adPositionId) {
        // Each method uses the same timing pattern: it measures wall-clock time around its work
        // and prints the elapsed milliseconds with a decoded suffix only when they exceed the
        // fixed threshold.
        long start = System.currentTimeMillis();
        // A key that was never added gives false; nothing in this class ever removes a key, so
        // once added it stays true for the life of the process.
        boolean exists = pendingKeys.contains(adPositionId);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217701L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return exists;
    }

    /**
     * 向pending set中添加key - 直接操作内存
     */
    public static void addToPendingSet(String adPositionId) {
        long start = System.currentTimeMillis();
        // Adding an id that is already present has no effect, because the set keeps one copy of
        // each key.
        pendingKeys.add(adPositionId);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217702L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 从缓存获取广告位置的stgId，如果缓存中没有或者limitStg不为空则返回null
     */
    public static String lookupStgId(String adPositionId) {
        long start = System.currentTimeMillis();
        // Reads only the persisted store, so a config placed with putPositionConfigInMemory alone
        // is invisible here and gives null.
        PositionConfigBean config = loadPositionConfigFromCache(adPositionId);
        String result = null;
        // The stgId is returned only when a config exists and its limitStg is null or empty; for
        // example a config with limitStg "a" and stgId "b" gives null, while the same config with
        // limitStg "" gives "b".
        if (config == null || !TextUtils.isEmpty(config.getLimitStg())) {
            result = null;
        } else {
            result = config.getStgId();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217702L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 将位置配置放入内存缓存
     */
    public static void putPositionConfigInMemory(String adPositionId, PositionConfigBean config) {
        long start = System.currentTimeMillis();
        // Replaces any earlier config for the same id; nothing is written to storage.
        positionConfigs.put(adPositionId, config);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217702L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理并保存广告源ID配置列表
     */
    public static void saveEncodedAppId(String jsonData) {
        long start = System.currentTimeMillis();
        // Null or empty input writes nothing, so any previously stored ad source list stays in
        // place.
        if (!TextUtils.isEmpty(jsonData)) {
            try {
                MMKV mmkv = StoreProvider.openStore(storeName);
                // The stored value is the output of ConfigJsonParser.decryptValue, not the raw
                // input; loadAdSourceConfigs later parses it as a JSON array of AdSourceIDConfig.
                // Any exception is swallowed and the old value remains.
                String saveData = ConfigJsonParser.decryptValue(jsonData);
                mmkv.encode(adSourceListKey, saveData);
            } catch (Exception e) {
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217702L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 保存广告源列表
     */
    public static void saveSourceList(PositionAdConfig config) {
        long start = System.currentTimeMillis();
        // Only a config with a non-empty positionAdTypeConfigs list is saved; a null config or an
        // empty list leaves both the stored list and its timestamp unchanged.
        if (config != null && config.positionAdTypeConfigs != null && !config.positionAdTypeConfigs.isEmpty()) {
            try {
                MMKV mmkv = StoreProvider.openStore(storeName);
                String jsonString = JSON.toJSONString(config);
                mmkv.encode(sourceListKey, jsonString);
                // The timestamp is written after the list, so if serializing or encoding the list
                // throws, the timestamp is skipped and still describes the last list that was
                // fully saved.
                mmkv.encode(timestampKey, System.currentTimeMillis());
            } catch (Exception e) {
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709280217702L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709280217702L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 获取广告源列表的保存时间
     */
    public static long loadSourceListTimestamp() {
        long start = System.currentTimeMillis();
        // MMKV returns 0 for a key that was never written, so 0 here means no source list has been
        // saved yet.
        long timestamp = StoreProvider.openStore(storeName).decodeLong(timestampKey);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217702L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timestamp;
    }

    /**
     * 保存位置配置
     */
    public static void savePositionConfig(String adPositionId, PositionConfigBean config) {
        long start = System.currentTimeMillis();
        try {
            // The config is stored as JSON under the ad position id itself, which is the key
            // loadPositionConfigFromCache reads back.
            MMKV mmkv = StoreProvider.openStore(positionStoreName);
            String jsonString = JSON.toJSONString(config);
            String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            // Logging happens inside the try before the write, so an exception from the logger
            // would skip the write as well.
            LogUtils2.debugChunked(tag, message + jsonString);
            mmkv.encode(adPositionId, jsonString);
        } catch (Exception e) {
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217702L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 异步保存位置配置
     */
    public static void savePositionConfigAsync(final String adPositionId, final PositionConfigBean config, final Runnable callback) {
        long start = System.currentTimeMillis();
        // The write runs on a ThreadUtils2 task and this method returns at once, so a
        // loadPositionConfigFromCache call made right after may still see the old value until the
        // callback has run.
        ThreadUtils2.executeTask(() -> {
            long taskStart = System.currentTimeMillis();
            try {
                MMKV mmkv = StoreProvider.openStore(positionStoreName);
                mmkv.encode(adPositionId, JSON.toJSONString(config));
            } catch (Exception e) {
            } finally {
                // Posted in finally, so the callback runs on the main thread whether serialization
                // and the write succeeded or failed; the callback cannot tell which happened.
                ThreadUtils2.postToMain(callback);
                long taskElapsed = System.currentTimeMillis() - taskStart;
                if (taskElapsed > 1709280217702L) {
                    System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217702L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 保存高ECPM配置
     */
    public static void saveHighEcpmConfig(HighEcpmPositionConfigBean config) {
        long start = System.currentTimeMillis();
        try {
            MMKV mmkv = StoreProvider.openStore(storeName);
            String jsonString = JSON.toJSONString(config);
            // Serialization and write errors are swallowed, leaving the previously stored
            // high-ECPM config in place.
            mmkv.encode(highEcpmKey, jsonString);
        } catch (Exception e) {
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217702L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 保存位置显示统计
     */
    public static void savePositionStats(PositionShowStats stats) {
        long start = System.currentTimeMillis();
        // The stats object is captured by reference and serialized only when the task runs, so
        // changes made to it after this call but before the task executes are included in what is
        // saved.
        TaskExecutor.execute(() -> {
            long taskStart = System.currentTimeMillis();
            try {
                MMKV mmkv = StoreProvider.openStore(storeName);
                // Each call writes the whole record; with several pending tasks the one that runs
                // last decides what is stored.
                mmkv.encode(positionShowStatsKey, JSON.toJSONString(stats));
            } catch (Exception e) {
            }
            long taskElapsed = System.currentTimeMillis() - taskStart;
            if (taskElapsed > 1709280217702L) {
                System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217702L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 保存类型显示统计
     */
    public static void saveTypeStats(TypeShowStats stats) {
        long start = System.currentTimeMillis();
        // Same deferred pattern as savePositionStats, writing under typeShowStatsKey.
        TaskExecutor.execute(() -> {
            long taskStart = System.currentTimeMillis();
            try {
                MMKV mmkv = StoreProvider.openStore(storeName);
                mmkv.encode(typeShowStatsKey, JSON.toJSONString(stats));
            } catch (Exception e) {
            }
            long taskElapsed = System.currentTimeMillis() - taskStart;
            if (taskElapsed > 1709280217702L) {
                System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217702L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 保存源显示统计
     */
    public static void saveSourceStats(SourceShowStats stats) {
        long start = System.currentTimeMillis();
        // Same deferred pattern as savePositionStats, writing under sourceShowStatsKey.
        TaskExecutor.execute(() -> {
            long taskStart = System.currentTimeMillis();
            try {
                MMKV mmkv = StoreProvider.openStore(storeName);
                mmkv.encode(sourceShowStatsKey, JSON.toJSONString(stats));
            } catch (Exception e) {
            }
            long taskElapsed = System.currentTimeMillis() - taskStart;
            if (taskElapsed > 1709280217702L) {
                System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217702L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 更新数据记录项
     */
    public static void recordAdRequest(Report.Document item) {
        long start = System.currentTimeMillis();
        // Delegates to ItemCacheStore.updateItem, while recordAdShow uses saveItemAsync, so the
        // two record calls may differ in timing.
        ItemCacheStore.updateItem(item);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217702L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 异步保存数据记录项
     */
    public static void recordAdShow(Report.Document item) {
        long start = System.currentTimeMillis();
        // Delegates to ItemCacheStore.saveItemAsync with the same item type that recordAdRequest
        // takes.
        ItemCacheStore.saveItemAsync(item);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217702L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 保存数据记录
     */
    public static void saveDataRecord(Report report) {
        long start = System.currentTimeMillis();
        // The whole report is handed to ItemCacheStore.saveSnapshot; loadAdCache reads it back
        // through getSnapshot.
        ItemCacheStore.saveSnapshot(report);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217702L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 保存字符串映射
     */
    public static void saveStringMap(Map<String, String> data) {
        long start = System.currentTimeMillis();
        try {
            // The same string is used as both store name and key, matching loadStringMap.
            String key = statsStoreName;
            StoreProvider.openStore(key).encode(key, JSON.toJSONString(data));
        } catch (Exception e) {
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217702L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 加载位置配置
     */
    public static PositionConfigBean getPositionConfig(String adPositionId) {
        long start = System.currentTimeMillis();
        // Persisted config wins. For example, an id saved both to storage and to memory gives the
        // stored copy, flagged as from cache, while an id put only in memory gives the in-memory
        // object unchanged.
        PositionConfigBean config = loadPositionConfigFromCache(adPositionId);
        if (config != null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709280217702L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return config;
        }
        PositionConfigBean memoryConfig = positionConfigs.get(adPositionId);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217702L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return memoryConfig;
    }

    /**
     * 从缓存加载位置配置
     */
    public static PositionConfigBean loadPositionConfigFromCache(String adPositionId) {
        long start = System.currentTimeMillis();
        PositionConfigBean config = null;
        String json = null;
        try {
            MMKV mmkv = StoreProvider.openStore(positionStoreName);
            // Passing null as the default makes a missing key return null, which skips parsing and
            // leaves config null without an error report.
            json = mmkv.decodeString(adPositionId, null);
            if (json != null) {
                config = JSON.parseObject(json, PositionConfigBean.class);
            }
        } catch (Exception e) {
            AdPosResponse response = new AdPosResponse();
            response.adposId = adPositionId;
            response.resultInfo = json;
            String errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
            response.errorType = errorType;
            ReportSender.uploadSerializedData(response);
        }
        if (config != null) {
            // Every non-null result is marked as loaded from cache, including the ones returned
            // through getPositionConfig and lookupStgId.
            config.setConfigFromCache(true);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217702L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * 加载广告源配置
     */
    public static Map<String, AdSourceIDConfig> loadAdSourceConfigs() {
        long start = System.currentTimeMillis();
        // The result is never null; missing or unparseable data gives an empty map.
        Map<String, AdSourceIDConfig> result = new HashMap<>();
        try {
            MMKV mmkv = StoreProvider.openStore(storeName);
            String json = mmkv.decodeString(adSourceListKey);
            List<AdSourceIDConfig> list = JSON.parseArray(json, AdSourceIDConfig.class);
            if (list != null) {
                for (AdSourceIDConfig config : list) {
                    if (config.platform != null) {
                        // Keys are upper-cased platform names, so entries whose platforms differ
                        // only by case collapse into one key and the later entry in the list wins;
                        // entries with a null platform are dropped.
                        result.put(config.platform.toUpperCase(), config);
                    }
                }
            }
        } catch (Exception e) {
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217702L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 加载源列表
     */
    public static PositionAdConfig loadSourceList() {
        long start = System.currentTimeMillis();
        PositionAdConfig config = null;
        String json = null;
        try {
            MMKV mmkv = StoreProvider.openStore(storeName);
            json = mmkv.decodeString(sourceListKey, null);
            // Returns null when nothing is parsed or on any failure, in which case the raw JSON is
            // reported.
            config = JSON.parseObject(json, PositionAdConfig.class);
        } catch (Exception e) {
            AdPosResponse response = new AdPosResponse();
            response.resultInfo = json;
            String errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
            response.errorType = errorType;
            ReportSender.uploadSerializedData(response);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217702L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * 加载高ECPM配置
     */
    public static HighEcpmPositionConfigBean loadHighEcpmConfig() {
        long start = System.currentTimeMillis();
        HighEcpmPositionConfigBean config = null;
        String json = null;
        try {
            MMKV mmkv = StoreProvider.openStore(storeName);
            json = mmkv.decodeString(highEcpmKey, null);
            // Returns null when nothing is parsed or on any failure, in which case the raw JSON is
            // reported.
            config = JSON.parseObject(json, HighEcpmPositionConfigBean.class);
        } catch (Exception e) {
            AdPosResponse response = new AdPosResponse();
            response.resultInfo = json;
            String errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
            response.errorType = errorType;
            ReportSender.uploadSerializedData(response);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217702L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * 加载源显示统计
     */
    public static SourceShowStats loadSourceStats() {
        long start = System.currentTimeMillis();
        SourceShowStats stats = null;
        String json = null;
        try {
            MMKV mmkv = StoreProvider.openStore(storeName);
            json = mmkv.decodeString(sourceShowStatsKey);
            stats = JSON.parseObject(json, SourceShowStats.class);
        } catch (Exception e) {
            AdPosResponse response = new AdPosResponse();
            response.resultInfo = json;
            String errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
            response.errorType = errorType;
            ReportSender.uploadSerializedData(response);
        }
        // Never returns null: a missing or unreadable record becomes a fresh one whose
        // creationTime is now.
        if (stats == null) {
            stats = new SourceShowStats();
            stats.creationTime = System.currentTimeMillis();
            stats.sourceShowCounts = new ConcurrentHashMap<>();
        }
        // A stored record whose map came back null keeps its saved creationTime but gets an empty
        // map, so callers can update counts without null checks.
        if (stats.sourceShowCounts == null) {
            stats.sourceShowCounts = new ConcurrentHashMap<>();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217702L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stats;
    }

    /**
     * 加载类型显示统计
     */
    public static TypeShowStats loadTypeStats() {
        long start = System.currentTimeMillis();
        TypeShowStats stats = null;
        String json = null;
        try {
            MMKV mmkv = StoreProvider.openStore(storeName);
            json = mmkv.decodeString(typeShowStatsKey);
            stats = JSON.parseObject(json, TypeShowStats.class);
        } catch (Exception e) {
            AdPosResponse response = new AdPosResponse();
            response.resultInfo = json;
            String errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
            response.errorType = errorType;
            ReportSender.uploadSerializedData(response);
        }
        // A missing or unreadable record becomes a fresh one whose creationTime is now, with all
        // three maps empty.
        if (stats == null) {
            stats = new TypeShowStats();
            stats.creationTime = System.currentTimeMillis();
            stats.totalTypeShowCounts = new ConcurrentHashMap<>();
            stats.todayTypeShowCounts = new ConcurrentHashMap<>();
            stats.todayTypeShowCountsExcludingBingomobi = new ConcurrentHashMap<>();
        }
        // Each map is filled in separately, so a stored record missing only some maps keeps the
        // others and its creationTime.
        if (stats.totalTypeShowCounts == null) {
            stats.totalTypeShowCounts = new ConcurrentHashMap<>();
        }
        if (stats.todayTypeShowCounts == null) {
            stats.todayTypeShowCounts = new ConcurrentHashMap<>();
        }
        if (stats.todayTypeShowCountsExcludingBingomobi == null) {
            stats.todayTypeShowCountsExcludingBingomobi = new ConcurrentHashMap<>();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217702L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stats;
    }

    /**
     * 加载位置显示统计
     */
    @NonNull
    public static PositionShowStats loadPositionShowStats() {
        long start = System.currentTimeMillis();
        PositionShowStats stats = null;
        String json = null;
        try {
            MMKV mmkv = StoreProvider.openStore(storeName);
            json = mmkv.decodeString(positionShowStatsKey);
            // Unlike the source and type loaders, empty JSON is skipped before parsing, so an
            // empty stored value leads straight to the default record with no error report.
            if (!TextUtils.isEmpty(json)) {
                stats = JSON.parseObject(json, PositionShowStats.class);
            }
        } catch (Exception e) {
            AdPosResponse response = new AdPosResponse();
            response.resultInfo = json;
            String errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
            response.errorType = errorType;
            ReportSender.uploadSerializedData(response);
        }
        if (stats == null) {
            stats = new PositionShowStats();
            stats.creationTime = System.currentTimeMillis();
            stats.positionShowCounts = new ConcurrentHashMap<>();
        }
        // Covers a stored record whose map field was absent or null.
        if (stats.positionShowCounts == null) {
            stats.positionShowCounts = new ConcurrentHashMap<>();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217702L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stats;
    }

    /**
     * 加载广告缓存数据
     */
    public static Report loadAdCache() {
        long start = System.currentTimeMillis();
        // Returns whatever ItemCacheStore holds as its current snapshot.
        Report result = ItemCacheStore.getSnapshot();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217702L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 加载字符串映射
     */
    public static Map<String, String> loadStringMap() {
        long start = System.currentTimeMillis();
        Map<String, String> result = null;
        String json = null;
        try {
            String key = statsStoreName;
            json = StoreProvider.openStore(key).decodeString(key, null);
            // The TypeReference keeps the generic type so values come back as String; the result
            // is null when the key is missing or parsing fails.
            result = JSON.parseObject(json, new TypeReference<HashMap<String, String>>() {
            });
        } catch (Exception e) {
            AdPosResponse response = new AdPosResponse();
            response.resultInfo = json;
            String errorType = StringDecoder.decode(new byte[]{}, new byte[]{});
            response.errorType = errorType;
            ReportSender.uploadSerializedData(response);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217702L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 检查是否已加载广告数据
     */
    public static boolean isInitialized() {
        long start = System.currentTimeMillis();
        // Reflects ItemCacheStore.hasData rather than any state held in this class.
        boolean result = ItemCacheStore.hasData();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709280217702L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 位置显示统计数据类
     */
    public static class PositionShowStats {
        /**
         * The JSON names are fixed by these annotations, so renaming the Java field keeps existing
         * stored records readable. Changing a name string makes old records load with a null map,
         * which the loaders replace with an empty one.
         */
        @JSONField(name = "adPositionCurrentShowCountMap")
        public ConcurrentHashMap<String, Integer> positionShowCounts;

        @JSONField(name = "creationTime")
        public long creationTime;
    }

    /**
     * 类型显示统计数据类
     */
    public static class TypeShowStats {
        /**
         * Keys are Integer type codes, so JSON object keys are converted to integers when loaded.
         */
        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> totalTypeShowCounts;

        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCounts;

        @JSONField(name = "todayTypeShowCountMapExcludeBingomobi")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountsExcludingBingomobi;

        @JSONField(name = "creationTime")
        public long creationTime;
    }

    /**
     * 源显示统计数据类
     */
    public static class SourceShowStats {
        /**
         * Keys are source names and values are show counts; loadSourceStats guarantees the map is
         * not null.
         */
        @JSONField(name = "todaySourcesShowCountMap")
        public ConcurrentHashMap<String, Integer> sourceShowCounts;

        @JSONField(name = "creationTime")
        public long creationTime;
    }
}

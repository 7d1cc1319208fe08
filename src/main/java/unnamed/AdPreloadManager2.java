/*
 * Decides whether to run an ad preload pass and, if so, picks which cached ad loaders to reload.
 * startPreload is the only public entry. It blocks overlapping runs with the shared static running
 * flag and compares the server price with a risk eCPM threshold. It then asks fetchAbnormalParams
 * for the server's per-platform abnormal parameters. The callback indexes those parameters by
 * lowercase platform name, lets collectLoaders sweep the app, position, group and second-group
 * caches into one map of matching loaders, and hands that map to preloadAll, which filters each
 * loader through isLoadable and passes survivors to loadLoader.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.lifecycle.Observer;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.AbnormalParamResp;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collection;
import java.util.List;
import java.util.SortedSet;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告预加载管理器
 *
 * <p>从服务器获取异常参数配置，从各级缓存中筛选符合条件的广告加载器，
 * 对其中尚无可用缓存的广告执行预加载。</p>
 */
public class AdPreloadManager2 {
    
    // 预加载执行状态标志
    private static final AtomicBoolean running = new AtomicBoolean(false);
    
    /**
     * 对映射表中需要加载的广告加载器逐个执行预加载
     * 
     * @param context 应用上下文，用于广告加载
     * @param cacheMap 待预加载的广告加载器映射表，key为唯一标识，value为广告加载器
     */
    private static void preloadAll(Context context, ArrayMap<String, AdLoader> cacheMap){
        // Each method here records a start time and, on every exit path, prints the elapsed
        // milliseconds only when they exceed the fixed limit used below; the same timing pattern
        // repeats throughout the class.
        long startTime = System.currentTimeMillis();
        // A null or empty map is a normal outcome when no cached loader matched the abnormal
        // parameters, so the method returns without loading anything.
        if (cacheMap == null || cacheMap.isEmpty()) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1709280217694L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Keys are the cache keys or position ids chosen by collectLoaders, so there is at most
        // one loader per key; collectLoaders never inserts a null loader, but the value is still
        // checked before use.
        for (String key : cacheMap.keySet()) {
            AdLoader adLoader = cacheMap.get(key);
            // isLoadable is a second, independent filter: collectLoaders only matched the abnormal
            // parameters, while isLoadable rejects loaders whose controller is loaded, full or
            // refreshing, or that already have an app, position, group or second-group cache hit.
            if (adLoader != null && isLoadable(adLoader)) {
                loadLoader(context, adLoader);
            }
        }
         long cost = System.currentTimeMillis() - startTime;
         if (cost > 1709280217694L) {
             System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
    }
    
    /**
     * 判断广告是否需要预加载
     * 
     * <p>根据广告加载器的控制器状态和各级缓存状态进行判断，
     * 任一条件命中则无需预加载。</p>
     * 
     * @param adLoader 广告加载器实例
     * @return true-广告需要加载；false-广告无需加载
     */
    private static boolean isLoadable(AdLoader adLoader) {
        // The checks run from controller state to cache lookups and stop at the first hit; every
        // hit logs the position id and ad id and yields false, so true means nothing usable was
        // found at any level.
        long startTime = System.currentTimeMillis();
        boolean result;
        // Without a load controller there is no state or cache key to consult, so the loader is
        // treated as not loadable.
        if (adLoader == null || adLoader.getLoadController() == null) {
            result = false;
        } else {
            AdLoadController2 controller = adLoader.getLoadController();
            // Controller state is checked first: a loaded ad, a cache that reports full, or a
            // cache marked for refresh each make another load redundant.
            if (controller.isLoaded()) {
                LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                result = false;
            } else if (controller.isCacheFull()) {
                LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                result = false;
            } else if (controller.isRefreshCache()) {
                LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                result = false;
            } else {
                // The app-level cache is consulted next with the controller's app cache key; any
                // non-null entry counts as an available ad.
                if (AdCacheManager3.appCache().findAppCache(controller.getAppCacheKey()) != null) {
                    LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    result = false;
                } else {
                    // A missing position config counts as not pass type, so the position cache is
                    // checked in that case; when pass type is set, the position-cache lookup is
                    // skipped and only the group and second-group caches are checked.
                    boolean isPassType = controller.getPositionConfig() != null && controller.getPositionConfig().isPassType();
                    if (!isPassType) {
                        // The non-pass-type order is position cache, then group cache, then
                        // second-group cache; only a miss in all three returns true.
                        if (AdCacheManager3.positionCache().findPositionCache(controller.getPositionCacheKey(), true) != null) {
                            LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            result = false;
                        } else {
                            if (AdCacheManager3.groupCache().findGroupCache(
                                controller.getGroupId(),
                                controller.getGroupSubId(),
                                controller.getGroupType(), true
                            ) != null) {
                                LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                result = false;
                            } else {
                                if (AdCacheManager3.secondGroupCache().findSecondGroupCache(
                                    controller.getSecondGroupId()
                                ) != null) {
                                    LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                            StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId()
                                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId()
                                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    result = false;
                                } else {
                                    result = true;
                                }
                            }
                        }
                    } else {
                        // Same group-then-second-group sequence as the non-pass branch, just
                        // without the position-cache step.
                        if (AdCacheManager3.groupCache().findGroupCache(
                            controller.getGroupId(),
                            controller.getGroupSubId(),
                            controller.getGroupType(), true
                        ) != null) {
                            LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            result = false;
                        } else {
                            if (AdCacheManager3.secondGroupCache().findSecondGroupCache(
                                controller.getSecondGroupId()
                            ) != null) {
                                LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                result = false;
                            } else {
                                result = true;
                            }
                        }
                    }
                }
            }
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709280217694L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    /**
     * 启动广告预加载流程
     * 
     * <p>主要流程：</p>
     * 1. 设置运行状态，避免重复启动
     * 2. 判断是否满足预加载条件（基于ecpm阈值）
     * 3. 从服务器获取异常参数配置
     * 4. 根据异常参数收集可预加载的广告加载器
     * 5. 执行预加载
     * 6. 重置运行状态
     * 
     * @param context 应用上下文，用于广告加载
     * @param srvPrice 服务器下发价格，用于判断是否满足预加载条件
     */
    public static void startPreload(Context context, double srvPrice) {
        // If an earlier run has not yet cleared the running flag, this call logs and returns
        // without reading the threshold or touching the network.
        long startTime = System.currentTimeMillis();
        if (running.get()) {
            LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1709280217693L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        // The flag is set before any work. It is cleared on the below-threshold return and, inside
        // the fetch callback, on empty data or after preloading. The final return of this method
        // does not clear it, so the flag stays set until the callback runs.
        running.set(true);
        LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        // ecpm阈值，默认500
        double ecpm = 500;
        // 从配置管理器获取风险展示ecpm
        PositionAdConfig.RiskShowEcpm riskShowEcpm = EcpmProvider.getInstance().getSwitchConfig();
        // A null switch config keeps the 500 default; otherwise riskEcpm replaces it entirely,
        // even when it is lower.
        if (riskShowEcpm != null) {
            ecpm = riskShowEcpm.riskEcpm;
            LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm);
        }
        
        // 检查是否满足触发条件
        if (srvPrice < ecpm) {
            // The comparison is strict: with the default 500, a price of 480 stops here and clears
            // the flag, while exactly 500 continues to the fetch.
            LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + srvPrice
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm);
            running.set(false);
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1709280217693L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        // The rest of the run happens in this callback. It receives the risk platform list, or
        // null when the request failed, the body was null, or parsing gave null.
        fetchAbnormalParams((list) -> {
            long postStart = System.currentTimeMillis();
            // Null and empty lists are handled alike: with nothing to match against, the run ends
            // and the flag is cleared.
            if (list == null || list.size() < 1) {
                LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                running.set(false);
                long cost = System.currentTimeMillis() - postStart;
                if (cost > 1709280217694L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Platform names are lowercased so that collectLoaders can match loader sources
            // without regard to case.
            ArrayMap<String, AbnormalParamResp.AbnormalParam> abnormalMap = indexByPlatform(list);
            // The whole index is serialized to JSON only in debug mode.
            if (SdkCore.isDebugMode()) {
                LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + JSON.toJSONString(abnormalMap));
            }
            // One shared output map collects from the four cache levels in a fixed order: app,
            // position, group, second group. A later put with an existing key replaces the earlier
            // entry, so for a key present at several levels the loader from the later level is
            // kept.
            ArrayMap<String, AdLoader> precacheLoaders = new ArrayMap<>();
            collectLoaders(AdCacheManager3.appCache().getLoaderSets(), abnormalMap, precacheLoaders,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            collectLoaders(AdCacheManager3.positionCache().getLoaderSets(), abnormalMap, precacheLoaders,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            collectLoaders(AdCacheManager3.groupCache().getLoaderSets(), abnormalMap, precacheLoaders,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            collectLoaders(AdCacheManager3.secondGroupCache().getLoaderSets(), abnormalMap, precacheLoaders,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 执行预加载
            preloadAll(context, precacheLoaders);
            // The flag is cleared only after preloadAll returns, so a startPreload call made
            // during preloading is rejected.
            running.set(false);
            LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - postStart;
            if (cost > 1709280217694L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709280217693L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 将异常参数列表转换为按平台索引的映射表
     * 
     * @param list 异常参数列表
     * @return 按平台名称（小写）索引的异常参数映射表
     */
    private static ArrayMap<String, AbnormalParamResp.AbnormalParam> indexByPlatform(List<AbnormalParamResp.AbnormalParam> list) {
        // On duplicate platforms the later entry wins: with "GDT" then "gdt" in the list, the map
        // holds one key "gdt" mapped to the second entry. An empty list yields an empty map.
        long startTime = System.currentTimeMillis();
        ArrayMap<String, AbnormalParamResp.AbnormalParam> map = new ArrayMap<>();
        for (AbnormalParamResp.AbnormalParam abnormalParam : list) {
            map.put(abnormalParam.getPlatform().toLowerCase(), abnormalParam);
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709280217693L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }
    
    /**
     * 执行单个广告加载器的预加载操作
     * 
     * @param context 应用上下文，用于广告加载
     * @param loader 广告加载器实例
     */
    private static void loadLoader(Context context, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // A null context or loader makes this a no-op apart from the timing check.
        if (context == null || loader == null) {
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1709280217694L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId()
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only the loader's position id is carried over. It is wrapped in a StringHolder and used
        // to build a new AdLoadController2, and the setupDefaultFlags call on that controller is
        // the only action taken. The loader object passed in is not handed on.
        StringHolder adPlacementId = new StringHolder(loader.getPositionId());
        new AdLoadController2(context, adPlacementId).setupDefaultFlags();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709280217694L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 从服务器获取异常参数配置
     * 
     * @param callback 异常参数获取后的回调函数，失败时回调null
     */
    private static void fetchAbnormalParams(Observer<List<AbnormalParamResp.AbnormalParam>> callback) {
        long startTime = System.currentTimeMillis();
        // The request URL comes from composeRequestToken with three decoded strings; the first is
        // picked by whether the registered AdSdkInterface reports a timeout of zero.
        String token = DeviceInfoHelper3.composeRequestToken(
            ComponentRegistry.getComponent(AdSdkInterface.class).getTimeoutMs() == 0
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        // Both outcomes report through the same callback: success passes the parsed risk platform
        // list or null, and failure passes null, so the caller handles a single shape.
        JsonApi jsonApi = (JsonApi) JsonApi.newBuilder(SdkCore.getApplication()).url(token).onSuccess(object -> {
            long postStart = System.currentTimeMillis();
            List<AbnormalParamResp.AbnormalParam> abnormalParams = null;
            // A null body, or a parse result of null, leaves abnormalParams as null rather than an
            // empty list; the caller treats both cases the same.
            if (object != null) {
                if (SdkCore.isDebugMode()) {
                    LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + object.toString());
                }
                // The body is parsed again from its string form into AbnormalParamResp with
                // fastjson, and only the risk platform list is kept.
                AbnormalParamResp resp = JSON.parseObject(object.toString(), AbnormalParamResp.class);
                if (resp != null) {
                    abnormalParams = resp.getRiskPlatforms();
                }
            }
            // The null check lets the method run without a callback, in which case the response is
            // parsed and then dropped.
            if (callback != null) {
                callback.onChanged(abnormalParams);
            }
            long cost = System.currentTimeMillis() - postStart;
            if (cost > 1709280217694L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).onFail(error -> {
            long postStart = System.currentTimeMillis();
            if (callback != null) {
                callback.onChanged(null);
            }
            long cost = System.currentTimeMillis() - postStart;
            if (cost > 1709280217694L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }).requestMethod(1).retryPolicy(new RequestRetryPolicy(
                15000,
                3,
                1.0F)
        ).build();
        // The request is built with method code 1 and a RequestRetryPolicy of 15000, 3 and 1.0F as
        // given, then sent. This method returns right after sending, and the callback runs
        // whenever the request reports back.
        jsonApi.request();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709280217693L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 从缓存集合中收集符合异常参数限制的广告加载器
     * 
     * <p>遍历缓存的广告加载器，根据异常参数配置进行筛选，
     * 只收集符合异常要求的广告进行预加载。</p>
     * 
     * @param cachePoints 包含所有缓存点的集合
     * @param abnormalMap 异常参数映射表，key为平台名称，value为对应的异常参数
     * @param out 输出参数，存储符合条件的广告加载器，key为加载器的缓存键（为空时取位置ID），value为广告加载器
     * @param adLocation 缓存位置描述，用于日志
     */
    private static void collectLoaders(
            Collection<? extends SortedSet<CachedAdLoader>> cachePoints,
            ArrayMap<String, AbnormalParamResp.AbnormalParam> abnormalMap,
            ArrayMap<String, AdLoader> out,
            String adLocation) {
        long startTime = System.currentTimeMillis();
        // A cache level with no loader sets is logged with its location label and skipped; the
        // caller still goes on to the other levels.
        if (cachePoints == null || cachePoints.isEmpty()) {
            LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adLocation
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long cost = System.currentTimeMillis() - startTime;
            if (cost > 1709280217693L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Null sets, null entries and entries without an AdLoader are skipped without logging.
        for (SortedSet<CachedAdLoader> cachedAdLoaders : cachePoints) {
            if (cachedAdLoaders == null) {
                continue;
            }
            for (CachedAdLoader ad : cachedAdLoaders) {
                if (ad == null) {
                    continue;
                }
                AdLoader adLoader = ad.adLoader;
                if (adLoader == null) {
                    continue;
                }
                LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adLocation
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + ad.toString());
                // A loader without a source falls back to a fixed decoded name, which is then
                // looked up like any other platform.
                String platformName;
                if (adLoader.getSource() != null) {
                    platformName = adLoader.getSource().getRawValue();
                } else {
                    platformName = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                // The lookup lowercases the name to match the keys built by indexByPlatform. A
                // platform absent from the server list is logged together with the known keys and
                // skipped.
                if (!abnormalMap.containsKey(platformName.toLowerCase())) {
                    LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + adLocation
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + platformName
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + abnormalMap.keySet().toString());
                    continue;
                }
                AbnormalParamResp.AbnormalParam abnormalParam = abnormalMap.get(platformName.toLowerCase());
                // Guards against a platform key that is present but mapped to null.
                if(abnormalParam == null){
                    continue;
                }
                // The ad id passes when the parameter's id list contains either a fixed decoded
                // entry or the loader's own ad id.
                if (!abnormalParam.getAdIds().contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        && !abnormalParam.getAdIds().contains(adLoader.getAdId())) {
                    LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + adLocation
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId());
                    continue;
                }
                // -99 表示匹配所有广告位类型
                if (!abnormalParam.getAdPosTypes().contains(-99) && !abnormalParam.getAdPosTypes().contains(adLoader.getAdPosType())) {
                    LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + adLocation
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdPosType());
                    continue;
                }
                // The loader's eCPM must be strictly above the parameter's: with a parameter eCPM
                // of 30, a loader at 30 is skipped and one at 30.5 is kept.
                if (abnormalParam.getEcpm() >= adLoader.getEcpm()) {
                    LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + adLocation
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getEcpm()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + abnormalParam.getEcpm());
                    continue;
                }
                // Bidding and server-bidding loaders are kept only when the parameter allows bids;
                // non-bidding loaders pass either way.
                if (!abnormalParam.isIncludeBid() && (adLoader.isBidding() || adLoader.isServerBidding())) {
                    LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + adLocation
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    continue;
                }
                String key;
                // A null or empty cache key falls back to the position id, so loaders without a
                // cache key that share a position id collapse into one map entry.
                if (TextUtils.isEmpty(adLoader.getCacheKey())) {
                    key = adLoader.getPositionId();
                } else {
                    key = adLoader.getCacheKey();
                }
                LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adLocation
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
                // The preload mark is set as soon as every filter passes, before preloadAll runs
                // isLoadable, so a loader stays marked even if it is later judged not loadable.
                adLoader.setPreloadMarked(true);
                out.put(key, adLoader);
            }
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709280217693L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

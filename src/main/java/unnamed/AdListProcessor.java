/*
 * Turns the position configuration into an ordered list of ad slots, each ranked by eCPM and given
 * a loader. requestAds schedules loadAdsAsync through ThreadUtils2.executeTask. There, getAds
 * wraps each configured item in an AdSlotState, sortAds orders the slots by price from high to
 * low, and filterAds ranks them. removeDuplicates then asks AdLoadDispatcher for a loader per slot
 * and keeps only the slots that got one. The resulting unmodifiable list reaches the callback
 * through ThreadUtils2.postToMain. Every step reads positionConfig, logTag and logPrefix at call
 * time, so putExtra and setPositionConfig should run before requestAds.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 广告列表处理器
 *
 * <p>负责广告的排序、分配位置索引和加载，主要流程：</p>
 *
 * 1. sortAds: 按eCPM(每次展示收益)从高到低排序
 * 2. filterAds: 为每个广告分配位置索引，从1开始递增
 *    - 相同eCPM的广告会获得相同的位置索引
 * 3. removeDuplicates: 为每个广告创建加载器，同时：
 *    - 丢弃无法创建加载器的广告
 *    - 记录广告加载过程日志
 *
 * <p>该类实现了AdListProvider接口，支持广告列表的处理</p>
 */
public class AdListProcessor implements AdListProvider {

    /**
     * 广告配置，包含广告位置和类型等基本信息
     */
    public PositionConfigBean positionConfig;

    /**
     * 广告请求配置，包含请求参数和回调等
     */
    public AdWaterfall requestConfig;

    /**
     * 是否并行请求
     */
    public boolean reuseFlag;

    /**
     * 日志前缀
     */
    public String logPrefix;

    /**
     * 日志标签
     */
    public String logTag;

    public Widget adDataHolder;

    /**
     * Stores the collaborators as given. logTag and logPrefix stay null until putExtra runs, and
     * string concatenation turns a null prefix into the text null in every log line.
     */
    public AdListProcessor(AdWaterfall adWaterfall, PositionConfigBean adPositionConfigBean
            , Widget adDataHolder, boolean isParallel) {
        // buildRequestParams later copies this flag into params.isParallel for every slot's load
        // attempt.
        this.reuseFlag = isParallel;
        this.positionConfig = adPositionConfigBean;
        this.requestConfig = adWaterfall;
        this.adDataHolder = adDataHolder;
    }

    /**
     * The order of steps matters: filterAds ranks slots by comparing each price with the previous
     * slot's, so it needs the sorted list. Unsorted input would give equal prices different
     * indices.
     */
    private void loadAdsAsync(ResultCallback8<List<AdSlotState>> callback) {
        long callbackStart = System.currentTimeMillis();
        LogUtils2.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[] {}
                , new byte[] {}));
        // getAds builds a fresh ArrayList, so the in-place sort below leaves the configuration's
        // own list untouched.
        List<AdSlotState> sortedAds = getAds();
        sortedAds = sortAds(sortedAds, new EcpmComparator());
        List<AdSlotState> filteredAds = filterAds(sortedAds);
        LogUtils2.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[] {}
                , new byte[] {}) + filteredAds.size());
        // Slots whose load attempt yields no loader are dropped, so finalList can be shorter than
        // filteredAds, or empty.
        List<AdSlotState> finalList = removeDuplicates(filteredAds);
        // The callback runs through postToMain rather than on the thread that built the list;
        // finalList is unmodifiable, so the receiver cannot change it.
        ThreadUtils2.postToMain(() -> {
            long startTime = System.currentTimeMillis();
            callback.onResult(finalList);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1709280217688L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {}
                        , new byte[] {}));
            }
        });
        long duration = System.currentTimeMillis() - callbackStart;
        if (duration > 1709280217688L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}
                    , new byte[] {}));
        }
    }

    public void logResults(List<AdSlotState> resultList) {
        long startTime = System.currentTimeMillis();
        LogUtils2.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[] {}
                , new byte[] {}));
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709280217688L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}
                    , new byte[] {}));
        }
    }

    @Override
    public List<AdSlotState> filterAds(List<AdSlotState> sortedAds) {
        long startTime = System.currentTimeMillis();
        double ecpmValue = -999.0d;
        int ecpmIndex = 0;
        for (AdSlotState adSlotState : sortedAds) {
            double currentEcpm = adSlotState.positionItem.getEcpmPrice();
            // Uses exact double equality, so prices that differ only slightly still start a new
            // rank.
            if (ecpmValue != currentEcpm) {
                ecpmIndex++;
            }
            adSlotState.positionIndex = ecpmIndex;
            // The message is built only when logging is on, so no strings are concatenated per
            // slot otherwise.
            if (LogUtils2.isEnabled()) {
                LogUtils2.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[] {}
                        , new byte[] {}) + adSlotState.positionItem.getAdId()
                        + StringDecoder.decode(new byte[] {}
                        , new byte[] {})
                        + currentEcpm + StringDecoder.decode(new byte[] {}
                        , new byte[] {}) + ecpmIndex);
            }
            // Updated after the index step so the next slot is compared with this slot's price.
            ecpmValue = currentEcpm;
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709280217688L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}
                    , new byte[] {}));
        }
        return sortedAds;
    }

    @Override
    public List<AdSlotState> getAds() {
        long startTime = System.currentTimeMillis();
        List<AdSlotState> adResultList = new ArrayList<>();

        ArrayList<PositionConfigBean.PositionConfigItem> adInfoList = positionConfig.getAdConfig();
        if (null != adInfoList && adInfoList.size() > 0) {
            for (PositionConfigBean.PositionConfigItem adPositionConfigBean : adInfoList) {
                AdSlotState resultModel = new AdSlotState();
                resultModel.positionItem = adPositionConfigBean;
                adResultList.add(resultModel);
            }
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709280217688L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}
                    , new byte[] {}));
        }
        return adResultList;
    }

    @Override
    public void setPositionConfig(PositionConfigBean adPositionConfigBean) {
        long startTime = System.currentTimeMillis();
        this.positionConfig = adPositionConfigBean;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709280217688L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}
                    , new byte[] {}));
        }
    }

    /**
     * Copies the slot's rank onto the loader so both carry the same positionIndex. It must run
     * after filterAds, or the loader gets the default index.
     */
    public void bindLoader(AdSlotState resultModel, AdLoader nativeAd) {
        long startTime = System.currentTimeMillis();
        nativeAd.positionIndex = resultModel.positionIndex;
        resultModel.loader = nativeAd;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709280217688L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}
                    , new byte[] {}));
        }
    }

    @Override
    public void putExtra(String tag, String prefix) {
        long startTime = System.currentTimeMillis();
        this.logPrefix = prefix;
        this.logTag = tag;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709280217688L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}
                    , new byte[] {}));
        }
    }

    /**
     * Delegates to AdLoadDispatcher.tryLoadItem and returns its result unchanged. When no loader
     * was made, a non-empty message is logged, so callers must check result.loader for null
     * themselves.
     */
    public AdLoadDispatcher.LoadResult loadSingleAd(PositionConfigBean.PositionConfigItem itemConfig, PositionAdConfig.PositionAdType sourceConfig, AdLoadDispatcher.LoadParams params, @Nullable PositionConfigFilter debugFilter) {
        long startTime = System.currentTimeMillis();
        AdLoadDispatcher.LoadResult result = AdLoadDispatcher.tryLoadItem(params, itemConfig, sourceConfig, debugFilter);
        if (result.loader == null) {
            if (!TextUtils.isEmpty(result.message)) {
                LogUtils2.debugChunked(logTag, logPrefix + result.message);
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1709280217688L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {}
                        , new byte[] {}));
            }
            return result;
        }
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709280217688L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}
                    , new byte[] {}));
        }
        return result;
    }

    @Override
    public void requestAds(@MainThread ResultCallback8<List<AdSlotState>> callback) {
        long startTime = System.currentTimeMillis();
        ThreadUtils2.executeTask(() -> {
            loadAdsAsync(callback);
        });
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709280217688L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}
                    , new byte[] {}));
        }
    }

    /**
     * @return 生成广告请求参数
     */
    public AdLoadDispatcher.LoadParams buildRequestParams() {
        // Built once per removeDuplicates call and shared by every slot. callback and startTime
        // are read from requestConfig.selector at this moment, so requestConfig and its selector
        // must be non-null.
        long startTime = System.currentTimeMillis();
        AdLoadDispatcher.LoadParams params = new AdLoadDispatcher.LoadParams();
        params.requestId = requestConfig.placement;
        params.isParallel = reuseFlag;
        params.context = requestConfig.context;
        params.positionConfig = positionConfig;
        params.session = requestConfig.controller;
        params.callback = requestConfig.selector.getPayload();
        params.startTime = requestConfig.selector.getTimestamp();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709280217688L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}
                    , new byte[] {}));
        }
        return params;
    }

    @Override
    public List<AdSlotState> removeDuplicates(List<AdSlotState> sortedList) {
        long startTime = System.currentTimeMillis();
        LogUtils2.debugChunked(logTag, logPrefix + StringDecoder.decode(new byte[] {}
                , new byte[] {}));

        List<AdSlotState> dataList = new ArrayList<>();
        // The source configuration is looked up once by position type and passed to every load
        // attempt.
        PositionAdConfig.PositionAdType adSourceConfig = EcpmProvider.getInstance().findSourceConfig(positionConfig.getAdPositionType());
        boolean needToast = false;
        AdLoader nativeAd;
        // 仅调试模式下启用过滤
        PlatformBlockFilter debugFilter;
        // The block filter exists only in debug mode; otherwise null is passed on, which
        // loadSingleAd accepts as @Nullable.
        if (SdkCore.isDebugMode()) {
            debugFilter = new PlatformBlockFilter();
        } else {
            debugFilter = null;
        }
        LoaderBinder refCounter = new LoaderBinder(requestConfig.getUnitId());

        // 生成广告请求参数
        AdLoadDispatcher.LoadParams params = buildRequestParams();
        for (AdSlotState resultMode : sortedList) {
            AdLoadDispatcher.LoadResult loadResult = loadSingleAd(resultMode.positionItem, adSourceConfig, params, debugFilter);
            // OR-ing the skipped flags makes one skipped slot enough for a single toast after the
            // loop, not one toast per slot.
            needToast |= loadResult.skipped;
            nativeAd = loadResult.loader;
            // A dropped slot keeps its rank, so the ranks of the kept slots can have gaps. For
            // example, ranks 1, 2, 3 become 1, 3 if the second slot fails.
            if (nativeAd == null) {
                continue;
            }
            bindLoader(resultMode, nativeAd);
            dataList.add(resultMode);
            refCounter.appendLoader(nativeAd);
            // 广告加载器创建成功，记录到列表
            requestConfig.appendLoader(nativeAd);
        }

        if (needToast) {
            Toast.makeText(SdkCore.getApplication(), StringDecoder.decode(new byte[] {}
                    , new byte[] {}), Toast.LENGTH_SHORT).show();
        }

        // Every slot in dataList has a non-null loader, because slots with a null loader were
        // skipped above, so loader.getSourceName is reached only for bound slots.
        if (LogUtils2.isEnabled() && dataList.size() > 0) {
            for (AdSlotState adResultModel : dataList) {
                LogUtils2.info(logTag, logPrefix + StringDecoder.decode(new byte[] {}
                        , new byte[] {}) + adResultModel.positionItem.getAdId()
                        + StringDecoder.decode(new byte[] {}
                        , new byte[] {}) + adResultModel.loader.getSourceName()
                        + StringDecoder.decode(new byte[] {}
                        , new byte[] {}) + adResultModel.loader.positionIndex
                        + StringDecoder.decode(new byte[] {}
                        , new byte[] {}));
            }
        }
        // An unmodifiable view over dataList; callers cannot add or remove slots.
        List<AdSlotState> finalList = Collections.unmodifiableList(dataList);
        logResults(finalList);

        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709280217688L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}
                    , new byte[] {}));
        }
        return finalList;
    }

    @Override
    public List<AdSlotState> sortAds(List<AdSlotState> resultList, Comparator<AdSlotState> comparator) {
        // Sorts the given list in place with a new EcpmComparator and returns that same list.
        // Collections.sort is stable, so slots with equal eCPM keep their configuration order.
        // That order then decides the order of load attempts within one rank.
        long startTime = System.currentTimeMillis();
        Collections.sort(resultList, new EcpmComparator());
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1709280217688L) {
            System.out.println(duration + StringDecoder.decode(new byte[] {}
                    , new byte[] {}));
        }
        return resultList;
    }

    /**
     * eCPM比较器，用于对广告结果按照eCPM价格从高到低排序
     */
    public static final class EcpmComparator implements Comparator<AdSlotState> {
        @Override
        public int compare(AdSlotState resultModel1, AdSlotState resultModel2) {
            long startTime = System.currentTimeMillis();
            int ret = compareByEcpm(resultModel1, resultModel2);
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1709280217688L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {}
                        , new byte[] {}));
            }
            return ret;
        }

        /**
         * 比较两个广告结果的eCPM大小
         * @param resultModel1 第一个广告结果
         * @param resultModel2 第二个广告结果
         * @return 比较结果，-1表示resultModel1的eCPM更高，1表示更低，相同返回0
         */
        public int compareByEcpm(AdSlotState resultModel1, AdSlotState resultModel2) {
            // Both prices are read before the identity check, so a null positionItem throws even
            // when both arguments are the same object. Example: e1 = 3.0 and e2 = 5.0 return 1,
            // which puts the 5.0 slot first and gives the high-to-low order.
            long startTime = System.currentTimeMillis();
            // 获取两个广告的eCPM价格
            double e1 = resultModel1.positionItem.getEcpmPrice();
            double e2 = resultModel2.positionItem.getEcpmPrice();

            // 如果是同一个对象，直接返回0
            if (resultModel1 == resultModel2) {
                long duration = System.currentTimeMillis() - startTime;
                if (duration > 1709280217688L) {
                    System.out.println(duration + StringDecoder.decode(new byte[] {}
                            , new byte[] {}));
                }
                return 0;
            }

            int ret = 0;
            // 如果resultModel1的eCPM更高，则返回-1
            if (e1 > e2) {
                ret = -1;
            } else if (e1 < e2) {
                // 更低则返回1，相同保持0
                ret = 1;
            }
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1709280217688L) {
                System.out.println(duration + StringDecoder.decode(new byte[] {}
                        , new byte[] {}));
            }
            return ret;
        }
    }

}

/*
 * Builds the waterfall list of ad slots for one placement on top of AdListProcessor. getAds walks
 * the placement's ad config entries in order and looks up each entry's platform in the
 * controller's resultMap, falling back to a fixed alternative key. It then asks
 * PlaceLookup.findNearestItem for a Report.Metric that matches the entry's eCPM price. An entry is
 * kept as an AdSlotState unless no place or metric is found, or the price is below the place's
 * positive longitude threshold. bindLoader passes each slot's place and metric to its AdLoader,
 * and logResults stores the final list size in the placement's load stats. The other overrides
 * delegate to the superclass and only add the elapsed-time print.
 */
package unnamed;

import androidx.annotation.MainThread;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * requestConfig, positionConfig, logTag and logPrefix are used here but not declared here; manager
 * is the only field added.
 */
public class WaterfallPipeline extends AdListProcessor {

    /**
     * The same controller passed to super, kept here so that findPlace can read its resultMap.
     */
    public AbstractAdChainController manager;

    public WaterfallPipeline(AbstractAdChainController manager, PositionConfigBean positionConfig, Widget requestConfig, boolean isExpress) {
        super(manager, positionConfig, requestConfig, isExpress);
        this.manager = manager;
    }


    @Override
    public void logResults(List<AdSlotState> result) {
        long methodStartTime = System.currentTimeMillis();
        // The superclass runs first, then the result size is stored as the max size in the load
        // stats for requestConfig.placement. For example, 4 kept slots set max size 4.
        super.logResults(result);

        requestConfig.getCache().getLoadStats(requestConfig.placement).setMaxSize(result.size());

        long methodBottleneckTime = System.currentTimeMillis() - methodStartTime;
        if (methodBottleneckTime > 1709280217680L) {
            // 打印方法瓶颈时间到命令行
            System.out.println(methodBottleneckTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public List filterAds(List result) {
        long methodStartTime = System.currentTimeMillis();
        // All filtering is done by the superclass; this override only adds timing.
        List<AdSlotState> adSlotStates = super.filterAds(result);
        long methodBottleneckTime = System.currentTimeMillis() - methodStartTime;
        if (methodBottleneckTime > 1709280217680L) {
            // 打印方法瓶颈时间到命令行
            System.out.println(methodBottleneckTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlotStates;
    }

    /**
     * Returns null when the platform key is absent and the fallback key is either absent or maps
     * to null, or when the matched key itself maps to null. getAds treats null as no place for
     * that entry.
     */
    public PlaceLookup.PlaceInfo findPlace(String platform) {
        long methodStartTime = System.currentTimeMillis();

        // 结果中不包含该广告平台时，改用备用键查找
        if (!manager.resultMap.containsKey(platform)) {
            // Only the local parameter is replaced, so getAds still logs the entry's own platform
            // name.
            platform = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        PlaceLookup.PlaceInfo config = manager.resultMap.get(platform);

        long methodBottleneckTime = System.currentTimeMillis() - methodStartTime;
        if (methodBottleneckTime > 1709280217679L) {
            // 打印方法瓶颈时间到命令行
            System.out.println(methodBottleneckTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return config;
    }

    /**
     * 获取广告列表
     * 按配置的广告位逐个查找所属平台的档位配置并匹配广告，
     * 广告位价格低于平台阈值时跳过该广告位
     */
    @Override
    public List<AdSlotState> getAds() {
        long methodStartTime = System.currentTimeMillis();
        // 初始化 adSlotStates
        List<AdSlotState> adSlotStates = new ArrayList<>();

        // 获取广告位配置
        ArrayList<PositionConfigBean.PositionConfigItem> adConfigList = positionConfig.getAdConfig();
        // A null or empty config list yields an empty, non-null result.
        if (adConfigList != null && adConfigList.size() > 0) {
            for (PositionConfigBean.PositionConfigItem content : adConfigList) {
                double price = content.getEcpmPrice();
                // 查找该广告平台的档位配置
                PlaceLookup.PlaceInfo adPlace = findPlace(content.getAdPlatform());
                Report.Metric selectedAd = null;
                // findNearestItem runs only when a place exists; otherwise selectedAd stays null
                // and the entry reaches the adPlace == null branch.
                if (adPlace != null) {
                    // 找到可用位
                    selectedAd = PlaceLookup.findNearestItem(price, adPlace);
                }
                // The threshold applies only when a metric was found and longitude is positive.
                // For example, longitude 10.0 with price 8.0 warns and skips the entry, while
                // longitude 0.0 turns the check off.
                if (selectedAd != null && adPlace.longitude > 0.0 && price < adPlace.longitude) {
                    LogUtils2.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + content.getAdId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlace.name
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + price
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlace.longitude
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    continue;
                }
                if (selectedAd != null) {
                    // 匹配成功，记录该广告位
                    AdSlotState adSlotState = new AdSlotState();
                    // bindLoader later reads adSource and request from this slot, so these two
                    // must stay set together.
                    adSlotState.adSource = adPlace;
                    adSlotState.positionItem = content;
                    adSlotState.request = selectedAd;
                    // Slots are appended in config order; this method does no sorting.
                    adSlotStates.add(adSlotState);
                    // The info message is built only when logging is enabled, so the string
                    // concatenation is skipped otherwise.
                    if (LogUtils2.isEnabled()) {
                        LogUtils2.info(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + content.getAdId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + content.getAdPlatform()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + price
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlace.name
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedAd.getAverage()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedAd.getCount()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    // 当前档位任意广告都没有，忽略即可
                    if (adPlace == null) {
                        if (LogUtils2.isEnabled()) {
                            LogUtils2.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + content.getAdId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + content.getAdPlatform()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + price
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + content.getAdPlatform()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        // No place exists for this platform even after the fallback, so the entry
                        // is dropped.
                        continue;
                    }
                    // A place exists but no metric matched the price, so the entry is dropped
                    // after the warning.
                    if (LogUtils2.isEnabled()) {
                        LogUtils2.warn(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + content.getAdId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + content.getAdPlatform()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + price
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlace.name
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
        }
        long methodBottleneckTime = System.currentTimeMillis() - methodStartTime;
        if (methodBottleneckTime > 1709280217679L) {
            // 打印方法瓶颈时间到命令行
            System.out.println(methodBottleneckTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // A fresh list of fresh AdSlotState objects is returned on each call.
        return adSlotStates;
    }

    @Override
    public void setPositionConfig(PositionConfigBean config) {
        long methodStartTime = System.currentTimeMillis();

        super.setPositionConfig(config);

        long methodBottleneckTime = System.currentTimeMillis() - methodStartTime;
        if (methodBottleneckTime > 1709280217680L) {
            // 打印方法瓶颈时间到命令行
            System.out.println(methodBottleneckTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void bindLoader(AdSlotState adSlotState, AdLoader adLoader) {
        long methodStartTime = System.currentTimeMillis();

        super.bindLoader(adSlotState, adLoader);
        // bindResult runs after the superclass binding, so the loader receives the same place and
        // metric that getAds chose for this slot.
        adLoader.bindResult(adSlotState.adSource, adSlotState.request);

        long methodBottleneckTime = System.currentTimeMillis() - methodStartTime;
        if (methodBottleneckTime > 1709280217680L) {
            // 打印方法瓶颈时间到命令行
            System.out.println(methodBottleneckTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void putExtra(String user, String data) {
        long methodStartTime = System.currentTimeMillis();

        super.putExtra(user, data);

        long methodBottleneckTime = System.currentTimeMillis() - methodStartTime;
        if (methodBottleneckTime > 1709280217680L) {
            // 打印方法瓶颈时间到命令行
            System.out.println(methodBottleneckTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestAds(@MainThread ResultCallback8 resultCallback) {
        long methodStartTime = System.currentTimeMillis();

        // The elapsed time covers only what runs before super.requestAds returns.
        super.requestAds(resultCallback);

        long methodBottleneckTime = System.currentTimeMillis() - methodStartTime;
        if (methodBottleneckTime > 1709280217680L) {
            // 打印方法瓶颈时间到命令行
            System.out.println(methodBottleneckTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public List removeDuplicates(List result) {
        long methodStartTime = System.currentTimeMillis();

        List<AdSlotState> adSlotStates = super.removeDuplicates(result);

        long methodBottleneckTime = System.currentTimeMillis() - methodStartTime;
        if (methodBottleneckTime > 1709280217680L) {
            // 打印方法瓶颈时间到命令行
            System.out.println(methodBottleneckTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adSlotStates;
    }

    @Override
    public List sortAds(List result, Comparator comparator) {
        long methodStartTime = System.currentTimeMillis();

        // The comparator is passed through unchanged; the ordering comes entirely from the
        // superclass and the caller.
        List<AdSlotState> adSlotStates = super.sortAds(result, comparator);

        long methodBottleneckTime = System.currentTimeMillis() - methodStartTime;
        if (methodBottleneckTime > 1709280217680L) {
            // 打印方法瓶颈时间到命令行
            System.out.println(methodBottleneckTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return adSlotStates;
    }
}

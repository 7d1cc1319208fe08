/*
 * Builds client-side ad configuration objects from two protobuf-style server responses.
 * convertResp maps a global config response into a PositionAdConfig and hands each nested message
 * or list to a private converter. toPositionConfigItem is used by toPositionConfigBean, which maps
 * a per-position response into a PositionConfigBean. All methods are static and share no state, so
 * they can be called in any order. Each converter returns null for a null input and times its own
 * run, printing only when the elapsed time passes the threshold written in the code.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto;
import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AdConfigMapper {
    /**
     * Makes one PoolConfig per protobuf entry, in the same order, copying ad type, pool id and
     * position ids; convertResp uses it for both the base and the high pools.
     */
    private static List<PositionAdConfig.PoolConfig> convertPoolConfigs(List<GlobalConfigBeanPb.PoolConfig> list) {
        long startTime = System.currentTimeMillis();
        // A null list gives null rather than an empty list, so callers must tell "absent" apart
        // from "no pools".
        if (list == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217514L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<PositionAdConfig.PoolConfig> ans = new ArrayList<>();
        for (GlobalConfigBeanPb.PoolConfig pb : list) {
            PositionAdConfig.PoolConfig poolConfig = new PositionAdConfig.PoolConfig();
            poolConfig.adType = pb.getAdType();
            poolConfig.poolId = pb.getPoolId();
            // The position id list is assigned as returned, not copied into a new ArrayList as
            // fillAudience is in convertFreqConfig.
            poolConfig.positionIds = pb.getPositionIdList();
            ans.add(poolConfig);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217514L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ans;
    }

    /**
     * Only riskEcpm is carried over into the new RiskShowEcpm; a null message gives null.
     */
    private static PositionAdConfig.RiskShowEcpm convertRiskShow(GlobalConfigBeanPb.RiskShowVo vo) {
        long startTime = System.currentTimeMillis();
        if (vo == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217514L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        PositionAdConfig.RiskShowEcpm riskShowEcpm = new PositionAdConfig.RiskShowEcpm();
        riskShowEcpm.riskEcpm = vo.getRiskEcpm();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217514L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return riskShowEcpm;
    }

    /**
     * Copies request-frequency, sharing, recycle and bid-cache settings field by field into a new
     * AdReqFreqConfig, and converts the nested high-price recycle list through
     * convertHighPriceFields.
     */
    private static PositionAdConfig.AdReqFreqConfig convertFreqConfig(GlobalConfigBeanPb.AdReqFreqConfigDto dto) {
        long startTime = System.currentTimeMillis();
        if (dto == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217514L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        PositionAdConfig.AdReqFreqConfig adReqFreqConfig = new PositionAdConfig.AdReqFreqConfig();
        adReqFreqConfig.fillSkipRate = dto.getFillSkipRate();
        // The audience list is copied into a new ArrayList, so the result does not refer to the
        // list the message returned.
        adReqFreqConfig.fillAudience = new ArrayList<>(dto.getFillAudienceList());
        adReqFreqConfig.freqTime = dto.getFreqTime();
        adReqFreqConfig.freqAdIdCeil = dto.getFreqAdIdCeil();
        adReqFreqConfig.shareEcpm = dto.getShareEcpm();
        adReqFreqConfig.shareStatus = dto.getShareStatus();
        adReqFreqConfig.mergeStatus = dto.getMergeStatus();
        adReqFreqConfig.firstUnshowRecycleStatus = dto.getFirstUnshowRecycleStatus();
        adReqFreqConfig.highPriceUnshowRecycleFields = convertHighPriceFields(dto.getHighPriceUnShowRecycleFieldsList());
        adReqFreqConfig.highPriceCacheTime = dto.getHighPriceCacheTime();
        adReqFreqConfig.highPriceBackendNotify = dto.getHighPriceBackendNotify();
        adReqFreqConfig.highPriceUnshowRecycleStatus = dto.getHighPriceUnshowRecycleStatus();
        adReqFreqConfig.bidCacheStatus = dto.getBidCacheStatus();
        // The unused share-pool positions are set only when the message has at least one, so an
        // empty list leaves the field at whatever AdReqFreqConfig gives it by default.
        if (dto.getUnusedSharePoolPositionListCount() > 0) {
            adReqFreqConfig.unusedSharePoolPositions = new ArrayList<>(dto.getUnusedSharePoolPositionListList());
        }
        adReqFreqConfig.clientBid = dto.getClientBid();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217514L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adReqFreqConfig;
    }

    /**
     * Maps a per-position config response into a PositionConfigBean. Optional strings and lists
     * are written only when non-empty, so the bean's own defaults stay for absent values, while
     * numeric and flag fields are always copied.
     */
    public static PositionConfigBean toPositionConfigBean(AdConfigProto.AdConfigResp resp) {
        long startTime = System.currentTimeMillis();
        if (resp == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217513L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        PositionConfigBean ans = new PositionConfigBean();
        // When the rule-config list is empty, setAdConfig is never called, so the bean keeps its
        // default ad config instead of getting an empty list.
        if (resp.getConfigsList() != null && resp.getConfigsList().size() > 0) {
            ArrayList<PositionConfigBean.PositionConfigItem> adConfig = new ArrayList<>();
            for (AdConfigProto.AdConfigResp.AdRuleConfig config : resp.getConfigsList()) {
                // Each rule is converted by toPositionConfigItem, which returns null only for a
                // null element.
                adConfig.add(toPositionConfigItem(config));
            }
            ans.setAdConfig(adConfig);
        }
        ans.setAdPositionType(resp.getAdPositionType());
        // TextUtils.isEmpty is true for both null and "", so an empty name from the response does
        // not overwrite the bean's value.
        if (!TextUtils.isEmpty(resp.getAdPositionTypeName())) {
            ans.setAdPositionTypeName(resp.getAdPositionTypeName());
        }
        if (!TextUtils.isEmpty(resp.getAdPosName())) {
            ans.setAdPosName(resp.getAdPosName());
        }
        // The crowd id is written both as the audience id here and as the crowd id further down,
        // so both fields carry the same value.
        if (!TextUtils.isEmpty(resp.getCrowdId())) {
            ans.setAudienceId(resp.getCrowdId());
        }
        if (resp.getBidConfigsList() != null && resp.getBidConfigsList().size() > 0) {
            ArrayList<PositionConfigBean.PositionConfigItem> bidConfigs = new ArrayList<>();
            // Bid configs go through the same item conversion as the rule configs but into their
            // own list, and setBidConfigs is skipped when the list is empty.
            for (AdConfigProto.AdConfigResp.AdRuleConfig am : resp.getBidConfigsList()) {
                bidConfigs.add(toPositionConfigItem(am));
            }
            ans.setBidConfigs(bidConfigs);
        }
        ans.setCacheEmptyAutoPush(resp.getCacheAfterShow());
        ans.setCacheNotEmptyAutoBidding(resp.getPriceRatioStatus());
        if (!TextUtils.isEmpty(resp.getCpAdPosId())) {
            ans.setCpAdPosId(resp.getCpAdPosId());
        }
        if (!TextUtils.isEmpty(resp.getCrowdId())) {
            ans.setCrowdId(resp.getCrowdId());
        }
        ans.setEnableCache(resp.getSupportCacheStatus());
        ans.setEnableCacheHighEcpmAdPool(resp.getHighStatus());
        // The interval time is cast to int before it is stored.
        ans.setIntervalTime((int) resp.getIntervalTime());
        if (resp.getLimitAdIdList() != null && resp.getLimitAdIdList().size() > 0) {
            ans.setLimitAdId(new ArrayList<>(resp.getLimitAdIdList()));
        }
        if (resp.getLimitPlatformList() != null && resp.getLimitPlatformList().size() > 0) {
            ans.setLimitPlatform(new ArrayList<>(resp.getLimitPlatformList()));
        }
        if (!TextUtils.isEmpty(resp.getLimitStg())) {
            ans.setLimitStg(resp.getLimitStg());
        }
        // A module id of 0 counts as "not set" and is skipped; any other value is stored as its
        // decimal string, for example 42 becomes "42".
        if (resp.getModuleId() != 0) {
            ans.setModuleId(String.valueOf(resp.getModuleId()));
        }
        if (!TextUtils.isEmpty(resp.getModuleName())) {
            ans.setModuleName(resp.getModuleName());
        }
        ans.setMuted(resp.getMuted());
        if (!TextUtils.isEmpty(resp.getStgId())) {
            ans.setStgId(resp.getStgId());
        }
        if (!TextUtils.isEmpty(resp.getStgName())) {
            ans.setStgName(resp.getStgName());
        }
        ans.setUsePreStg(resp.getUsePreStg());
        if (!TextUtils.isEmpty(resp.getVrAdPosId())) {
            ans.setVAdPosId(resp.getVrAdPosId());
        }
        if (!TextUtils.isEmpty(resp.getVrAdPosName())) {
            ans.setVadPosName(resp.getVrAdPosName());
        }
        ans.setAlgStrategy(resp.getAlgStrategy());
        // The predicted-ecpm map is copied into a new HashMap, and only when it has at least one
        // entry.
        if (resp.getPredictEcpmMapMap() != null && resp.getPredictEcpmMapCount() > 0) {
            ans.setPredictEcpmMap(new HashMap<>(resp.getPredictEcpmMapMap()));
        }
        ans.setPredictId(resp.getPredictId());
        // The fill target is clamped to at least 1, so a response value of 0 or -2 is stored as 1,
        // while 3 stays 3.
        ans.setFillAdTargetNum(Math.max(1, resp.getFillAdTargetNum()));
        ans.setBidEcpmLimit(resp.getBidShowTargetEcpm());
        ans.setAutoStrategyType(resp.getStrategyAudienceType());
        ans.setAutoStrategyId(resp.getAutoStrategyId());
        ans.setIp(resp.getIp());
        ans.setBidStrategyType(resp.getRealTimeBidType());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217513L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ans;
    }

    /**
     * Makes one PositionAdType per entry, starting from PositionAdType.createDefault() and
     * overriding the ad type, plus the expire and over times when they are given.
     */
    private static List<PositionAdConfig.PositionAdType> convertAdTypeConfigs(List<GlobalConfigBeanPb.PositionAdTypeConfig> list) {
        long startTime = System.currentTimeMillis();
        if (list == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217514L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<PositionAdConfig.PositionAdType> ans = new ArrayList<>();
        for (GlobalConfigBeanPb.PositionAdTypeConfig pb : list) {
            PositionAdConfig.PositionAdType adTypeConfig = PositionAdConfig.PositionAdType.createDefault();
            try {
                // The ad type arrives as a string and is parsed as a decimal int, for example "7"
                // becomes 7.
                adTypeConfig.adType = Integer.parseInt(pb.getAdType());
            } catch (NumberFormatException e) {
                // A string that cannot be parsed, such as "" or "abc", is wrapped and rethrown, so
                // convertResp fails as a whole instead of returning a partial list.
                RuntimeException rex = new RuntimeException(e);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1709280217514L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                throw rex;
            }
            // Only positive times replace the defaults, so 0 or a negative value keeps the value
            // from createDefault().
            if (pb.getExpireTime() > 0) {
                adTypeConfig.expireTime = pb.getExpireTime();
            }
            if (pb.getOverTime() > 0) {
                adTypeConfig.overTime = pb.getOverTime();
            }
            ans.add(adTypeConfig);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217514L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ans;
    }

    /**
     * Copies the five parallel-request counts from the waterfall message into a new
     * PositionCounter, using the field pairing written below; a null message gives null.
     */
    private static PositionAdConfig.PositionCounter convertWaterfallParallel(GlobalConfigBeanPb.WaterfallParallel vo) {
        long startTime = System.currentTimeMillis();
        if (vo == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217514L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        PositionAdConfig.PositionCounter ans = new PositionAdConfig.PositionCounter();
        ans.totalCount = vo.getCsjParallelNum();
        ans.csjCount = vo.getGdtParallelNum();
        ans.gdtCount = vo.getBaiduParallelNum();
        ans.ksCount = vo.getKsParallelNum();
        ans.bdCount = vo.getElsePlatformParallelNum();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217514L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ans;
    }

    /**
     * Turns each high-price recycle entry into a PositionEcpm with its ecpm and position type,
     * keeping the list order; it is called only from convertFreqConfig.
     */
    private static List<PositionAdConfig.PositionEcpm> convertHighPriceFields(List<GlobalConfigBeanPb.HighPriceUnShowRecycleField> list) {
        long startTime = System.currentTimeMillis();
        if (list == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217514L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<PositionAdConfig.PositionEcpm> ans = new ArrayList<>();
        for (GlobalConfigBeanPb.HighPriceUnShowRecycleField pb : list) {
            PositionAdConfig.PositionEcpm positionEcpm = new PositionAdConfig.PositionEcpm();
            positionEcpm.ecpm = pb.getEcpm();
            positionEcpm.positionType = pb.getPositionType();
            ans.add(positionEcpm);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217514L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ans;
    }

    /**
     * Maps one rule config into a PositionConfigItem. Non-empty strings and a non-zero ad style
     * are copied only when present; the other fields are always copied.
     */
    private static PositionConfigBean.PositionConfigItem toPositionConfigItem(AdConfigProto.AdConfigResp.AdRuleConfig config) {
        long startTime = System.currentTimeMillis();
        if (config == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217513L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        PositionConfigBean.PositionConfigItem ans = new PositionConfigBean.PositionConfigItem();
        if (!TextUtils.isEmpty(config.getAdId())) {
            ans.setAdId(config.getAdId());
        }
        if (!TextUtils.isEmpty(config.getAdName())) {
            ans.setAdName(config.getAdName());
        }
        if (!TextUtils.isEmpty(config.getAdPlatform())) {
            ans.setAdPlatform(config.getAdPlatform());
        }
        // An ad style of 0 is treated as unset and leaves the item's default in place.
        if (config.getAdStyle() != 0) {
            ans.setAdStyle(config.getAdStyle());
        }
        ans.setAdType(config.getAdType());
        if (!TextUtils.isEmpty(config.getAdTypeName())) {
            ans.setAdTypeName(config.getAdTypeName());
        }
        ans.setOpenShare(config.getOpenShare());
        // Several fields change names on the way: outSort becomes the priority, ecpm becomes the
        // third-party ecpm, and inSort, below, becomes the weight.
        ans.setPriorityS(config.getOutSort());
        ans.setProperty(config.getProperty());
        ans.setRevealEcpm(config.getRevealEcpm());
        ans.setShakeStatus(config.getShakeStatus());
        ans.setThirdEcpm(config.getEcpm());
        ans.setUseIcon(config.getUseIcon());
        ans.setWeightL(config.getInSort());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217513L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ans;
    }

    /**
     * Copies the bidding, platform and time limits of each entry into a new PlatformLimit, keeping
     * the order; it is used for the nested lists in convertImpressionLimits.
     */
    private static List<PositionAdConfig.PlatformLimit> convertPlatformLimits(List<GlobalConfigBeanPb.PlatformLimitVO> list) {
        long startTime = System.currentTimeMillis();
        if (list == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217514L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<PositionAdConfig.PlatformLimit> ans = new ArrayList<>();
        for (GlobalConfigBeanPb.PlatformLimitVO vo : list) {
            PositionAdConfig.PlatformLimit platformLimit = new PositionAdConfig.PlatformLimit();
            platformLimit.limitedBidding = vo.getLimitedBidding();
            platformLimit.limitedPlatform = vo.getLimitedPlatform();
            platformLimit.limitedTime = vo.getLimitedTime();
            ans.add(platformLimit);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217514L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ans;
    }

    /**
     * Entry point for the global config: it copies scalar fields directly and fills each nested
     * structure through its private converter. A parse failure in convertAdTypeConfigs stops the
     * whole conversion with an exception.
     */
    public static PositionAdConfig convertResp(GlobalConfigBeanPb.Resp resp) {
        long startTime = System.currentTimeMillis();
        if (resp == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217513L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        PositionAdConfig globalConfig = new PositionAdConfig();
        globalConfig.appSourceConfig = resp.getAppSourceConfig();
        globalConfig.userMustang = resp.getUserMustang();
        globalConfig.projectId = resp.getProjectId();
        // The two prices are stored as strings built with String.valueOf from the numeric response
        // values.
        globalConfig.wiPrice = String.valueOf(resp.getWiPrice());
        globalConfig.faPrice = String.valueOf(resp.getFaPrice());
        globalConfig.uploadRate = resp.getUploadRate();
        globalConfig.uploadMissPositions = resp.getUploadMissPositionList();
        globalConfig.closePositions = resp.getClosePositionListList();
        globalConfig.filterEventList = resp.getFilterEventListList();
        globalConfig.bidCacheTime = resp.getBidCacheTime();
        globalConfig.positionAdTypeConfigs = convertAdTypeConfigs(resp.getPositionAdTypeConfigsList());
        globalConfig.impressionLimits = convertImpressionLimits(resp.getImpressionLimitsList());
        globalConfig.adReqFreqConfig = convertFreqConfig(resp.getAdReqFreqConfigDto());
        globalConfig.basePoolConfigs = convertPoolConfigs(resp.getBasePoolConfigListList());
        globalConfig.highPoolConfigs = convertPoolConfigs(resp.getHighPoolConfigListList());
        globalConfig.ip = resp.getIp();
        globalConfig.ksMediaId = resp.getKsMediaId();
        globalConfig.riskShowEcpm = convertRiskShow(resp.getRiskShowEcpm());
        globalConfig.adPositionCount = resp.getWaterfallDropNum();
        globalConfig.positionCount = convertWaterfallParallel(resp.getWaterfallParallelNum());
        globalConfig.bidCacheLimit = resp.getBidCacheLimit();
        globalConfig.adPositionCount = resp.getWaterfallDropNum();
        globalConfig.positionCount = convertWaterfallParallel(resp.getWaterfallParallelNum());
        // In debug mode the finished config is turned into JSON by fastjson and logged in chunks
        // on TaskExecutor. The task may run after this method returns, so the log shows the
        // object's state at that later time.
        if (SdkCore.isDebugMode()) {
            TaskExecutor.execute(() -> {
                long taskStart = System.currentTimeMillis();
                LogUtils2.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{},
                        new byte[]{}) + JSON.toJSONString(globalConfig));
                long taskElapsed = System.currentTimeMillis() - taskStart;
                if (taskElapsed > 1709280217514L) {
                    System.out.println(taskElapsed + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217513L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return globalConfig;
    }

    /**
     * Makes one ImpressionLimit per entry, pairing its ad position type with that entry's platform
     * limits, which convertPlatformLimits converts.
     */
    private static List<PositionAdConfig.ImpressionLimit> convertImpressionLimits(List<GlobalConfigBeanPb.ImpressionLimitVO> list) {
        long startTime = System.currentTimeMillis();
        if (list == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217514L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<PositionAdConfig.ImpressionLimit> ans = new ArrayList<>();
        for (GlobalConfigBeanPb.ImpressionLimitVO limitVO : list) {
            PositionAdConfig.ImpressionLimit impressionLimit = new PositionAdConfig.ImpressionLimit();
            impressionLimit.adPositionType = limitVO.getAdPositionType();
            impressionLimit.platformLimits = convertPlatformLimits(limitVO.getPlatformLimitsList());
            ans.add(impressionLimit);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217514L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ans;
    }
}

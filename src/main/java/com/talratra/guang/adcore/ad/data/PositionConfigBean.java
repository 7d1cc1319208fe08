/*
 * Holds the settings of one ad position and the sources it may load from. adConfig lists the
 * waterfall sources and bidConfigs the bidding ones, while the other fields carry the strategy,
 * audience, cache and limit settings that came with them. Each PositionConfigItem describes one
 * source, and AdLoader's constructor reads from it the ad id, starting price (thirdEcpm), priority
 * (priorityS), type name and id aliases. At position level, AdLoader reads enableCache to decide
 * whether a loaded ad may be kept, and reads adPositionType for its own getAdPositionType. The
 * bean does no validation: each field is plainly set and returned, and null lists are allowed.
 */
package com.talratra.guang.adcore.ad.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The configuration of one ad position as the server sends it: the waterfall (adConfig), the bidding sources
 * (bidConfigs) and the strategy that produced them. Parsed from JSON (fastjson) or mapped from the protobuf
 * response by AdConfigMapper.
 */
public class PositionConfigBean {

    /**
     * Waterfall sources, which may be null. The getter hands out this same list, so a caller that
     * sorts or trims it changes the bean for every other reader.
     */
    private ArrayList<PositionConfigItem> adConfig;
    /**
     * Bidding sources, kept apart from the waterfall. isEmpty treats null and empty alike.
     */
    private ArrayList<PositionConfigItem> bidConfigs;
    private String adPoolId;
    private String adPoolName;
    private String adPosName;
    /**
     * AdLoader.getAdPositionType returns this value, or 0 when the loader has no position config,
     * so a 0 here can't be told apart from a missing config.
     */
    private int adPositionType;
    private String adPositionTypeName;
    private String audienceId;
    private String crowdId;
    private boolean cacheEmptyAutoPush;
    private boolean cacheNotEmptyAutoBidding;
    private String cpAdPosId;
    private String vAdPosId;
    private String vadPosName;
    /**
     * Read through AdLoader.isCacheable: when true, a loaded and unshown ad of this position may
     * be kept for later. A loader with no position config set also counts as cacheable, so false
     * here is the only way to turn caching off.
     */
    private boolean enableCache;
    private boolean enableCacheHighEcpmAdPool;
    private int intervalTime;
    private ArrayList<String> limitAdId;
    private ArrayList<String> limitPlatform;
    private String limitStg;
    private String moduleId;
    private String moduleName;
    private boolean muted;
    private String stgId;
    private String stgName;
    private boolean usePreStg;
    private boolean algStrategy;
    /**
     * Null until set; it is stored and returned as handed in, without a copy.
     */
    private HashMap<String, Double> predictEcpmMap;
    private String predictId;
    /**
     * Starts at 1 through the field initializer, unlike every other int here, which starts at 0. A
     * parser that never sets it therefore leaves 1 rather than 0.
     */
    private int fillAdTargetNum = 1;
    /**
     * This limit is a double while ecpmLimit is an int, and only ecpmLimit has a counterpart on
     * PositionConfigItem. Keep the two types in mind when comparing them against a loader's double
     * ecpm.
     */
    private double bidEcpmLimit;
    private int ecpmLimit;
    private int showLimit;
    /**
     * Any non-zero value makes isAutoStrategy true; 0, the default when unset, makes it false.
     */
    private int autoStrategyType;
    private String autoStrategyId;
    private String ip;
    /**
     * Any non-zero value makes isBidStrategy true; 0, the default when unset, makes it false.
     */
    private int bidStrategyType;
    private boolean configFromCache;
    private boolean localCacheConfig;
    private String useLocalStgReason;

    /**
     * True only when neither list has an entry. A null adConfig with an empty bidConfigs gives
     * true, while an empty adConfig with one bidding item gives false, so a bidding-only position
     * is not empty.
     */
    public boolean isEmpty() {
        return (adConfig == null || adConfig.isEmpty()) && (bidConfigs == null || bidConfigs.isEmpty());
    }

    /** An automatic strategy: one of the audience strategy types. */
    public boolean isAutoStrategy() {
        // Tests only for non-zero, so a negative type also counts. For example, autoStrategyType 0
        // gives false and 2 gives true.
        return autoStrategyType != 0;
    }

    /** A real-time bidding strategy. */
    public boolean isBidStrategy() {
        // Does not look at bidConfigs, so a position can report a bid strategy while its bidding
        // list is null or empty.
        return bidStrategyType != 0;
    }

    /**
     * None of these accessors copies: lists and maps are stored and returned as handed in.
     */
    public ArrayList<PositionConfigItem> getAdConfig() { return adConfig; }
    public void setAdConfig(ArrayList<PositionConfigItem> adConfig) { this.adConfig = adConfig; }
    public ArrayList<PositionConfigItem> getBidConfigs() { return bidConfigs; }
    public void setBidConfigs(ArrayList<PositionConfigItem> bidConfigs) { this.bidConfigs = bidConfigs; }
    public String getAdPoolId() { return adPoolId; }
    public void setAdPoolId(String adPoolId) { this.adPoolId = adPoolId; }
    public String getAdPoolName() { return adPoolName; }
    public void setAdPoolName(String adPoolName) { this.adPoolName = adPoolName; }
    public String getAdPosName() { return adPosName; }
    public void setAdPosName(String adPosName) { this.adPosName = adPosName; }
    public int getAdPositionType() { return adPositionType; }
    public void setAdPositionType(int adPositionType) { this.adPositionType = adPositionType; }
    public String getAdPositionTypeName() { return adPositionTypeName; }
    public void setAdPositionTypeName(String adPositionTypeName) { this.adPositionTypeName = adPositionTypeName; }
    public String getAudienceId() { return audienceId; }
    public void setAudienceId(String audienceId) { this.audienceId = audienceId; }
    public String getCrowdId() { return crowdId; }
    public void setCrowdId(String crowdId) { this.crowdId = crowdId; }
    public boolean isCacheEmptyAutoPush() { return cacheEmptyAutoPush; }
    public void setCacheEmptyAutoPush(boolean cacheEmptyAutoPush) { this.cacheEmptyAutoPush = cacheEmptyAutoPush; }
    public boolean isCacheNotEmptyAutoBidding() { return cacheNotEmptyAutoBidding; }
    public void setCacheNotEmptyAutoBidding(boolean cacheNotEmptyAutoBidding) { this.cacheNotEmptyAutoBidding = cacheNotEmptyAutoBidding; }
    public String getCpAdPosId() { return cpAdPosId; }
    public void setCpAdPosId(String cpAdPosId) { this.cpAdPosId = cpAdPosId; }
    public String getVAdPosId() { return vAdPosId; }
    public void setVAdPosId(String vAdPosId) { this.vAdPosId = vAdPosId; }
    public String getVadPosName() { return vadPosName; }
    public void setVadPosName(String vadPosName) { this.vadPosName = vadPosName; }
    public boolean isEnableCache() { return enableCache; }
    public void setEnableCache(boolean enableCache) { this.enableCache = enableCache; }
    public boolean isEnableCacheHighEcpmAdPool() { return enableCacheHighEcpmAdPool; }
    public void setEnableCacheHighEcpmAdPool(boolean enableCacheHighEcpmAdPool) { this.enableCacheHighEcpmAdPool = enableCacheHighEcpmAdPool; }
    public int getIntervalTime() { return intervalTime; }
    public void setIntervalTime(int intervalTime) { this.intervalTime = intervalTime; }
    public ArrayList<String> getLimitAdId() { return limitAdId; }
    public void setLimitAdId(ArrayList<String> limitAdId) { this.limitAdId = limitAdId; }
    public ArrayList<String> getLimitPlatform() { return limitPlatform; }
    public void setLimitPlatform(ArrayList<String> limitPlatform) { this.limitPlatform = limitPlatform; }
    public String getLimitStg() { return limitStg; }
    public void setLimitStg(String limitStg) { this.limitStg = limitStg; }
    public String getModuleId() { return moduleId; }
    public void setModuleId(String moduleId) { this.moduleId = moduleId; }
    public String getModuleName() { return moduleName; }
    public void setModuleName(String moduleName) { this.moduleName = moduleName; }
    /**
     * Uses the get prefix for a boolean. Both getMuted and isMuted are valid bean accessors, so a
     * rename could change how a mapper finds the property.
     */
    public boolean getMuted() { return muted; }
    public void setMuted(boolean muted) { this.muted = muted; }
    public String getStgId() { return stgId; }
    public void setStgId(String stgId) { this.stgId = stgId; }
    public String getStgName() { return stgName; }
    public void setStgName(String stgName) { this.stgName = stgName; }
    public boolean isUsePreStg() { return usePreStg; }
    public void setUsePreStg(boolean usePreStg) { this.usePreStg = usePreStg; }
    public boolean isAlgStrategy() { return algStrategy; }
    public void setAlgStrategy(boolean algStrategy) { this.algStrategy = algStrategy; }
    public HashMap<String, Double> getPredictEcpmMap() { return predictEcpmMap; }
    public void setPredictEcpmMap(HashMap<String, Double> predictEcpmMap) { this.predictEcpmMap = predictEcpmMap; }
    public String getPredictId() { return predictId; }
    public void setPredictId(String predictId) { this.predictId = predictId; }
    public int getFillAdTargetNum() { return fillAdTargetNum; }
    public void setFillAdTargetNum(int fillAdTargetNum) { this.fillAdTargetNum = fillAdTargetNum; }
    public double getBidEcpmLimit() { return bidEcpmLimit; }
    public void setBidEcpmLimit(double bidEcpmLimit) { this.bidEcpmLimit = bidEcpmLimit; }
    public int getEcpmLimit() { return ecpmLimit; }
    public void setEcpmLimit(int ecpmLimit) { this.ecpmLimit = ecpmLimit; }
    public int getShowLimit() { return showLimit; }
    public void setShowLimit(int showLimit) { this.showLimit = showLimit; }
    public int getAutoStrategyType() { return autoStrategyType; }
    public void setAutoStrategyType(int autoStrategyType) { this.autoStrategyType = autoStrategyType; }
    public String getAutoStrategyId() { return autoStrategyId; }
    public void setAutoStrategyId(String autoStrategyId) { this.autoStrategyId = autoStrategyId; }
    public String getIp() { return ip; }
    public void setIp(String ip) { this.ip = ip; }
    public int getBidStrategyType() { return bidStrategyType; }
    public void setBidStrategyType(int bidStrategyType) { this.bidStrategyType = bidStrategyType; }
    public boolean isConfigFromCache() { return configFromCache; }
    public void setConfigFromCache(boolean configFromCache) { this.configFromCache = configFromCache; }
    public boolean isLocalCacheConfig() { return localCacheConfig; }
    public void setLocalCacheConfig(boolean localCacheConfig) { this.localCacheConfig = localCacheConfig; }
    public String getUseLocalStgReason() { return useLocalStgReason; }
    public void setUseLocalStgReason(String useLocalStgReason) { this.useLocalStgReason = useLocalStgReason; }

    /** One ad source of a position: which platform's ad id to load, its type, style, sort and ecpm. */
    public static class PositionConfigItem {
        /**
         * AdLoader's constructor copies this into adId and all its platform id aliases (codeId,
         * placementId, unitId and the rest). With a null item they are all null.
         */
        private String adId;
        /**
         * AdLoader.getTitle returns this name, or null when the loader has no item.
         */
        private String adName;
        private String adPlatform;
        /**
         * Chooses the style view that AdLoader.bindActivity renders a native ad into. A loader
         * with no item uses style 0.
         */
        private int adStyle;
        /**
         * AdLoader.getAdType returns this value, or -1 when the loader has no item, so callers
         * cannot tell a -1 from the server apart from a missing item.
         */
        private int adType;
        /**
         * Copied into AdLoader.adTypeName when the loader is built.
         */
        private String adTypeName;
        private boolean openShare;
        /**
         * AdLoader's constructor copies this into its priority field, so a later change here does
         * not reach a loader that is already built.
         */
        private int priorityS;
        private int property;
        private boolean revealEcpm;
        private boolean shakeStatus;
        /**
         * Becomes the loader's starting ecpm and price. As a primitive it is 0.0 when unset, so a
         * loader with an item always starts with a non-null ecpm, while its hasPrice stays false
         * until updateEcpm runs.
         */
        private double thirdEcpm;
        private boolean useIcon;
        /**
         * AdLoader.getSubPriority (and its aliases getWeight and Il1I) reads this from the item on
         * each call, so unlike priorityS a later change here is seen. Without an item the result
         * is 0.
         */
        private int weightL;
        /**
         * AdLoader takes its starting price from thirdEcpm, not from this field.
         */
        private double ecpmPrice;
        private int maxShowCount;
        private String recordShowCountKey;
        private int adPositionType;
        private String adPositionID;
        private String adProductID;
        // the position's own settings, copied onto each of its sources
        private String vAdPosId;
        private String vadPosName;
        private String stgId;
        private String stgName;
        private String crowdId;
        private String moduleId;
        private String moduleName;
        private String cpAdPosId;
        private String adPosName;
        private String adPositionTypeName;
        /**
         * An int, matching the position's ecpmLimit rather than its double bidEcpmLimit.
         */
        private int ecpmLimit;
        private boolean muted;
        private String ip;
        private String autoStrategyId;
        /**
         * Only the position bean turns these two types into booleans (non-zero means true there);
         * the item keeps just the raw values.
         */
        private int autoStrategyType;
        private int bidStrategyType;

        /**
         * getAdId and adId() read the same field. adId() has no get prefix, so bean-based mappers
         * see only getAdId and setAdId, and AdLoader's constructor uses getAdId.
         */
        public String getAdId() { return adId; }
        public String adId() { return adId; }
        public void setAdId(String adId) { this.adId = adId; }
        public String getAdName() { return adName; }
        public void setAdName(String adName) { this.adName = adName; }
        public String getAdPlatform() { return adPlatform; }
        public void setAdPlatform(String adPlatform) { this.adPlatform = adPlatform; }
        public int getAdStyle() { return adStyle; }
        public void setAdStyle(int adStyle) { this.adStyle = adStyle; }
        public int getAdType() { return adType; }
        public void setAdType(int adType) { this.adType = adType; }
        public String getAdTypeName() { return adTypeName; }
        public void setAdTypeName(String adTypeName) { this.adTypeName = adTypeName; }
        public boolean isOpenShare() { return openShare; }
        public void setOpenShare(boolean openShare) { this.openShare = openShare; }
        public int getPriorityS() { return priorityS; }
        public void setPriorityS(int priorityS) { this.priorityS = priorityS; }
        public int getProperty() { return property; }
        public void setProperty(int property) { this.property = property; }
        public boolean isRevealEcpm() { return revealEcpm; }
        public void setRevealEcpm(boolean revealEcpm) { this.revealEcpm = revealEcpm; }
        public boolean isShakeStatus() { return shakeStatus; }
        public void setShakeStatus(boolean shakeStatus) { this.shakeStatus = shakeStatus; }
        public double getThirdEcpm() { return thirdEcpm; }
        public void setThirdEcpm(double thirdEcpm) { this.thirdEcpm = thirdEcpm; }
        public boolean isUseIcon() { return useIcon; }
        public void setUseIcon(boolean useIcon) { this.useIcon = useIcon; }
        public int getWeightL() { return weightL; }
        public void setWeightL(int weightL) { this.weightL = weightL; }
        public double getEcpmPrice() { return ecpmPrice; }
        public void setEcpmPrice(double ecpmPrice) { this.ecpmPrice = ecpmPrice; }
        public int getMaxShowCount() { return maxShowCount; }
        public void setMaxShowCount(int maxShowCount) { this.maxShowCount = maxShowCount; }
        public String getRecordShowCountKey() { return recordShowCountKey; }
        public void setRecordShowCountKey(String recordShowCountKey) { this.recordShowCountKey = recordShowCountKey; }
        public int getAdPositionType() { return adPositionType; }
        public void setAdPositionType(int adPositionType) { this.adPositionType = adPositionType; }
        public String getAdPositionID() { return adPositionID; }
        public void setAdPositionID(String adPositionID) { this.adPositionID = adPositionID; }
        public String getAdProductID() { return adProductID; }
        public void setAdProductID(String adProductID) { this.adProductID = adProductID; }
        public String getVAdPosId() { return vAdPosId; }
        public void setVAdPosId(String vAdPosId) { this.vAdPosId = vAdPosId; }
        public String getVadPosName() { return vadPosName; }
        public void setVadPosName(String vadPosName) { this.vadPosName = vadPosName; }
        public String getStgId() { return stgId; }
        public void setStgId(String stgId) { this.stgId = stgId; }
        public String getStgName() { return stgName; }
        public void setStgName(String stgName) { this.stgName = stgName; }
        public String getCrowdId() { return crowdId; }
        public void setCrowdId(String crowdId) { this.crowdId = crowdId; }
        public String getModuleId() { return moduleId; }
        public void setModuleId(String moduleId) { this.moduleId = moduleId; }
        public String getModuleName() { return moduleName; }
        public void setModuleName(String moduleName) { this.moduleName = moduleName; }
        public String getCpAdPosId() { return cpAdPosId; }
        public void setCpAdPosId(String cpAdPosId) { this.cpAdPosId = cpAdPosId; }
        public String getAdPosName() { return adPosName; }
        public void setAdPosName(String adPosName) { this.adPosName = adPosName; }
        public String getAdPositionTypeName() { return adPositionTypeName; }
        public void setAdPositionTypeName(String adPositionTypeName) { this.adPositionTypeName = adPositionTypeName; }
        public int getEcpmLimit() { return ecpmLimit; }
        public void setEcpmLimit(int ecpmLimit) { this.ecpmLimit = ecpmLimit; }
        public boolean getMuted() { return muted; }
        public void setMuted(boolean muted) { this.muted = muted; }
        public String getIp() { return ip; }
        public void setIp(String ip) { this.ip = ip; }
        public String getAutoStrategyId() { return autoStrategyId; }
        public void setAutoStrategyId(String autoStrategyId) { this.autoStrategyId = autoStrategyId; }
        public int getAutoStrategyType() { return autoStrategyType; }
        public void setAutoStrategyType(int autoStrategyType) { this.autoStrategyType = autoStrategyType; }
        public int getBidStrategyType() { return bidStrategyType; }
        public void setBidStrategyType(int bidStrategyType) { this.bidStrategyType = bidStrategyType; }
    }
}

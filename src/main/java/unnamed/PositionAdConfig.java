/*
 * Holds a position-level ad configuration that fastjson fills from JSON, each field mapped by the
 * name in its @JSONField annotation. Nested classes model per-ad-type timing, price pools, request
 * frequency rules, impression limits and risk thresholds. The deprecated PositionTypeLimit keeps
 * two limits as raw JSON strings and parses each lazily on first access, caching the result in a
 * private field. PositionAdType.createDefault supplies fixed timing values without any JSON.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PositionAdConfig
{
    public static final int STATUS_OFF = 0;
    public static final int STATUS_ON = 1;

    @JSONField(name ="positionAdTypeConfigs")
    public List<PositionAdType> positionAdTypeConfigs;

    @JSONField(name ="uploadMarkStatus")
    public int uploadMarkStatus;

    @JSONField(name ="ksMediaId")
    public String ksMediaId;
    @JSONField(name = "projectId")
    public String projectId;

    @JSONField(name = "wiPrice")
    public String wiPrice;

    @JSONField(name = "faPrice")
    public String faPrice;

    @JSONField(name = "basePoolConfigList")
    public List<PoolConfig>  basePoolConfigs; // 基础池
    @JSONField(name = "highPoolConfigList")
    public List<PoolConfig> highPoolConfigs; // 高价池
    @JSONField(name = "appSourceConfig")
    public String appSourceConfig;
    @JSONField(name = "isUserMustang")
    public boolean userMustang;

    /**
     * This nested object stays null when the JSON has no adReqFreqConfigDto key, so readers must
     * check before use.
     */
    @JSONField(name = "adReqFreqConfigDto")
    public AdReqFreqConfig adReqFreqConfig;

    /**
     * One entry per ad type; its int fields default to 0 when the JSON omits them.
     */
    public static class PositionAdType {
        @JSONField(name = "expireTime")
        public int expireTime;

        @JSONField(name = "id")
        @Deprecated
        public int id;

        @JSONField(name = "overTime")
        public int overTime;

        @JSONField(name = "adType")
        public int adType;


        /**
         * Builds an entry with expireTime 30 and overTime 5000, leaving adType and id at 0.
         */
        public static PositionAdType createDefault(){
            long startTime = System.currentTimeMillis();
            PositionAdType config = new PositionAdType();
            config.expireTime=30;
            config.overTime=5000;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed>1709280217709L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return config;
        }
    }

    public static class RiskShowEcpm {
        @JSONField(name = "riskEcpm")
        public double riskEcpm;
    }

    public int adPositionCount;
    public PositionCounter positionCount;
    @JSONField(name="riskShowEcpm")
    public RiskShowEcpm riskShowEcpm;

    /**
     * bidCacheTime and bidCacheLimit are primitive ints, so absent keys read as 0 rather than
     * null.
     */
    @JSONField(name="bidCacheTime")
    public int bidCacheTime;
    @JSONField(name="bidCacheLimit")
    public int bidCacheLimit;

    @JSONField(name="filterEventList")
    public List<String> filterEventList;

   @JSONField(name="ip")
    public String ip;

   @JSONField(name="closePositionList")
    public List<String> closePositions;

   /**
    * A boxed Integer, so unlike the int fields it is null when the key is missing; unboxing it
    * then throws NullPointerException.
    */
   @JSONField(name="uploadRate")
    public Integer uploadRate;
   @JSONField(name = "uploadMissPosition")
    public List<String> uploadMissPositions;
   @JSONField(name = "impressionLimits")
    public List<ImpressionLimit> impressionLimits;

    /**
     * Plain counters, a total plus one per platform, all starting at 0.
     */
    public static class PositionCounter {
        public int totalCount;
        public int gdtCount;
        public int csjCount;
        public int bdCount;
        public int ksCount;
    }


    public static class PoolConfig {
        @JSONField(name = "adType")
        public int adType;
        @JSONField(name = "positionId")
        public List<String> positionIds;
        @JSONField(name = "poolId")
        public String poolId;
    }

    /**
     * Ties an ad position type, kept as a string, to a list of per-platform limits.
     */
    public static final class ImpressionLimit {
        @JSONField(name = "adPositionType")
        public String adPositionType;

        @JSONField(name = "platformLimits")
        public List<PlatformLimit> platformLimits;

    }

    /**
     * Names one limited platform, whether bidding is limited for it and a limited time value.
     */
    public static final class PlatformLimit {
        @JSONField(name = "limitedBidding")
        public boolean limitedBidding;

        @JSONField(name = "limitedPlatform")
        public String limitedPlatform;

        @JSONField(name = "limitedTime")
        public int limitedTime;
    }

    public static class PositionEcpm {
        @JSONField(name="positionType")
        public int positionType;
        /**
         * Boxed Double, so a missing ecpm is null rather than 0.0.
         */
        @JSONField(name="ecpm")
        public Double ecpm;
    }
    /**
     * Mixes int status fields and boolean switches; fillAudience is declared as ArrayList, so
     * fastjson must build that concrete list type.
     */
    public static class AdReqFreqConfig {
        @JSONField(name="firstUnshowRecycleStatus")
        public int firstUnshowRecycleStatus;
        @JSONField(name="freqTime")
        public int freqTime;
        @JSONField(name="mergeStatus")
        public boolean mergeStatus;
        @JSONField(name="shareStatus")
        public boolean shareStatus;
        @JSONField(name="unusedSharePoolPositionList")
        public List<String> unusedSharePoolPositions;
        @JSONField(name = "bidCacheStatus")
        public boolean bidCacheStatus;
        @JSONField(name = "highPriceCacheTime")
        public int highPriceCacheTime;
        @JSONField(name="highPriceUnshowRecycleStatus")
        public int highPriceUnshowRecycleStatus ;
        @JSONField(name="highPriceUnShowRecycleFields")
        public List<PositionEcpm> highPriceUnshowRecycleFields;
        @JSONField(name="shareEcpm")
        public Double shareEcpm;
        @JSONField(name="freqAdIdCeil")
        public int freqAdIdCeil;
        @JSONField(name="fillAudience")
        public ArrayList<String> fillAudience;
        @JSONField(name="fillSkipRate")
        public int fillSkipRate;
        @JSONField(name="highPriceBackendNotify")
        public int highPriceBackendNotify;
        @JSONField(name="clientBid")
        public boolean clientBid;
    }

    /**
     * 针对每个广告位进行不同平台展示的限制
     */
    @Deprecated
    public static class PositionTypeLimit {

        @JSONField(name = "positionTypeLimitStatus")
        public int positionTypeLimitStatus;

        /**
         * Filled on the first call of getPositionTypeLimitMap and never cleared, so a later change
         * to positionTypeLimit is not picked up once parsed.
         */
        private Map<Integer, Integer> parsedPositionTypeLimit;


        @JSONField(name = "positionTypeLimit")
        public String positionTypeLimit;

        /**
         * Same caching for platformLimit, filled by getPlatformLimit.
         */
        private AdLimitCounts parsedPlatformLimit;


        @JSONField(name = "platformLimit")
        public String platformLimit;




        public boolean isLimitStatusOn() {
            long startTime = System.currentTimeMillis();
            // Any nonzero status counts as on: 2 or -1 both give true, only 0 gives false.
            boolean result = positionTypeLimitStatus != 0;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed>1709280217709L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        /**
         * 非线程安全，注意在外面加锁
         */
        public Map<Integer, Integer> getPositionTypeLimitMap() {
            long startTime = System.currentTimeMillis();
            // A null raw string returns null each time and leaves the cache empty.
            if(null==positionTypeLimit) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed>1709280217709L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return  null;
            }
            //非线程安全
            if (null==parsedPositionTypeLimit) {
                // Parses the JSON object into integer keys and values, so {"1":3} becomes a map
                // from 1 to 3.
                parsedPositionTypeLimit = JSON.parseObject(positionTypeLimit,new TypeReference<Map<Integer, Integer>>(){}.getType());
            };
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed>1709280217709L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return parsedPositionTypeLimit;
        }

        /**
         * Per-platform caps plus a total, read from the platformLimit JSON string.
         */
        public static class AdLimitCounts {
            @JSONField(name = "gdtLimit")
            public int gdtLimit;
            @JSONField(name = "csjLimit")
            public int csjLimit;
            @JSONField(name = "bdLimit")
            public int bdLimit;
            @JSONField(name = "ksLimit")
            public int ksLimit;
            @JSONField(name = "totalLimit")
            public int totalLimit;
        }

        /**
         * 非线程安全
         */
        public AdLimitCounts getPlatformLimit() {
            long startTime = System.currentTimeMillis();

            if (null==platformLimit) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed>1709280217709L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            // Parsed only once; later calls return the same AdLimitCounts instance, so changes one
            // caller makes to it are seen by every later caller.
            if (null == parsedPlatformLimit) {
                parsedPlatformLimit =JSON.parseObject(platformLimit, AdLimitCounts.class);
            }

            AdLimitCounts result = parsedPlatformLimit ;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed>1709280217709L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result ;
        }
    }

}

/*
 * Keeps a time-based cache rule for ad loaders: loadConfig builds a lookup from position type to
 * platform name to a limit rule, recordLoadTime stamps a loader id with the elapsed-realtime
 * clock, and isWithinCacheTime compares the time since that stamp with the seconds returned by
 * getCacheDuration. All state sits in two static maps shared by every caller, so loadConfig has to
 * run before lookups can find anything. Until then, or after a null or empty config, every
 * duration lookup yields null. hasConfig reuses the same lookup with logging turned off.
 */
package unnamed;

import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdCacheManager {
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});


    /**
     * Loader id to the SystemClock.elapsedRealtime() value of its latest recorded load; a repeat
     * record for the same id overwrites the earlier time.
     */
    private static final Map<String, Long> lastLoadTimes = new HashMap<>();
    /**
     * Position type, as a string, to a map from platform name to that platform's limit rule;
     * rebuilt from scratch by each loadConfig call.
     */
    private static final Map<String, Map<String, PositionAdConfig.PlatformLimit>> adConfigs = new HashMap<>();

    /**
     * Returns false when no load was recorded for the loader's id. Otherwise it checks whether the
     * time since the recorded load is at most the configured duration; a null duration counts as 0
     * ms, so the result is then true only if no time has passed.
     */
    public static boolean isWithinCacheTime(AdLoader ad) {
        long l = System.currentTimeMillis();
        Long lastLoadTime = lastLoadTimes.get(ad.getLoaderId());
        if (lastLoadTime == null) {
            LogUtils2.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ad.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ad.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ad.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long l2 = System.currentTimeMillis();
            long l3 = l2 - l;
            if (l3 > 1709280217678L) {
                System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        Integer cacheDuration = getCacheDuration(ad, true);
        long cacheDurationMillis = cacheDuration != null ? cacheDuration * 1000L : 0;
        // Uses the same clock as recordLoadTime, so the difference is not affected by wall-clock
        // changes and keeps counting during deep sleep.
        long currentTime = SystemClock.elapsedRealtime();
        // The bound is inclusive. Example: a 30-second rule gives 30000 ms; a load 12000 ms ago
        // passes (12000 <= 30000), while one 31000 ms ago fails.
        boolean isWithinCacheTime = (currentTime - lastLoadTime) <= cacheDurationMillis;
        LogUtils2.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ad.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ad.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ad.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + (currentTime - lastLoadTime) + StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheDurationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}) + isWithinCacheTime);
        long l4 = System.currentTimeMillis();
        long l5 = l4 - l;
        if (l5 > 1709280217678L) {
            System.out.println(l5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isWithinCacheTime;
    }

    // Returns the configured cache time in seconds, or null when no rule applies.
    public static Integer getCacheDuration(AdLoader ad, boolean log) {
        // Checks run in order and the first miss returns null: no config at all, no map for the
        // position, no rule for the platform, or a bidding ad under a rule that does not cover
        // bidding.
        long l = System.currentTimeMillis();
        if (isConfigEmpty()) {
            if (log)
                LogUtils2.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + ad.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ad.getLoaderId());
            long l2 = System.currentTimeMillis();
            long l3 = l2 - l;
            if (l3 > 1709280217678L) {
                System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Converted to a string because loadConfig keys adConfigs by the string adPositionType of
        // each impression limit.
        String adPositionType = String.valueOf(ad.getAdPositionType());
        String platformName = ad.getSource().getPlatformName();
        // True for either bidding mode; such ads only get a duration when the matched rule has
        // limitedBidding set.
        boolean dynamicLoadSwitch = ad.isBidding() || ad.isMultiBidding();

        Map<String, PositionAdConfig.PlatformLimit> map = adConfigs.get(adPositionType);
        if (map == null || map.size() == 0) {
            if (log)
                LogUtils2.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + ad.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ad.getLoaderId());
            long l2 = System.currentTimeMillis();
            long l3 = l2 - l;
            if (l3 > 1709280217678L) {
                System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Matched against the rule's limitedPlatform, since loadConfig keys each inner map by that
        // field.
        PositionAdConfig.PlatformLimit ruleLimit = map.get(platformName);
        if (ruleLimit == null) {
            if (log)
                LogUtils2.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + platformName + StringDecoder.decode(new byte[]{}, new byte[]{}) + ad.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ad.getLoaderId());
            long l2 = System.currentTimeMillis();
            long l3 = l2 - l;
            if (l3 > 1709280217678L) {
                System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (!ruleLimit.limitedBidding && dynamicLoadSwitch) {
            if (log)
                LogUtils2.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + platformName + StringDecoder.decode(new byte[]{}, new byte[]{}) + ad.getLoaderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ad.getLoaderId());
            long l2 = System.currentTimeMillis();
            long l3 = l2 - l;
            if (l3 > 1709280217678L) {
                System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else {
            if (log)
                LogUtils2.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPositionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + platformName + StringDecoder.decode(new byte[]{}, new byte[]{}) + ruleLimit.limitedTime + StringDecoder.decode(new byte[]{}, new byte[]{}) + ad.getLoaderName());
            // limitedTime is returned as is, so a rule whose limitedTime is null also yields null,
            // and hasConfig reports false for that ad.
            Integer limitedTime = ruleLimit.limitedTime;
            long l2 = System.currentTimeMillis();
            long l3 = l2 - l;
            if (l3 > 1709280217678L) {
                System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return limitedTime;
        }
    }

    /**
     * Stores the current elapsed-realtime value under the loader's id for isWithinCacheTime to
     * compare against; loaders sharing an id share one entry.
     */
    public static void recordLoadTime(AdLoader ad) {
        long l = System.currentTimeMillis();
        String key = ad.getLoaderId();
        lastLoadTimes.put(key, SystemClock.elapsedRealtime());
        long l2 = System.currentTimeMillis();
        long l3 = l2 - l;
        if (l3 > 1709280217678L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replaces all rules: the map is cleared first, so a null config or one without impression
     * limits leaves no rules and every lookup returns null. Each limit's platformLimits list must
     * be non-null because the loop reads it without a check. A repeated position type, or a
     * repeated platform within one position, keeps the last entry.
     */
    public static void loadConfig(PositionAdConfig config) {
        long l = System.currentTimeMillis();
        LogUtils2.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

        adConfigs.clear();
        if (config != null) {
            List<PositionAdConfig.ImpressionLimit> impressionLimits = config.impressionLimits;
            if (impressionLimits != null) {
                for (PositionAdConfig.ImpressionLimit limit : impressionLimits) {
                    Map<String, PositionAdConfig.PlatformLimit> map = new HashMap<>();
                    for (PositionAdConfig.PlatformLimit ruleLimit : limit.platformLimits) {
                        map.put(ruleLimit.limitedPlatform, ruleLimit);
                    }
                    LogUtils2.debugChunked(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + limit.adPositionType);
                    adConfigs.put(limit.adPositionType, map);
                }
            }
        }
        long l2 = System.currentTimeMillis();
        long l3 = l2 - l;
        if (l3 > 1709280217678L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True only when getCacheDuration finds a matching rule with a non-null time for this ad;
     * logging is off so the check writes nothing.
     */
    public static boolean hasConfig(AdLoader ad) {
        long l = System.currentTimeMillis();
        boolean hasConfig = getCacheDuration(ad, false) != null;
        long l2 = System.currentTimeMillis();
        long l3 = l2 - l;
        if (l3 > 1709280217678L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasConfig;
    }

    /**
     * True before the first loadConfig and after one that added no position.
     */
    private static boolean isConfigEmpty() {
        long l = System.currentTimeMillis();
        boolean isConfigEmpty = adConfigs.size() == 0;
        long l2 = System.currentTimeMillis();
        long l3 = l2 - l;
        if (l3 > 1709280217678L) {
            System.out.println(l3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isConfigEmpty;
    }
}

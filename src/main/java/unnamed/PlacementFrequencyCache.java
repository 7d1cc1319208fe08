/*
 * Decides whether an ad placement may be shown, using per-placement rules supplied as a JSON array
 * and kept in an MMKV store. updateRules parses new rules into memory at once and writes the raw
 * string to storage on a background executor, while getPlacementRules lazily parses the stored
 * string on first need. Parsing keeps only rules with a user group that CheckCodec accepts, keyed
 * by placement id. canShow then checks the account's age in days and the app launch count against
 * the matched rule's limits. The cache is a process-wide singleton reached through getInstance.
 */
package unnamed;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.TimeUtils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlacementFrequencyCache {

    /**
     * One JSON rule entry; fastjson fills the public fields by the names given in the annotations.
     */
    public static class PlacementRule {
        @JSONField(name = "adPlacement")
        public String adPlacement;
        @JSONField(name = "userGroup")
        public String userGroup;
        @JSONField(name = "dayAndTimes")
        public String dayAndTimes;

        /**
         * Returns an empty array when userGroup is null, so such a rule never matches in
         * parseRules; otherwise splits by the decoded separator.
         */
        public String[] splitUserGroups() {
            String[] split = new String[0];
            if (userGroup == null) return split;
            split = userGroup.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return split;
        }
    }

    public static PlacementFrequencyCache getInstance()   {
        return InstanceHolder.getInstance();
    }

    private PlacementFrequencyCache() { }

    /**
     * Holder idiom: the JVM initializes this class once, on first use, so INSTANCE is created
     * lazily without explicit locking.
     */
    public static final class InstanceHolder {
        private static final PlacementFrequencyCache INSTANCE = new PlacementFrequencyCache();

        private InstanceHolder() { }

        public static PlacementFrequencyCache getInstance() {
            return INSTANCE;
        }
    }

    private final static String LOG_TAG =
            StringDecoder.decode(new byte[]{}, new byte[]{})
                    + PlacementFrequencyCache.class.getSimpleName();
    private final static String CACHE_KEY =
            StringDecoder.decode(new byte[]{}, new byte[]{});
    private final static String TAG_PREFIX =
            StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Named MMKV instance obtained from MmkvManager that holds the raw rules string under
     * CACHE_KEY.
     */
    private final MMKV storage = MmkvManager.getInstance()
            .getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));

    /**
     * Parsed rules keyed by adPlacement; stays null until a parse produces a map, so
     * getPlacementRules retries parsing from storage on every call until then.
     */
    private Map<String, PlacementRule> placementRules = null;

    private Map<String, PlacementRule> getPlacementRules() {
        if (placementRules == null) {
            // A missing key yields the empty default; whatever parseRules leaves, possibly still
            // null, is returned.
            this.parseRules(storage.decodeString(CACHE_KEY, ""));
        }

        return placementRules;
    }

    // Keeps only the rules whose user groups match the current user
    private void parseRules(String rulesString) {
        // Without a device identifier the method returns early and leaves placementRules
        // unchanged, so a previously parsed map stays in place.
        String did = DeviceInfoHelper.getDeviceIdentifier(AppHelper.getApplication());
        if (TextUtils.isEmpty(did)) return;

        if (rulesString != null) {
            try {
                // Any parse or matching failure is swallowed by the catch below, again leaving
                // placementRules as it was when the exception occurred.
                List<PlacementRule> sourceRules = (List<PlacementRule>) JSON.parseArray(rulesString, PlacementRule.class);
                if (sourceRules != null) {
                    // A fresh map replaces the old one, so rules from an earlier update are
                    // dropped even if none of the new ones match.
                    placementRules = new HashMap<>();
                    for (PlacementRule r : sourceRules) {
                        for (String ug : r.splitUserGroups()) {
                            // A rule is stored once per matching group; several matching groups
                            // rewrite the same key with the same rule, and if two rules share an
                            // adPlacement the later one in the array wins.
                            if (CheckCodec.containsCurrentCheck(ug)) {
                                placementRules.put(r.adPlacement, r);
                            }
                        }
                    }
                }

            } catch (Exception e) {}
        }
    }

    /**
     * Returns true only when a rule exists for the placement, the account is younger than its day
     * limit, and either the launch limit is -1 or the launch count is at most that limit; every
     * other path, including malformed rule data, returns false.
     */
    public boolean canShow(String adPlacementId) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String checkMessage = adPlacementId + StringDecoder.decode(new byte[]{}, new byte[]{});
        boolean allow;
        Map<String, PlacementRule> rules = getPlacementRules();

        // No parsed rules, for example nothing stored, no device id or invalid JSON, denies every
        // placement.
        if (rules == null) {
            String reasonMessage = adPlacementId + StringDecoder.decode(new byte[]{}, new byte[]{});
            allow = false;
            String resultMessage = adPlacementId + StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return allow;
        }
        if (rules.isEmpty()) {
            String reasonMessage = adPlacementId + StringDecoder.decode(new byte[]{}, new byte[]{});
            allow = false;
            String resultMessage = adPlacementId + StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return allow;
        }

        if (rules.containsKey(adPlacementId)) {
            PlacementRule rule = rules.get(adPlacementId);
            if (null != rule) {
                String ruleMessage = adPlacementId + StringDecoder.decode(new byte[]{}, new byte[]{});
                String dayAndTimes = rule.dayAndTimes;
                try {
                    // dayAndTimes holds the day limit and the launch limit; a launch limit of -1 means no limit
                    String[] nt = dayAndTimes.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Both parts must parse as ints: a missing second part, a non-numeric part or
                    // a null dayAndTimes throws, and the catch below turns that into false.
                    int needDays = Integer.parseInt(nt[0]);
                    int times = Integer.parseInt(nt[1]);
                    String needDaysMessage = adPlacementId
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + needDays;
                    String timesMessage = adPlacementId + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + times;

                    UserInfo2 userInfo = ComponentManager.Companion.getInstance().getUserProvider().getUserInfo();
                    long userCreateTime;
                    long currentTime = System.currentTimeMillis();
                    // With no user info the creation time is now, so the account counts as 0 days
                    // old and passes any positive day limit.
                    if (userInfo != null) {
                        userCreateTime = userInfo.createTime;
                    } else {
                        userCreateTime = currentTime;
                    }

                    // Day span between now and account creation as computed by TimeUtils; for
                    // example an account created 3 days ago with needDays 7 gives 3, so checking
                    // continues.
                    long installDays =
                            TimeUtils.getTimeSpan(System.currentTimeMillis(), userCreateTime, TimeConstants.DAY);
                    String installDaysMessage = adPlacementId + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + installDays
                            + StringDecoder.decode(new byte[]{}, new byte[]{});
                    // The day limit is an upper bound: the placement is shown only while the
                    // account is younger than needDays, so needDays 0 always denies.
                    if (installDays >= needDays) {
                        allow = false;
                        String reasonMessage = adPlacementId
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + installDays;
                        String resultMessage = adPlacementId + StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        return allow;
                    }

                    String daysMessage = adPlacementId
                            + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + installDays;
                    // A launch limit of -1 disables the launch check, so an account young enough
                    // is allowed whatever the launch count.
                    if (times == -1) {
                        allow = true;
                        String reasonMessage = adPlacementId
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + times;
                        String resultMessage = adPlacementId + StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        return allow;
                    }

                    // Launch count from AppSettings, compared inclusively: with times 5, counts 0
                    // through 5 allow and 6 denies.
                    long appUseDays = AppSettings.getLaunchCount();
                    String appUseDaysMessage =
                            adPlacementId
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + appUseDays
                                    + StringDecoder.decode(new byte[]{}, new byte[]{});
                    if (appUseDays <= times) {
                        allow = true;
                        String reasonMessage =
                                adPlacementId +
                                        StringDecoder.decode(new byte[]{}, new byte[]{})
                                        +
                                        times;
                        String resultMessage = adPlacementId
                                + StringDecoder.decode(new byte[]{}, new byte[]{});
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        return allow;
                    }

                    allow = false;
                    String reasonMessage =
                            adPlacementId +
                                    StringDecoder.decode(new byte[]{}, new byte[]{})
                                    +
                                    installDays;
                    String resultMessage =
                            adPlacementId + StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    return allow;

                } catch (Exception e) {
                    String errorMessage = adPlacementId + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + e.toString();
                    allow = false;
                    String resultMessage = adPlacementId + StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    return allow;
                }

            } else {
                String reasonMessage =
                        adPlacementId + StringDecoder.decode(new byte[]{}, new byte[]{});
                allow = false;
                String resultMessage = adPlacementId + StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return allow;
            }
        }

        // Placements with no matching rule are denied by default.
        String reasonMessage = adPlacementId
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        allow = false;
        String resultMessage = adPlacementId + StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});

        return allow;
    }

    /**
     * Storage errors are ignored; the in-memory rules set by updateRules stay in effect either
     * way.
     */
    private void saveToCache(final String rulesString) {
        try {
            storage.encode(CACHE_KEY, rulesString);
        } catch (Exception e) { }
    }

    /**
     * Null or empty input is ignored, leaving memory and storage unchanged. Parsing runs on the
     * caller's thread before the save is queued, so canShow sees the new rules at once; the string
     * is saved even if parsing fails or matches nothing, and is parsed again from storage after a
     * restart.
     */
    public void updateRules(String rulesString) {
        if (!TextUtils.isEmpty(rulesString)) {
            this.parseRules(rulesString);

            BackgroundExecutor2.getInstance().execute(() -> {
                saveToCache(rulesString);
            });
        }
    }
}

/*
 * Plain data model for a user's account state, filled by fastjson through explicit @JSONField key
 * names. It holds tickets, level and experience, ad and drama config, membership goods, balance
 * and withdrawal records, and viewing statistics, each as a nested static class. The only logic is
 * in MemberGoods, whose pay-type helpers read its payTypes list together with mutable static
 * constants, and in BalanceRatioConfig.toString. Fields with initializers keep those values when
 * the JSON omits their key, so such lists start out empty rather than null.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class UserData {
    public static final String STRING_3;
    public static final String STRING_5;
    public static final String STRING_4;
    public static final String STRING_1;
    public static final String STRING_2;

    static {
        STRING_3 = StringDecoder.decode(new byte[]{}, new byte[]{});
        STRING_5 = StringDecoder.decode(new byte[]{}, new byte[]{});
        STRING_4 = StringDecoder.decode(new byte[]{}, new byte[]{});
        STRING_1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        STRING_2 = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @JSONField(name = "totalMovieTicket")
    public int totalMovieTicket;
    @JSONField(name = "userLevel")
    public int userLevel;
    @JSONField(name = "currTime")
    public long currTime;
    @JSONField(name = "userExp")
    public long userExp;
    @JSONField(name = "highEcpmJudgeList")
    public List<HighEcpmJudgeItem> highEcpmJudgeList;
    /**
     * IntRange carries no annotations, so its JSON objects bind by the public field names start
     * and end.
     */
    @JSONField(name = "everydayTasks")
    public List<IntRange> everydayTasks;
    @JSONField(name = "realUserMode")
    public String realUserMode;
    @JSONField(name = "userStatisticalData")
    public UserStatistics userStatisticalData;
    @JSONField(name = "newUser")
    public boolean newUser;
    @JSONField(name = "withdrawInfos")
    public List<WithdrawInfo> withdrawInfos;
    @JSONField(name = "lotteryAndLevelWithdrawVersion")
    public int lotteryAndLevelWithdrawVersion;
    @JSONField(name = "userMode")
    public String userMode;
    @JSONField(name = "highEcpmComparePre")
    public HighEcpmCompare highEcpmComparePre;
    @JSONField(name = "userCtime")
    public long userCtime;
    @JSONField(name = "activityChannel")
    public int activityChannel;
    @JSONField(name = "fastAdConfig")
    public FastAdConfig fastAdConfig;
    @JSONField(name = "firstUnlockAwardStatus")
    public int firstUnlockAwardStatus;
    @JSONField(name = "memberInfo")
    public MemberInfo memberInfo;
    @JSONField(name = "withdrawGuide")
    public int withdrawGuide;
    @JSONField(name = "balanceInfo")
    public BalanceInfo balanceInfo;
    @JSONField(name = "currMovieTicket")
    public int currMovieTicket;
    @JSONField(name = "userGroupPlus")
    public int userGroupPlus;
    @JSONField(name = "configInfo")
    public ConfigInfo configInfo;

    /**
     * Defaults to 1 rather than 0 when the key is absent.
     */
    @JSONField(
            name = "dramaSourceType"
    )
    public int dramaSourceType = 1;
    /**
     * Starts as an empty list, so a payload without this key still gives an iterable list.
     */
    @JSONField(
            name = "viewDramaDetails"
    )
    public List<UserData.ViewDramaDetail> viewDramaDetails = new ArrayList<>();
    /**
     * -1 is the value kept when the key is absent; ViewDramaDetail has its own viewOrder with the
     * same default.
     */
    @JSONField(
            name = "viewOrder"
    )
    public int viewOrder = -1;

    /**
     * One withdrawal option: the amount is kept as a string, and withdrawConditions lists the
     * targets tied to it.
     */
    public static class WithdrawInfo {
        @JSONField(name = "withdrawStatus")
        public int withdrawStatus;
        @JSONField(name = "amount")
        public String amount;
        @JSONField(name = "withdrawConditions")
        public List<WithdrawCondition> withdrawConditions;
        @JSONField(name = "withdrawId")
        public String withdrawId;
        /**
         * Integer used to rank options; nothing here sorts by it.
         */
        @JSONField(name = "ord")
        public int ord;
        @JSONField(name = "type")
        public int type;

        /**
         * A single condition: a type code with its numeric target, plus a lastShow int.
         */
        public static class WithdrawCondition {
            @JSONField(name = "targetNum")
            public int targetNum;
            @JSONField(name = "lastShow")
            public int lastShow;
            @JSONField(name = "conditionType")
            public int conditionType;
        }
    }

    /**
     * Membership data; carouselDramas reuses ConfigInfo.RecommendDramaConfig, so both lists share
     * one JSON shape.
     */
    public static class MemberInfo {
        @JSONField(name = "memberGoodsConfigs")
        public List<MemberGoods> memberGoodsConfigs;
        @JSONField(name = "userMemberInfo")
        public UserMemberInfo userMemberInfo;
        @JSONField(name = "carouselDramas")
        public List<ConfigInfo.RecommendDramaConfig> carouselDramas;

        /**
         * One purchasable membership product; prices such as unitPrice, firstPrice and
         * originalPrice are strings, while pay types are ints.
         */
        public static class MemberGoods {
            /**
             * SECOND_PAY_TYPE and PAY_TYPE are mutable statics read at call time, so reassigning
             * either one changes the helper results for every instance at once.
             */
            public static int SECOND_PAY_TYPE = 2;
            public static final int VALUE_1 = 1;
            public static int PAY_TYPE = 1;

            public static final int VALUE_10 = 10;
            public static final int VALUE_20 = 20;
            public static int VALUE_4 = 4;
            public static int VALUE_8 = 8;

            @JSONField(name = "firstDeductionType")
            public int firstDeductionType;
            @JSONField(name = "sdkVersionShow")
            public String sdkVersionShow;
            @JSONField(name = "showCommodityName")
            public String showCommodityName;
            @JSONField(name = "remark")
            public String remark;
            @JSONField(name = "subDesc")
            public String subDesc;
            @JSONField(name = "payType")
            public int payType;
            @JSONField(name = "shelveStatus")
            public String shelveStatus;
            @JSONField(name = "prdId")
            public String prdId;
            @JSONField(name = "icon")
            public String icon;
            @JSONField(name = "commodityProperty")
            public String commodityProperty;
            @JSONField(name = "merchantSubjectName")
            public String merchantSubjectName;
            @JSONField(name = "status")
            public String status;
            @JSONField(name = "prdName")
            public String prdName;
            @JSONField(name = "tips")
            public String tips;
            @JSONField(name = "defaultPayType")
            public int defaultPayType;
            @JSONField(name = "unitPrice")
            public String unitPrice;
            @JSONField(name = "firstPeriod")
            public int firstPeriod;
            @JSONField(name = "firstDeductionTime")
            public int firstDeductionTime;
            @JSONField(name = "timeliness")
            public String timeliness;
            @JSONField(name = "firstPrice")
            public String firstPrice;
            /**
             * Offered pay types; all three helpers below read this list, and the two supports
             * methods skip null elements.
             */
            @JSONField(name = "payTypes")
            public List<Integer> payTypes;
            @JSONField(name = "expireTime")
            public long expireTime;
            @JSONField(name = "originalPrice")
            public String originalPrice;
            @JSONField(name = "commodityName")
            public String commodityName;
            @JSONField(name = "firstPeriodType")
            public int firstPeriodType;
            @JSONField(name = "commodityId")
            public String commodityId;
            @JSONField(name = "memberDay")
            public int memberDay;
            @JSONField(name = "mchid")
            public String mchid;
            @JSONField(name = "memberType")
            public int memberType;
            @JSONField(name = "configInfo")
            public String configInfo;

            /**
             * True when any non-null entry equals PAY_TYPE. With PAY_TYPE 1, the list [2, 1] gives
             * true, [2] gives false, and a null or empty list gives false. The null check comes
             * before v == PAY_TYPE because that comparison unboxes v.
             */
            public boolean supportsPayType() {
                if (payTypes != null && !payTypes.isEmpty()) {
                    for (Integer v : payTypes) {
                        if (v != null && v == PAY_TYPE) return true;
                    }
                }
                return false;
            }

            // The default pay type if it is offered, otherwise the first offered one, otherwise 0
            public int resolvePayType() {
                // contains boxes defaultPayType and compares with Integer.equals. With payTypes
                // [1, 2], defaultPayType 2 returns 2, while 3 or 0 falls through and returns the
                // first entry, 1.
                if (defaultPayType > 0 && payTypes != null && payTypes.contains(defaultPayType)) {
                    return defaultPayType;
                }
                if (payTypes != null && !payTypes.isEmpty()) {
                    return payTypes.get(0);
                }
                return 0;
            }

            /**
             * Same scan as supportsPayType, matched against SECOND_PAY_TYPE: with the value 2, [1,
             * 2] gives true and [1] gives false.
             */
            public boolean supportsSecondPayType() {
                if (payTypes != null && !payTypes.isEmpty()) {
                    for (Integer v : payTypes) {
                        if (v != null && v == SECOND_PAY_TYPE) return true;
                    }
                }
                return false;
            }
        }

        /**
         * The user's current membership: startTime and expireTime as longs, with payTimes counting
         * payments.
         */
        public static class UserMemberInfo {
            @JSONField(name = "preOrderId")
            public String preOrderId;
            @JSONField(name = "memberDay")
            public int memberDay;
            @JSONField(name = "startTime")
            public long startTime;
            @JSONField(name = "payTimes")
            public int payTimes;
            @JSONField(name = "memberType")
            public int memberType;
            @JSONField(name = "expireTime")
            public long expireTime;
        }
    }

    /**
     * Balance figures are doubles, while showBalance is a separate string.
     */
    public static class BalanceInfo {
        @JSONField(name = "userWithdrawInfo")
        public WithdrawStatus userWithdrawInfo;
        @JSONField(name = "withdrawBalanceRatioConfigs")
        public List<BalanceRatioConfig> withdrawBalanceRatioConfigs;
        @JSONField(name = "totalBalance")
        public double totalBalance;
        @JSONField(name = "balance")
        public double balance;
        @JSONField(name = "withdrawMinMoney")
        public double withdrawMinMoney;
        @JSONField(name = "adTimes")
        public int adTimes;
        @JSONField(name = "cashbackRate")
        public double cashbackRate;
        @JSONField(name = "addTimes")
        public int addTimes;
        /**
         * Pairs of ad-view counts and red-packet rates, kept in the order the JSON gives them.
         */
        @JSONField(name = "adTimesRedpackRateReverses")
        public List<RedpackRateReverse> adTimesRedpackRateReverses;
        @JSONField(name = "balanceVersion")
        public int balanceVersion;
        @JSONField(name = "expireTime")
        public long expireTime;
        @JSONField(name = "showBalance")
        public String showBalance;
        @JSONField(name = "effectTime")
        public long effectTime;

        /**
         * Withdraw and cashback ratios for the level range startLv to endLv, both stored as long.
         */
        public static class BalanceRatioConfig {
            @JSONField(name = "cashbackRatio")
            public double cashbackRatio;
            @JSONField(name = "endLv")
            public long endLv;
            @JSONField(name = "configId")
            public int configId;
            @JSONField(name = "noWithdrawAllUpgrade")
            public int noWithdrawAllUpgrade;
            @JSONField(name = "withdrawRatio")
            public double withdrawRatio;
            @JSONField(name = "startLv")
            public long startLv;

            /**
             * Joins decoded labels with startLv, endLv, withdrawRatio, noWithdrawAllUpgrade,
             * cashbackRatio and configId in that order, closing with "}". The doubles print
             * through Java's default formatting, so 0.5 appears as 0.5 and 1 as 1.0.
             */
            @Override
            public String toString() {
                return StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        startLv +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        endLv +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        withdrawRatio +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        noWithdrawAllUpgrade +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        cashbackRatio +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        configId +
                        "}";
            }
        }

        /**
         * redpackRate is a string, while adTimes is a long here but an int in BalanceInfo.
         */
        public static class RedpackRateReverse {
            @JSONField(name = "redpackRate")
            public String redpackRate;
            @JSONField(name = "adTimes")
            public long adTimes;
        }

        /**
         * Withdrawal counters as ints, money amounts and limits as strings, and ratios as doubles.
         */
        public static class WithdrawStatus {
            @JSONField(name = "reachMinWithdrawTimes")
            public int reachMinWithdrawTimes;
            @JSONField(name = "configMinAllWithdrawMoney")
            public String configMinAllWithdrawMoney;
            @JSONField(name = "todayWithdrawMoney")
            public String todayWithdrawMoney;
            @JSONField(name = "configId")
            public int configId;
            @JSONField(name = "todayWithdrawMoneyLimit")
            public String todayWithdrawMoneyLimit;
            @JSONField(name = "configAllWithdrawTimes")
            public int configAllWithdrawTimes;
            @JSONField(name = "reachConfigAllWithdrawTimes")
            public int reachConfigAllWithdrawTimes;
            @JSONField(name = "withdrawTimes")
            public int withdrawTimes;
            @JSONField(name = "withdrawRatio")
            public double withdrawRatio;
            @JSONField(name = "todayWithdrawTimes")
            public int todayWithdrawTimes;
            @JSONField(name = "configVersion")
            public int configVersion;
            @JSONField(name = "withdrawMoney")
            public String withdrawMoney;
            /**
             * Double.MIN_VALUE is the smallest positive double, about 4.9E-324, and not a negative
             * number. It remains when the key is absent and compares greater than 0.0.
             */
            @JSONField(name = "cashbackRatio")
            public double cashbackRatio = Double.MIN_VALUE;
        }
    }

    /**
     * Per-drama viewing progress keyed by the string id, with unlocked and finished episodes held
     * as string lists.
     */
    public static class ViewDramaDetail {
        @JSONField(
                name = "lastViewNo"
        )
        public int lastViewNo;
        @JSONField(
                name = "lastViewTime"
        )
        public String lastViewTime;
        @JSONField(
                name = "id"
        )
        public String id;
        /**
         * -1 when the key is absent, which no episode number here reaches.
         */
        @JSONField(
                name = "receiveFinishAwardNo"
        )
        public int receiveFinishAwardNo = -1;
        @JSONField(
                name = "unLockEpisodes"
        )
        public List<String> unLockEpisodes = new ArrayList<>();
        @JSONField(
                name = "finishEpisodes"
        )
        public List<String> finishEpisodes = new ArrayList<>();
        /**
         * Defaults to -1 like UserData.viewOrder, but each drama carries its own value.
         */
        @JSONField(
                name = "viewOrder"
        )
        public int viewOrder = -1;
    }

    /**
     * Paired today and total counters for tickets and episodes; dataTime is a long timestamp
     * field.
     */
    public static class UserStatistics {
        @JSONField(name = "totalAddTicketTimes")
        public int totalAddTicketTimes;
        @JSONField(name = "todayAddTicketTimes")
        public int todayAddTicketTimes;
        @JSONField(name = "totalViewEpisode")
        public int totalViewEpisode;
        @JSONField(name = "todayViewEpisode")
        public int todayViewEpisode;
        @JSONField(name = "todayFinishViewEpisode")
        public int todayFinishViewEpisode;
        @JSONField(name = "dataTime")
        public long dataTime;
        @JSONField(name = "totalFinishViewEpisode")
        public int totalFinishViewEpisode;
        @JSONField(name = "dramaSourceType")
        public int dramaSourceType;
        /**
         * Stored as a double, while rechargeCount is a plain int count.
         */
        @JSONField(name = "totalRechargeAmount")
        public double totalRechargeAmount;
        @JSONField(name = "rechargeCount")
        public int rechargeCount;
    }

    /**
     * Server config: minEcpm and maxBalanceAward arrive as strings, the per-episode award and
     * finish ratio as doubles, and both list fields start empty.
     */
    public static class ConfigInfo {
        @JSONField(name = "maxBalanceAward")
        public String maxBalanceAward;
        @JSONField(name = "unlockEpisodeConfigInfo")
        public UnlockEpisodeConfig unlockEpisodeConfigInfo;
        @JSONField(name = "globalAdAwardTicket")
        public int globalAdAwardTicket;
        @JSONField(name = "lvConfigs")
        public List<LvConfig> lvConfigs;
        @JSONField(name = "minEcpm")
        public String minEcpm;
        @JSONField(name = "episodeBalanceAward")
        public double episodeBalanceAward;
        @JSONField(name = "viewFinishEpisodeRatio")
        public double viewFinishEpisodeRatio;
        @JSONField(name = "dramaTypeConfigs")
        public List<DramaTypeConfig> dramaTypeConfigs = new ArrayList<>();
        @JSONField(name = "recommendDramaConfigs")
        public List<RecommendDramaConfig> recommendDramaConfigs = new ArrayList<>();

        /**
         * A recommended drama; id is a String here, while SpecialUnlockConfig.id is a long.
         */
        public static class RecommendDramaConfig {
            @JSONField(name = "dramaName")
            public String dramaName;
            @JSONField(name = "id")
            public String id;
            @JSONField(name = "heatNum")
            public long heatNum;
            @JSONField(name = "coverUrl")
            public String coverUrl;
            @JSONField(name = "recommendation")
            public String recommendation;
            @JSONField(name = "center")
            public int center;
        }

        /**
         * A drama category: type and ord are ints, specialIdxConfigs pins entries to positions,
         * and excludeIds lists string ids.
         */
        public static class DramaTypeConfig {
            @JSONField(name = "typeName")
            public String typeName;
            @JSONField(name = "type")
            public int type;
            @JSONField(name = "ord")
            public int ord;
            @JSONField(name = "specialIdxConfigs")
            public List<SpecialIdxConfig> specialIdxConfigs = new ArrayList<>();
            @JSONField(name = "excludeIds")
            public List<String> excludeIds = new ArrayList<>();

            /**
             * Places drama id at position idx, with a heat number and heat type.
             */
            public static class SpecialIdxConfig {
                @JSONField(name = "idx")
                public int idx;
                @JSONField(name = "heatNum")
                public long heatNum;
                @JSONField(name = "heatType")
                public int heatType;
                @JSONField(name = "id")
                public String id;
            }
        }

        /**
         * globalUnlockEpisode is a single int, and specialUnlockConfigs holds per-drama entries
         * that start empty.
         */
        public static class UnlockEpisodeConfig {
            @JSONField(name = "globalUnlockEpisode")
            public int globalUnlockEpisode;
            @JSONField(name = "specialUnlockConfigs")
            public List<SpecialUnlockConfig> specialUnlockConfigs = new ArrayList<>();

            /**
             * id is a long here, unlike the string ids in the other drama configs.
             */
            public static class SpecialUnlockConfig {
                @JSONField(name = "id")
                public long id;
                @JSONField(name = "idx")
                public int idx;
                @JSONField(name = "heatType")
                public int heatType;
            }
        }

        /**
         * Maps the experience range startExp to endExp to level lv, with experience stored as long
         * like UserData.userExp.
         */
        public static class LvConfig {
            @JSONField(name = "startExp")
            public long startExp;
            @JSONField(name = "lv")
            public int lv;
            @JSONField(name = "endExp")
            public long endExp;
        }
    }

    public static class IntRange {

        public int end;
        public int start;
    }

    /**
     * Ad timing config: the durations, named in seconds, are doubles, so fractional seconds such
     * as 1.5 are kept.
     */
    public static class FastAdConfig {
        @JSONField(
                name = "forceViewAdStartRedPacketIndex"
        )
        public int forceViewAdStartRedPacketIndex;
        @JSONField(
                name = "interactionAdIntervalSec"
        )
        public double interactionAdIntervalSec;
        @JSONField(
                name = "firstAdTimeoutSec"
        )
        public double firstAdTimeoutSec;
        @JSONField(
                name = "interactionAdTimeoutSec"
        )
        public double interactionAdTimeoutSec;
        @JSONField(
                name = "autoPlayDramaSec"
        )
        public double autoPlayDramaSec;
        /**
         * Boxed Integer, unlike the primitive fields around it, so it stays null when the key is
         * absent rather than becoming 0.
         */
        @JSONField(
                name = "forceViewAdIntervalTimes"
        )
        public Integer forceViewAdIntervalTimes;
        @JSONField(
                name = "redPacketAutoOpenSec"
        )
        public double redPacketAutoOpenSec;
        /**
         * Kept as a string, while firstAdMinEcpm is a double.
         */
        @JSONField(
                name = "rewardVideoEcpmDiscount"
        )
        public String rewardVideoEcpmDiscount;
        @JSONField(
                name = "firstAdMinEcpm"
        )
        public double firstAdMinEcpm;
        @JSONField(
                name = "secondAdToast"
        )
        public String secondAdToast;
    }
}

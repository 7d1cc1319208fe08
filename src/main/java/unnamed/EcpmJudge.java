package unnamed;

import java.util.List;

/**
 * Whether a cached ad's eCPM is high enough for the radar red packet: it must reach the threshold of one of the
 * server's judge items, scaled by the compare ratio (1 when the server gave none).
 */
public final class EcpmJudge {

    public static boolean isEligible(List<HighEcpmJudgeItem> judgeList, HighEcpmCompare compare, String ecpm) {
        if (judgeList == null || judgeList.isEmpty()) {
            return false;
        }
        double value;
        try {
            // A null or non-numeric ecpm throws here and counts as not eligible.
            value = Double.parseDouble(ecpm);
        } catch (Exception e) {
            return false;
        }
        // A missing or non-positive ratio counts as 1. For example, ecpm "30" against threshold 20
        // with ratio 1.5 gives 30 >= 30, which is eligible.
        double ratio = compare == null || compare.ratio <= 0 ? 1d : compare.ratio;
        for (HighEcpmJudgeItem item : judgeList) {
            if (item != null && value >= item.ecpm * ratio) {
                return true;
            }
        }
        return false;
    }
}

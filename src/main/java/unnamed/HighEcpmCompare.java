package unnamed;

/** The factor the high-eCPM thresholds are scaled by (UserData, parsed with fastjson). */
public class HighEcpmCompare {
    /**
     * A value of 0 or less is treated as 1 by EcpmJudge.
     */
    public double ratio;
}

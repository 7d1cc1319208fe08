package unnamed;

/** One eCPM threshold of the user's high-eCPM judge list (UserData, parsed with fastjson). */
public class HighEcpmJudgeItem {
    /**
     * A cached ad's eCPM must reach this value times the compare ratio.
     */
    public double ecpm;
}

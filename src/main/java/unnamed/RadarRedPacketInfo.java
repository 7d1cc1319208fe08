package unnamed;

/**
 * The radar red packet of the play page (from the earn-progress query, parsed with fastjson): status 0 shows it;
 * the radar turns {@code item.totalCount} times, each turn taking {@code item.awardList} seconds and giving an award.
 */
public class RadarRedPacketInfo {
    public int infoId;
    public int status;
    public int envelopeType;
    public RadarRedPacketItem item;

    public static class RadarRedPacketItem {
        public int totalCount;
        public int currentCount;
        /**
         * A single number: the seconds one turn takes. For example, 4 turns of 30 give 120
         * seconds.
         */
        public int awardList;
    }
}

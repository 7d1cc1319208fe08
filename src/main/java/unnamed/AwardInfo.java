package unnamed;

/**
 * An award the server grants for watching a drama: its key, the record to keep, and the drama it is for.
 * Parsed from the server's JSON (fastjson), so a plain bean.
 */
public class AwardInfo {
    /**
     * Fields the JSON lacks keep Java defaults: null, 0 or 0.0.
     */
    public String awardKey;
    public String awardRecord;
    /**
     * A nested object, parsed from the same JSON as the award.
     */
    public DramaItem2 dramaItem;

    // The ticket part of an award, shown by the play page's award dialog.
    public double amount;
    public String title;
    public String ticketType;
    public int ticketCount;
    public double ticketBalance;
    public double rewardAmount;
    public int rewardCoin;
    public int totalCount;
    public int usedCount;
    public int remainCount;
    public long expireTime;

    // What the new-user red-pocket success dialog copies onto its ticket.
    public String subTitle;
    /**
     * The ticket's start and end times, copied as the server sends them.
     */
    public long startTime;
    public long endTime;
    public int count;
    public double totalAmount;
    public double balance;
    public String extra;
    public int type;
}

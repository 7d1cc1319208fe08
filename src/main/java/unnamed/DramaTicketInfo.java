package unnamed;

/**
 * The movie tickets granted for a drama: how many, at which episode, how many come from an award, the amount and
 * time of the grant (-1 when the server gave none).
 * Parsed from the server's JSON (fastjson), so a plain bean.
 */
public class DramaTicketInfo {
    /**
     * -1 marks a value the server left out, so that 0 stays a real amount. Test for -1, not 0,
     * before showing a grant.
     */
    public int count = -1;
    public double amount = -1.0;
    public long timestamp = -1L;
    /**
     * Fields without an initializer default to 0, false or null when the JSON lacks them.
     */
    public int index;
    public int awardTicket;
    public DramaItem2 dramaItem;

    // What the play page's award dialogs and balance bar show of a grant.
    public DramaItem2.DramaEpisode episode;
    public String title;
    public String subTitle;
    public long startTime;
    public long endTime;
    public double totalAmount;
    public int type;
    public String scene;
    public String ticketType;
    public String ticketCode;
    public int ticketNum;
    /** The episodes the granted tickets unlock, in order. */
    public java.util.List<Integer> ticketList;
    public int ticketCount;
    public int ticketTotal;
    public int ticketAdd;
    public int ticketAward;
    public double ticketBalance;
    public double ticketTarget;
    public int totalCount;
    public int usedCount;
    public int remainCount;
    public long expireTime;
    public double balance;
    public double balanceAmount;
    public String balanceReward;
    public String balanceText;
    public String addBalance;
    public double addBalanceAmount;
    public int addExp;
    /** The award's experience, shown as "+exp" (NewUserRedPocketSuccessDialog). */
    public int exp;
    public int expAdd;
    public int expReward;
    public int expTotal;
    public int expAward;
    public double rewardAmount;
    public int rewardCoin;
    public String bonus;
    public String extra;
    public String note;
    public boolean success;
    public boolean isOver;
    public boolean ticketOver;
    public boolean hasTicket;
    public boolean fromAward;
    public boolean refreshBalance;
    public boolean autoClose;
    public boolean showCountdown;
    public boolean showGuide;
    public boolean useDefaultBounds;
    public boolean needShowWithdraw;
    public boolean hasWithdrawGuide;
    public boolean withdrawGuideShown;
    public boolean guideShown;
    public boolean isShown;
    /** The rates the award dialogs scale the balance by. */
    public Reward config = new Reward();
    public Reward rewardInfo = new Reward();
    public Reward reward = new Reward();

    public static class Reward {
        public Rate balance = new Rate();
        public Rate rateInfo = new Rate();
    }

    public static class Rate {
        public double rate;
    }
}

package unnamed;

/**
 * The movie tickets granted for a drama: how many, at which episode, how many come from an award, the amount and
 * time of the grant (-1 when the server gave none).
 * Parsed from the server's JSON (fastjson), so a plain bean.
 */
public class DramaTicketInfo {
    public int count = -1;
    public double amount = -1.0;
    public long timestamp = -1L;
    public int index;
    public int awardTicket;
    public DramaItem2 dramaItem;
}

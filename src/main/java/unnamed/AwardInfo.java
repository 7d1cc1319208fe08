package unnamed;

/**
 * An award the server grants for watching a drama: its key, the record to keep, and the drama it is for.
 * Parsed from the server's JSON (fastjson), so a plain bean.
 */
public class AwardInfo {
    public String awardKey;
    public String awardRecord;
    public DramaItem2 dramaItem;
}

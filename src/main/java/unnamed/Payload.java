package unnamed;

/**
 * What NetworkClient uploads for the user (uploadUserInfo: every field; uploadExtra: extra).
 */
public class Payload {
    /**
     * Plain public fields, all nullable; nothing here checks or fills them.
     */
    public String code;
    public String name;
    public String value;
    public String extra;
    public String type;
    public String source;
    public String state;
}

package unnamed;

/**
 * A tracking event as it is stored and sent: the app id, the event's name, whether it is a page event, its data (JSON
 * text), its sequence number, and the user it belongs to.
 */
public class EventRecord {
    public final String appId;
    public final String eventName;
    public final boolean isPage;
    /**
     * JSON text, stored unparsed.
     */
    public final String data;
    public final long sequence;
    /**
     * The only mutable field. It is set after construction, so it may still be null when the
     * record is read.
     */
    public String userId;

    public EventRecord(String appId, String eventName, boolean isPage, String data, long sequence) {
        this.appId = appId;
        this.eventName = eventName;
        this.isPage = isPage;
        this.data = data;
        this.sequence = sequence;
    }
}

package unnamed;

/** The result of a red packet's reward video: code -1 with a message when no reward came. */
public class RedPacketEvent {
    /**
     * Only -1 has a meaning here (no reward), and message then says why.
     */
    public int code;
    public String message;
}

package unnamed;

/** A plain event carrying a code (the select-episode dialog posts 1 when it closes). */
public class EventMessage {
    /**
     * Fixed at construction. Subscribers tell events apart by this value.
     */
    public final int code;

    public EventMessage(int code) {
        this.code = code;
    }
}

package unnamed;

/**
 * Posted (sticky) when a report has finished: whether it succeeded.
 */
public class StatusEvent {

    /**
     * Final, so a sticky copy read later still holds the result it was posted with.
     */
    public final boolean success;

    public StatusEvent(boolean success) {
        this.success = success;
    }
}

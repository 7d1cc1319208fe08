package unnamed;

/**
 * EventBus event of the play page's balance animation: state 0 when it starts (the video pauses), 1 when it ends
 * (the video goes on).
 */
public class BalanceAnimEvent {
    /**
     * This is fixed when the event is made. Receivers read it to pause or resume the video.
     */
    public final int state;

    public BalanceAnimEvent(int state) {
        this.state = state;
    }
}

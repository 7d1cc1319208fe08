package unnamed;

/** Asks the play page to show its loading dialog: type -1 shows it for a moment with the hint. */
public class ShowLoadingEvent {
    public int type;
    public String hint;

    /**
     * The fields are public and not final, so any holder of the event can change them.
     */
    public ShowLoadingEvent(int type, String hint) {
        this.type = type;
        this.hint = hint;
    }
}

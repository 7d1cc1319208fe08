package unnamed;

/**
 * An action message: its type, and the value it carries.
 */
public class BaseAction {
    public final int type;
    public final Object value;

    /**
     * The no-argument form gives type 0 and a null value.
     */
    public BaseAction() {
        this(0, null);
    }

    public BaseAction(int type) {
        this(type, null);
    }

    public BaseAction(int type, Object value) {
        this.type = type;
        this.value = value;
    }
}

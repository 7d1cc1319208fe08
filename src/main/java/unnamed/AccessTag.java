package unnamed;

/**
 * Marker parameter of RequestConfig's access constructor (the builder's way in); carries nothing.
 */
public final class AccessTag {
    /**
     * Private and never called, so no instance exists; only null can be passed as this parameter.
     */
    private AccessTag() {
    }
}

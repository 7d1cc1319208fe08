package unnamed;

/** A function from an int to an int. */
public interface IntTransformer {
    /**
     * Int in, int out, with no boxing either way.
     */
    int applyAsInt(int value);
}

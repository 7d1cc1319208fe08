package unnamed;

/** A function from an int to a value. */
public interface IntMapper<R> {
    /**
     * Takes a primitive int, so callers avoid boxing each value.
     */
    R apply(int value);
}

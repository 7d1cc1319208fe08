package unnamed;

/** A function from a double to a value. */
public interface DoubleMapper<R> {
    /**
     * Takes a primitive double, so no boxing happens.
     */
    R apply(double value);
}

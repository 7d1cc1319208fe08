package unnamed;

/** A test on a double. */
public interface DoublePredicate {
    /**
     * Takes a primitive double, so no boxing happens.
     */
    boolean test(double value);
}

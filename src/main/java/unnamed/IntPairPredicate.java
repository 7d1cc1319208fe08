package unnamed;

/** A test on a pair of ints. */
public interface IntPairPredicate {
    /**
     * Both values stay primitives, so no pair object is built per test.
     */
    boolean test(int first, int second);
}

package unnamed;

/** A test on an element. */
public interface ElementPredicate<T> {
    /**
     * True when the value passes the test. Null handling is up to the implementation.
     */
    boolean test(T value);
}

package unnamed;

/** A test on a long value. */
public interface ValueMatcher {
    boolean matches(long value);
}

package unnamed;

/**
 * An operation on a single {@code double} value that produces no result
 * and may throw {@code E}.
 */
public interface ThrowingDoubleConsumer<E extends Throwable> {

    /**
     * Performs this operation on the given argument.
     *
     * @param value the input argument
     */
    void accept(double value) throws E;

}

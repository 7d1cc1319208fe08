package unnamed;

/**
 * Represents a predicate (boolean-valued function) of one arguments which throw an exception.
 *
 * @param  <T> the type of the input to the operation
 */
public interface ThrowingPredicate<T, E extends Throwable> {

    /**
     * Evaluates this predicate on the given arguments which throw an exception.
     *
     * @param t the input argument
     * @return {@code true} if the input argument matches the predicate,
     * otherwise {@code false}
     */
    boolean test(T t) throws E;

}

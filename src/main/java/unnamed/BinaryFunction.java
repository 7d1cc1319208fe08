package unnamed;

/** A function of two arguments. */
public interface BinaryFunction<T, U, R> {
    R apply(T first, U second);
}

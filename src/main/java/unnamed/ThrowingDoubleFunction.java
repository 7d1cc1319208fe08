package unnamed;

/**
 * A function of a double that may throw ({@link FallbackDoubleFunction.Fallbacks} turns its failure into a fallback).
 */
public interface ThrowingDoubleFunction<R, E extends Throwable> {
    R apply(double value) throws E;
}

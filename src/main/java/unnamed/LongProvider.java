package unnamed;

/**
 * long 值变换
 */
public interface LongProvider {
    /**
     * Takes a long and returns its transformed value.
     */
    long provide(long value);
}

package unnamed;

/**
 * 可能抛出异常的 long 值提供者
 */
public interface ThrowableSupplier<E extends Throwable> {
    /**
     * The result is a primitive long, so it is never null; callers must handle E.
     */
    long get() throws E;
}

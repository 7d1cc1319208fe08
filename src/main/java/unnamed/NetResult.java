/*
 * Wraps a value that may be absent. of rejects null through ObjectsUtil, empty hands out one
 * shared instance cast to any type, and isPresent and orElse both test the held value against
 * null.
 */
package unnamed;

/**
 * 可能为空的结果
 */
public final class NetResult<T> {

    private static final NetResult<?> EMPTY = new NetResult<>(null);

    private final T value;

    private NetResult(T value) {
        this.value = value;
    }

    public static <T> NetResult<T> of(T value) {
        return new NetResult<>(ObjectsUtil.requireNonNull(value));
    }

    @SuppressWarnings("unchecked")
    public static <T> NetResult<T> empty() {
        return (NetResult<T>) EMPTY;
    }

    public boolean isPresent() {
        return value != null;
    }

    public T orElse(T other) {
        return value != null ? value : other;
    }
}

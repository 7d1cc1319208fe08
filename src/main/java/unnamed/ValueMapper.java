package unnamed;

/**
 * 把 boolean 值变换为对象
 */
public interface ValueMapper<R> {
    R apply(boolean value);
}

/*
 * Maps one value of type T to a result of type R.
 */
package unnamed;

/**
 * 把一个值变换为另一个值
 */
public interface ValueFunction<T, R> {
    R apply(T value);
}

/*
 * Supplies one value of type T on each get call.
 */
package unnamed;

/**
 * 值提供者
 */
public interface ThrowingSupplier<T> {
    T get();
}

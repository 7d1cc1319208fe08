/*
 * Single-method functional interface that turns an item of type T into a double value.
 */
package unnamed;

public interface DoubleExtractor<T> {
    double toDouble(T item);
}

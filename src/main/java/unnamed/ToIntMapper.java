/*
 * Converts one value of type T into an int per call.
 */
package unnamed;

public interface ToIntMapper<T> {
    int mapToInt(T value);
}

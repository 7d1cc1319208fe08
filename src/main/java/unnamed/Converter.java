/*
 * Generic single-method mapping that turns a value of type R into one of type T.
 */
package unnamed;

public interface Converter<T, R> {
    T convert(R from);
}

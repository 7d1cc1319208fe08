/*
 * Predicate that accepts or rejects a single string value.
 */
package unnamed;

public interface StringFilter {
    boolean isAllowed(String value);
}

/*
 * A final class with no members; its private constructor blocks instantiation.
 */
package unnamed;

public final class UtilityHolder {
    // Not instantiable
    private UtilityHolder() {
    }
}

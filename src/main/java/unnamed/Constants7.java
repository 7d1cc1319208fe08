/*
 * Uninstantiable class with a private constructor and no members.
 */
package unnamed;

final public class Constants7 {
    private Constants7() {}
}

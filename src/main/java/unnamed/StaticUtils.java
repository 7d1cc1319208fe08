/*
 * Declares only a private constructor, so instances cannot be created.
 */
package unnamed;

public final class StaticUtils {

    /**
     * 构造
     */
    private StaticUtils() {
        //No-op
    }
}

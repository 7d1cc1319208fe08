/*
 * Makes empty sorted sets whose elements use their natural ordering.
 */
package unnamed;

import java.util.TreeSet;

/**
 * 集合工具
 */
public final class SetUtils {

    private SetUtils() {
    }

    public static <T> TreeSet<T> newTreeSet() {
        return new TreeSet<>();
    }
}

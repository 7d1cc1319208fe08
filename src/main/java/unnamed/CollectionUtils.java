/*
 * Static helpers: test a collection for null or emptiness, and invoke its clear method
 * reflectively.
 */
package unnamed;

import java.util.Collection;

public class CollectionUtils {
    public static <T> boolean isNullOrEmpty(Collection<T> collection) {
        return collection == null || collection.isEmpty();
    }

    public static void invokeClear(Object collection) {
        ReflectUtils.invoke(collection, "clear");
    }
}

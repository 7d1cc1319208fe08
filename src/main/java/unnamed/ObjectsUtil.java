/*
 * Null checks that throw a NullPointerException with no message and otherwise return the argument.
 * checkNotNull simply delegates to requireNonNull.
 */
package unnamed;

/**
 * 空值检查
 */
public final class ObjectsUtil {

    private ObjectsUtil() {
    }

    public static <T> T requireNonNull(T obj) {
        if (obj == null) {
            throw new NullPointerException();
        }
        return obj;
    }

    public static <T> T checkNotNull(T obj) {
        return requireNonNull(obj);
    }
}

/*
 * Static entry points keyed by an int id, longs or plain objects, whose bodies ignore every
 * argument and hand back nothing, 0 or null. Callers therefore get no side effect and a fixed
 * result whatever they pass.
 */
package unnamed;

import kotlin.SinceKotlin;

/**
 * 空实现，只返回默认值
 */
@SinceKotlin(
        version = "1.2"
)
public class GeneralFunctionsKt {
    public static void callVoidWithObject(Object arg) {
    }

    /**
     * The int-returning variants give 0 for every id and argument, so a caller cannot tell a
     * missing result from a real zero.
     */
    public static int callIntWithTwoObjects(int id, Object arg, Object arg2) {
        return 0;
    }

    public static int callIntWithFourObjects(int id, Object arg, Object arg2, Object arg3, Object arg4) {
        return 0;
    }

    /**
     * T is inferred at the call site, so the null can be assigned to any reference type; assigning
     * it to a primitive variable unboxes null and throws NullPointerException.
     */
    public static <T> T callWithFourObjects(int id, Object arg, Object arg2, Object arg3, Object arg4) {
        return null;
    }

    public static <T> T callWithTwoLongs(int id, long value, long value2, Object arg) {
        return null;
    }

    public static <T> T callWithObject(Object arg) {
        return null;
    }

    public static void callVoidWithInt(int id) {
    }

    public static <T> T callWithTwoObjects(int id, Object arg, Object arg2) {
        return null;
    }

    public static int callIntWithObject(Object arg) {
        return 0;
    }

    public static int callIntWithLong(int id, long value, Object arg) {
        return 0;
    }

    public static <T> T callWithLong(int id, long value, Object arg) {
        return null;
    }

    public static int callIntWithTwoLongs(int id, long value, long value2, Object arg) {
        return 0;
    }

    public static <T> T callWithInt(int id) {
        return null;
    }

    public static int callIntWithInt(int id) {
        return 0;
    }
}

/*
 * Array and queue helpers that fall back to older APIs at run time. copyOf tries Arrays.copyOf
 * and, if that method is missing, copies through reflection. newQueue prefers ArrayDeque but
 * returns a LinkedList if the class cannot be loaded. checkMaxSize rejects sizes before anything
 * is allocated.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.Queue;

public final class ArrayUtils3 {
    /**
     * Exclusive upper bound for sizes accepted by {@link #checkMaxSize(long)}.
     */
    public final static long MAX_ARRAY_SIZE = Integer.MAX_VALUE - 8;

    @SuppressWarnings("unchecked")
    public static <E> E[] copyOfReflective(E[] original, int newLength) {
        // The runtime class of the original decides the component type, not E, so a String[]
        // passed in as E[] is copied to a new String[].
        Class<? extends E[]> newType =
                (Class<? extends E[]>) original.getClass();
        Class<?> componentType = newType.getComponentType();
        @SuppressWarnings("unchecked") E[] copy = (E[]) Array
                .newInstance(componentType, newLength);
        // Copies min(old, new) elements; growing an array of length 3 to length 5 leaves indices 3
        // and 4 null.
        System.arraycopy(original, 0, copy, 0,
                Math.min(original.length, newLength));
        return copy;
    }

    @SafeVarargs
    public static <E> E[] copyOf(int newLength, E... array) {
        try {
            return Arrays.copyOf(array, newLength);
        } catch (NoSuchMethodError e) {
            return copyOfReflective(array, newLength);
        }
    }

    public static <T> Queue<T> newQueue() {
        try {
            return new ArrayDeque<>();
        } catch (NoClassDefFoundError error) {
            return new LinkedList<>();
        }
    }

    /**
     * Throws IllegalArgumentException if the given size is at least
     * {@code MAX_ARRAY_SIZE}.
     */
    public static void checkMaxSize(long size) {
        // MAX_ARRAY_SIZE is 2147483647 - 8 = 2147483639, so a size of exactly 2147483639 is
        // already rejected.
        if (size >= MAX_ARRAY_SIZE) {
            throw new IllegalArgumentException(MAX_SIZE_MESSAGE);
        }
    }

    private static final String MAX_SIZE_MESSAGE = "Stream size exceeds max array size";

}

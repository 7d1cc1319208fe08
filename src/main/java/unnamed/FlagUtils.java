/*
 * Named bit constants and a check that value shares any set bit with flag.
 */
package unnamed;

public class FlagUtils {
    public static final int FLAG_TWO = 2;
    public static final int FLAG_FOUR = 4;
    public static final int FLAG_EIGHT = 8;
    public static final int MAX_VALUE = Integer.MAX_VALUE;
    public static boolean hasFlag(int value, int flag) {
        // For example, hasFlag(6, FLAG_FOUR) is true because 6 & 4 is 4.
        return (value & flag) != 0;
    }
}

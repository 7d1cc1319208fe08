/*
 * Tests bits in an int mask: hasFlag is true when any bit of flagOn is set in flagFlag, e.g.
 * hasFlag(6, 2) gives 6 & 2 = 2, true, and hasFlag(x, 0) is always false.
 */
package unnamed;

public class FlagUtils2 {
    public static final int FLAG_ENABLED = 1;
    public static final int MAX_MASK = Integer.MAX_VALUE;

    public static boolean isFlagEnabled(int flagOn) {
        return FlagUtils2.hasFlag(flagOn, 1);
    }

    public static boolean hasFlag(int flagFlag, int flagOn) {
        return (flagFlag & flagOn) != 0;
    }
}

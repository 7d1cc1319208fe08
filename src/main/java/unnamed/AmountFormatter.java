package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Money and count arithmetic on decimal strings or numbers (balances in yuan, ecpm, tickets), and their display.
 * Arguments may be a String or a Number; an empty or unreadable one counts as 0.
 */
public final class AmountFormatter {

    private static final int SCALE = 4;

    private AmountFormatter() {
    }

    /**
     * Parses toString(), so a Number keeps its printed form: 0.1d gives 0.1, not its binary value.
     * An empty or blank string throws inside and becomes 0.
     */
    static BigDecimal toDecimal(Object value) {
        if (value == null) {
            return BigDecimal.ZERO;
        }
        try {
            return new BigDecimal(value.toString().trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    public static BigDecimal add(Object a, Object b) {
        return toDecimal(a).add(toDecimal(b));
    }

    public static BigDecimal subtract(Object a, Object b) {
        return toDecimal(a).subtract(toDecimal(b));
    }

    public static BigDecimal multiply(Object a, Object b) {
        return toDecimal(a).multiply(toDecimal(b));
    }

    /** a / b to four decimals; 0 when b is 0. */
    public static BigDecimal divide(Object a, Object b) {
        BigDecimal divisor = toDecimal(b);
        if (divisor.signum() == 0) {
            return BigDecimal.ZERO;
        }
        // HALF_UP to four decimals, so 1/3 gives 0.3333 and 2/3 gives 0.6667.
        return toDecimal(a).divide(divisor, SCALE, RoundingMode.HALF_UP);
    }

    /** value cut (not rounded) to scale decimals. */
    public static BigDecimal truncate(Object value, int scale) {
        // DOWN cuts toward zero, so -1.239 at scale 2 gives -1.23.
        return toDecimal(value).setScale(scale, RoundingMode.DOWN);
    }

    /** An amount for display: at most two decimals, no trailing zeros. */
    public static String format(Object amount) {
        return format(amount, "0.##");
    }

    /** An amount for display in the given DecimalFormat pattern. */
    public static String format(Object amount, String pattern) {
        DecimalFormat format = new DecimalFormat(pattern);
        // Cuts instead of rounding, so 1.999 shows as 1.99 with "0.##".
        format.setRoundingMode(RoundingMode.DOWN);
        return format.format(toDecimal(amount));
    }

    public static boolean isSame(Object a, Object b) {
        // compareTo ignores scale, so 1.0 and 1.00 count as the same; equals would not treat them
        // so.
        return toDecimal(a).compareTo(toDecimal(b)) == 0;
    }

    /** Whether amount is more than limit. */
    public static boolean exceeds(Object amount, Object limit) {
        return toDecimal(amount).compareTo(toDecimal(limit)) > 0;
    }
}

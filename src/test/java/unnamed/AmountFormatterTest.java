/*
 * Exercises AmountFormatter's static arithmetic, formatting and comparison helpers with mixed text
 * and double operands, checking results by their plain or formatted text.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Balance amounts: arithmetic on decimal text or numbers, and how amounts are shown. */
public class AmountFormatterTest {

    @Test
    public void amountsAreAddedDividedAndShownWithAtMostTwoDecimals() {
        assertEquals("1.35", AmountFormatter.add("1.2", 0.15).toPlainString());
        assertEquals("0.0125", AmountFormatter.divide(12.5, 1000.0).toPlainString());
        // Division by zero gives 0 rather than throwing.
        assertEquals("0", AmountFormatter.divide("3", "0").toPlainString());
        assertEquals("1.5", AmountFormatter.format(AmountFormatter.subtract("2.50", "1")));
        // Formatting cuts off extra digits instead of rounding: 0.999 shows as 0.99, not 1.
        assertEquals("0.99", AmountFormatter.format(0.999));
        assertEquals("0", AmountFormatter.format("not a number"));
        assertEquals("1.23", AmountFormatter.truncate("1.239", 2).toPlainString());
    }

    @Test
    public void comparisonsIgnoreScaleAndOnlyLargerExceeds() {
        assertTrue(AmountFormatter.isSame("1.50", 1.5));
        assertTrue(AmountFormatter.exceeds("0.31", 0.3));
        // exceeds is strict: 0.30 against 0.3 is false, and null never exceeds.
        assertFalse(AmountFormatter.exceeds("0.30", 0.3));
        assertFalse(AmountFormatter.exceeds(null, 0.0));
    }
}

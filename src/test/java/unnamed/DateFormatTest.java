/*
 * Checks that DateUtils4.formatDateWithPattern honours the locale passed on each call: one date
 * with pattern MMMM gives the English month for Locale.US, then the French one.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

/** Dates: a pattern formats in the locale asked for, whichever locale used it before. */
@RunWith(RobolectricTestRunner.class)
public class DateFormatTest {

    @Test
    public void theSamePatternFormatsInEachLocaleAskedFor() {
        Date date = new GregorianCalendar(2024, Calendar.JANUARY, 15).getTime();
        // US runs first, so the French call catches a formatter reused with the earlier locale.
        assertEquals("January", DateUtils4.formatDateWithPattern(date, "MMMM", Locale.US));
        assertEquals("janvier", DateUtils4.formatDateWithPattern(date, "MMMM", Locale.FRANCE));
    }
}

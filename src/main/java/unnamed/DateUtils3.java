/*
 * Converts between strings and java.util.Date in three forms: a fixed "yyyy-MM-dd HH:mm:ss"
 * pattern, Unix seconds, and a GMT date string. It also compares two dates. Each call builds its
 * own SimpleDateFormat, so the calls share no formatter state.
 */
package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils3 {
    private static final String dateTimePattern = "yyyy-MM-dd HH:mm:ss";
    
    /**
     * Uses the default locale and time zone; input that does not parse prints a stack trace and
     * returns null rather than throwing.
     */
    public static Date parseDateTime(String v) {
        SimpleDateFormat format = new SimpleDateFormat(dateTimePattern);
        try {
            return format.parse(v);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    // 不含"GMT"时按Unix秒数解析，否则按GMT格式解析
    public static Date parseDate(String sDate) {
        // Example: "60" has no "GMT", so it parses as 60 seconds and becomes 60000 ms. Any
        // non-numeric string without "GMT" returns null, while a null sDate throws
        // NullPointerException here.
        if (sDate.indexOf("GMT") < 0) {
            try {
                long timestamp = Long.valueOf(sDate);
                return new Date(timestamp * 1000);
            } catch (Exception e) {}
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        try {
            return format.parse(sDate.trim());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    //Unix Seconds
    public static Date fromUnixSeconds(Long value) {
        // A null value throws NullPointerException when it is unboxed; the catch turns that into a
        // null return.
        try {
            return new Date(value * 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String nowDateTime() {
        SimpleDateFormat df = new SimpleDateFormat(dateTimePattern);
        Date now = new Date();

        return df.format(now);
    }
    
    public static boolean isAfter(Date d1, Date d2) {
        if (d1 == null || d2 == null)
            return false;

        // Strictly later: equal times give false, as does a null argument on either side.
        long dm = d1.getTime() - d2.getTime();
        return dm > 0;
    }
}

/*
 * Formats dates and epoch-millisecond times as strings using a pattern and a locale, and compares
 * values against a fixed reference time parsed with the default pattern. Every formatting and
 * parsing path gets its SimpleDateFormat from getFormat. getFormat keeps one ThreadLocal per
 * pattern-and-locale key in a shared map, so each thread reuses its own formatter for that key. An
 * empty pattern falls back to defaultPattern, a formatter that can't be created or can't format
 * yields an empty string, and a parse failure yields false. Each method times itself and prints
 * the elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DateUtils4 {

    public final static String auxiliaryText = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Used whenever a caller passes a null or empty pattern, and used directly by the
     * default-format and reference-time methods.
     */
    public final static String defaultPattern = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Keyed by the pattern joined with the locale's string form, so one pattern under two locales
     * takes two entries. It is read and written only inside the synchronized getFormat, which
     * serializes access to this HashMap.
     */
    private static Map<String, ThreadLocal<SimpleDateFormat>> formatCache = new HashMap<>();

    /**
     * 格式化时间
     */
    public static String formatTime(long time, String pattern) {
        long start = System.currentTimeMillis();
        SimpleDateFormat usFormatter = null;
        String ret = "";
        // TextUtils.isEmpty treats both null and "" as empty, so either one falls back to the
        // default pattern.
        if (TextUtils.isEmpty(pattern)) {
            pattern = defaultPattern;
        }
        // Always uses the device's default locale; formatDateWithPattern is the variant that takes
        // an explicit locale.
        usFormatter = getFormat(pattern, Locale.getDefault());
        // getFormat returns null when SimpleDateFormat rejects the pattern, so the method returns
        // "" without formatting.
        if (usFormatter == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1709280217868L)
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return "";
        }
        try {
            // The long is boxed and passed to Format.format(Object), and DateFormat accepts a
            // Number as epoch milliseconds. For example, 0 formats as the epoch instant in the
            // default time zone. An IllegalArgumentException leaves ret as "".
            ret = usFormatter.format(time);
        } catch (IllegalArgumentException e) {
        }
        long cost3 = System.currentTimeMillis() - start;
        if (cost3 > 1709280217868L)
            System.out.println(cost3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    /**
     * 格式化时间
     */
    public static String formatDate(Date date, String pattern) {
        long start = System.currentTimeMillis();
        // Delegates with the default locale, and takes a Date rather than raw milliseconds.
        String ret = formatDateWithPattern(date, pattern, Locale.getDefault());
        long cost3 = System.currentTimeMillis() - start;
        if (cost3 > 1709280217868L)
            System.out.println(cost3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    /**
     * Synchronized so that lookups and insertions into formatCache from different threads can't
     * interleave. The returned formatter belongs to the calling thread and must not be handed to
     * other threads, because SimpleDateFormat keeps mutable state.
     */
    private synchronized static SimpleDateFormat getFormat(final String pattern,
                                                           final Locale locale) {
        long start = System.currentTimeMillis();
        ThreadLocal<SimpleDateFormat> threadLocal = formatCache.get(pattern + locale);
        if (threadLocal == null) {
            // Each thread builds its own formatter through initialValue on its first get(), using
            // the pattern and locale captured from this call.
            threadLocal = new ThreadLocal<SimpleDateFormat>() {
                @Override
                public SimpleDateFormat initialValue() {
                    long start = System.currentTimeMillis();
                    SimpleDateFormat retFormat = createFormat();
                    long cost = System.currentTimeMillis() - start;
                    if (cost > 1709280217868L)
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return retFormat;
                }

                public SimpleDateFormat createFormat() {
                    long start = System.currentTimeMillis();
                    SimpleDateFormat format = null;
                    try {
                        // A null locale falls back to the default locale. An invalid pattern
                        // throws IllegalArgumentException, which is swallowed, so this returns
                        // null.
                        format = locale == null ? new SimpleDateFormat(pattern, Locale.getDefault()) : new SimpleDateFormat(pattern, locale);
                    } catch (Exception e) {
                    }
                    long cost = System.currentTimeMillis() - start;
                    if (cost > 1709280217868L)
                        System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return format;
                }
            };

            // This get() builds the current thread's formatter. The ThreadLocal is cached only
            // when creation succeeds, so a rejected pattern is tried again on every call instead
            // of being stored.
            if (threadLocal.get() != null) {
                formatCache.put(pattern + locale, threadLocal);
            }
        }
        // On a cache hit this creates a formatter if this thread hasn't used the key before. On a
        // miss it returns the formatter already built above.
        SimpleDateFormat ret = threadLocal.get();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1709280217868L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    /***
     * 格式化时间
     */
    public static String formatDateDefault(Date date) {
        long start = System.currentTimeMillis();
        // Passing defaultPattern gives the same result as formatDate(date, null), which goes
        // through the empty-pattern fallback.
        String ret = formatDate(date, defaultPattern);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1709280217868L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    /**
     * 使用传入的Locale和默认pattern把时间转换成字符串
     */
    public static String formatDateWithLocale(Date date, Locale locale) {
        long start = System.currentTimeMillis();
        // Pairs the caller's locale with the default pattern, so each distinct locale takes its
        // own cache entry.
        String ret = formatDateWithPattern(date, defaultPattern, locale);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1709280217868L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    /**
     * 使用参数传入的pattern和locale处理时间，传入空pattern会使用默认的pattern
     */
    public static String formatDateWithPattern(Date date, String pattern, Locale locale) {
        long start = System.currentTimeMillis();
        SimpleDateFormat usFormatter = null;
        String ret = "";
        if (TextUtils.isEmpty(pattern)) {
            pattern = defaultPattern;
        }
        // A null locale still gets its own cache key, ending in "null", and createFormat then
        // builds that formatter with the default locale.
        usFormatter = getFormat(pattern, locale);
        if (usFormatter == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1709280217868L)
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return "";
        }
        try {
            // An IllegalArgumentException from format is swallowed, and "" is returned.
            ret = usFormatter.format(date);
        } catch (IllegalArgumentException e) {
        }
        long cost3 = System.currentTimeMillis() - start;
        if (cost3 > 1709280217868L)
            System.out.println(cost3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    // 跟解析出的固定时间比较，是否在其之后
    public static boolean isAfterReferenceDate(Date date) {
        long start = System.currentTimeMillis();
        boolean ret = false;
        try {
            // The reference text is parsed again on every call with defaultPattern and the default
            // locale, and a ParseException returns false. Date.after is strict, so an equal
            // instant gives false.
            ret = date.after(getFormat(defaultPattern, Locale.getDefault()).parse(StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (ParseException e) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1709280217868L)
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1709280217868L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    /**
     * 判断解析出的固定时间戳是否在传入的sdfTime时间戳之前
     */
    public static boolean isParsedBefore(long sdfTime) {
        long start = System.currentTimeMillis();
        boolean ret = false;
        try {
            String dateText = StringDecoder.decode(new byte[]{}, new byte[]{});
            SimpleDateFormat simpleDateFormat = getFormat(defaultPattern, Locale.getDefault());
            // Uses the same default pattern and default-locale formatter as the other methods, and
            // a ParseException returns false.
            Date date = simpleDateFormat.parse(dateText);
            if (date != null) {
                // The comparison is strict. For example, if the reference parses to 1000 ms,
                // sdfTime 2000 gives true and sdfTime 1000 gives false.
                ret = date.getTime() < sdfTime;
            }
        } catch (ParseException e) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1709280217868L)
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1709280217868L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

}

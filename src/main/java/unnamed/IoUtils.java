/*
 * Independent static helpers for formatting numbers, counting digits, null-tolerant equality,
 * quiet closing, emptiness checks and clamping. Only toCappedString depends on another helper,
 * digitCount.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.IOException;
import java.util.Locale;

public class IoUtils {
    /**
     * 把浮点数转化成字符串
     * @param value 数值
     * @return string
     */
    public static String formatFloat(float value) {
        // The locale is fixed, so the output does not change with the device's locale settings.
        return String.format(Locale.CHINESE,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                value);
    }

    public static int digitCount(int number) {
        if (number <= 0) return 0;
        // Example: 999 gives log10 of about 2.9996, plus 1 is truncated to 3, while 1000 gives 3 +
        // 1 = 4; zero and negative numbers return 0.
        return (int) (Math.log10(number) + 1);
    }

    public static int digitCountLong(long number) {
        if (number <= 0) return 0;
        // Uses the same log10 approach as digitCount, after the long is widened to double.
        return (int) (Math.log10(number) + 1);
    }

    public static String toCappedString(int value, int max) {
        // Example: for value 12345 and max 3, the five digits exceed 3, so the decoded piece is
        // appended three times and then a decoded suffix; 99 returns "99". Negative values count
        // as 0 digits and are never capped.
        if (IoUtils.digitCount(value) > max) {
            StringBuilder s = new StringBuilder();
            for (int i = 1; i <= max; i++) {
                s.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            s.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return s.toString();
        }
        return String.valueOf(value);
    }

    /**
     * 把浮点数转化成字符串
     * @param value 数值
     * @return string
     */
    public static String formatDouble(double value) {
        return String.format(Locale.CHINESE,
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                value);
    }

    public static boolean equalsSafe(Object a, Object b) {
        // True when both are null or the same reference; otherwise the result comes from
        // a.equals(b), and a null a with a non-null b gives false.
        return a == b || (a != null && a.equals(b));
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // An IOException is printed and swallowed; unchecked exceptions from close still
                // propagate.
                e.printStackTrace();
            }
        }
    }

    /**
     * 字符串是否为空
     * @param cs the sequence to check allows null
     * @return boolean
     */
    public static boolean isEmpty(@Nullable CharSequence cs) {
        return cs == null || cs.length() == 0;
    }

    public static float clampFloat(float value, float min, float max) {
        // Example: for value 5 the result is 5, and for -1 it is 0, when the range is 0 to 10. NaN
        // fails both comparisons and is returned unchanged. If min exceeds max, min wins for low
        // values.
        if (value < min) {
            value = min;
        } else if (value > max) {
            value = max;
        }
        return value;
    }

    public static int clampInt(int value, int min, int max) {
        if (value < min) {
            value = min;
        } else if (value > max) {
            value = max;
        }
        return value;
    }
}

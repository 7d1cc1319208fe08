/*
 * Stateless numeric helpers. They format decimals through decoded patterns, round half-up to one
 * decimal, find an int array's maximum, scale a byte count by 1024 steps with a unit suffix, and
 * test for digits only.
 */
package unnamed;

import java.math.BigDecimal;

public class FormatUtils {


    public static String formatDecimal(double arg) {
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), arg);
    }

    /**
     * 保留1位小数
     */
    public static double roundOneDecimal(double arg) {
        // new BigDecimal(double) keeps the exact binary value. For example, 0.15 is stored as
        // 0.14999…, so it rounds to 0.1, not 0.2.
        BigDecimal bd = new BigDecimal(arg);
        return bd.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static String formatFixed(double one) {
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), one);
    }

    public static String formatValue(double arg) {
        return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), arg);
    }

    /**
     * 比较谁大
     */
    public static int maxOf(int[] values) {

        // The array must be non-null and non-empty, since values[0] is read before the loop.
        // Comparing the first element against itself is harmless.
        int max = values[0];
        for (int value : values) {
            if (value > max) {
                max = value;
            }
        }
        return max;
    }


    /**
     * 按 1024 进制逐级换算，并附加单位
     */
    public static String formatFileSize(double size, int deep) {
        // Each unit is chosen once the value divided by 1024 would drop below 1. For example, 1536
        // gives sizeKB 1.5 and sizeMB under 1, so with deep 1 the result is "1.5" plus the KB
        // suffix. Below 1024 the raw double is appended unscaled, for example "512.0". Rounding
        // mode 4 is ROUND_HALF_UP.
        String length = "";
        double sizeKB = size / 1024.0;
        if (sizeKB < 1) {
            length = size + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            double sizeMB = sizeKB / 1024.0;
            if (sizeMB < 1) {
                // Going through Double.toString makes rounding follow the printed decimal. The TB
                // branch uses the double constructor directly, so it rounds the exact binary value
                // instead.
                BigDecimal result1 = new BigDecimal(Double.toString(sizeKB));
                length = result1.setScale(deep, 4).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                double sizeGB = sizeMB / 1024.0;
                if (sizeGB < 1) {
                    BigDecimal result2 = new BigDecimal(Double.toString(sizeMB));
                    length = result2.setScale(deep, 4).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    double sizeTB = sizeGB / 1024.0;
                    if (sizeTB < 1) {
                        BigDecimal result3 = new BigDecimal(Double.toString(sizeGB));
                        length = result3.setScale(deep, 4).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else {
                        BigDecimal result4 = new BigDecimal(sizeTB);
                        length = result4.setScale(deep, 4).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                }
            }
        }
        return length;
    }


    /**
     * Empty strings return true because the loop never runs. A sign or decimal point gives false,
     * for example "-1" or "1.5". Character.isDigit also accepts non-ASCII digit characters.
     */
    public static boolean isNumeric(String str) {
        if (str == null) return false;
        int sz = str.length();
        for (int i = 0; i < sz; i++) {
            if (Character.isDigit(str.charAt(i)) == false) {
                return false;
            }
        }
        return true;
    }
}

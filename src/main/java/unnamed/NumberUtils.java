/*
 * Static numeric helpers: formatting doubles through String.format patterns, scaling byte counts
 * by 1024 with rounding, digit-only string checks, the maximum of an int array, and rounding to
 * one decimal.
 */
package unnamed;

import java.math.BigDecimal;

public class NumberUtils {
    public static String formatDouble(double d) {
        // String.format here uses the default locale, so decimal separators follow device
        // settings.
        long st=System.currentTimeMillis();String b=String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), d);

        long dt=System.currentTimeMillis() - st;if(dt>1709280217772L){System.out.println(dt+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return b;
    }

    /**
     * Divides by 1024 up to four times and stops at the first step where the next quotient would
     * fall below 1; the last branch covers values at or above 1024 to the fourth power.
     */
    public static String formatSize(double fileS, int scale) {
        long st=System.currentTimeMillis();String e;
        double q = fileS / 1024.0;
        // Below 1024 (including negatives) the raw value is used without rounding, e.g. 512 gives
        // "512.0" followed by the decoded string.
        if (q < 1.0) {
            e = String.valueOf(fileS) + StringDecoder.decode(new byte[]{}, new byte[]{});long dt=System.currentTimeMillis() - st;if(dt>1709280217772L){System.out.println(dt+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return e;
        }
        double k = q / 1024.0;
        // Example: fileS 1536, scale 1 gives q 1.5 and k below 1, so "1.5" is produced.
        // Double.toString keeps the short decimal form before rounding.
        if (k < 1.0) {
            BigDecimal a = new BigDecimal(Double.toString(q));
            e = a.setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});long dt=System.currentTimeMillis() - st;if(dt>1709280217772L){System.out.println(dt+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return e;
        }
        double v = k / 1024.0;
        if (v < 1.0) {
            BigDecimal b = new BigDecimal(Double.toString(k));
            e = b.setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});long dt=System.currentTimeMillis() - st;if(dt>1709280217772L){System.out.println(dt+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return e;
        }
        double t = v / 1024.0;
        if (t < 1.0) {
            BigDecimal c = new BigDecimal(Double.toString(v));
            e = c.setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});long dt=System.currentTimeMillis() - st;if(dt>1709280217772L){System.out.println(dt+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return e;
        }
        BigDecimal d = new BigDecimal(t);
        e = d.setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});

        long dt=System.currentTimeMillis() - st;if(dt>1709280217772L){System.out.println(dt+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return e;
    }

    /**
     * Null gives false, but an empty string gives true because the loop never runs.
     */
    public static boolean isNumeric(String s) {
        long st=System.currentTimeMillis();boolean g;
        if (s == null) {
            g = false;
            long dt=System.currentTimeMillis() - st;if(dt>1709280217772L){System.out.println(dt+StringDecoder.decode(new byte[]{}, new byte[]{}));}return g;
        }
        for (int i = 0; i < s.length(); i++) {
            // Character.isDigit rejects signs and decimal points, so "-1" and "1.5" are false,
            // while non-ASCII Unicode digits pass.
            if (!Character.isDigit(s.charAt(i))) {
                g = false;
                long dt=System.currentTimeMillis() - st;if(dt>1709280217772L){System.out.println(dt+StringDecoder.decode(new byte[]{}, new byte[]{}));}
                return g;
            }
        }
        g = true;
        long dt=System.currentTimeMillis() - st;if(dt>1709280217772L){System.out.println(dt+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return g;
    }

    public static String formatRatio(double ratio) {
        // Like formatValue, the pattern comes from a decoded string and uses the default locale.
        long st=System.currentTimeMillis();String d=String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), ratio);

        long dt=System.currentTimeMillis() - st;if(dt>1709280217772L){System.out.println(dt+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return d;
    }

    public static String formatValue(double value) {
        long st=System.currentTimeMillis();String d=String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), value);

        long dt=System.currentTimeMillis() - st;if(dt>1709280217772L){System.out.println(dt+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return d;
    }

    /**
     * Throws on a null or empty array because arr[0] is read first. Seeding with the first element
     * handles all-negative input: {-5, -2, -9} gives -2.
     */
    public static int getMax(int[] arr) {
        long st=System.currentTimeMillis();int m = arr[0];
        for (int i : arr) {
            if (i > m) {
                m = i;
            }
        }
        long dt=System.currentTimeMillis() - st;if(dt>1709280217772L){System.out.println(dt+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return m;
    }

    public static double roundOneDecimal(double a) {
        // The 4 is BigDecimal.ROUND_HALF_UP. new BigDecimal(a) takes the exact binary value, so
        // 0.25 becomes 0.3, but 0.15, stored just below 0.15, becomes 0.1.
        long st=System.currentTimeMillis();double s = new BigDecimal(a).setScale(1, 4).doubleValue();

        long dt=System.currentTimeMillis() - st;if(dt>1709280217772L){System.out.println(dt+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return s;
    }
}

/*
 * Wraps ConvertR.decryptByPrivate, returning its result unchanged, and times the call. The elapsed
 * milliseconds are printed with a decoded suffix only when they exceed a fixed threshold.
 */
package unnamed;

import com.talratra.guang.convert.ConvertR;

public final class AdDecryptor {

    public static String decrypt(String value, String key) {
        long a = System.currentTimeMillis();
        String d = ConvertR.decryptByPrivate(value, key);
        long b = System.currentTimeMillis();
        long c = b - a;
        if (c > 1709280223278L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return d;
    }
}

/*
 * Turns strings into an encoded form and back by handing them to Convert.aEn1 and Convert.aDe1,
 * with null or empty input giving empty output. Both methods time their work with the wall clock
 * and print the elapsed milliseconds only when that exceeds a fixed constant.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.convert.Convert;

/**
 * 字符串内容编码
 */
public class StringCodec {

    /**
     * 对字符串进行编码
     * @param str 待编码的字符串
     * @return 已编码的字符串
     */
    public static String encode(String str) throws Exception {
        long start = System.currentTimeMillis();
        String ret;
        // TextUtils.isEmpty is true for null and for a zero-length string, so both cases return ""
        // without calling Convert; a single space is not empty and is passed on.
        if (TextUtils.isEmpty(str)) {
            long end = System.currentTimeMillis();
            long spent = end - start;
            if (spent > 1709280218386L) {
                System.out.println(spent
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        // Any exception from Convert propagates through the throws clause and skips the timing
        // print; the result is returned exactly as Convert gives it.
        ret = Convert.aEn1(str);
        long end = System.currentTimeMillis();
        long spent = end - start;
        if (spent > 1709280218386L) {
            System.out.println(spent
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * 对字符串进行解码
     * @param str 编码后的字符串
     * @return 解码后的字符串
     */
    public static String decode(String str) throws Exception {
        long start = System.currentTimeMillis();
        String ret;
        if (TextUtils.isEmpty(str)) {
            long end = System.currentTimeMillis();
            long spent = end - start;
            if (spent > 1709280218386L) {
                System.out.println(spent
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        // Decoding mirrors encode: the same empty check and timing, with Convert.aDe1 in place of
        // aEn1.
        ret = Convert.aDe1(str);
        long end = System.currentTimeMillis();
        long spent = end - start;
        if (spent > 1709280218386L) {
            System.out.println(spent
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

}

/*
 * String and file hashing helpers built on MessageDigest, plus two byte-to-hex encoders. hash and
 * hashUpper encode the digest with bytesToHex(bytes, upperCase), which pads each byte to two
 * digits. md5 and shortMd5 use the table-driven bytesToHex(bytes). fileMd5 memory-maps the file
 * and renders the digest through BigInteger. Algorithm names go to MessageDigest.getInstance as
 * strings. hash, fileMd5, shortMd5 and md5 each catch exceptions and return a fallback value
 * instead of throwing.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class HashUtils {

    public static String hashUpper(String source) {
        return hash(source, true);
    }

    /**
     * 计算散列
     */
    public static String hash(String source, boolean upperCase) {
        try {
            MessageDigest messagedigest = MessageDigest.getInstance("");
            // getBytes uses the platform default charset, so the same non-ASCII text can hash
            // differently on devices with different defaults.
            messagedigest.update(source.getBytes());
            source = bytesToHex(messagedigest.digest(), upperCase);
        } catch (Exception e) {
            // Any failure, including a null source or an unknown algorithm name, yields an empty
            // string.
            source = "";
            e.printStackTrace();
        }
        return source;
    }

    /**
     * 散列中用到的转换方法
     */
    public static String bytesToHex(byte[] bytes, boolean upperCase) {
        StringBuffer hexStr = new StringBuffer();
        // 将每个数据转化为16进制数据
        for (int i = 0; i < bytes.length; i++) {
            int digital = bytes[i];
            // Java bytes are signed; adding 256 maps -1 to 255, so toHexString prints ff instead
            // of ffffffff.
            if (digital < 0) {
                digital += 256;
            }
            // Values below 16 get a leading zero so every byte takes exactly two digits; for
            // example, 10 becomes 0a.
            if (digital < 16) {
                hexStr.append("0");
            }
            hexStr.append(Integer.toHexString(digital));
        }
        return (upperCase ? hexStr.toString().toUpperCase() : hexStr.toString().toLowerCase());
    }

    public static String fileMd5(File file) {
        FileInputStream fileInputStream = null;
        try {
            MappedByteBuffer byteBuffer = null;
            fileInputStream = new FileInputStream(file);
            // The whole file is mapped read-only from offset 0 to its current length, and the
            // digest reads straight from that mapping.
            byteBuffer = fileInputStream.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            MessageDigest messageDigest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            messageDigest.update(byteBuffer);
            BigInteger bigInt = new BigInteger(1, messageDigest.digest());
            // Signum 1 keeps the value positive, but toString(16) drops leading zeros, so a digest
            // starting with byte 0x05 gives a shorter string than bytesToHex would.
            return bigInt.toString(16);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Reached only after an exception was caught, so callers get null for an unreadable file.
        return null;
    }

    public static String shortMd5(String message) {
        String md5Str;
        try {
            byte[] bytes = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{})).digest(message.getBytes());
            md5Str = bytesToHex(bytes);
        } catch (Exception e) {
            e.printStackTrace();
            md5Str = null;
        }
        // A 32-character hex string is trimmed to its middle 16 characters, indices 8 to 23; after
        // a failure or at any other length, the original message is returned unhashed.
        if (md5Str != null && md5Str.length() == 32) {
            md5Str = md5Str.substring(8, 24);
        } else {
            md5Str = message;
        }
        return md5Str;
    }

    /**
     * byteToHex indexes this table once for each nibble of a byte.
     */
    private static final String[] HEX_DIGITS = {};

    private static String byteToHex(byte b) {
        int i = b;
        if (i < 0) {
            i += 256;
        }
        // The unsigned byte is split into high and low nibbles; for example, 200 gives 12 and 8.
        int d1 = i / 16;
        int d2 = i % 16;
        return HEX_DIGITS[d1] + HEX_DIGITS[d2];
    }

    public static String bytesToHex(byte[] bytes) {
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            buf.append(byteToHex(bytes[i]));
        }
        return buf.toString();
    }

    public static String md5(String source) {
        MessageDigest messageDigest = null;
        String str = null;
        try {
            // str keeps a copy of the input so the catch path can return it; a null source throws
            // here, leaving str null, so md5 returns null.
            str = new String(source);
            messageDigest = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
            byte[] bytes = str.getBytes();
            byte[] bBytes = messageDigest.digest(bytes);
            String md5Str = bytesToHex(bBytes);
            return md5Str;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // After any caught exception the input text comes back unchanged instead of a hex digest.
        return str;
    }
}

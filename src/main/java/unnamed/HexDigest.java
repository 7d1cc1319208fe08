/*
 * Turns byte arrays into lowercase hexadecimal text, two characters per byte, and hashes data with
 * MessageDigest before hex-encoding the digest. Null input to the encoder is logged and returns
 * null.
 */
package unnamed;

import java.security.MessageDigest;
import java.util.Collections;

public class HexDigest {

    public static final char[] HEX_DIGITS = {
            '0',
            '1',
            '2',
            '3',
            '4',
            '5',
            '6',
            '7',
            '8',
            '9',
            'a',
            'b',
            'c',
            'd',
            'e',
            'f',
    };

    public static String bytesToHex(byte[] bytes) {
        if (bytes == null) {
            LogPrinter2.getLogger().printLog(Collections.singletonList("DigestUtils"), "bytes is null");
            return null;
        }

        int endIndex = 0 + bytes.length;
        if (endIndex > bytes.length) {
            throw new IndexOutOfBoundsException();
        }

        char[] hexChars = new char[2 * bytes.length];
        int bytesIndex = 0;
        int hexCharsIndex = 0;
        for (; bytesIndex < endIndex; ++bytesIndex) {
            // Masking with 0xff maps a signed byte to 0–255, so byte -1 becomes 255 and encodes as
            // "ff"; the high nibble is written first, so 0x3F gives "3f".
            int byteIntValue = ((int) bytes[bytesIndex + 0]) & 0xff;
            hexChars[hexCharsIndex++] = HEX_DIGITS[byteIntValue >> 4];
            hexChars[hexCharsIndex++] = HEX_DIGITS[byteIntValue & 0xf];
        }
        return new String(hexChars, 0, hexCharsIndex);
    }

    public static String digest(byte[] data) {
        String digest = null;
        try {
            // Null or empty input returns null without hashing.
            if (data == null || data.length == 0) {
                return null;
            }
            // Any exception from getInstance or from hashing is swallowed, and digest stays null,
            // so callers get null on failure.
            MessageDigest messageDigest = MessageDigest.getInstance("");
            messageDigest.update(data);
            digest = bytesToHex(messageDigest.digest());
        }
        catch (Exception ignored) {
        }
        return digest;
    }
}

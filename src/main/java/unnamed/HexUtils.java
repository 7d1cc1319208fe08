/*
 * Converts between bytes and lowercase hexadecimal text. encodeHex writes two characters per byte,
 * high nibble first, and decodeHex reverses this by reading characters in pairs.
 */
package unnamed;

import java.util.Objects;

public final class HexUtils {

    private static final int RADIX = 16;
    private static final int BYTE_MASK = 0xff;
    private static final int SHIFT_NIBBLE = 4;
    private static final int BITS_PER_NIBBLE = 4;
    private static final int NIBBLE_MASK = 0xf;

    public static final char[] HEX_DIGITS = {
            '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'a', 'b', 'c', 'd', 'e', 'f',
    };

    private HexUtils() {
    }

    public static String encodeHex(final byte[] bytes, final int offset, final int length) {
        Objects.requireNonNull(bytes, "bytes is null");
        // The slice must end inside the array; for example, length 4 at offset 2 needs at least 6
        // bytes.
        if (offset < 0 || offset + length > bytes.length) {
            throw new IndexOutOfBoundsException();
        }
        final int charLength = length * 2;
        final char[] chars = new char[charLength];
        for (int pByte = 0, pChar = 0; pByte < length; pByte++) {
            // Masking turns a negative byte into 0..255: (byte) 0xAB, which is -85, becomes 171,
            // and 171 >> 4 = 10 and 171 & 15 = 11 give 'a' then 'b'.
            final int b = bytes[pByte + offset] & BYTE_MASK;
            chars[pChar++] = HEX_DIGITS[b >> SHIFT_NIBBLE];
            chars[pChar++] = HEX_DIGITS[b & NIBBLE_MASK];
        }
        return new String(chars, 0, charLength);
    }

    public static byte[] decodeHex(String s) throws IllegalArgumentException {
        // Null and odd-length input are both rejected, and a null input appears as null in the
        // message.
        if (s == null || s.length() % 2 == 1) {
            throw new IllegalArgumentException("hexBinary needs to be even-length: " + s);
        }
        char[] cArray = s.toCharArray();
        int length = cArray.length;
        byte[] bArray = new byte[length / 2];
        for (int i = 0; i < length; i += 2) {
            // Character.digit accepts upper- and lowercase digits, so both "AB" and "ab" decode to
            // 171, stored as -85.
            int n1 = Character.digit(cArray[i], RADIX);
            int n2 = Character.digit(cArray[i + 1], RADIX);
            bArray[i / 2] = (byte) ((n1 << BITS_PER_NIBBLE) + n2);
        }
        return bArray;
    }
}

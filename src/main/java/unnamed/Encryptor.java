package unnamed;

/**
 * Scrambles bytes for the app's requests: the key goes first, each byte after it is XORed with the key plus its
 * position; decrypt reads the key back and undoes it.
 */
public final class Encryptor {

    private Encryptor() {
    }

    /**
     * Only the low 8 bits of key matter. For example, key 5 with data {0x10, 0x10} gives {5, 0x15,
     * 0x16}, one byte longer than the input.
     */
    public static byte[] encrypt(byte[] data, int key) {
        byte[] out = new byte[data.length + 1];
        out[0] = (byte) key;
        for (int i = 0; i < data.length; i++) {
            out[i + 1] = (byte) (data[i] ^ (key + i));
        }
        return out;
    }

    public static byte[] decrypt(byte[] data) {
        // Null, empty or one-byte input gives an empty array.
        if (data == null || data.length == 0) {
            return new byte[0];
        }
        // The key is read back as a signed byte. Its low 8 bits still match, so decrypt inverts
        // encrypt for any int key.
        int key = data[0];
        byte[] out = new byte[data.length - 1];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) (data[i + 1] ^ (key + i));
        }
        return out;
    }
}

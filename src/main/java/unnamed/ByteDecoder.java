package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * Turns the bytes of a hidden string into a String as they stand: no key, no decoding.
 */
public final class ByteDecoder {

    public String decode(byte[] encrypted, byte[] key) {
        // Bytes that are not valid UTF-8 become replacement characters; this never throws.
        return new String(encrypted, StandardCharsets.UTF_8);
    }
}

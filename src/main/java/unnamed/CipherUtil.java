package unnamed;

/**
 * Encrypts the drama requests' JSON with the user's key: AES/CBC, the iv made from the request's timestamp
 * (its digits, padded with zeros to the 16 bytes of a block); Base64 text out.
 */
public final class CipherUtil {

    private static final int BLOCK = 16;

    private CipherUtil() {
    }

    public static String encrypt(String data, String key, String timestamp) throws Exception {
        StringBuilder iv = new StringBuilder(timestamp);
        // A 13-digit timestamp gets three '0's to reach 16 characters.
        while (iv.length() < BLOCK) {
            iv.append('0');
        }
        // A timestamp longer than 16 characters is cut to its first 16, so two such timestamps
        // sharing that start give the same iv.
        return AesCrypto.getInstance().encrypt(data, key, iv.substring(0, BLOCK), "AES/CBC/PKCS5Padding", "AES");
    }
}

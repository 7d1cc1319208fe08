/*
 * Makes a compact id from a string: its bytes go through a fresh MessageDigest, and the digest,
 * read as a signed big-endian integer, is made non-negative and written in base 36.
 */
package unnamed;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class DigestIdGenerator implements TaskOptions {
    private static final String ALGORITHM = "";
    private static final int DIGEST_RADIX = 36;

    private byte[] digest(byte[] bArr) {
        try {
            MessageDigest instance = MessageDigest.getInstance(ALGORITHM);
            instance.update(bArr);
            return instance.digest();
        } catch (NoSuchAlgorithmException e) {
            ErrorLogger.log(e);
            return null;
        }
    }

    // Digest of the input's bytes, written as a base-36 string.
    @Override
    public String generate(String str) {
        // Leading zero bytes vanish from the number, so id length varies; getBytes() uses the
        // platform default charset.
        return new BigInteger(digest(str.getBytes())).abs().toString(36);
    }
}

package unnamed;

public interface CryptoProvider {

    /**
     * encrypt
     * @param value
     * @param aesKey
     * @return
     */
    byte[] encrypt(String value, byte[] aesKey);

    /**
     * decrypt
     * @param result
     * @param aesKey
     * @return
     */
    String decrypt(byte[] result, byte[] aesKey);

    boolean verify(String originUrl);
}

package unnamed;

/** 
 * 字符串解密工具
 */
public final class StringDecoder {

    private static final ByteDecoder decoder = new ByteDecoder();

    /**
     * 解密字节数组为字符串
     * @param encrypted 加密字节数组
     * @param key 密钥
     * @return 解密后的字符串
     */
    public static String decode(byte[] encrypted, byte[] key) {
        return decoder.decode(encrypted, key);
    }
}

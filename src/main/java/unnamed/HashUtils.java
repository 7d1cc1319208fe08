package unnamed;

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
            messagedigest.update(source.getBytes());
            source = bytesToHex(messagedigest.digest(), upperCase);
        } catch (Exception e) {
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
            if (digital < 0) {
                digital += 256;
            }
            if (digital < 16) {
                hexStr.append("0");
            }
            hexStr.append(Integer.toHexString(digital));
        }
        return (upperCase ? hexStr.toString().toUpperCase() : hexStr.toString().toLowerCase());
    }
}

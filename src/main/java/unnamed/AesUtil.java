/*
 * Decrypts Base64-encoded AES ciphertext with a string key and returns the plaintext cut at its
 * first '$'. Every failure comes back as an empty string instead of an exception.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesUtil {

    public static String decrypt(byte[] data, String key) {
        byte[] decryptedData;

        try {
            decryptedData = Base64.decode(data, Base64.DEFAULT);
        } catch (Exception e1) {
            return "";
        }

        if (TextUtils.isEmpty(key)) {
            return "";
        }

        // The key bytes come from the platform default charset, and AES needs 16, 24 or 32 of
        // them. Any other length makes init throw, so the method returns "".
        SecretKeySpec myKey = new SecretKeySpec(key.getBytes(), "AES");
        Cipher cipher;
        String string = "";
        try {
            // NoPadding needs the decoded input to be a multiple of 16 bytes; otherwise doFinal
            // throws and string keeps its empty initial value.
            cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, myKey);
            byte[] decryptedBytes = cipher.doFinal(decryptedData);
            string = new String(decryptedBytes);
            // The plaintext is terminated by '$'
            int index = string.indexOf("$");
            if (index != -1) {
                string = string.substring(0, index);
            }

        } catch (Exception e) {
        }

        return string;
    }
}

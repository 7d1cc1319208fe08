package com.talratra.guang.convert;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

/** RSA decryption of values the server encrypted with the app's public key. */
public final class ConvertR {

    private ConvertR() {
    }

    /**
     * Decrypts a Base64 RSA cipher text with a Base64 PKCS#8 private key.
     *
     * @return the plain text, or null when the key or the cipher text is not valid
     */
    public static String decryptByPrivate(String cipherText, String privateKey) {
        try {
            PrivateKey key = KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT)));
            // With PKCS#1 v1.5 padding, a 2048-bit key takes exactly 256 cipher bytes (344 Base64
            // characters) and yields at most 245 plain bytes.
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] plain = cipher.doFinal(Base64.decode(cipherText, Base64.DEFAULT));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Bad Base64, a wrong key and a padding failure all end here as null.
            return null;
        }
    }
}

/*
 * Lazily created singleton that encrypts and decrypts strings with a Cipher transformation, key
 * and IV supplied by the caller. encrypt turns UTF-8 plaintext into single-line Base64 ciphertext,
 * and decrypt reverses that: Base64 first, then the cipher, then UTF-8. Both return "" for null or
 * empty input. encrypt lets cipher exceptions propagate. decrypt catches them, reports the message
 * and input to any registered AdSdkInterface, and returns null.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class AesCrypto {

    /**
     * Set on the first getInstance call and shared by every later caller.
     */
    private static AesCrypto instance;

    private AesCrypto() {

    }

    public static AesCrypto getInstance() {
        long startTimefe = System.currentTimeMillis();
        if (instance == null) {
            instance = new AesCrypto();
        }
        AesCrypto result = instance;
        long timeEl = System.currentTimeMillis() - startTimefe;
        if (timeEl>1709280218385L) {
            System.out.println(timeEl + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Key and IV are the raw bytes of the given strings in the platform default charset. Their
     * lengths must suit the algorithm, e.g. a 16-character ASCII key gives a 16-byte AES-128 key,
     * and a CBC-style transformation needs a 16-byte IV.
     */
    public String encrypt(String data, String key, String iv, String transformation, String aes) throws Exception {
        long startTimete = System.currentTimeMillis();
        // TextUtils.isEmpty is true for both null and "", so key and iv are not touched in that
        // case and may be null.
        if (TextUtils.isEmpty(data)) {
            long timeEl = System.currentTimeMillis() - startTimete;
            if (timeEl>1709280218385L) {
                System.out.println(timeEl + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        Cipher cipher = Cipher.getInstance(transformation);
        byte[] keyArr = key.getBytes();
        SecretKeySpec keySpecification = new SecretKeySpec(keyArr, aes);
        IvParameterSpec random = new IvParameterSpec(iv.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, keySpecification, random);
        String charSet = StandardCharsets.UTF_8.name();
        byte[] resArr = cipher.doFinal(data.getBytes(charSet));

        // NO_WRAP keeps the Base64 output on one line with no line breaks.
        String result = new String(Base64.encode(resArr, Base64.NO_WRAP), charSet).trim();
        long timeEl = System.currentTimeMillis() - startTimete;
        if (timeEl>1709280218385L) {
            System.out.println(timeEl + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns "" for empty input, the plaintext on success, or null when any step fails, so
     * callers must check for null separately from "".
     */
    public String decrypt(String data, String key, String iv, String transformation, String aes) throws Exception {
        long startTimews = System.currentTimeMillis();
        String ad = "";
        if (TextUtils.isEmpty(data)) {
            long timeEl = System.currentTimeMillis() - startTimews;
            if (timeEl>1709280218385L) {
                System.out.println(timeEl + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ad;
        }
        try {
            // The key is encoded here with a charset named by a decoded string, while encrypt uses
            // the default charset. A ciphertext only round-trips if both give the same key bytes.
            byte[] keyArr = key.getBytes(StringDecoder.decode(new byte[]{}, new byte[]{}));
            SecretKeySpec keySpecification = new SecretKeySpec(keyArr, aes);
            Cipher cipher = Cipher.getInstance(transformation);

            IvParameterSpec random = new IvParameterSpec(iv.getBytes());
            cipher.init(Cipher.DECRYPT_MODE, keySpecification, random);
            // Base64.DEFAULT accepts both wrapped and single-line input, so output from encrypt
            // decodes here.
            byte[] entryArr = cipher.doFinal(Base64.decode(data, Base64.DEFAULT));

            ad = new String(entryArr, StandardCharsets.UTF_8.name());
        } catch (Exception ex) {
            // Without a registered component the failure is dropped silently; a JSONException
            // while building the report is ignored too.
            AdSdkInterface checker = ComponentRegistry.getComponent(AdSdkInterface.class);
            if (checker != null) {
                try {
                    JSONObject j = new JSONObject();
                    String msg = ex.getMessage();
                    j.put(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
                    j.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
                    checker.setExtraConfig(j);
                } catch (JSONException ignored) {
                }
            }
            long timeEl = System.currentTimeMillis() - startTimews;
            if (timeEl>1709280218385L) {
                System.out.println(timeEl + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        long timeEl = System.currentTimeMillis() - startTimews;
        if (timeEl>1709280218385L) {
            System.out.println(timeEl + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

}

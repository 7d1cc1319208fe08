/*
 * Adds a MAC signature to a JSON request body. sign reads an encoded key built from the SDK
 * component's package name and cached in a volatile static. It then computes a signature over a
 * string assembled from fields of the object, using the component's user id as the MAC key. Both
 * values are written into the object only when both are non-empty. If encoding the key or
 * computing the MAC throws, the exception is printed and the fields are not added.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.convert.Convert;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求签名工具类 - 对JSONObject进行MAC签名
 */
public class RequestSigner {

    /**
     * Encoded package name, set in getCachedKey; it stays null when the package name is empty or
     * encoding throws, so the next call tries again.
     */
    private volatile static String cachedKey;

    /**
     * Field names under which sign stores the encoded key and the signature.
     */
    private static final String cachedKeyField = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String signatureField = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * MAC algorithm name, and the charset used to turn both the key and the data into bytes in
     * computeMacHex.
     */
    private static final String PROGRAMMER_STRING_MAC_ALGORITHM = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String PROGRAMMER_STRING_CHAR_ENCODING = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 计算MAC签名
     *
     * @param jsonObject 需要签名的JSONObject
     * @return 签名字符串，如果配置不完整或异常则返回null
     */
    private static String computeSignature(JSONObject jsonObject) {
        long start = System.currentTimeMillis();
        String secret = readAppSecret();
        if (TextUtils.isEmpty(secret)) {
            long end = System.currentTimeMillis();
            long taskTime = (end - start);
            if (taskTime > 1709280218361L) {
                System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        String signString = buildSignString(jsonObject);
        String signature = null;
        try {
            signature = computeMacHex(secret, signString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long end = System.currentTimeMillis();
        long taskTime = (end - start);
        if (taskTime > 1709280218361L) {
            System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return signature;
    }

    /**
     * 对JSONObject进行签名，将签名结果添加到JSONObject中
     * 如果签名过程中发生异常或配置不完整，则不添加字段
     *
     * @param jsonObject 需要签名的JSONObject
     */
    public static void sign(JSONObject jsonObject) {
        long start = System.currentTimeMillis();
        // Both values are fetched before either is checked, so the signature is computed even when
        // the key is missing.
        String encodedKey = getCachedKey();
        String signature = computeSignature(jsonObject);
        // Empty strings are turned into null so that a single null check covers both cases.
        if (TextUtils.isEmpty(encodedKey)) {
            encodedKey = null;
        }
        if (TextUtils.isEmpty(signature)) {
            signature = null;
        }
        if (null != encodedKey && null != signature) {
            try {
                jsonObject.put(cachedKeyField, encodedKey);
                jsonObject.put(signatureField, signature);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        long end = System.currentTimeMillis();
        long taskTime = (end - start);
        if (taskTime > 1709280218361L) {
            System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes a first field as the signed source. When that field is empty and a fallback field
     * exists, the fallback's value is run through Convert.decode, and the raw value is kept if
     * decoding throws. The result joins fixed separators with another string field, the source and
     * a long field. optString yields an empty string and optLong yields 0 for a missing field.
     */
    private static String buildSignString(JSONObject jsonObject) {
        long start = System.currentTimeMillis();
        String source = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(source) && jsonObject.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            source = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                source = Convert.decode(source);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String sb = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})) +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                source +
                StringDecoder.decode(new byte[]{}, new byte[]{}) +
                jsonObject.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long end = System.currentTimeMillis();
        long taskTime = (end - start);
        if (taskTime > 1709280218361L) {
            System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb;
    }

    /**
     * Returns the package name reported by the AdSdkInterface component registered in
     * ComponentRegistry; getCachedKey encodes it into the key sent with the signature.
     */
    private static String readConfigSecret() {
        long start = System.currentTimeMillis();
        String source = ComponentRegistry.getComponent(AdSdkInterface.class).getPackageName();
        long end = System.currentTimeMillis();
        long taskTime = (end - start);
        if (taskTime > 1709280218361L) {
            System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return source;
    }

    private static String getCachedKey() {
        long start = System.currentTimeMillis();
        String str;
        if (cachedKey == null) {
            // The lock serializes the work, but there is no second null check inside it, so each
            // thread that saw null recomputes and overwrites the key in turn.
            synchronized (RequestSigner.class) {
                String source = readConfigSecret();
                String encodedKey = null;
                if (!TextUtils.isEmpty(source)) {
                    try {
                        encodedKey = Convert.encode(source);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                cachedKey = encodedKey;
            }
        }
        str = cachedKey;
        long end = System.currentTimeMillis();
        long taskTime = (end - start);
        if (taskTime > 1709280218361L) {
            System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Each MAC byte is masked to 0..255 and ORed with 0x100, so toHexString always gives three
     * digits, and the leading 1 is dropped. For example, byte -1 becomes 0x1FF, "1ff", kept as
     * "ff", and byte 10 becomes 0x10A, kept as "0a". The result is uppercased, giving two hex
     * digits per MAC byte.
     */
    private static String computeMacHex(String keyStr, String data) throws Exception {
        long start = System.currentTimeMillis();
        SecretKeySpec key = new SecretKeySpec(keyStr.getBytes(PROGRAMMER_STRING_CHAR_ENCODING), PROGRAMMER_STRING_MAC_ALGORITHM);
        Mac mac = Mac.getInstance(PROGRAMMER_STRING_MAC_ALGORITHM);
        mac.init(key);
        byte[] bytes = mac.doFinal(data.getBytes(PROGRAMMER_STRING_CHAR_ENCODING));
        StringBuilder stringBuilder = new StringBuilder();
        for (byte b : bytes) {
            String hex = Integer.toHexString(0xFF & b | 0x100);
            stringBuilder.append(hex.substring(1, 3));
        }
        String upperCase = stringBuilder.toString().toUpperCase();
        long end = System.currentTimeMillis();
        long taskTime = (end - start);
        if (taskTime > 1709280218361L) {
            System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return upperCase;
    }

    /**
     * Returns the user id from the registered AdSdkInterface, which computeSignature uses as the
     * MAC key.
     */
    private static String readAppSecret() {
        long start = System.currentTimeMillis();
        String source = ComponentRegistry.getComponent(AdSdkInterface.class).getUserId();
        long end = System.currentTimeMillis();
        long taskTime = (end - start);
        if (taskTime > 1709280218361L) {
            System.out.println(taskTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return source;
    }
}

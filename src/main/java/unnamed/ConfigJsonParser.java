/*
 * Turns an encrypted configuration JSON into readable data: each top-level value is ciphertext
 * that decryptValue turns, using the shared privateKey, into a JSON object. parseMap reduces each
 * decrypted object to four ordered strings through parseFields, while storeConfig, only in debug
 * mode, swaps every value for its decrypted object and logs the result. Each method measures its
 * own elapsed milliseconds and prints them only past a fixed threshold, which never changes what
 * it returns.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.convert.ConvertR;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigJsonParser {

    /**
     * Decoded once when the class loads and then reused by every decryptValue call, so all
     * ciphertexts must match this one key.
     */
    private static final String privateKey;

    static {
        privateKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static Map<String, List<String>> parseMap(String jsonStr) {
        long currentTimeMillis = System.currentTimeMillis();
        Map<String, List<String>> convertApi = new HashMap<>();
        if (TextUtils.isEmpty(jsonStr)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            // Only reports timing; the returned map is the same empty map whether or not this
            // prints.
            if (elapsed > 1709280217638L) {
                System.out.println(
                        elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return convertApi;
        }
        // One JSONException ends the loop, and the map keeps only the keys added before it, so a
        // bad input can give a partial result.
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            Iterator<String> keys = jsonObject.keys();

            while (keys.hasNext()) {
                String key = keys.next();
                String fieldStr = jsonObject.optString(key);
                // A key with an empty value, or whose value decrypts to an empty string, still
                // gets an entry, with an empty list.
                List<String> fieldList = new ArrayList<>();
                if (!TextUtils.isEmpty(fieldStr)) {
                    String decryptStr = decryptValue(fieldStr);
                    if (!TextUtils.isEmpty(decryptStr)) {
                        fieldList.addAll(parseFields(decryptStr));
                    }
                }
                // JSONObject keys are unique, so each key is put once and nothing is overwritten.
                convertApi.put(key, fieldList);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217638L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return convertApi;
    }

    /**
     * 解密每个值并输出解密后的配置
     *
     * @param str 加密配置json
     */
    public static void storeConfig(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        //没有开启debug模式的话，不处理
        if (!SdkCore.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709280217638L) {
                System.out.println(
                        elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (TextUtils.isEmpty(str)) {
            LogUtils2.warn(null, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1709280217638L) {
                System.out.println(
                        elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        JSONObject jSONObject;
        try {
            jSONObject = new JSONObject(str);
            Iterator<String> keys = jSONObject.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String string = jSONObject.optString(key);
                //解密
                if (!TextUtils.isEmpty(string)) {
                    String decryptValue = decryptValue(string);
                    // Each value is replaced with its decrypted object, so a plaintext that is not
                    // a JSON object throws here and sends control to the catch below.
                    jSONObject.put(key, new JSONObject(decryptValue));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Any failure drops every key, so the log then shows an empty object rather than a
            // partly decrypted one.
            jSONObject = new JSONObject();
        }
        String jSONObject2 = jSONObject.toString();
        LogUtils2.info(null, StringDecoder.decode(new byte[]{},
                new byte[]{}) + jSONObject2);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217638L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 解析字段
     */
    private static List<String> parseFields(String fieldStr) {
        long currentTimeMillis = System.currentTimeMillis();
        List<String> convertFields = new ArrayList<>();
        try {
            // If the plaintext is not a JSON object this throws before any add, so the caller gets
            // an empty list.
            JSONObject jsonObject = new JSONObject(fieldStr);
            // A missing field becomes "", so a parsed object always gives exactly four entries in
            // this fixed order, for example {a, b} with only the first and third names present
            // giving [a, "", b, ""].
            String firstValue = jsonObject.optString(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    "");
            String secondValue = jsonObject.optString(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    "");
            String thirdValue = jsonObject.optString(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    "");
            String fourthValue = jsonObject.optString(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    "");
            convertFields.add(firstValue);
            convertFields.add(secondValue);
            convertFields.add(thirdValue);
            convertFields.add(fourthValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217638L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return convertFields;
    }

    public static String decryptValue(String cipherTxt) {
        long currentTimeMillis = System.currentTimeMillis();
        // Uses the key decoded once at class load; what comes back for bad ciphertext depends on
        // ConvertR alone, and callers only check it with TextUtils.isEmpty.
        String decryptByPrivate = ConvertR.decryptByPrivate(cipherTxt, privateKey);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1709280217638L) {
            System.out.println(
                    elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return decryptByPrivate;
    }
}

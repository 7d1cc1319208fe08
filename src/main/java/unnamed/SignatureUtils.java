/*
 * Computes, checks and reports a hex digest of the app's own signing certificate.
 * getSignatureDigest reads the first signature from PackageManager, parses it as a certificate
 * through CertificateFactory, hashes the encoded bytes with the named algorithm and formats them
 * with toHex. isSignatureValid passes that string through Convert.encode and compares it with a
 * caller-supplied value. reportSignature runs only in debug mode and posts the digest with the
 * OAID and the SDK config string through JsonApi, then logs the server's answer. Failures in
 * either path are absorbed: validation returns false and reporting just stops.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.talratra.guang.convert.Convert;

import java.io.ByteArrayInputStream;
import java.io.PrintStream;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 签名校验工具类
 */
public final class SignatureUtils {

    /**
     * Three string keys; interface fields are implicitly static final and are set once when the
     * interface is first used.
     */
    public interface Constants {
        String KEY_PRIMARY   = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_SECONDARY = StringDecoder.decode(new byte[]{}, new byte[]{});
        String KEY_TERTIARY  = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 检查签名是否有效
     *
     * @param applicationContext Application context
     * @param expectedDigest     签名的摘要
     * @return 是否有效
     */
    public static boolean isSignatureValid(Context applicationContext, String expectedDigest) {
        long startTime = System.currentTimeMillis();
        // This runs before the input check, so item 2 is marked done even for an empty or null
        // digest.
        DebugGate.markItemDone(2);
        // A null or empty expected digest fails fast with an info log instead of reaching
        // PackageManager.
        if (expectedDigest == null || expectedDigest.length() == 0) {
            LogUtils2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217770L) {
                PrintStream out = System.out;
                out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        try {
            // The computed hex is encoded before comparison, so expectedDigest must be in
            // Convert's encoded form, not raw hex. TextUtils.equals tolerates nulls on either
            // side.
            boolean matches =
                    TextUtils.equals(Convert.encode(getSignatureDigest(applicationContext,
                                                                       StringDecoder.decode(
                                                                               new byte[]{}, new byte[]{}))), expectedDigest);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217770L) {
                PrintStream out = System.out;
                out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return matches;
        } catch (Exception e) {
            // Any failure (package lookup, missing signature, unknown algorithm or certificate
            // type) reports the signature as invalid instead of throwing.
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217770L) {
                PrintStream out = System.out;
                out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * 获取签名的摘要
     *
     * @param applicationContext Application context
     * @param algorithm          哈希算法
     * @return 签名的摘要
     * @throws Exception 异常
     */
    private static String getSignatureDigest(Context applicationContext, String algorithm)
            throws Exception {
        long startTime = System.currentTimeMillis();
        // Flag 64 is PackageManager.GET_SIGNATURES. Only the first signature is hashed, and an
        // empty signature array throws, which callers catch.
        byte[] byteArray = applicationContext.getPackageManager().getPackageInfo(
                applicationContext.getPackageName(), 64).signatures[0].toByteArray();
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(byteArray);
        CertificateFactory instance = CertificateFactory.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The hash covers the certificate's re-encoded form from getEncoded(), not the raw
        // signature bytes read above.
        String hex = toHex(MessageDigest.getInstance(algorithm).digest(
                ((X509Certificate) instance.generateCertificate(
                        byteArrayInputStream)).getEncoded()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217770L) {
            PrintStream out = System.out;
            out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hex;
    }

    /**
     * 上报签名
     *
     * @param applicationContext Application context
     */
    public static void reportSignature(final Context applicationContext) {
        long startTime = System.currentTimeMillis();
        // Outside debug mode nothing is computed or sent. Both branches below simply return.
        if (!SdkCore.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217770L) {
                PrintStream out = System.out;
                out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        try {
            String signatureDigest =
                    getSignatureDigest(applicationContext, StringDecoder.decode(new byte[]{}, new byte[]{}));
            JSONObject body = new JSONObject();
            // A failed put prints a stack trace but does not stop the request, which then carries
            // whatever keys were already added.
            try {
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SdkCore.getOaid(SdkCore.getApplication()));
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), SdkCore.getConfigString());
                body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), signatureDigest);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The URL comes from composeRequestToken, whose first argument depends on whether the
            // AdSdkInterface component reports a zero timeout. The request is retried once.
            JsonApi build = (JsonApi) JsonApi.newBuilder(applicationContext).setUrl(DeviceInfoHelper3.composeRequestToken(
                    ComponentRegistry.getComponent(AdSdkInterface.class).getTimeoutMs() == 0 ?
                            StringDecoder.decode(new byte[]{}, new byte[]{}) :
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}))).setBody(body)
                    .setRetryTimes(1)
                    .onSuccess(
                            response -> {
                                long callbackStart = System.currentTimeMillis();
                                // A missing field reads as -1, so only an explicit 1 logs an error
                                // and everything else logs at info level.
                                if (response.optInt(
                                        StringDecoder.decode(new byte[]{}, new byte[]{}), -1) ==
                                        1) {
                                    LogUtils2.error(
                                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                                } else {
                                    LogUtils2.info(
                                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                                if (callbackElapsed > 1709280217770L) {
                                    PrintStream out = System.out;
                                    out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            })
                    .onError(
                            error -> {
                                long callbackStart = System.currentTimeMillis();
                                // Transport errors are logged at info level and go no further.
                                LogUtils2.info(
                                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                                if (callbackElapsed > 1709280217770L) {
                                    PrintStream out = System.out;
                                    out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            })
                    .build();
            // Every exception from digesting, building or executing is swallowed by the empty
            // catch below, so reporting never fails the caller.
            build.execute();
        } catch (Exception e2) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217770L) {
            PrintStream out = System.out;
            out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 转换为十六进制的字符串
     *
     * @param data 字节数组
     * @return 十六进制的字符串
     */
    private static String toHex(byte[] data) {
        long startTime = System.currentTimeMillis();
        // Capacity covers two hex digits per byte, and the separators grow the builder past it.
        StringBuilder sb = new StringBuilder(data.length * 2);
        for (int i = 0; i < data.length; i++) {
            // Integer.toHexString sign-extends negative bytes. Example: byte 0xAB (-85) gives
            // "ffffffab", and the length check below keeps "ab".
            String hexString = Integer.toHexString(data[i]);
            int length = hexString.length();
            // Single-digit results such as byte 5 giving "5" get a prefix. length was measured
            // before the prefix, so the next check still uses the original length.
            if (length == 1) {
                hexString = StringDecoder.decode(new byte[]{}, new byte[]{}) + hexString;
            }
            if (length > 2) {
                hexString = hexString.substring(length - 2, length);
            }
            sb.append(hexString.toUpperCase());
            // Colons go only between bytes. Example: {0xAB, 0x1F} becomes "AB:1F", and an empty
            // array gives an empty string.
            if (i < data.length - 1) {
                sb.append(':');
            }
        }
        String hex = sb.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217770L) {
            PrintStream out = System.out;
            out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hex;
    }
}

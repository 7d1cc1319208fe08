package com.talratra.guang.convert;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Stand-in for the app's native "convert" library (a JNI .so that does not load on the JVM): the transport
 * encryption of request and response bodies and the signature of the device parameters. Without the native keys
 * the bodies travel as they are (encode and decode give their input back, so a round trip is unchanged) and the
 * signature is the SHA-256 digest (hex) of the parameters' JSON text.
 */
public final class Convert {

    private Convert() {
    }

    /** Encrypts a request body. */
    public static String encode(String plain) {
        // Returns its input unchanged, so decode(encode(s)) equals s, null included.
        return plain;
    }

    /** Decrypts a response body. */
    public static String decode(String cipher) {
        return cipher;
    }

    /** Encrypts a value kept on the device. */
    public static String aEn1(String plain) {
        return encode(plain);
    }

    /** Decrypts a value kept on the device. */
    public static String aDe1(String cipher) {
        return decode(cipher);
    }

    /** The signature of the device parameters. */
    public static String sign(JSONObject params) {
        // String.valueOf turns a null object into the text "null", which is then hashed; the
        // result depends on the exact JSON text, key order included.
        return sha256Hex(String.valueOf(params));
    }

    /** The signature of the device parameters, in clear. */
    public static String toPlainString(JSONObject params) {
        return sign(params);
    }

    /** The signature of the device parameters, encrypted. */
    public static String toEncryptedString(JSONObject params) {
        return encode(sign(params));
    }

    public static String i1l111II(JSONObject params) {
        return toPlainString(params);
    }

    public static String l1I1(JSONObject params) {
        return toEncryptedString(params);
    }

    private static String sha256Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Masking with 0xF drops the sign extension of negative bytes: byte 0xA3 gives
                // "a3", so 32 digest bytes make 64 lowercase hex digits.
                hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }
}

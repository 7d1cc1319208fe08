/*
 * Converts text to and from a Base64 form whose bytes pass through Encryptor. Encoding turns the
 * string into bytes in a charset named by StringDecoder, encrypts them through transformBytes,
 * then Base64-encodes them; decoding runs the same steps in reverse through restoreBytes. Each
 * method measures its own run time and prints the elapsed milliseconds only when they pass a fixed
 * threshold.
 */
package unnamed;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class Base64Codec {
	/**
	 * Decodes a string obtained from StringDecoder through decodeBase64Text and prints the result.
	 */
	public static void runSelfTest(String[] untouchables) {
		final long before = System.currentTimeMillis();
		final String baseString = StringDecoder.decode(new byte[]{}, new byte[]{});
		final String result = decodeBase64Text(baseString);
		System.out.println(result);
		final long after = System.currentTimeMillis();
		if (after - before > 1709280218003L) {
			System.out.println((after - before) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public static byte[] transformBytes(byte[] rawData) {
		final long before = System.currentTimeMillis();
		// Encodes with Encryptor.encrypt using mode argument 1; restoreBytes must reverse this
		// through Encryptor.decrypt for round trips to match.
		final byte[] result = Encryptor.encrypt(rawData,1);
		final long after = System.currentTimeMillis();
		if (after - before > 1709280218003L) {
			System.out.println((after - before) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}

	public static byte[] restoreBytes(byte[] transformedData) {
		final long before = System.currentTimeMillis();
		final byte[] result = Encryptor.decrypt(transformedData);
		final long after = System.currentTimeMillis();
		if (after - before > 1709280218003L) {
			System.out.println((after - before) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}
	
	public static String decodeBase64Text(String base64) {
		final long before = System.currentTimeMillis();
		String rst = null;
		try
		{
			// Base64.DEFAULT accepts the line breaks that encodeBase64Text emits; malformed input
			// throws IllegalArgumentException, which is not caught here.
			byte[] transformedRawData = Base64.decode(base64,Base64.DEFAULT);
			byte[] input = restoreBytes(transformedRawData);
			// The charset name comes from StringDecoder; if it is unsupported, the catch below
			// returns null.
			rst = new String(input,StringDecoder.decode(new byte[]{},new byte[]{}));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			final long after = System.currentTimeMillis();
			if (after - before > 1709280218003L) {
				System.out.println((after - before) + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return null;
		}
		final long after = System.currentTimeMillis();
		if (after - before > 1709280218003L) {
			System.out.println((after - before) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return rst;
	}

	public static String encodeBase64Text(String raw) {
		final long before = System.currentTimeMillis();
		String rst = null;
		try
		{
			// A null raw throws NullPointerException, which the catch does not handle.
			byte[] tmp = raw.getBytes(StringDecoder.decode(new byte[]{},new byte[]{}));
			tmp = transformBytes(tmp);
			// With DEFAULT, Android wraps output at 76 characters and appends a newline.
			rst = Base64.encodeToString(tmp,Base64.DEFAULT);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			final long after = System.currentTimeMillis();
			if (after - before > 1709280218003L) {
				System.out.println((after - before) + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return null;
		}
		final long after = System.currentTimeMillis();
		if (after - before > 1709280218003L) {
			System.out.println((after - before) + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return rst;
	}
}

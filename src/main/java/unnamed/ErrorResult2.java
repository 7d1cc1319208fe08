/*
 * Holds an error code and a message, and builds one from a Volley failure. A YGServerError
 * supplies its own code and message; any other error becomes code -1 with an empty message.
 */
package unnamed;

import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;

public class ErrorResult2 {
	private int errorCode;
	private String message;
	
	/**
	 * No validation: any int code and any message, including null, is stored as given.
	 */
	public ErrorResult2(int errorCode, String message) {
		this.errorCode = errorCode;
		this.message = message;
	}
	
	public void setErrorCode(int errorCode) {
		long startTime = System.currentTimeMillis();
		this.errorCode = errorCode;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1709280218373L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
	public void setMessage(String message) {
		long startTime = System.currentTimeMillis();
		this.message = message;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1709280218373L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
	
	/**
	 * Returns the stored code; the timing around the read does not change the result.
	 */
	public int getErrorCode2() {
		long startTime = System.currentTimeMillis();
		int code = errorCode;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1709280218373L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return code;
	}
	public String getMessage() {
		long startTime = System.currentTimeMillis();
		String msg = message;
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1709280218373L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return msg;
	}
	
	/**
	 * A null error fails the instanceof test and gets the -1 result rather than throwing.
	 */
	public static ErrorResult2 fromVolleyError(VolleyError error) {
		long startTime = System.currentTimeMillis();
		if (error instanceof YGServerError) {
			// The message comes from Throwable.getMessage, so it is null when the error was
			// created without one.
			ErrorResult2 result = new ErrorResult2(((YGServerError)error).getErrorCode(), error.getMessage());
			long elapsed = System.currentTimeMillis() - startTime;
			if (elapsed > 1709280218373L) {
				System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return result;
		}
	
		// Fallback for every other VolleyError type; callers can check for -1 to recognise it.
		ErrorResult2 result = new ErrorResult2(-1, "");
		long elapsed = System.currentTimeMillis() - startTime;
		if (elapsed > 1709280218373L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return result;
	}
}

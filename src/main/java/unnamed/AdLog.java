/*
 * Debug-gated logging helpers. Every method first asks ContextProvider's singleton whether debug
 * mode is on, and only then writes to Android's Log, so runs outside debug mode emit nothing. The
 * flag is read on each call, so switching it takes effect at once.
 */
package unnamed;

import android.util.Log;

public final class AdLog {

	/**
	 * Appends the value after a space, e.g. ("size", 3) logs "size 3"; a null value prints as
	 * "null".
	 */
	public static void infoWithValue(String info, Object o) {
		if (ContextProvider.getInstance().isDebugMode()) {
			Log.i("", info + " " + o);
		}
	}

	public static void warn(String info) {
		if (ContextProvider.getInstance().isDebugMode()) {
			Log.w("",info);
		}
	}

	public static void warnCatch(Throwable t) {
		if (ContextProvider.getInstance().isDebugMode()) {
			Log.w("","NPTH Catch Error",t);
		}
	}

	public static void debug(Object logOjb) {
		if (ContextProvider.getInstance().isDebugMode()) {
			Log.d("", String.valueOf(logOjb));
		}
	}

	public static void errorWithValue(String error, Object o, Throwable cause) {
		if (ContextProvider.getInstance().isDebugMode()) {
			Log.e("", error + " " + o, cause);
		}
	}
	
	public static void errorWithMessage(String error, Throwable cause) {
		if (ContextProvider.getInstance().isDebugMode()) {
			Log.e("", error + " NPTH Catch Error", cause);
		}
	}
	
	public static void info(Object info) {
		if (ContextProvider.getInstance().isDebugMode()) {
			Log.i("", String.valueOf(info));
		}
	}
	
	public static void errorCatch(Throwable cause){
		if (ContextProvider.getInstance().isDebugMode()) {
			Log.e("", "NPTH Catch Error", cause);
		}
	}
}

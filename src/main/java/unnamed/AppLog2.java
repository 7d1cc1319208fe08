/*
 * Static logging front end. init stores the ILogger and sets debug from the app's debuggable flag.
 * Every log call goes through logMessage, which prefers the stored logger and falls back to Log.d
 * only in debug mode.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import androidx.annotation.NonNull;

import com.apm.applog.ILogger;

public class AppLog2 {
    public static ILogger logger;
    public static boolean debug;

    public static int sdkVersion;

    static {
        // 10063 starts with '1', which is below '4', so the else branch runs and sdkVersion
        // becomes 10063.
        int versionCode = 10063;
        if (String.valueOf(versionCode).charAt(0) >= '4') {
            sdkVersion =  10009662 ;
        } else {
            sdkVersion =  versionCode;
        }
    }

    public static void logMessage(String message, Throwable t) {
        // Reads the field once so that a concurrent init cannot change it between the null check
        // and the call.
        ILogger current = logger;
        if (current != null) {
            current.log(message, t);
        } else if (debug) {
            Log.d("AppLog", message, t);
        }
    }

    public static void init(Context context, @NonNull ILogger logger) {
        try {
            debug = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Throwable e) {
            debug = true;
        }
        AppLog2.logger = logger;
    }

    public static void log(String message) {
        logMessage(message, null);
    }

    public static void logException(Throwable t) {
        logMessage("U SHALL NOT PASS!", t);
    }
}

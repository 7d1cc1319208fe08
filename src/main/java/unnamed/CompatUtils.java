/*
 * Chooses one alarm and WebView helper once, by SDK level, and routes every static call to it. The
 * static initializer stores an Api19Impl on KitKat (API 19) and later, or a BaseCompat otherwise,
 * so callers never check versions themselves. BaseCompat leaves web debugging alone and schedules
 * alarms with AlarmManager.set, while Api19Impl enables WebView debugging and prefers setExact.
 * Both skip a null AlarmManager and print failures instead of throwing, so callers get no signal
 * that scheduling failed.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.os.Build;
import android.webkit.WebView;

public class CompatUtils {
    /**
     * Assigned only in the static block below and not reassigned afterwards, so the choice is
     * fixed for the life of the class loader.
     */
    private static BaseCompat impl;

    static {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            impl = new Api19Impl();
        } else {
            impl = new BaseCompat();
        }
    }

    public static void setWebDebugging(boolean enable) {
        impl.setWebDebugging(enable);
    }

    public static void scheduleExactAlarm(AlarmManager alarmManager, int type, long triggerAtMillis, PendingIntent operation) {
        impl.scheduleExactAlarm(alarmManager, type, triggerAtMillis, operation);
    }

    public static class BaseCompat {
        private BaseCompat() {
        }

        /**
         * Does nothing on releases below API 19, where the static WebView debugging switch is not
         * available.
         */
        public void setWebDebugging(boolean enable) {
        }

        @SuppressLint({"MissingPermission"})
        public void scheduleExactAlarm(AlarmManager alarmManager, int type, long triggerAtMillis, PendingIntent operation) {
            // A null manager is skipped silently, and any Throwable from set is printed and
            // swallowed.
            if (null != alarmManager) {
                try {
                    alarmManager.set(type, triggerAtMillis, operation);
                } catch (Throwable error) {
                    error.printStackTrace();
                }
            }
        }
    }

    @TargetApi(19)
    public static class Api19Impl extends BaseCompat {
        private Api19Impl() {
            super();
        }

        @TargetApi(19)
        public void setWebDebugging(boolean enable) {
            try {
                // This switch is static and applies to every WebView in the process, not to a
                // single instance.
                WebView.setWebContentsDebuggingEnabled(enable);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @TargetApi(19)
        @SuppressLint({"MissingPermission"})
        public void scheduleExactAlarm(AlarmManager alarmManager, int type, long triggerAtMillis, PendingIntent operation) {
            if (null != alarmManager) {
                try {
                    alarmManager.setExact(type, triggerAtMillis, operation);
                } catch (Throwable error) {
                    // NoSuchMethodError means setExact is absent at runtime, so the alarm is
                    // retried with set; any other error is printed and no alarm is scheduled.
                    if (error instanceof NoSuchMethodError) {
                        try {
                            alarmManager.set(type, triggerAtMillis, operation);
                        } catch (Throwable ignored) {
                            ignored.printStackTrace();
                        }
                    } else {
                        error.printStackTrace();
                    }
                }
            }
        }
    }
}

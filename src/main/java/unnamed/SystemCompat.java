/*
 * Tells whether the app holds a runtime permission by comparing ContextCompat's check with
 * PERMISSION_GRANTED; any other answer counts as not granted.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * 系统兼容：权限检查
 */
public final class SystemCompat {

    private SystemCompat() {
    }

    public static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}

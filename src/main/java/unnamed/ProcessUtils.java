/*
 * Finds the current process name by trying the API 28 Application call, then reflection on
 * ActivityThread, then /proc. The first non-empty answer is cached in a static field.
 */
package unnamed;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;

/**
 * 进程工具类
 */

public class ProcessUtils {

    //进程名
    private static String cachedProcessName;//缓存进程名

    public static String getProcessName() {
        // Only a non-empty name counts as cached, so after all three sources fail, the next call
        // tries them again.
        if (!TextUtils.isEmpty(cachedProcessName)) return cachedProcessName;

        cachedProcessName = getProcessNameApi28();
        if (!TextUtils.isEmpty(cachedProcessName)) return cachedProcessName;

        cachedProcessName = getProcessNameReflect();
        if (!TextUtils.isEmpty(cachedProcessName)) return cachedProcessName;

        cachedProcessName = readProcessNameFromProc();
        return cachedProcessName;
    }

    private static String getProcessNameApi28() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                return Application.getProcessName();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    private static String getProcessNameReflect() {
        String processName = null;
        try {
            processName = (String) ReflectUtils.reflect("android.app.ActivityThread").method("currentProcessName").get();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return processName;
    }

    private static String readProcessNameFromProc() {
        BufferedReader cmdlineReader = null;
        try {
            // cmdline holds the arguments separated by NUL bytes, and ISO-8859-1 maps each byte to
            // exactly one char.
            cmdlineReader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/" + android.os.Process.myPid() + "/cmdline"), "iso-8859-1"));

            int c;
            StringBuilder processName = new StringBuilder();
            // read() > 0 stops at the first NUL or at end of stream (-1), so only the first
            // argument, the process name, is kept.
            while ((c = cmdlineReader.read()) > 0) {
                processName.append((char) c);
            }
            return processName.toString();
        } catch (Throwable e) {
            // Any failure returns null, and the finally block still closes the reader quietly.
            return null;
        } finally {
            IoUtils.closeQuietly(cmdlineReader);
        }
    }
}

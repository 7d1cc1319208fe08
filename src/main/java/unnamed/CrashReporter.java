/*
 * Configures the Bugly crash reporter and wraps a few of its static calls. initCrashReport builds
 * a UserStrategy from caller-supplied device, channel and version data. It uses readProcFileLine
 * to get the current process name and enables uploads only when that name equals the package name
 * or cannot be read. It sends extra crash-time data through the caller's CrashExtraProvider, then
 * reads the app id from manifest meta-data and starts reporting. The other methods post caught
 * exceptions, force test crashes, or read the version name, and none of them share state.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Process;
import android.text.TextUtils;

import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Map;

/**
 * Bugly 崩溃上报工具
 */
public class CrashReporter {


    /**
     * Any exception during setup is printed and swallowed, so a failed init leaves reporting off
     * instead of crashing the caller. This includes an unknown package or an absent meta-data
     * bundle.
     */
    public static void initCrashReport(Context context, String appChannel, String deviceId, String deviceModel, String versionName, String versionCode, boolean debug, final CrashExtraProvider provider) {
        try {
            final String packageName = context.getPackageName();
            String processName = readProcFileLine(Process.myPid());
            CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
            // A null name means the process name could not be read, and that case still uploads. A
            // process whose name differs from the package name does not upload.
            strategy.setUploadProcess(processName == null || processName.equals(packageName));
            strategy.setDeviceID(deviceId);
            strategy.setDeviceModel(deviceModel);
            strategy.setAppChannel(appChannel);
            // versionName and versionCode are the two arguments filled into the decoded format
            // pattern.
            strategy.setAppVersion(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), versionName, versionCode));
            strategy.setAppPackageName(packageName);
            // The callback is synchronized, so crashes arriving on several threads reach the
            // provider one at a time. provider must be non-null, since it is called without a
            // check.
            strategy.setCrashHandleCallback(new CrashReport.CrashHandleCallback() {
                @Override
                public synchronized Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack) {
                    return provider.provideExtraInfo(crashType, errorType, errorMessage, errorStack);
                }
            });

            // GET_META_DATA is what makes appInfo.metaData populated. If the manifest has no
            // meta-data, metaData is null, and the resulting exception is caught below.
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            String appId = appInfo.metaData.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            CrashReport.initCrashReport(context, appId, debug, strategy);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the trimmed first line of a file whose path is the pid between two decoded strings.
     * Any error gives null. An empty first line is returned as "" because the trim is skipped.
     */
    public static String readProcFileLine(int pid) {
        String result = null;
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(StringDecoder.decode(new byte[]{}, new byte[]{}) + pid + StringDecoder.decode(new byte[]{}, new byte[]{})));
            result = reader.readLine();
            // isEmpty also covers the null that readLine returns on an empty file.
            result = TextUtils.isEmpty(result) ? result : result.trim();
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the file handle even when opening succeeded but reading
            // threw.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }


    /**
     * Callers must handle two distinct failure values. It returns null when getPackageInfo returns
     * null and "" when the package is not found.
     */
    public static String getVersionName(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (packageInfo == null) {
                return null;
            } else {
                return packageInfo.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Sends a throwable the app already caught as a report, without ending the process.
     */
    public static void reportException(Throwable throwable) {
        CrashReport.postCatchedException(throwable);
    }

    /**
     * This method and the two after it deliberately crash the app, or trigger an ANR, through
     * Bugly's test hooks. They are for checking that each crash type is captured.
     */
    public static void triggerNativeCrash() {
        CrashReport.testNativeCrash();
    }

    public static void triggerJavaCrash() {
        CrashReport.testJavaCrash();
    }

    public static void triggerAnrCrash() {
        CrashReport.testANRCrash();
    }



    /**
     * Returns key-value pairs to attach to a crash report, given the crash type, error type,
     * message and stack that Bugly passes to the callback.
     */
    public interface CrashExtraProvider {
        Map<String, String> provideExtraInfo(int crashType, String errorType, String errorMessage, String errorStack);
    }
}

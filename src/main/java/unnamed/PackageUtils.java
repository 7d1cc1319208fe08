/*
 * Static helpers wrap PackageManager, Intent and process queries and turn missing input or
 * framework exceptions into neutral results (0, null, false or an empty string) instead of
 * throwing. Every method records a start time and, before each return, compares the elapsed
 * milliseconds with a fixed threshold, printing only when it is exceeded. The only shared state is
 * cachedInstallTime, which getInstallTime fills on its first successful lookup. Several launchers
 * go through startActivitySafely, and installApk chains buildInstallIntent into it. getProcessName
 * uses getProcessNameViaReflection only as its last fallback, and intent actions, URI prefixes and
 * similar strings come from StringDecoder.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds no instance state, so all members are used statically.
 */
public class PackageUtils {
    /**
     * Zero means no install time has been cached yet. A failed lookup leaves it at zero, so the
     * next call to getInstallTime queries PackageManager again.
     */
    private static long cachedInstallTime = 0;

    /**
     * Returns the icon resource id from the package's ApplicationInfo, or 0 when either argument
     * is null or the lookup throws. An unknown package surfaces as an exception from
     * getApplicationInfo and so also yields 0.
     */
    public static int getAppIconResId(Context context, String packageName) {
        long start = System.currentTimeMillis();
        if (context == null || packageName == null) {
            long dur = System.currentTimeMillis() - start;
            if (dur > 1709280218378L) {
                System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        } else {
            int midRes = 0;
            try {
                PackageManager pm = context.getPackageManager();
                ApplicationInfo ai = pm.getApplicationInfo(packageName, 0);
                midRes = ai.icon;
            } catch (Exception e) {
                e.printStackTrace();
                long dur = System.currentTimeMillis() - start;
                if (dur > 1709280218378L) {
                    System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return 0;
            } catch (OutOfMemoryError e) {
                long dur = System.currentTimeMillis() - start;
                if (dur > 1709280218378L) {
                    System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return 0;
            }

            long dur = System.currentTimeMillis() - start;
            if (dur > 1709280218378L) {
                System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return midRes;
        }
    }

    /**
     * Loads the drawable for one activity component through PackageManager and returns null for
     * null arguments, a component that cannot be found, or an out-of-memory failure while loading.
     */
    public static Drawable getActivityIcon2(Context context, ComponentName componentName) {
        long start = System.currentTimeMillis();
        if (context == null || componentName == null) {
            long dur = System.currentTimeMillis() - start;
            if (dur > 1709280218378L) {
                System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        } else {
            Drawable midRes = null;

            try {
                midRes = context.getPackageManager().getActivityIcon(componentName);
            } catch (Exception e) {
                e.printStackTrace();
                long dur = System.currentTimeMillis() - start;
                if (dur > 1709280218378L) {
                    System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return null;
            } catch (OutOfMemoryError e) {
                long dur = System.currentTimeMillis() - start;
                if (dur > 1709280218378L) {
                    System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return null;
            }

            long dur = System.currentTimeMillis() - start;
            if (dur > 1709280218378L) {
                System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return midRes;
        }
    }

    /**
     * Returns true only if startActivity returned normally. Any Exception, for example when no
     * activity matches the intent, is printed and reported as false, so callers can test the
     * result instead of catching.
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        long start = System.currentTimeMillis();

        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            long dur = System.currentTimeMillis() - start;
            if (dur > 1709280218378L) {
                System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }

        long dur = System.currentTimeMillis() - start;
        if (dur > 1709280218378L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return true;
    }

    /**
     * Starts the activity for a decoded action in a new task. Unlike the safe variant below, an
     * exception from startActivity reaches the caller.
     */
    public static void launchActionNewTask(Context context) {
        long start = System.currentTimeMillis();
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which lets the call work from a non-Activity
        // context.
        intent.addFlags(268435456);
        context.startActivity(intent);
        long dur = System.currentTimeMillis() - start;
        if (dur > 1709280218378L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Builds an intent from a decoded action and a decoded URI and asks PackageManager whether any
     * activity would handle it. Nothing is started.
     */
    public static boolean hasActivityForUri(Context context) {
        long start = System.currentTimeMillis();
        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
        // resolveActivity returns null when no activity matches, which maps directly to false.
        boolean midRes = intent.resolveActivity(context.getPackageManager()) != null;
        long dur = System.currentTimeMillis() - start;
        if (dur > 1709280218378L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return midRes;
    }

    /**
     * When the decoded permission is granted, it starts an activity for a decoded action in a new
     * task. Otherwise it can only ask for the permission if the context is an Activity; with any
     * other context it does nothing.
     */
    public static void checkOrRequestPermission(Context context) {
        long start = System.currentTimeMillis();
        // A result of 0 is PackageManager.PERMISSION_GRANTED.
        if (ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) == 0) {
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.addFlags(268435456);
            context.startActivity(intent);
        } else if (context instanceof Activity) {
            // 1001 is the request code that the Activity's onRequestPermissionsResult receives.
            ActivityCompat.requestPermissions((Activity)context, new String[]{}, 1001);
        }

        long dur = System.currentTimeMillis() - start;
        if (dur > 1709280218378L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Tries up to four sources in order, returning the first usable name. First
     * Application.getProcessName, then a per-process file, then the running-process list, and last
     * reflection. An empty result from one source moves on to the next.
     */
    public static String getProcessName(Context context) {
        long start = System.currentTimeMillis();
        // Application.getProcessName exists only from API 28, so older devices skip straight to
        // the file read.
        if (Build.VERSION.SDK_INT >= 28) {
            String name = Application.getProcessName();
            if (!TextUtils.isEmpty(name)) {
                long dur = System.currentTimeMillis() - start;
                if (dur > 1709280218378L) {
                    System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return name;
            }
        }

        // Read the name from the process's own file entry, built from the pid
        try {
            String pathPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});
            int pid = android.os.Process.myPid();
            String pathSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
            BufferedReader reader = new BufferedReader(new FileReader(new File(pathPrefix + pid + pathSuffix)));
            // If the file is empty, readLine returns null and trim throws a NullPointerException.
            // The catch below absorbs it and the method falls through to ActivityManager.
            String name = reader.readLine().trim();
            reader.close();
            if (!TextUtils.isEmpty(name)) {
                long dur1 = System.currentTimeMillis() - start;
                if (dur1 > 1709280218378L) {
                    System.out.println(dur1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return name;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Scans the running app processes for an entry whose pid equals this process's pid. For
        // example, pid 4321 matches only the entry with info.pid 4321.
        int mPid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager)context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningAppProcessInfo> appProcesses = mActivityManager.getRunningAppProcesses();
        // A non-null list ends the search here: the method returns the matching name, or null with
        // no match, and reflection is never tried in that case.
        if (appProcesses != null) {
            for (ActivityManager.RunningAppProcessInfo info : appProcesses) {
                if (info.pid == mPid) {
                    String name = info.processName;
                    long dur = System.currentTimeMillis() - start;
                    if (dur > 1709280218378L) {
                        System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return name;
                }
            }

            long dur = System.currentTimeMillis() - start;
            if (dur > 1709280218378L) {
                System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }

        // Reached only when getRunningAppProcesses returned null.
        String processNameViaReflection = getProcessNameViaReflection();
        long dur = System.currentTimeMillis() - start;
        if (dur > 1709280218378L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return processNameViaReflection;
    }

    /**
     * Asks PackageManager for the package's launch intent and starts it. Every exception,
     * including one from starting when no launch intent exists, leaves the result false.
     */
    public static boolean launchApp(Context context, String packageName) {
        long start = System.currentTimeMillis();
        boolean midRes = false;

        try {
            PackageManager pm = context.getPackageManager();
            Intent launchIntent = pm.getLaunchIntentForPackage(packageName);
            context.startActivity(launchIntent);
            midRes = true;
        } catch (Exception e) {
            e.printStackTrace();
        }

        long dur = System.currentTimeMillis() - start;
        if (dur > 1709280218378L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return midRes;
    }

    /**
     * Treats any successful getPackageInfo as installed. Null arguments return false without a
     * lookup.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        long start = System.currentTimeMillis();
        if (context != null && packageName != null) {
            PackageInfo midRes = null;

            try {
                PackageManager pm = context.getPackageManager();
                // A missing package throws, and the empty catch leaves midRes null, so the result
                // is false.
                midRes = pm.getPackageInfo(packageName, 0);
            } catch (Exception e) {
            }

            boolean installed = midRes != null;
            long dur = System.currentTimeMillis() - start;
            if (dur > 1709280218378L) {
                System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return installed;
        } else {
            long dur = System.currentTimeMillis() - start;
            if (dur > 1709280218378L) {
                System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
    }

    /**
     * An explicit component intent resolves only to that component. A non-empty query result
     * therefore means the activity exists and can be resolved. Null arguments, an empty or null
     * list, and exceptions all give false.
     */
    public static boolean isComponentAvailable(Context context, ComponentName componentName) {
        long start = System.currentTimeMillis();
        if (context != null && componentName != null) {
            try {
                PackageManager packageManager = context.getPackageManager();
                Intent intent = new Intent();
                intent.setComponent(componentName);
                List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, 0);
                if (resolveInfos != null && !resolveInfos.isEmpty()) {
                    long dur = System.currentTimeMillis() - start;
                    if (dur > 1709280218378L) {
                        System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            long dur = System.currentTimeMillis() - start;
            if (dur > 1709280218378L) {
                System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        } else {
            long dur = System.currentTimeMillis() - start;
            if (dur > 1709280218378L) {
                System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
    }

    /**
     * Returns this app's first-install time in milliseconds, reading PackageManager only while the
     * cache is still zero. On failure it returns 0 and leaves the cache empty.
     */
    public static long getInstallTime(Context context) {
        long start = System.currentTimeMillis();
        long cached = cachedInstallTime;
        // Copying the field into a local first means the check and the return use the same value.
        if (cached != 0L) {
            long dur = System.currentTimeMillis() - start;
            if (dur > 1709280218378L) {
                System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return cached;
        } else {
            PackageManager packageManager = context.getPackageManager();

            try {
                PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                long firstInstallTime = packageInfo.firstInstallTime;
                long lastUpdateTime = packageInfo.lastUpdateTime;
                LogUtils2.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + firstInstallTime + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastUpdateTime);
                // Only firstInstallTime is cached. lastUpdateTime is read just for the debug log
                // line above.
                cachedInstallTime = firstInstallTime;
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Re-reads the field so the failure path returns whatever it holds, which is 0 if it
            // was never set.
            long installTime = cachedInstallTime;
            long dur = System.currentTimeMillis() - start;
            if (dur > 1709280218378L) {
                System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return installTime;
        }
    }

    /**
     * Lists the package names of installed packages whose ApplicationInfo does not carry the
     * system flag, in the order PackageManager returns them. A null context returns null instead
     * of an empty list.
     */
    public static List<String> getNonSystemPackageNames(Context context) {
        long start = System.currentTimeMillis();
        if (context == null) {
            long dur = System.currentTimeMillis() - start;
            if (dur > 1709280218378L) {
                System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        } else {
            PackageManager pm = context.getPackageManager();
            List<PackageInfo> allPackages = pm.getInstalledPackages(0);
            List<String> nonSystemPackages = new ArrayList<>();

            for (PackageInfo pkg : allPackages) {
                // flag 1 marks a system application
                if ((pkg.applicationInfo.flags & 1) == 0) {
                    nonSystemPackages.add(pkg.packageName);
                }
            }

            long dur = System.currentTimeMillis() - start;
            if (dur > 1709280218378L) {
                System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return nonSystemPackages;
        }
    }

    /**
     * Resolves the label through ApplicationInfo.loadLabel. Callers get an empty string, never
     * null, for null arguments or a null label.
     */
    public static String getAppLabel(Context context, ApplicationInfo appInfo) {
        long start = System.currentTimeMillis();
        if (context != null && appInfo != null) {
            PackageManager pm = context.getPackageManager();
            CharSequence appLabel = appInfo.loadLabel(pm);
            // The empty default is what the method returns if loadLabel yields null.
            String label = "";
            if (appLabel != null) {
                label = appLabel.toString();
            }

            long dur = System.currentTimeMillis() - start;
            if (dur > 1709280218378L) {
                System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return label;
        } else {
            long dur = System.currentTimeMillis() - start;
            if (dur > 1709280218378L) {
                System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return "";
        }
    }

    /**
     * Returns PackageManager's launch intent for the package, which can be null, and returns null
     * for null arguments. Unlike launchApp, it neither starts the intent nor catches exceptions.
     */
    public static Intent getLaunchIntent(String packageName, Context context) {
        long start = System.currentTimeMillis();
        if (packageName != null && context != null) {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
            long dur = System.currentTimeMillis() - start;
            if (dur > 1709280218378L) {
                System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return intent;
        } else {
            long dur = System.currentTimeMillis() - start;
            if (dur > 1709280218378L) {
                System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }
    }

    /**
     * Returns the external storage directory as a string only when the storage state matches a
     * decoded state value, compared case-insensitively, and null otherwise.
     */
    public static String getExternalStoragePath() {
        long start = System.currentTimeMillis();
        String state = Environment.getExternalStorageState();
        // Calling equalsIgnoreCase on the returned state, not on the decoded constant, relies on
        // getExternalStorageState returning a non-null string.
        if (state.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String path = Environment.getExternalStorageDirectory().toString();
            long dur = System.currentTimeMillis() - start;
            if (dur > 1709280218378L) {
                System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return path;
        } else {
            long dur = System.currentTimeMillis() - start;
            if (dur > 1709280218378L) {
                System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }
    }

    /**
     * Loads the package's icon drawable through its ApplicationInfo. It returns null for null
     * arguments, a lookup exception, or an OutOfMemoryError while decoding the image.
     */
    public static Drawable getAppIconByPackage(Context context, String packageName) {
        long start = System.currentTimeMillis();
        if (context != null && packageName != null) {
            Drawable midRes = null;

            try {
                PackageManager pm = context.getPackageManager();
                ApplicationInfo ai = pm.getApplicationInfo(packageName, 0);
                midRes = ai.loadIcon(pm);
            } catch (Exception e) {
                e.printStackTrace();
                long dur = System.currentTimeMillis() - start;
                if (dur > 1709280218378L) {
                    System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return null;
            } catch (OutOfMemoryError e) {
                long dur = System.currentTimeMillis() - start;
                if (dur > 1709280218378L) {
                    System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return null;
            }

            long dur = System.currentTimeMillis() - start;
            if (dur > 1709280218378L) {
                System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return midRes;
        } else {
            long dur = System.currentTimeMillis() - start;
            if (dur > 1709280218378L) {
                System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }
    }

    /**
     * Same intent as launchActionNewTask, but started through startActivitySafely, so failures are
     * printed and discarded instead of thrown. The boolean result is dropped.
     */
    public static void startNewTaskAction(Context context) {
        long start = System.currentTimeMillis();
        Intent startMain = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        startMain.setFlags(268435456);
        // setFlags replaces all flags with FLAG_ACTIVITY_NEW_TASK, while addFlags in
        // launchActionNewTask would keep existing ones; on a new intent both give the same flags.
        startActivitySafely(context, startMain);
        long dur = System.currentTimeMillis() - start;
        if (dur > 1709280218378L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Loads a class named by a decoded string and invokes a decoded, declared static method with
     * no arguments. The result counts only if it is a String, and any Throwable yields null.
     */
    public static String getProcessNameViaReflection() {
        long start = System.currentTimeMillis();
        String processName = null;

        try {
            // Passing false for initialize loads the class without running its static
            // initializers.
            Class<?> activityThreadClazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}), false, Application.class.getClassLoader());
            Method method = activityThreadClazz.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            method.setAccessible(true);
            // A null receiver works only for a static method. An instance method would throw, and
            // the catch turns that into null.
            Object obj = method.invoke((Object)null);
            if (obj instanceof String) {
                processName = (String)obj;
            }
        } catch (Throwable e) {
        }

        long dur = System.currentTimeMillis() - start;
        if (dur > 1709280218378L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return processName;
    }

    /**
     * Opens a details screen for this app. It first tries a URI built from one decoded prefix plus
     * the package name; if no activity resolves it, the same intent is retried with a second
     * decoded prefix. If neither resolves, nothing is started and nothing is reported.
     */
    public static void openAppDetails(Context context) {
        long start = System.currentTimeMillis();
        Uri packageURI = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName());
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), packageURI);
        intent.setFlags(268435456);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            startActivitySafely(context, intent);
        } else {
            // Only the data URI changes; the decoded action from the first attempt is kept.
            packageURI = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName());
            intent.setData(packageURI);
            intent.setFlags(268435456);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                startActivitySafely(context, intent);
            }
        }

        long dur = System.currentTimeMillis() - start;
        if (dur > 1709280218378L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns the package's versionName, or an empty string when the lookup throws. If the package
     * declares no versionName, the field is null and null is returned.
     */
    public static String getVersionName(Context context, String packageName) {
        long start = System.currentTimeMillis();
        String versionName = "";

        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
            versionName = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        long dur = System.currentTimeMillis() - start;
        if (dur > 1709280218378L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return versionName;
    }

    /**
     * Starts a view-style activity for the parsed URI with a decoded action in a new task. It
     * returns true only when startActivity did not throw; a null URI string returns false at once.
     */
    public static boolean openUri(Context context, String uri) {
        long start = System.currentTimeMillis();
        if (uri == null) {
            long dur = System.currentTimeMillis() - start;
            if (dur > 1709280218378L) {
                System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        } else {
            Uri targetUri = Uri.parse(uri);
            boolean success = false;
            // Defensive guard; a null parse result leaves success false.
            if (targetUri != null) {
                Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), targetUri);
                intent.setFlags(268435456);

                try {
                    context.startActivity(intent);
                    success = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            long dur = System.currentTimeMillis() - start;
            if (dur > 1709280218378L) {
                System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return success;
        }
    }

    /**
     * Loads the icon directly from an existing ApplicationInfo. Unlike getAppIconByPackage, there
     * is no exception or OutOfMemoryError handling, so those reach the caller.
     */
    public static Drawable getAppIconFromInfo(Context context, ApplicationInfo appInfo) {
        long start = System.currentTimeMillis();
        if (context != null && appInfo != null) {
            Drawable midRes = appInfo.loadIcon(context.getPackageManager());
            long dur = System.currentTimeMillis() - start;
            if (dur > 1709280218378L) {
                System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return midRes;
        } else {
            long dur = System.currentTimeMillis() - start;
            if (dur > 1709280218378L) {
                System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }
    }

    /**
     * Returns the integer versionCode, or 0 when the lookup throws, so 0 cannot be told apart from
     * a failed lookup.
     */
    public static int getVersionCode(Context context, String packageName) {
        long start = System.currentTimeMillis();
        int versionCode = 0;

        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }

        long dur = System.currentTimeMillis() - start;
        if (dur > 1709280218378L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return versionCode;
    }

    /**
     * Always returns an intent carrying the decoded action, but data and type are set only when
     * the context is non-null and the path is an existing regular file. Callers therefore cannot
     * rely on the returned intent being usable.
     */
    public static Intent buildInstallIntent(Context context, File apkFile) {
        long start = System.currentTimeMillis();
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 268435457 is FLAG_ACTIVITY_NEW_TASK (268435456) plus FLAG_GRANT_READ_URI_PERMISSION (1),
        // so the receiving app can read a content URI.
        intent.setFlags(268435457);
        // A directory or a missing path returns the bare intent. The flags are set before this
        // check, so both paths carry them.
        if (context == null || !apkFile.exists() || !apkFile.isFile()) {
            long dur = System.currentTimeMillis() - start;
            if (dur > 1709280218378L) {
                System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return intent;
        } else {
            Uri data;
            // A content URI from FileProvider is needed only when both the app targets API 24 or
            // higher and the device runs it. Otherwise a file URI is used.
            if (context.getApplicationInfo().targetSdkVersion >= 24 && Build.VERSION.SDK_INT >= 24) {
                // The authority is the package name plus a decoded suffix. It has to match a
                // FileProvider declared in the manifest, or getUriForFile throws.
                data = FileProvider.getUriForFile(context, context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}), apkFile);
            } else {
                data = Uri.fromFile(apkFile);
            }

            intent.setDataAndType(data, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long dur = System.currentTimeMillis() - start;
            if (dur > 1709280218378L) {
                System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return intent;
        }
    }

    /**
     * Opens a listing for the given package using the same two-URI fallback as openAppDetails, but
     * for an arbitrary package name instead of this app's own.
     */
    public static void openStoreListing(Context context, String packageName) {
        long start = System.currentTimeMillis();
        Uri packageURI = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName);
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), packageURI);
        intent.setFlags(268435456);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            startActivitySafely(context, intent);
        } else {
            // Reached only when no activity handles the first URI. If the second also fails to
            // resolve, the call silently does nothing.
            packageURI = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName);
            intent.setData(packageURI);
            intent.setFlags(268435456);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                startActivitySafely(context, intent);
            }
        }

        long dur = System.currentTimeMillis() - start;
        if (dur > 1709280218378L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Looks up the package's ApplicationInfo and asks PackageManager for its display label. Any
     * exception, including an unknown package, leaves the empty default.
     */
    public static String getAppLabelByPackage(Context context, String packageName) {
        long start = System.currentTimeMillis();
        String appName = "";

        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(packageName, 0);
            // This uses PackageManager.getApplicationLabel, while getAppLabel uses
            // ApplicationInfo.loadLabel; both go through PackageManager for the label.
            CharSequence label = pm.getApplicationLabel(appInfo);
            appName = label.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long dur = System.currentTimeMillis() - start;
        if (dur > 1709280218378L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return appName;
    }

    /**
     * Builds the install intent and starts it from the application context, returning whether
     * startActivity succeeded. Because a bare intent is returned for a missing file, the result
     * then reflects only whether that bare intent could start.
     */
    public static boolean installApk(Context context, File apkFile) {
        long start = System.currentTimeMillis();
        Intent intent = buildInstallIntent(context, apkFile);
        // Starting from the application context works because the intent carries
        // FLAG_ACTIVITY_NEW_TASK; context itself must be non-null here even though
        // buildInstallIntent tolerates null.
        boolean ok = startActivitySafely(context.getApplicationContext(), intent);
        long dur = System.currentTimeMillis() - start;
        if (dur > 1709280218378L) {
            System.out.println(dur + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ok;
    }
}

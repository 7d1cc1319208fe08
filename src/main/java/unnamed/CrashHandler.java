/*
 * Catches uncaught exceptions for the whole process and gathers app details, device details and
 * the exception's stack trace into a Properties map. It writes that map as key=value lines to a
 * timestamped file in a per-channel directory on external storage. init must run first: it saves
 * the previous default handler, installs this one, and stores the Context that collection and file
 * listing later read. handleException drives each report through collectDeviceInfo,
 * formatCustomData, stack capture and writeReport, whose marker flags decide whether showToast
 * runs. uncaughtException then either forwards the crash to the saved handler in SILENT mode or
 * logs it and restarts the process.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;

import com.syvetor.basis.crashreport.ReportingInteractionMode;
import com.syvetor.basis.utils.ProcessPhoenix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * getInstance hands out one shared object; its properties map is reused by every report made
 * through it.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {


    /**
     * Runs handleReportFile on a background thread with the outer instance's context and this
     * thread's filePath; filePath stays null unless setFilePath is called before start, and
     * startReportThread starts one without setting it.
     */
    public final class ReportThread extends Thread {
        private String tag = null;
        private String filePath = null;
        @Override
        public void run() {
            try {
                handleReportFile(CrashHandler.this, getAppContext(CrashHandler.this), this.filePath);
            }catch (Exception e){
                // Any failure while handling the file is logged as a warning and not rethrown, so
                // the thread ends normally.
                Logger.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), "", this);
            }
        }
        public void setTag(String tag) {
            this.tag = tag;
        }

        /**
         * Only fills the outer context when none is stored yet, so it never replaces the one given
         * to init.
         */
        public void ensureContext(Context context) {
            if(getAppContext(CrashHandler.this) == null){
                setContext(CrashHandler.this,context);
            }
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }
    }


    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});


    private static final String KEY_VERSION_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});


    private static final String KEY_VERSION_CODE = StringDecoder.decode(new byte[]{}, new byte[]{});


    private static final String KEY_UNUSED = StringDecoder.decode(new byte[]{}, new byte[]{});


    private static final String KEY_PACKAGE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});


    private static final String KEY_FILES_DIR = StringDecoder.decode(new byte[]{}, new byte[]{});


    private static final String KEY_MODEL = StringDecoder.decode(new byte[]{}, new byte[]{});


    private static final String KEY_ANDROID_VERSION = StringDecoder.decode(new byte[]{}, new byte[]{});


    private static final String KEY_BOARD = StringDecoder.decode(new byte[]{}, new byte[]{});


    private static final String KEY_BRAND = StringDecoder.decode(new byte[]{}, new byte[]{});


    private static final String KEY_DEVICE = StringDecoder.decode(new byte[]{}, new byte[]{});


    private static final String KEY_DISPLAY = StringDecoder.decode(new byte[]{}, new byte[]{});


    private static final String KEY_FINGERPRINT = StringDecoder.decode(new byte[]{}, new byte[]{});


    private static final String KEY_HOST = StringDecoder.decode(new byte[]{}, new byte[]{});


    private static final String KEY_ID = StringDecoder.decode(new byte[]{}, new byte[]{});


    private static final String KEY_PRODUCT_MODEL = StringDecoder.decode(new byte[]{}, new byte[]{});


    private static final String KEY_PRODUCT = StringDecoder.decode(new byte[]{}, new byte[]{});


    private static final String KEY_TAGS = StringDecoder.decode(new byte[]{}, new byte[]{});


    private static final String KEY_TIME = StringDecoder.decode(new byte[]{}, new byte[]{});


    private static final String KEY_TYPE = StringDecoder.decode(new byte[]{}, new byte[]{});


    private static final String KEY_USER = StringDecoder.decode(new byte[]{}, new byte[]{});


    private static final String KEY_TOTAL_STORAGE = StringDecoder.decode(new byte[]{}, new byte[]{});


    private static final String KEY_AVAILABLE_STORAGE = StringDecoder.decode(new byte[]{}, new byte[]{});


    private static final String KEY_CUSTOM_DATA = StringDecoder.decode(new byte[]{}, new byte[]{});


    private static final String KEY_STACK_TRACE = StringDecoder.decode(new byte[]{}, new byte[]{});


    private static final String MARK_FIRST = StringDecoder.decode(new byte[]{}, new byte[]{});


    private static final String MARK_SECOND = StringDecoder.decode(new byte[]{}, new byte[]{});


    private static final String MARK_THIRD = StringDecoder.decode(new byte[]{}, new byte[]{});


    private static final String KEY_MEMORY = StringDecoder.decode(new byte[]{}, new byte[]{});


    private static final String KEY_DENSITY = StringDecoder.decode(new byte[]{}, new byte[]{});


    private static final String KEY_MAX_MEMORY = StringDecoder.decode(new byte[]{}, new byte[]{});


    public static final String KEY_EXTRA_A = StringDecoder.decode(new byte[]{}, new byte[]{});


    public static final String KEY_CRASH_FLAG = StringDecoder.decode(new byte[]{}, new byte[]{});


    public static final String FLAG_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});


    public static final String FILE_SUFFIX = StringDecoder.decode(new byte[]{}, new byte[]{});


    public static final String KEY_EXTRA_B = StringDecoder.decode(new byte[]{}, new byte[]{});


    private static final int MAX_REPORT_COUNT = 5;


    private static CrashHandler instance;


    /**
     * Handler that was the default before init; null until init runs, and the SILENT branch of
     * uncaughtException calls it directly.
     */
    private Thread.UncaughtExceptionHandler defaultHandler;

    private Context context;

    /**
     * Report content; never cleared, so a key set by an earlier report (for example
     * KEY_CRASH_FLAG) stays in later reports unless overwritten.
     */
    private Properties properties = new Properties();


    public Map<String, String> customData = new HashMap<>();


    /**
     * Used when handleException receives a null mode and when uncaughtException chooses between
     * forwarding and restarting.
     */
    private ReportingInteractionMode m_ReportingInteractionMode = ReportingInteractionMode.SILENT;


    private Bundle extras = new Bundle();


    /**
     * Static, so every instance shares one upload target; setUploadUri writes it and uploadReport
     * reads it.
     */
    private static Uri uploadUri;


    /**
     * Built once by getReportDirectory and reused afterwards.
     */
    private String reportDir = null;


    /**
     * Set by writeReport from the stack trace and reset by handleException before each write;
     * either one being true suppresses showToast.
     */
    private boolean markerFirstFound = false;

    private boolean markerSecondFound = false;


    /**
     * Created lazily on first call; synchronized so two threads calling at once receive the same
     * object.
     */
    public static synchronized CrashHandler getInstance() {
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    /**
     * Builds the path from the report directory, FLAG_PREFIX when the crash flag is present, a
     * decoded constant, the current millis and FILE_SUFFIX. The stream opens in append mode, so a
     * file with the same name is extended. Returns the path, or null if any step throws.
     */
    private String writeReport() {
        try {
            String tag = TAG;
            String str = StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger.info(tag, str);

            long timestamp = System.currentTimeMillis();
            // Only presence matters: any non-null value adds FLAG_PREFIX to the file name.
            String isImportant = this.properties.getProperty(KEY_CRASH_FLAG);
            String reportDir = getReportDirectory();
            String fileName = reportDir +
                    (isImportant != null ? FLAG_PREFIX : "") +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                    timestamp +
                    FILE_SUFFIX;

            File reportFile = new File(fileName);
            FileOutputStream fos = new FileOutputStream(reportFile, true);
            Logger.saveLog(tag, fileName, this);

            // certain markers in the stack trace suppress the follow-up notice
            String stackTrace = properties.getProperty(KEY_STACK_TRACE);
            // The first flag needs both MARK_FIRST and MARK_SECOND; MARK_THIRD is checked only
            // when that pair is not both present, so at most one flag becomes true here.
            if (stackTrace.contains(MARK_FIRST) && stackTrace.contains(MARK_SECOND)) {
                markerFirstFound = true;
            } else if (stackTrace.contains(MARK_THIRD)) {
                markerSecondFound = true;
            }

            // replaceAll treats the decoded text as a regular expression, not a literal string.
            stackTrace = stackTrace.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "\n");
            properties.setProperty(KEY_STACK_TRACE, stackTrace);

            // storeProperties flushes its writer but leaves the stream open, so it is closed here
            // after its own flush.
            storeProperties(fos, properties);
            fos.flush();
            fos.close();

            return fileName;
        } catch (Exception e) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger.error(TAG, message, e);
        }
        return null;
    }


    private void processReportFile(Context context, String s) {
        FileUtils3.readTextFile(s);
        FileUtils3.getFileName(s);
    }


    /**
     * Size of the data partition as block count times block size; both are widened to long before
     * multiplying, so 1000 blocks of 4096 bytes gives 4,096,000 without int overflow.
     */
    public static long getTotalDiskSize() {
        StatFs stats = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = stats.getBlockSize();
        long totalBlocks = stats.getBlockCount();
        return totalBlocks * blockSize;
    }


    /**
     * Static accessor that ReportThread uses to replace the outer instance's context; returns the
     * same context it was given.
     */
    public static Context setContext(CrashHandler crashHandler, Context context) {
        crashHandler.context = context;
        return context;
    }

    /**
     * Adds three fixed entries to the given properties, then posts them as a form to uploadUri;
     * setUploadUri must have been called first, since toString on a null uploadUri throws
     * NullPointerException.
     */
    private static void uploadReport(Context context, Properties properties) throws UnsupportedEncodingException, IOException, KeyManagementException, NoSuchAlgorithmException {
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        URL url = new URL(uploadUri.toString());
        Logger.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + url.toString());
        HttpPoster.postForm(properties, url);
    }


    /**
     * Counts only blocks available to ordinary apps, so the result can be smaller than the
     * free-block total.
     */
    public static long getAvailableDiskSize() {
        StatFs stats = new StatFs(Environment.getDataDirectory().getPath());
        long size = stats.getBlockSize();
        long availableBlocks = stats.getAvailableBlocks();
        return availableBlocks * size;
    }


    /**
     * Fills properties with package, build, storage, memory and display values. Any exception is
     * logged and ends collection early, so entries already put remain in the map.
     */
    private void collectDeviceInfo(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            if (pi != null) {
                // Properties is a Hashtable and rejects null values, so a decoded fallback
                // replaces a missing versionName.
                String versionName = pi.versionName == null ?
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                        : pi.versionName;
                properties.put(KEY_VERSION_NAME, versionName);
                properties.put(KEY_VERSION_CODE, "" + pi.versionCode);
            } else {
                properties.put(KEY_PACKAGE_NAME, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            properties.put(KEY_PACKAGE_NAME, context.getPackageName());
            properties.put(KEY_MODEL, Build.MODEL);
            properties.put(KEY_ANDROID_VERSION, Build.VERSION.RELEASE);
            properties.put(KEY_BOARD, Build.BOARD);
            properties.put(KEY_BRAND, Build.BRAND);
            properties.put(KEY_DEVICE, Build.DEVICE);
            properties.put(KEY_DISPLAY, Build.DISPLAY);
            properties.put(KEY_FINGERPRINT, Build.FINGERPRINT);
            properties.put(KEY_HOST, Build.HOST);
            properties.put(KEY_ID, Build.ID);
            properties.put(KEY_PRODUCT_MODEL, Build.MODEL);
            int versionCode = PackageUtils.getVersionCode(context, context.getPackageName());
            properties.put(KEY_PRODUCT, Build.PRODUCT + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + versionCode);
            properties.put(KEY_TAGS, Build.TAGS);
            properties.put(KEY_TIME, "" + Build.TIME);
            properties.put(KEY_TYPE, Build.TYPE);
            properties.put(KEY_USER, Build.USER);
            properties.put(KEY_TOTAL_STORAGE, "" + getTotalDiskSize());
            properties.put(KEY_AVAILABLE_STORAGE, "" + getAvailableDiskSize());
            properties.put(KEY_FILES_DIR, context.getFilesDir().getAbsolutePath());
            // Reads the context field, not the parameter; both are the same object when called
            // from handleException.
            String memoryDesc = new MemoryInfoReader(this.context).describeMemory();
            if (memoryDesc != null) {
                properties.put(KEY_MEMORY, memoryDesc);
            } else {
                properties.put(KEY_MEMORY, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            properties.put(KEY_DENSITY, String.valueOf(context.getResources().getDisplayMetrics().density));

            // Converts the heap limit from bytes to megabytes by dividing twice by 1024, e.g.
            // 268435456 bytes gives 256.
            int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024 / 1024);
            properties.put(KEY_MAX_MEMORY, Integer.toString(maxMemory) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger.error(TAG, message, e);
        }
    }

    /**
     * On first call it joins the external storage root, decoded segments and the configured
     * channel, then creates the directories if they are absent; the result of mkdirs is not
     * checked.
     */
    private String getReportDirectory() {
        if (reportDir == null) {
            reportDir = Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[]{}, new byte[]{});
            String channel = AppConfig2.getInstance().getConfig().getChannel();
            reportDir = reportDir + channel + StringDecoder.decode(new byte[]{}, new byte[]{});
            reportDir = reportDir + StringDecoder.decode(new byte[]{}, new byte[]{});
            File fileDir = new File(reportDir);
            if (!fileDir.exists()) {
                fileDir.mkdirs();
            }
        }
        return reportDir;
    }


    public static void handleReportFile(CrashHandler crashHandler, Context context, String s) {
        crashHandler.processReportFile(context, s);
    }


    /**
     * One line per entry: key, decoded separator, value, newline. HashMap order is unspecified,
     * and an empty map yields an empty string.
     */
    private String formatCustomData() {
        String result = "";
        for (Map.Entry<String, String> entry : customData.entrySet()) {
            result = result + entry.getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.getValue() + "\n";
        }
        return result;
    }


    public static Context getAppContext(CrashHandler crashHandler) {
        return crashHandler.context;
    }

    /**
     * Names come from listReportFiles and are resolved against the internal files directory;
     * nothing happens when the listing is null.
     */
    public void deleteReportFiles() {
        String[] files = listReportFiles();
        if (files != null) {
            for (String file : files) {
                new File(this.context.getFilesDir(), file).delete();
            }
        }
    }

    /**
     * Writes a header line with decoded text and the current date, then each entry as key=value
     * with no escaping, unlike Properties.store. Keys and values are cast to String, so a
     * non-String entry throws ClassCastException. A null map writes nothing.
     */
    public synchronized void storeProperties(OutputStream out, Properties properties) throws IOException {
        if (properties == null) {
            return;
        }
        // Falls back to "\n" when the system property is absent.
        String lineSeparator = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (lineSeparator == null) {
            lineSeparator = "\n";
        }
        StringBuilder sb = new StringBuilder(200);
        OutputStreamWriter osw = new OutputStreamWriter(out, StringDecoder.decode(new byte[]{}, new byte[]{}));

        osw.write(StringDecoder.decode(new byte[]{}, new byte[]{}));
        osw.write(new Date().toString());
        osw.write(lineSeparator);

        for (Map.Entry<Object, Object> entry : properties.entrySet()) {
            sb.append((String) entry.getKey());
            sb.append('=');
            sb.append((String) entry.getValue());
            sb.append(lineSeparator);
            osw.write(sb.toString());
            sb.setLength(0);
        }
        osw.flush();
    }


    /**
     * Writes the static field while holding this instance's lock.
     */
    public synchronized void setUploadUri(Uri uri) {
        uploadUri = uri;
    }


    /**
     * Uses the given mode, or the stored default when it is null. A null throwable is replaced
     * with a new Exception so the stack-trace steps below always have something to print.
     */
    public void handleException(Throwable ex, ReportingInteractionMode reportingInteractionMode) {
        ReportingInteractionMode worker;
        if (reportingInteractionMode == null) {
            worker = this.m_ReportingInteractionMode;
        } else {
            worker = reportingInteractionMode;
        }

        if (ex == null) {
            ex = new Exception(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        collectDeviceInfo(this.context);
        properties.put(KEY_CUSTOM_DATA, formatCustomData());

        StringWriter stackTrace = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stackTrace);

        // PrintWriter.append writes the text "null" when the exception has no message.
        printWriter.append(ex.getMessage());
        ex.printStackTrace(printWriter);
        Logger.printStack(ex);

        // Appends each nested cause's trace after the main one, walking getCause until it returns
        // null.
        Throwable cause = ex.getCause();
        while (cause != null) {
            cause.printStackTrace(printWriter);
            cause = cause.getCause();
        }

        properties.put(KEY_STACK_TRACE, stackTrace.toString());
        printWriter.close();

        // Cleared so that the check below reflects only the trace written by this report.
        markerFirstFound = false;
        markerSecondFound = false;

        String reportFile = writeReport();
        Logger.saveLog(TAG, reportFile, this);

        // A notice is shown only when neither marker matched and the mode is SILENT or TOAST.
        if (!markerFirstFound && !markerSecondFound) {
            if (worker == ReportingInteractionMode.SILENT || worker == ReportingInteractionMode.TOAST) {
                showToast(this.context, null);
            }
        }
    }

    public void showToast(Context context, String message) {
    }


    /**
     * Re-installs the saved handler, so a second crash during reporting goes to it and not back
     * into this one.
     */
    public void restoreDefaultHandler() {
        if (this.defaultHandler != null) {
            Thread.setDefaultUncaughtExceptionHandler(this.defaultHandler);
        }

    }


    public void setInteractionMode(ReportingInteractionMode reportingInteractionMode) {
        this.m_ReportingInteractionMode = reportingInteractionMode;
    }


    public void setExtras(Bundle extras) {
        this.extras = extras;
    }


    public void startReportThread() {
        new ReportThread().start();
    }


    /**
     * Lists names ending in a decoded suffix from the app's internal files directory; returns null
     * when there is no context or no directory.
     */
    public String[] listReportFiles() {
        if (this.context == null) {
            return null;
        }
        File dir = this.context.getFilesDir();
        if (dir == null) {
            return null;
        }
        return dir.list(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String filename) {
                // The filter rejects null names instead of throwing.
                return filename != null ? filename.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) : false;
            }
        });
    }

    public void putCustomData(String key, String value) {
        customData.put(key, value);
    }


    public void reportException(Throwable ex) {
        handleException(ex, this.m_ReportingInteractionMode);
    }


    /**
     * Sets the crash flag so writeReport adds FLAG_PREFIX; because properties is never cleared,
     * later reports also keep the prefix.
     */
    public void reportSilently(Throwable ex) {
        properties.put(KEY_CRASH_FLAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        handleException(ex, ReportingInteractionMode.SILENT);
    }


    /**
     * Returns true for an empty array; a null array or a null element throws NullPointerException.
     */
    public boolean allHavePrefix(String[] paths) {
        for (String path : paths) {
            if (!path.startsWith(FLAG_PREFIX)) {
                return false;
            }
        }
        return true;
    }

    /**
     * The previous handler is saved before this one is installed, so restoreDefaultHandler and the
     * SILENT path can reach it later.
     */
    public void init(Context context) {
        this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        this.context = context;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // The handler is restored before reporting, and any exception from reporting is ignored so
        // that the steps below still run.
        try {
            restoreDefaultHandler();
            reportException(ex);
        } catch (Exception ignored) {
        }

        // In TOAST mode the crashing thread waits four seconds before continuing.
        if (m_ReportingInteractionMode == ReportingInteractionMode.TOAST) {
            try {
                Thread.sleep(4000L);
            } catch (InterruptedException e) {
                String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                Logger.error(TAG, message, e);
            }
        }

        // SILENT forwards the crash to the handler saved by init. Other modes log the app label
        // and message; the finally block saves a log and restarts the process even when the label
        // lookup fails.
        if (m_ReportingInteractionMode == ReportingInteractionMode.SILENT) {
            defaultHandler.uncaughtException(thread, ex);
        } else {
            StringDecoder.decode(new byte[]{}, new byte[]{});

            try {
                PackageManager pm = context.getPackageManager();
                ApplicationInfo ai = pm.getApplicationInfo(context.getPackageName(), 0);
                CharSequence title = ai.loadLabel(pm);
                Logger.error(TAG, title + StringDecoder.decode(new byte[]{}, new byte[]{}) + ex.getMessage(), ex);
            } catch (PackageManager.NameNotFoundException e) {
                Logger.error(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}), e);
            } finally {
                Logger.saveLog(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + android.os.Process.myPid(), this);
                // restart the app process
                ProcessPhoenix.triggerRebirth(context);
            }
        }
    }
}

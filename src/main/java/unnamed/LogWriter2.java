/*
 * Registers a crash reporter and, when debug is enabled, also records each crash locally.
 * reportLog passes app details and a provider callback to CrashReporter. On a crash, that callback
 * writes the crash time, exception type and message to a new timestamp-named file. On Android 10
 * and later the file goes through MediaStore into Downloads; before that it is written directly
 * under external storage. Instances come from a lazily loaded holder, and the writers keep no
 * state between calls.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.annotation.RequiresApi;

import com.blankj.utilcode.util.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Map;

public class LogWriter2 {

    private static final int MAX_LOG_BYTES = 512 * 1024;

    public LogWriter2() {
    }

    /**
     * Returns the holder's single instance; the public constructor can still make others, which
     * behave alike since no instance state exists.
     */
    public static LogWriter2 getInstance() {
        return LogWriter2.InstanceHolder.get();
    }

    /**
     * The debug flag is read here for the reporter and read again on every crash inside the
     * provider, so a later change affects local logging.
     */
    public void reportLog(final String aid, final String hostAppId, final String apiDomain) {
        CrashReporter.initCrashReport(
            AppHelper.getApplication(),
            aid,
            ChannelUtil.getChannel(AppHelper.getApplication()),
            Build.MODEL,
            hostAppId,
            apiDomain,
            DebugConfig.isEnabled(),
            new CrashReporter.CrashExtraProvider() {
                @Override
                public Map<String, String> provideExtraInfo(int crashType, String crashTime, String exceptionType, String errorMessage) {
                    // In debug mode, crash details are also written to a local log file
                    if (DebugConfig.isEnabled()) {
                        String logContent = crashTime + "\n" + exceptionType + "\n" + errorMessage + "\n";
                        // writeToDownloads is marked for API Q and above, so older versions take
                        // the direct file path instead.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            logToDownloads(LogWriter2.this, logContent);
                        } else {
                            logToFile(LogWriter2.this, logContent);
                        }
                    }
                    return null;
                }
            }
        );
    }

    /**
     * These static wrappers let the anonymous provider reach the private writers through
     * LogWriter2.this.
     */
    public static void logToFile(LogWriter2 logWriter2, String logContent) {
        logWriter2.writeToExternalStorage(logContent);
    }

    private void writeToExternalStorage(String content) {
        // Any exception, including failed file creation, is discarded, so the crash callback never
        // throws from here.
        try {
            String sdcardPath = Environment.getExternalStorageDirectory() + File.separator;
            // Despite its name this is the full file path, and the current milliseconds make each
            // crash's file name distinct.
            String dirPath = sdcardPath + Constants.APP_NAME + File.separator
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + File.separator
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis()
                + StringDecoder.decode(new byte[]{}, new byte[]{});

            File file = new File(dirPath);
            FileUtils.createOrExistsFile(file);
            FileOutputStream fos = new FileOutputStream(file, true);
            // The decoded pattern is treated as a regex, and each match becomes a newline before
            // the entry is written.
            writeEntry(fos, content.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "\n"));
            fos.flush();
            fos.close();
        } catch (Exception e) {
        }
    }

    public static void logToDownloads(LogWriter2 logWriter2, String logContent) {
        logWriter2.writeToDownloads(logContent);
    }

    @RequiresApi(api = Build.VERSION_CODES.Q)
    private void writeToDownloads(String content) {
        String relativeDirPath = Environment.DIRECTORY_DOWNLOADS + File.separator + Constants.APP_NAME + File.separator
            + StringDecoder.decode(new byte[]{}, new byte[]{});
        String fileName = StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis()
            + StringDecoder.decode(new byte[]{}, new byte[]{});

        try {
            // A null Uri skips the write entirely.
            Uri uri = MediaStoreHelper.insert(fileName, fileName, relativeDirPath, StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (uri != null) {
                ContentResolver contentResolver = AppHelper.getApplication().getContentResolver();
                OutputStream out = contentResolver.openOutputStream(uri);
                BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(out);
                OutputStreamWriter writer = new OutputStreamWriter(bufferedOutputStream, StandardCharsets.UTF_8);

                try {
                    // This uses the same header layout as writeEntry, but always with a plain
                    // newline and no replacement in the content.
                    writer.write(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    writer.write(new Date().toString());
                    writer.write("\n");
                    writer.write(content);
                    writer.flush();
                } catch (IOException e) {
                } finally {
                    try {
                        writer.close();
                    } catch (IOException e) {
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    private void writeEntry(OutputStream os, String content) throws IOException {
        if (content == null) {
            return;
        } else {
            // The separator is the system property named by the decoded key, with a fallback to a
            // newline when it is unset.
            String lineSeparator = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{})) == null ? "\n" : System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
            OutputStreamWriter writer = new OutputStreamWriter(os, StringDecoder.decode(new byte[]{}, new byte[]{}));
            writer.write(StringDecoder.decode(new byte[]{}, new byte[]{}));
            writer.write((new Date()).toString());
            writer.write(lineSeparator);
            writer.write(content);
            // The writer is flushed but left open because the caller closes the stream; without
            // the flush, buffered encoded characters could be lost.
            writer.flush();
        }
    }

    /**
     * The JVM creates INSTANCE once, under its class-initialisation lock, the first time this
     * holder is used.
     */
    public static class InstanceHolder {
        private static final LogWriter2 INSTANCE = new LogWriter2();

        private InstanceHolder() {
        }

        public static LogWriter2 get() {
            return InstanceHolder.INSTANCE;
        }
    }
}

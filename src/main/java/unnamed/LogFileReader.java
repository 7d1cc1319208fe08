/*
 * Gathers log lines as a JSONArray, one string per line. loadLogs first tries the file set through
 * setLogSource when the current process name matches; if that is absent, mismatched or fails, it
 * exports logcat through LogFileExporter using counts from the config and reads that file instead.
 * readLogFile keeps only the tail of large files.
 */
package unnamed;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import org.json.JSONArray;

public class LogFileReader {
    /**
     * Static and shared by all callers; only getName is used, as a file path.
     */
    private static Named logSource;

    public static void setLogSource(Named file) {
        logSource = file;
    }

    public static JSONArray loadLogs(String processName) {
        if (logSource != null && ContextProvider.getProcessName().equals(processName)) {
            try {
                // A failure here is logged and control falls through to the export path below
                // instead of returning.
                return readLogFile(logSource.getName());
            } catch (Throwable error) {
                Logger.getInstance().error("", error);
            }
        }
        int size = ContextProvider.getConfig().getLogcatDumpCount();
        int level = ContextProvider.getConfig().getLogcatLevel();
        try {
            File file = LogFileExporter.export(processName, size, level);
            return readLogFile(file.getAbsolutePath());
        } catch (Throwable e) {
            Logger.getInstance().error("", e);
            // Null signals that both the source file and the export could not be read.
            return null;
        }
    }

    public static JSONArray readLogFile(String filepath) {
        if (TextUtils.isEmpty(filepath)) {
            return null;
        }
        BufferedReader reader = null;
        try {
            JSONArray array = new JSONArray();
            File logFile = new File(filepath);
            reader = new BufferedReader(new FileReader(filepath));
            // skip counts chars while length counts bytes, so at most 500 * 1024 = 512000 bytes
            // remain; a 614400-byte file skips 102400 chars, and the first line kept may be
            // partial.
            if (logFile.length() > 500 * 1024) {
                reader.skip(logFile.length() - 500 * 1024);
            }
            String line;
            while ((line = reader.readLine()) != null) {
                array.put(line);
            }
            return array;
        } catch (IOException e) {
            e.printStackTrace();
            // An empty path or an IOException yields null rather than an empty array.
            return null;
        } finally {
            IoUtils.closeQuietly(reader);
        }
    }
}

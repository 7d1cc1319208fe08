package unnamed;

import android.util.Log;

import java.io.File;
import java.io.IOException;

/**
 * Dumps logcat for a crash report: the last count lines at level (android.util.Log's levels) and above, into a file
 * of the app's cache named after the process.
 */
public final class LogFileExporter {

    /**
     * Indexed by android.util.Log priority: VERBOSE 2 gives V and ASSERT 7 gives F; entries 0 and
     * 1 only pad.
     */
    private static final String LEVELS = "VVVDIWEF";

    private LogFileExporter() {
    }

    public static File export(String processName, int count, int level) throws IOException, InterruptedException {
        File file = new File(ContextProvider.getContext().getCacheDir(), processName.replace(':', '_') + "_logcat.txt");
        // The level is clamped to 2..7 first: 9 gives F, 0 gives V.
        char priority = LEVELS.charAt(Math.max(Log.VERBOSE, Math.min(level, Log.ASSERT)));
        Process process = new ProcessBuilder("logcat", "-d", "-t", String.valueOf(count), "*:" + priority)
                .redirectErrorStream(true)
                .redirectOutput(file)
                .start();
        // Waits for logcat to exit so the file is complete when returned.
        process.waitFor();
        return file;
    }
}

/*
 * Creates an empty marker file in the app's files directory under apminsight/crashCommand, but
 * only when the feature switch is on. tryWriteCrashCommand lets only the first caller in a process
 * attempt the write, because the private guard is set and never cleared here; every later call
 * returns false.
 */
package unnamed;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

public class CrashCommandFile {

    private static AtomicBoolean writeGuard = new AtomicBoolean(false);

    public static boolean writeCrashCommandFile() {
        if (!FeatureSwitch.isFeatureEnabled()) {
            return false;
        }
        try {
            File f = new File(ContextProvider.getContext().getFilesDir(), "apminsight/crashCommand");
            // The result of mkdirs is ignored, so an existing directory is fine.
            f.mkdirs();
            // The file name is "0_" plus the current time in milliseconds; at 1234 ms it is
            // 0_1234.
            String rec = "0_" + System.currentTimeMillis();
            new File(f, rec).createNewFile();
            return true;
        } catch (Throwable throwable) {
            return false;
        }
    }

    public static boolean tryWriteCrashCommand() {
        synchronized (writeGuard) {
            if (writeGuard.get()) {
                return false;
            }
            writeGuard.set(true);
        }
        return writeCrashCommandFile();
    }

}

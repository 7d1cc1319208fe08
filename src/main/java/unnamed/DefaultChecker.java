package unnamed;

import java.io.File;

/**
 * The default update file: the update's file name (else its version) in the app's cache, under "update".
 */
public class DefaultChecker extends UpdateChecker {

    @Override
    public File createFile(UpdateInfo update, UpdateBuilder builder) {
        // The file lives in cacheDir/update.
        File dir = new File(ActivityTracker2.getInstance().getContext().getCacheDir(), "update");
        // A null or empty file name falls back to the version, e.g. code 42 gives update_42.apk.
        String name = update.getFileName() != null && !update.getFileName().isEmpty()
                ? update.getFileName() : "update_" + update.getVersionCode() + ".apk";
        return new File(dir, name);
    }
}

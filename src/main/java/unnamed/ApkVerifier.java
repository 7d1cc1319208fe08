/*
 * Checks the apk held in cacheFile by reading its version code through the PackageManager and
 * comparing it with the loader's expected version code. execute runs the check and, if it fails,
 * deletes the cached file before rethrowing. verify runs the same check but only returns true or
 * false and leaves the file in place.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.File;

public class ApkVerifier extends CacheFileTask {

    // The project's UpdateInfo carries no md5 of the apk, so the downloaded apk is checked by its version code.
    private void verify2() throws Exception {
        verifyVersionCode();
    }

    private void verifyVersionCode() {
        Context context = ActivityTracker2.getInstance().getContext();
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = packageManager.getPackageArchiveInfo(cacheFile.getAbsolutePath(), PackageManager.GET_ACTIVITIES);
        // A mismatch, for example apk 12 against update 13, throws. getPackageArchiveInfo returns
        // null for an archive it cannot parse, so such a file fails here with a
        // NullPointerException instead.
        if (packageInfo.versionCode != loader.getVersionCode()) {
            throw new IllegalStateException(String.format("The version code not matched between apk and update entity. apk is %s but update is %s", packageInfo.versionCode, loader.getVersionCode()));
        }
    }

    @Override
    public void execute() throws Exception {
        try {
            verify2();
        } catch (Exception e) {
            // The file is removed before the exception propagates, so a rejected apk does not
            // remain in the cache.
            cacheFile.delete();
            throw e;
        }
    }

    @Override
    public boolean verify() {
        try {
            verify2();
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}

package unnamed;

import android.app.Application;

import java.io.File;

/**
 * Where downloaded files (the image loader's cache) are kept: under the app's cache directory, set once the
 * Application is known (AppContextHolder.setApplication).
 */
public final class DownloadConfig {

    private DownloadConfig() {
    }

    public static final class DirectoryConfig {
        /**
         * Null until updateRootPath has run.
         */
        public static String directory;

        private DirectoryConfig() {
        }

        public static void updateRootPath(Application application) {
            // The absolute path of <cacheDir>/download.
            directory = new File(application.getCacheDir(), "download").getAbsolutePath();
        }
    }
}

/*
 * Download task whose three constructors pass their arguments straight to the matching
 * BaseFileTask constructors, adding no state or behaviour of its own.
 */
package unnamed;

import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;

import java.io.File;

public class DownloadTask extends BaseFileTask {
    public DownloadTask(File file) {
        super(file);
    }

    public DownloadTask(File file, File callback) {
        super(file, callback);
    }

    public DownloadTask(File file, File callback, FileNameGenerator options) {
        super(file, callback, options);
    }
}

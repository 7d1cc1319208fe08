package unnamed;

import java.io.File;

public class DownloadTask extends BaseFileTask {
    public DownloadTask(File file) {
        super(file);
    }

    public DownloadTask(File file, File callback) {
        super(file, callback);
    }

    public DownloadTask(File file, File callback, TaskOptions options) {
        super(file, callback, options);
    }
}

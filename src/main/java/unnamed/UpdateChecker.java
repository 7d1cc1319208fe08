package unnamed;

import java.io.File;

/**
 * Names the file an update is downloaded to (UpdateBuilder.getChecker(); DownloadTask2 asks it before the download).
 */
public abstract class UpdateChecker {
    public abstract File createFile(UpdateInfo update, UpdateBuilder builder);
}

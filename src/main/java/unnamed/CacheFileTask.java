package unnamed;

import java.io.File;

/**
 * Checks a downloaded update file against its update (version code or md5): execute() throws when it doesn't match
 * (and drops the file), verify() answers whether it does.
 */
public abstract class CacheFileTask {
    protected UpdateInfo loader;
    protected File cacheFile;

    /** The update and the file that the next execute() / verify() check (DownloadTask2). */
    public final void prepare(UpdateInfo loader, File cacheFile) {
        // Call this before every check. Otherwise execute() and verify() check whatever update and
        // file were prepared last.
        this.loader = loader;
        this.cacheFile = cacheFile;
    }

    public abstract void execute() throws Exception;

    public abstract boolean verify();
}

package unnamed;

import java.io.File;

/**
 * Checks a downloaded update file against its update (version code or md5): execute() throws when it doesn't match
 * (and drops the file), verify() answers whether it does.
 */
public abstract class CacheFileTask {
    protected UpdateInfo loader;
    protected File cacheFile;

    public abstract void execute() throws Exception;

    public abstract boolean verify();
}

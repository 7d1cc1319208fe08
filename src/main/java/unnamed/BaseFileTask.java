package unnamed;

import com.nostra13.universalimageloader.cache.disc.impl.BaseDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;

import java.io.File;

/**
 * Base of the image loader's disk caches (DownloadTask): the library's BaseDiskCache over a directory, with an
 * optional reserve directory and file name generator.
 */
public abstract class BaseFileTask extends BaseDiskCache {

    public BaseFileTask(File cacheDir) {
        super(cacheDir);
    }

    /**
     * The reserve directory is the library's fallback for when the main directory cannot be used.
     * It may be null.
     */
    public BaseFileTask(File cacheDir, File reserveCacheDir) {
        super(cacheDir, reserveCacheDir);
    }

    /**
     * The generator turns an image address into its file name. The shorter constructors leave the
     * library's default generator.
     */
    public BaseFileTask(File cacheDir, File reserveCacheDir, FileNameGenerator fileNameGenerator) {
        super(cacheDir, reserveCacheDir, fileNameGenerator);
    }
}

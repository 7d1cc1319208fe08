package unnamed;

import java.io.File;

/** Gives the directory a disk cache lives in. */
public interface DirectoryProvider {
    /**
     * The disk cache asks this for the directory its files live in.
     */
    File getDirectory();
}

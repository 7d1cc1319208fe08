/*
 * Searches a directory tree for a file whose name ends the path of a given URL. A single instance
 * is shared through double-checked locking.
 */
package unnamed;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * 从完整URL获取文件
 */
public class UrlFileFinder {

    /**
     * volatile is needed so another thread never sees a partly constructed instance through the
     * unsynchronized first check.
     */
    private static volatile UrlFileFinder instance;

    public static UrlFileFinder getInstance() {
        if (instance == null) {
            synchronized (UrlFileFinder.class) {
                if (instance == null) {
                    instance = new UrlFileFinder();
                }
            }
        }
        return instance;
    }

    public File findMatchingFile(File directory, String url) {
        String targetFileName = getUrlPath(url);
        if (directory.isDirectory()) {
            File[] files = directory.listFiles();
            // listFiles returns null for an unreadable directory or on an I/O error, and that ends
            // the search with no result.
            if (files == null) {
                return null;
            }
            for (File file : files) {
                if (file.isDirectory()) {
                    File matchingFile = findMatchingFile(file, url);
                    if (matchingFile != null) {
                        return matchingFile;
                    }
                } else {
                    if (targetFileName.endsWith(file.getName())) {
                        return file;
                    }
                }
            }
        } else {
            if (targetFileName.endsWith(directory.getName())) {
                return directory;
            }
        }
        return null;
    }

    /**
     * A malformed URL prints a stack trace and returns an empty path, which matches only an empty
     * file name.
     */
    public String getUrlPath(String url) {
        String path = "";
        try {
            URL targetUrl = new URL(url);
            path = targetUrl.getPath();
            if (path.startsWith("/")) {
                // A bare "/" is returned as is. Otherwise the leading slash is dropped, so
                // "/a/img.png" becomes "a/img.png".
                if (path.length() == 1) {
                    return path;
                }
                path = path.substring(1);
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return path;
    }
}

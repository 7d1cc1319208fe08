/*
 * Declares a client that collects files, headers and flags, posts files and returns text; only the
 * file methods and getText declare IOException.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Map;

public interface MultipartClient {
    void addFile(String key, File file, Map<String, String> options) throws IOException;

    void addFiles(String key, File... files) throws IOException;

    void addHeader(String name, String value);

    String getText() throws IOException;

    void setFlag(String flag, String value, boolean clearFlags);

    void postFiles(String key, Map<String, String> options, File... files) throws IOException;
}

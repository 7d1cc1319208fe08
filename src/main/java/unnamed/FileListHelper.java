package unnamed;

import org.json.JSONArray;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * A file holding a list, one entry a line: appendToFile adds a line, readJsonArray gives the lines as a JSON array.
 */
public final class FileListHelper {

    private FileListHelper() {
    }

    /** The non-empty lines of the file at path; null when it can't be read. */
    public static JSONArray readJsonArray(String path) {
        // A missing or unreadable file gives null, not an empty array, so callers must check for
        // it. Lines are trimmed and blank ones skipped.
        try {
            JSONArray array = new JSONArray();
            for (String line : Files.readAllLines(new File(path).toPath(), StandardCharsets.UTF_8)) {
                if (!line.trim().isEmpty()) {
                    array.put(line.trim());
                }
            }
            return array;
        } catch (IOException e) {
            return null;
        }
    }

    public static void appendToFile(File file, String text, boolean append) throws IOException {
        // text is written as given, with no line break added. With append false the file is
        // replaced. FileWriter uses the platform default charset.
        try (Writer writer = new FileWriter(file, append)) {
            writer.write(text);
        }
    }
}

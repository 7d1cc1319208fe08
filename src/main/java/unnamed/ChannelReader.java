package unnamed;

import android.content.Context;

import java.util.zip.ZipFile;

/**
 * Reads the channel written into the installed APK's zip comment; null when there is none.
 */
public final class ChannelReader {

    private ChannelReader() {
    }

    public static String readChannel(Context context) {
        String sourceDir = context.getApplicationInfo().sourceDir;
        if (sourceDir == null) {
            return null;
        }
        try (ZipFile zip = new ZipFile(sourceDir)) {
            String comment = zip.getComment();
            // Trimmed so that stray whitespace never becomes part of the channel. A comment made
            // only of spaces comes back empty, not null.
            return comment == null ? null : comment.trim();
        } catch (Exception e) {
            return null;
        }
    }
}

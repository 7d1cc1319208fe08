/*
 * Resolves a channel id for the running app and caches it in the public static channelId field.
 * getChannelId returns a non-empty cached value first, then tries ChannelReader. Only if both are
 * empty does it scan the installed APK once for a zip entry whose name starts with a fixed prefix,
 * splitting that name and taking its second piece. An id taken from the entry name must parse as
 * an int, or the cache is set to empty.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelIdReader {

    private static final String entryPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Null means the APK has not been scanned yet; an empty string means a scan finished without a
     * match or failed.
     */
    private static String entryName;

    public static String channelId;

    // Scans the installed APK for the last entry whose name starts with the prefix
    private static synchronized void loadEntryName(Context context) {
        long startTime = System.currentTimeMillis();
        String sourceDir = context.getApplicationInfo().sourceDir;
        String prefix = StringDecoder.decode(new byte[]{}, new byte[]{});
        ZipFile zipFile = null;
        try {
            try {
                zipFile = new ZipFile(sourceDir);
                Enumeration entries = zipFile.entries();
                while (entries.hasMoreElements()) {
                    ZipEntry entry = (ZipEntry) entries.nextElement();
                    String name = entry.getName();
                    if (name.startsWith(prefix)) {
                        entryName = name;
                    }
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        } finally {
            if (zipFile != null) {
                try {
                    zipFile.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Turning null into empty, even after an IOException, stops getChannelId from
            // rescanning the archive on later calls.
            if (entryName == null) {
                entryName = "";
            }
            long elapsed = System.currentTimeMillis();
            elapsed -= startTime;
            if (elapsed > 1709280217771L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static String getChannelId(Context context) {
        long startTime = System.currentTimeMillis();
        // An empty cached id, including the empty string stored after a failed lookup, sends every
        // call back through ChannelReader.
        if (!TextUtils.isEmpty(channelId)) {
            long elapsed = System.currentTimeMillis();
            elapsed -= startTime;
            if (elapsed > 1709280217771L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return channelId;
        } else {
            channelId = ChannelReader.readChannel(context);
            if (!TextUtils.isEmpty(channelId)) {
                long elapsed = System.currentTimeMillis();
                elapsed -= startTime;
                if (elapsed > 1709280217771L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return channelId;
            } else {
                // The scan runs only while no earlier scan has stored a name.
                if (entryName == null) {
                    loadEntryName(context);
                }
                // The channel id is the second part of the APK entry name
                String[] parts = entryName.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Defaults to empty when the name splits into fewer than two pieces. For example,
                // an empty entryName splits into one empty piece.
                channelId = "";
                if (parts.length >= 2) {
                    channelId = parts[1];
                }
            }

            // Only an id taken from the entry name reaches this check, because a ChannelReader
            // result returns earlier. A value outside int range, such as 3000000000, fails
            // parseInt and is also discarded.
            try {
                Integer.parseInt(channelId);
            } catch (Exception e) {
                channelId = "";
            }

            long elapsed = System.currentTimeMillis();
            elapsed -= startTime;
            if (elapsed > 1709280217771L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return channelId;
        }
    }
}

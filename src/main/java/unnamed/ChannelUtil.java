/*
 * Works out a numeric channel identifier, keeps it in a static cache, and saves a channel int to
 * the default shared preferences. getChannel tries, in order, the cached value, ChannelReader, and
 * the name of a matching APK zip entry split on a decoded delimiter. If the result does not parse
 * as an int, it falls back to a debug-only MediaStoreConfig string and then to the configured
 * default. The APK scan runs only while cachedApkEntryName is null, and it always leaves that
 * field non-null.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelUtil {
    /**
     * Preference key that saveChannelToPrefs writes the channel int under and readChannelFromPrefs
     * reads it back from.
     */
    private static final String channelPrefKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Null until loadChannelFromApk runs; afterwards it holds the last matching entry name, or an
     * empty string when none matched, so the split in getChannel never sees null.
     */
    private static String cachedApkEntryName;
    /**
     * Shared process-wide; once it is non-empty, getChannel returns it at once without reading any
     * source again.
     */
    public static String channelValue;
    private static int defaultChannel = Constants.DEFAULT_CHANNEL;

    public static void saveChannel(Context context, int channel) {
        // -1 stands for no channel, so the configured default is stored in its place.
        if (channel == -1) {
            saveChannelToPrefs(context, defaultChannel);
            return;
        }
        saveChannelToPrefs(context, channel);
    }

    public static String getChannel(Context context) {
        if (!TextUtils.isEmpty(channelValue)) {
            return channelValue;
        }
        channelValue = ChannelReader.readChannel(context);
        if (TextUtils.isEmpty(channelValue)) {
            if (cachedApkEntryName == null) {
                loadChannelFromApk(context);
            }
            // The second piece becomes the channel: a name that splits into three pieces "a", "b",
            // "c" yields "b", while a name with no delimiter, or the empty string left by a failed
            // scan, yields "".
            String[] parts = cachedApkEntryName.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            channelValue = "";
            if (parts.length >= 2) {
                channelValue = parts[1];
            }
        }
        // A non-numeric channel falls back to the debug override, then to the default channel
        try {
            // The parsed value is discarded; this only tests the string. An empty string or a
            // number beyond int range, such as "99999999999", also throws and so takes the
            // fallback.
            Integer.parseInt(channelValue);
        } catch (Exception e) {
            if (DebugConfig.isDebug()) {
                channelValue = MediaStoreConfig.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            }
            if (TextUtils.isEmpty(channelValue)) {
                channelValue = String.valueOf(defaultChannel);
            }
        }
        return channelValue;
    }

    private static void saveChannelToPrefs(final Context context, final int channel) {
        // apply() writes to memory now and to disk in the background, so the call returns before
        // the value is persisted.
        final SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
        edit.putInt(ChannelUtil.channelPrefKey, channel);
        edit.apply();
    }

    // Scans the APK entries for the one whose name carries the channel
    synchronized private static void loadChannelFromApk(final Context context) {
        // Path of the installed APK file, which is opened as a zip archive to list its entries.
        final String sourceDir = context.getApplicationInfo().sourceDir;
        final String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
        ZipFile zip = null;
        try {
            zip = new ZipFile(sourceDir);
            final Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                final String name = entries.nextElement().getName();
                // An entry containing this second decoded marker ends the scan through the catch
                // below, keeping whatever match was stored before it.
                if (name.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    throw new Exception(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                if (!name.startsWith(decode)) {
                    continue;
                }
                // There is no break, so when several entries match, the last one in archive order
                // wins.
                ChannelUtil.cachedApkEntryName = name;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (zip != null) {
                try {
                    zip.close();
                }
                catch (IOException ex2) {
                    ex2.printStackTrace();
                }
            }
            // The empty string records that a scan has happened, so getChannel's null check skips
            // rescanning.
            if (ChannelUtil.cachedApkEntryName == null) {
                cachedApkEntryName = "";
            }
        }
    }

    /**
     * Returns defaultChannel when nothing has been saved under channelPrefKey.
     */
    private static int readChannelFromPrefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(channelPrefKey, defaultChannel);
    }
}

/*
 * Looks up string values three ways: the clipboard's first item, the first row of a content
 * provider, and an ID kept in a file on external storage. The clipboard and provider lookups split
 * the text into exactly two parts and return the second only when the first equals the given key,
 * otherwise an empty string. getCachedValue fills a static cache once using double-checked
 * locking. It reads the file first, and otherwise falls back to the Android ID and appends it to
 * the file. After the cache is set, later calls return it whatever key they pass.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class IdProvider {

    /**
     * Separator between key and value in file lines. It is also passed to String.split, which
     * reads it as a regular expression.
     */
    private static final String valueKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String fileName = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Volatile so the unlocked first check in getCachedValue sees a fully published value.
     */
    private static volatile String cachedId = null;

    public static String getClipboardValue(Context context, String key) {
        long start = System.currentTimeMillis();
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (clipboardManager != null && clipboardManager.hasPrimaryClip()) {
            ClipData clipData = clipboardManager.getPrimaryClip();
            if (clipData != null && clipData.getItemCount() > 0) {
                // Only the first clip item is inspected.
                ClipData.Item item = clipData.getItemAt(0);
                CharSequence charSequence = item.getText();
                if (charSequence != null) {
                    String content = charSequence.toString();
                    // Exactly two parts are required: text with the separator twice yields three
                    // parts and is rejected. A key followed by the separator and nothing else
                    // yields one part, because split drops trailing empty strings.
                    String[] parts = content.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (parts != null && parts.length == 2) {
                        String key1 = parts[0];
                        if (!TextUtils.isEmpty(key1) && key1.equals(key)) {
                            String value = parts[1];
                            long oi = System.currentTimeMillis() - start;
                            if (oi > 1709280218378L) {
                                System.out.println(oi + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return value;
                        }
                    }
                }
            }
        }
        long oi = System.currentTimeMillis() - start;
        if (oi > 1709280218378L) {
            System.out.println(oi + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Not found is signalled by an empty string, never null.
        return "";
    }

    public static String queryProviderValue(Context context, String key) {
        long start = System.currentTimeMillis();
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
        uri = Uri.withAppendedPath(uri, "");
        Cursor cursor = null;
        String value = "";
        try {
            cursor = contentResolver.query(uri, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                // A missing column throws IllegalArgumentException, which the catch below turns
                // into an empty result.
                String data = cursor.getString(cursor.getColumnIndexOrThrow(StringDecoder.decode(new byte[]{}, new byte[]{})));
                String[] parts = data.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (parts == null || parts.length != 2) {
                    // Returning here still runs the finally block, so the cursor is closed.
                    return "";
                }
                String key1 = parts[0];
                if (TextUtils.isEmpty(key1) || !key1.equals(key)) {
                    return "";
                }
                // The value is assigned only after every check passes, so any exception leaves it
                // empty.
                value = parts[1];
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            long oi = System.currentTimeMillis() - start;
            if (oi > 1709280218378L) {
                System.out.println(oi + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return value;
    }

    public static String getCachedValue(Context context, String key) {
        long start = System.currentTimeMillis();
        // The unlocked check avoids synchronization once the cache is filled; the second check
        // inside the lock stops two threads from both loading it.
        if (cachedId == null) {
            try {
                synchronized (IdProvider.class) {
                    if (cachedId == null) {
                        String keyPrefix = key + valueKey;
                        String tmpId = FileUtils4.readTextFromExternal(context, fileName);
                        // The key is placed into the pattern unquoted, so it must not contain
                        // regular-expression syntax.
                        Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}) + keyPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        Matcher matcher = pattern.matcher(tmpId);
                        // Only the first match in the file is used.
                        if (matcher.find()) {
                            tmpId = matcher.group();
                            if (!TextUtils.isEmpty(tmpId)) {
                                // Newlines are removed because appended entries are
                                // newline-separated.
                                tmpId = tmpId.replace("\n", "");
                                // For example, a line of the key, separator and abc splits into
                                // two parts and caches abc. Anything after a further separator is
                                // dropped.
                                String[] parts = tmpId.split(valueKey);
                                if (parts.length >= 2) {
                                    tmpId = parts[1];
                                    cachedId = tmpId;
                                }
                            }

                        }
                        // Falls back when the file has no usable entry for the key.
                        if (TextUtils.isEmpty(cachedId)) {
                            tmpId = DeviceInfo3.getAndroidId(context);
                            // A null Android ID leaves the cache unset so later calls retry. An
                            // empty one is cached and returned from then on.
                            cachedId = tmpId;
                            if (!TextUtils.isEmpty(cachedId)) {
                                // Persisted as key, separator and ID with a newline separator,
                                // which is the format the pattern above reads back.
                                FileUtils4.appendTextToExternal(context, fileName, key + valueKey + cachedId, "\n");
                            }
                        }
                    }
                }
            } catch (Throwable e) {
                // A failure is rethrown unchanged. Unless the cache was assigned before the throw,
                // it stays null and the next call tries again.
                long oi = System.currentTimeMillis() - start;
                if (oi > 1709280218378L) {
                    System.out.println(oi + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }
        long oi = System.currentTimeMillis() - start;
        if (oi > 1709280218378L) {
            System.out.println(oi + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cachedId;
    }
}

package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A named SharedPreferences file with the getters and setters its callers use. A value stored under the key with
 * another type reads as the default (the callers' keys and file names are hidden strings, so callers of different
 * types share one key).
 */
public class KeyValueStore {

    private final SharedPreferences prefs;

    public KeyValueStore(Context context, String name) {
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }

    public String getString(String key) {
        // Read through getAll, so a value of another type gives the default instead of the
        // ClassCastException getString would throw.
        Object value = prefs.getAll().get(key);
        // A missing key reads as an empty string, not null.
        return value instanceof String ? (String) value : "";
    }

    public void putString(String key, String value) {
        // apply writes to disk later; the new value is readable at once in this process.
        prefs.edit().putString(key, value).apply();
    }

    public int getInt(String key) {
        Object value = prefs.getAll().get(key);
        // Only an Integer matches: a Long stored under the key reads as 0.
        return value instanceof Integer ? (Integer) value : 0;
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public long getLong(String key) {
        Object value = prefs.getAll().get(key);
        return value instanceof Long ? (Long) value : 0L;
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        Object value = prefs.getAll().get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

}

/*
 * Implements Settings2 as one process-wide instance that reads and writes a few persisted values.
 * One boolean is kept only in an in-memory map. Two string sets and a time string are stored
 * through PrefsStore, using the tertiary and quaternary stores opened on AppHelper's application.
 * saveSet writes the quaternary set that removeAllAndCount reads. addToSet and containsInSet share
 * a tertiary set. Each write ends with apply().
 */
package unnamed;

import com.syvetor.basis.utils.date.DateStyle;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class SettingsStore implements Settings2 {

    /**
     * Lives only in memory, so anything put here is gone when the process restarts.
     */
    private Map<String, Boolean> cache = new HashMap<>();

    public static SettingsStore getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * The null check matters: unboxing a null Boolean would throw. An absent key or a null value
     * both yield defValue.
     */
    private boolean getBoolean(String key, boolean defValue) {
        if (!cache.containsKey(key)) {
            return defValue;
        }
        if (cache.get(key) == null) {
            return defValue;
        }
        return cache.get(key);
    }

    @Override
    public boolean isFirstLaunch() {
        // Returns true unless a value has been cached under this key.
        return getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    @Override
    public int removeAllAndCount(Set<String> collection) {
        // Mutates the caller's set. For example, {a,b,c} with stored {b} becomes {a,c} and the
        // method returns 2; a null set returns 0.
        Set<String> stringSet = PrefsStore.openQuaternary(AppHelper.getApplication())
                .getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), new HashSet<>());
        if (collection != null) {
            collection.removeAll(stringSet);
            return collection.size();
        }
        return 0;
    }

    @Override
    public String getString() {
        return PrefsStore.openTertiary(AppHelper.getApplication())
                .getString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        "");
    }

    @Override
    public void addToSet(String value) {
        PrefsStore prefs = PrefsStore.openTertiary(AppHelper.getApplication());
        Set<String> stringSet = prefs.getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), new HashSet<>());
        stringSet.add(value);
        prefs.putStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), stringSet);
        prefs.apply();
    }

    @Override
    public void saveSet(Set<String> set) {
        if (set == null) {
            return;
        }
        PrefsStore prefs = PrefsStore.openQuaternary(AppHelper.getApplication());
        prefs.putStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), set);
        prefs.apply();
    }

    @Override
    public void saveCurrentTime() {
        PrefsStore prefs = PrefsStore.openTertiary(AppHelper.getApplication());
        // The time comes from ServerClock, not the device clock, and is stored as text in the
        // YYYY_MM_DD_HH_MM_SS style.
        prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), DateUtils4.formatDate(new Date(
                        ServerClock.getInstance().getServerTime()), DateStyle.YYYY_MM_DD_HH_MM_SS.getValue()));
        prefs.apply();
    }

    @Override
    public boolean containsInSet(String value) {
        return PrefsStore.openTertiary(AppHelper.getApplication())
                .getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), new HashSet<>())
                .contains(value);
    }

    @Override
    public void putBoolean(boolean value) {
        cache.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

    private SettingsStore() {
    }

    public static class SingletonHolder {
        /**
         * The instance is created once, on the first getInstance() call, because the JVM
         * initializes this holder class only then.
         */
        private static final SettingsStore INSTANCE = new SettingsStore();

        private SingletonHolder() {
        }

        public static SettingsStore getInstance() {
            return INSTANCE;
        }
    }
}

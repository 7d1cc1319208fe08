/*
 * Wraps one SharedPreferences file together with one long-lived Editor. Factory methods open a
 * named file into a new wrapper on each call, except getInstance, which keeps a single lazily
 * created one. Puts only stage changes on the editor; they are written by commit() on the calling
 * thread or apply() on a background thread, while getters read the stored file and fall back to
 * the given default when there are no prefs. clearAll wipes several files plus the MmkvManager and
 * WebView stores.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.WebStorage;

import java.util.Map;
import java.util.Set;

public final class PrefsStore {
    /**
     * Volatile so double-checked locking in getInstance publishes a fully built object.
     */
    private static volatile PrefsStore instance;
    /**
     * Shared by every put on this wrapper; staged changes pile up until commit or apply.
     */
    private SharedPreferences.Editor editor;
    private SharedPreferences prefs;

    private PrefsStore() {
    }

    /**
     * Every open* call makes a new wrapper and editor, so puts on one wrapper followed by commit
     * on another write nothing.
     */
    public static PrefsStore openPrimary(Context context) {
        return open(context, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    public static PrefsStore openSecondary(Context context) {
        return open(context, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    /**
     * Clears the tertiary, quaternary and primary files, each committed synchronously, but not the
     * secondary one.
     */
    public static void clearAll(Context context) {
        PrefsStore openTertiary = openTertiary(context);
        openTertiary.clear();
        PrefsStore openQuaternary = openQuaternary(context);
        openQuaternary.clear();
        PrefsStore openPrimary = openPrimary(context);
        openPrimary.clear();
        MmkvManager.getInstance().clearAll();
        clearWebStorage();
    }

    public static PrefsStore openTertiary(Context context) {
        return open(context, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    private static void clearWebStorage() {
        WebStorage.getInstance().deleteAllData();
    }

    /** Opens the app's preference files ahead (AppBootstrap, in the background), so that later reads find them loaded. */
    public static void preload() {
        // Results are dropped; opening only makes SharedPreferences start loading each file.
        openPrimary(AppHelper.getApplication());
        openTertiary(AppHelper.getApplication());
        openQuaternary(AppHelper.getApplication());
    }

    public static PrefsStore openQuaternary(Context context) {
        return open(context, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
    }

    /**
     * Runs the blocking commit off the calling thread, so the caller never learns whether it
     * succeeded.
     */
    private static void commitAsync(final SharedPreferences.Editor editor) {
        ThreadUtils3.runInBackground(new Runnable() {
            @Override
            public void run() {
                editor.commit();
            }
        });
    }

    /**
     * Returns null when context is null or opening throws, so callers must check; the editor is
     * made here so puts work at once.
     */
    public static PrefsStore open(Context context, String str, int i) {
        if (context != null) {
            try {
                PrefsStore prefsStore = new PrefsStore();
                prefsStore.prefs = context.getSharedPreferences(str, i);
                prefsStore.editor = prefsStore.prefs.edit();
                return prefsStore;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    public static PrefsStore getInstance(Context context) {
        // The second null check under the lock stops two threads from both opening; if open
        // returns null the field stays null and a later call retries.
        if (instance == null) {
            synchronized (PrefsStore.class) {
                if (instance == null) {
                    instance = open(context, StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                }
            }
        }
        return instance;
    }

    @TargetApi(11)
    public void putStringSet(String str, Set<String> set) {
        SharedPreferences.Editor editor = this.editor;
        // Puts are silently dropped when there is no editor.
        if (editor != null) {
            editor.putStringSet(str, set);
        }
    }

    /**
     * Unlike the getters, this dereferences prefs without a null check.
     */
    public Map<String, ?> getAll() {
        return this.prefs.getAll();
    }

    public void putString(String str, String str2) {
        SharedPreferences.Editor editor = this.editor;
        if (editor != null) {
            editor.putString(str, str2);
        }
    }

    @TargetApi(11)
    public Set<String> getStringSet(String str, Set<String> set) {
        SharedPreferences sharedPreferences = this.prefs;
        // SharedPreferences forbids modifying the returned set.
        return sharedPreferences != null ? sharedPreferences.getStringSet(str, set) : set;
    }

    public void registerListener(SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        this.prefs.registerOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
    }

    public void putInt(String str, int i) {
        SharedPreferences.Editor editor = this.editor;
        if (editor != null) {
            editor.putInt(str, i);
        }
    }

    public long getLong(String str, long j) {
        SharedPreferences sharedPreferences = this.prefs;
        return sharedPreferences != null ? sharedPreferences.getLong(str, j) : j;
    }

    /**
     * Not SharedPreferences.apply: a full commit is queued through commitAsync.
     */
    public void apply() {
        SharedPreferences.Editor editor = this.editor;
        if (editor != null) {
            commitAsync(editor);
        }
    }

    public void remove(String str) {
        // Writes at once through a fresh editor, apart from staged changes; a later commit of
        // this.editor can still write back a value staged for the same key.
        this.prefs.edit().remove(str).commit();
    }

    public void putLong(String str, long j) {
        SharedPreferences.Editor editor = this.editor;
        if (editor != null) {
            editor.putLong(str, j);
        }
    }

    public void putFloat(String str, float f) {
        SharedPreferences.Editor editor = this.editor;
        if (editor != null) {
            editor.putFloat(str, f);
        }
    }

    public void putBoolean(String str, boolean z) {
        SharedPreferences.Editor editor = this.editor;
        if (editor != null) {
            editor.putBoolean(str, z);
        }
    }

    public float getFloat(String str, float f) {
        SharedPreferences sharedPreferences = this.prefs;
        return sharedPreferences != null ? sharedPreferences.getFloat(str, f) : f;
    }

    /**
     * false when there is no editor or the write fails.
     */
    public boolean commit() {
        SharedPreferences.Editor editor = this.editor;
        if (editor != null) {
            return editor.commit();
        }
        return false;
    }

    public void unregisterListener(SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        this.prefs.unregisterOnSharedPreferenceChangeListener(onSharedPreferenceChangeListener);
    }

    public boolean getBoolean(String str, boolean z) {
        SharedPreferences sharedPreferences = this.prefs;
        return sharedPreferences != null ? sharedPreferences.getBoolean(str, z) : z;
    }

    public String getString(String str, String str2) {
        SharedPreferences sharedPreferences = this.prefs;
        return sharedPreferences != null ? sharedPreferences.getString(str, str2) : str2;
    }

    public int getInt(String str, int i) {
        SharedPreferences sharedPreferences = this.prefs;
        return sharedPreferences != null ? sharedPreferences.getInt(str, i) : i;
    }

    /**
     * Android applies clear before the editor's other staged changes, so pending puts survive it.
     */
    public void clear() {
        SharedPreferences.Editor editor = this.editor;
        if (editor != null) {
            editor.clear().commit();
            return;
        }
        SharedPreferences sharedPreferences = this.prefs;
        if (sharedPreferences != null) {
            this.editor = sharedPreferences.edit();
            this.editor.clear().commit();
        }
    }

    @SuppressLint({"CommitPrefEdits"})
    public void ensureEditor() {
        // Creates an editor only if none exists and prefs is set.
        if (this.editor != null || this.prefs == null) {
            return;
        }
        this.editor = this.prefs.edit();
    }

    public boolean contains(String str) {
        SharedPreferences sharedPreferences = this.prefs;
        // A null key or missing prefs gives false instead of throwing.
        return sharedPreferences != null && str != null && sharedPreferences.contains(str);
    }
}

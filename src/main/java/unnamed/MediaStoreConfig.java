package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored overrides (the debug page's settings, the channel written there), kept in their own
 * SharedPreferences file.
 */
public final class MediaStoreConfig {

    private static final MediaStoreConfig INSTANCE = new MediaStoreConfig();

    private MediaStoreConfig() {
    }

    public static MediaStoreConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Looked up on every call through the application context. Android caches the instance per
     * file name, so repeated calls are cheap.
     */
    private SharedPreferences prefs() {
        return AppRuntime.getInstance().getApp().getApplicationContext()
                .getSharedPreferences("media_store_config", Context.MODE_PRIVATE);
    }

    public String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        // apply() writes to disk in the background; a getString right after already sees the new
        // value.
        prefs().edit().putString(key, value).apply();
    }
}

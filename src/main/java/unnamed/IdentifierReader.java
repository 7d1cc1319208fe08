package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

/**
 * An identifier of this installation kept under a key: made once (a random UUID), then read back.
 */
public final class IdentifierReader {

    private static final String FILE = "identifiers";

    private IdentifierReader() {
    }

    /**
     * Synchronized so two first calls for one key cannot each make and store a different UUID.
     */
    public static synchronized String readIdentifier(String key) {
        // A null or empty key has no identifier and gives null.
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        SharedPreferences prefs = AppHelper.getApplication().getSharedPreferences(FILE, Context.MODE_PRIVATE);
        String id = prefs.getString(key, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            // apply writes to disk later, but the new value is readable at once in this process.
            prefs.edit().putString(key, id).apply();
        }
        return id;
    }
}

package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.airbnb.lottie.parser.moshi.JsonReader;

import org.json.JSONObject;

import java.io.IOException;

/**
 * A small JSON store (the user info kept between runs): an entry {"key": k, "value": v} is saved under k, a query
 * {"key": k} gives back v as JSON text. Also reads a float from a Lottie JSON reader (a number or the first of an array).
 */
public final class JsonUtils2 {

    private static final String FILE = "json_store";
    private static final String KEY = "key";
    private static final String VALUE = "value";

    private JsonUtils2() {
    }

    private static SharedPreferences prefs() {
        return AppHelper.getApplication().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /** Saves the entry's value under its key. */
    public static void save(JSONObject entry) {
        String key = entry.optString(KEY, null);
        Object value = entry.opt(VALUE);
        // An entry missing either key or value is dropped.
        if (key == null || value == null) {
            return;
        }
        // Any value, objects and arrays included, is stored as its JSON text.
        prefs().edit().putString(key, value.toString()).apply();
    }

    /** The value saved under the query's key, or null. */
    public static String query(JSONObject query) {
        String key = query.optString(KEY, null);
        // No key in the query, or nothing saved under it, gives null.
        return key == null ? null : prefs().getString(key, null);
    }

    public static float readFloat(JsonReader reader) throws IOException {
        // A bare number is read as it is; for an array only the first element counts, e.g. [2.5,
        // 7] reads 2.5.
        if (reader.peek() != JsonReader.Token.BEGIN_ARRAY) {
            return (float) reader.nextDouble();
        }
        reader.beginArray();
        float value = (float) reader.nextDouble();
        // The rest is skipped so the reader ends past the array's close.
        while (reader.hasNext()) {
            reader.skipValue();
        }
        reader.endArray();
        return value;
    }
}

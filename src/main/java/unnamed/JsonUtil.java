package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON text indented for the debug log; text that is no JSON comes back as it is.
 */
public final class JsonUtil {

    private static final int INDENT = 2;

    private JsonUtil() {
    }

    public static String formatJson(String json) {
        // Null gives an empty string, never null, so callers can log the result directly.
        if (json == null) {
            return "";
        }
        String text = json.trim();
        try {
            if (text.startsWith("{")) {
                return new JSONObject(text).toString(INDENT);
            }
            if (text.startsWith("[")) {
                return new JSONArray(text).toString(INDENT);
            }
        } catch (JSONException ignored) {
            // not JSON: shown as it is
        }
        // The original, untrimmed text is returned, not the trimmed copy.
        return json;
    }
}

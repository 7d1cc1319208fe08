package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One part of the analytics header: it adds its values (named by getName) to the header's JSON.
 */
public abstract class JsonAppender {
    /** Whether the header is incomplete without this part. */
    public final boolean required;
    /** Whether this part may be filled off the main thread. */
    public final boolean async;

    /**
     * Both flags are final, fixed per part at construction, so callers may read them at any time.
     */
    public JsonAppender(boolean required, boolean async) {
        this.required = required;
        this.async = async;
    }

    public abstract String getName();

    /** Adds this part's values; false when it has none. */
    public abstract boolean addToJson(JSONObject json) throws JSONException;
}

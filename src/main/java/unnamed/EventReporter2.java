/*
 * Callback through which callers send a named event with a JSON payload.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public interface EventReporter2 {

    void report(Context context, String eventName, JSONObject eventJson);

}

/*
 * Callback that hands a parsed JSON object to its implementer.
 */
package unnamed;

import org.json.JSONObject;

public interface JsonCallback2 {
    void onJsonReceived(JSONObject jsonObject);
}

/*
 * Stores one JSON configuration object as a string in a preference store and reads it back.
 * getSavedConfig parses the stored string, giving an empty object when nothing is stored and null
 * when the text cannot be parsed. saveConfig overwrites the stored string with the object's
 * serialized form. Both methods time themselves and print the elapsed milliseconds when it exceeds
 * a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigStore {
    
    /**
     * Built from SdkCore.getApplication() when a ConfigStore is constructed, so that application
     * must be available by then.
     */
    private final PreferenceStore2 prefs = new PreferenceStore2(SdkCore.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
    
    public JSONObject getSavedConfig() {
        long startTime = System.currentTimeMillis();
        String localConfig = prefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject result;
        if (TextUtils.isEmpty(localConfig)) {
            result = new JSONObject();
        } else {
            try {
                result = new JSONObject(localConfig);
            } catch (JSONException e) {
                e.printStackTrace();
                // Null here means the stored text is unparseable, which is different from the
                // empty object returned when nothing is stored, so callers must handle both.
                result = null;
            }
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709280217868L)
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }
    
    public void saveConfig(JSONObject currentConfig) {
        long startTime = System.currentTimeMillis();
        // currentConfig must be non-null, because toString is called on it directly.
        prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), currentConfig.toString());
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709280217868L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

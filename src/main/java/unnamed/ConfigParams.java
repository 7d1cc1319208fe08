/*
 * Extracts three string values from a key-value map by matching each key against three decoded
 * constant keys. It exposes them through getters and a toString that joins them with decoded
 * separators.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Map;
import java.util.Set;

public class ConfigParams {

    private String primaryValue;
    private String secondaryValue;
    private String tertiaryValue;

    public ConfigParams(Map<String, String> map) {
        // A null map leaves all three values null.
        if (map == null) {
            return;
        }

        Set<Map.Entry<String, String>> paramSet = map.entrySet();
        // Entries whose key matches none of the three constants are ignored, and a key missing
        // from the map leaves its field null.
        for (Map.Entry<String, String> entry : paramSet) {
            if (TextUtils.equals(entry.getKey(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                primaryValue = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                secondaryValue = entry.getValue();
            } else if (TextUtils.equals(entry.getKey(), StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                tertiaryValue = entry.getValue();
            }
        }
    }

    public String getSecondaryValue() {
        return secondaryValue;
    }

    public String getPrimaryValue() {
        return primaryValue;
    }

    public String getTertiaryValue() {
        return tertiaryValue;
    }

    @Override
    public String toString() {
        // The output order is primary, tertiary, then secondary, and a null field appears as the
        // text null through string concatenation.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + primaryValue +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + tertiaryValue +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + secondaryValue + StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}

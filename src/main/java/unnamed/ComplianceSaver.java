/*
 * Stores the given compliance degree as a user property under a decoded key, sending it through
 * PushManager and ignoring any failure.
 */
package unnamed;

import org.json.JSONObject;

public class ComplianceSaver {

    private static final String KEY_COMPLIANCE = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void saveComplianceDegree(String complianceDegree) {
        try {
            JSONObject json = new JSONObject();
            json.put(KEY_COMPLIANCE, complianceDegree);
            PushManager.setUserProperties(json, false);
        } catch (Exception e) {
        }
    }

}

/*
 * Decides whether a JSON payload is handled by this link of the handler chain by comparing one
 * string field with an expected value.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONObject;

public class JsonFieldMatcher extends ChainedHandler {
    @Override
    public boolean canHandle(Context context, String data) {
        long startTime = System.currentTimeMillis();
        boolean result = false;
        try {
            // Malformed JSON makes this constructor throw; the catch prints the trace and the
            // result stays false.
            JSONObject obj = new JSONObject(data);
            // Handled only when the field holds the expected value
            String adapter = obj.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // optString gives an empty string for a missing field, so absent fields are rejected
            // before the comparison.
            if (!TextUtils.isEmpty(adapter) && adapter.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                result = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long timing = System.currentTimeMillis() - startTime;
        if (timing > 1709280217759L) {
            System.out.println(timing + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}

/*
 * Decides whether a JSON payload asks to open the app itself, and if it does, starts the app's own
 * launch activity. canHandle parses the string as JSON, reads one key named by StringDecoder and
 * compares its value with a second StringDecoder string. A match returns true whether or not a
 * launch intent exists. A mismatch, a missing key or a parse failure returns false.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import org.json.JSONObject;

public class DeepLinkSchemeHandler extends ChainedHandler {
    @Override
    public boolean canHandle(Context context, String data) {
        long start = System.currentTimeMillis();
        try {
            // A data string that is not a JSON object throws here, and the catch below turns that
            // into false.
            JSONObject jsonObject = new JSONObject(data);
            String value = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // optString gives an empty string for a missing key, so the isEmpty test turns away
            // absent keys before the equality check.
            if (!TextUtils.isEmpty(value) && value.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // The SDK config names no page to open here; the app's own launch page is opened.
                Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                // With no launch intent the payload still counts as handled and true is returned,
                // but nothing is started.
                if (intent == null) {
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1709280217760L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
                // The flag is needed because the Context passed in may be an application context,
                // and starting an activity from one without NEW_TASK throws.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1709280217760L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709280217760L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } catch (Exception e) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709280217760L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }
}

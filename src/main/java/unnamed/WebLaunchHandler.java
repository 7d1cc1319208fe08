/*
 * Turns a JSON message into an activity launch. canHandle parses the text and needs a non-empty
 * top-level string equal to a decoded value, plus a nested object. It then copies that object's
 * fields into Intent extras, applies IntentRouter, and starts YGSdkWebActivity in a new task. True
 * is returned only once startActivity has returned; false covers a rejected message and any
 * exception.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.talratra.guang.pack.activity.YGSdkWebActivity;

import org.json.JSONObject;

import java.io.PrintStream;

/**
 * 解析JSON消息，并据此启动YGSdkWebActivity
 */
public class WebLaunchHandler extends ChainedHandler {

    @Override
    public boolean canHandle(Context context, String message) {
        // Start time for the elapsed milliseconds checked at each of the three exits.
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // Malformed JSON throws JSONException here, which the catch below turns into a false
            // return.
            JSONObject jSONObject = new JSONObject(message);
            String optString = jSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            JSONObject optJSONObject = jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // optString yields an empty string for a missing key and optJSONObject yields null for
            // a missing or non-object value, so absent, empty, mismatched or wrongly typed input
            // all end in false without touching the context.
            if (TextUtils.isEmpty(optString) || !optString.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) || optJSONObject == null) {
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                // Elapsed time is printed only when it exceeds 1709280217759 ms; the same check
                // repeats at the other two exits.
                if (currentTimeMillis2 > 1709280217759L) {
                    PrintStream printStream = System.out;
                    printStream.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            // optInt gives 0 when the key is absent or not numeric, so this extra is always set.
            int optInt = optJSONObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Intent intent = new Intent();
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), optInt);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), optJSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            // Kept in a local because the same string goes into two extras and is also passed to
            // putRouteExtras below.
            String optString2 = optJSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), optString2);
            // Each optBoolean here carries an explicit default, some true and some false, so a
            // flag the message omits still gets a definite value in the intent.
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), optJSONObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), optJSONObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), optJSONObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), optJSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), optJSONObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), optJSONObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), optJSONObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), optJSONObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), optJSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), optJSONObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), optJSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), optJSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), optJSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), optJSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), optJSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), optJSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), optJSONObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), optJSONObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
            String optString3 = optJSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String optString4 = optJSONObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), optString3);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), optString4);
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), optString2);
            // Needed because context need not be an Activity; starting an activity from a
            // non-Activity context without this flag throws. setFlags replaces any flags set
            // before it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // No default is given here, so an absent or non-boolean key yields false.
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), optJSONObject.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{})));
            // IntentRouter runs after the fixed extras, so if it puts an extra under a key already
            // used above, the later value replaces the earlier one.
            IntentRouter.putExtraFromJson(intent, optJSONObject);
            IntentRouter.putRouteExtras(intent, StringDecoder.decode(new byte[]{}, new byte[]{}), optString2);
            // setClass makes the intent explicit just before launch, fixing the target activity
            // whatever the extras contain.
            intent.setClass(context, YGSdkWebActivity.class);
            // startActivity can throw, for example ActivityNotFoundException when the activity is
            // not declared; that reaches the catch and the method returns false.
            context.startActivity(intent);
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1709280217759L) {
                PrintStream printStream2 = System.out;
                printStream2.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } catch (Exception e) {
            // Every exception in the block, whether from parsing, reading fields or launching, is
            // printed here and then falls through to the false return.
            e.printStackTrace();
        }
        long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis4 > 1709280217759L) {
            PrintStream printStream3 = System.out;
            printStream3.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}

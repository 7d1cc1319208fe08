/*
 * Starts activities and links from a Context, wrapping each start so that a failure is printed and
 * reported as false instead of thrown. openUrl and openSchemeUrl validate their input, build a
 * view-style Intent whose action and prefixes come from StringDecoder.decode, set a start flag,
 * and go through tryStartActivity. openStorePage uses the same helper and falls back to
 * openSchemeUrl when the first start fails. launchPackage and startActivityForResultSafely apply
 * the same catch-and-return-false pattern to launcher intents and result requests.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import java.net.URLEncoder;

public class IntentUtils2 {
    public static void openStorePage(Context context) {
        String url = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The fallback runs only when tryStartActivity returns false, and the fallback's own
        // result is ignored.
        if (!tryStartActivity(context, new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), Uri.parse(url)))) {
            openSchemeUrl(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false for a null context, a null or empty url, or a failed start; true means
     * startActivity returned without throwing.
     */
    public static boolean openUrl(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        if (uri == null) {
            return false;
        }
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
        // setFlags replaces any flags already on the intent instead of adding to them.
        intent.setFlags(268435456);
        return tryStartActivity(context, intent);
    }

    public static boolean launchPackage(Context context, String packName) {
        try {
            // Every exception is caught, including a NullPointerException from a null context, so
            // the caller only sees false.
            PackageManager packageManager = context.getPackageManager();
            Intent intent = packageManager.getLaunchIntentForPackage(packName);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void prepareHelper() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static void warmUpHelper() {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static void sendReport(String str, String str2, boolean negativeResponse, boolean positiveResponse, boolean positiveResponseNegative, boolean acknowledgment, boolean receiverFunctionDenial) {
        String format = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            String.format(format, URLEncoder.encode(str, StringDecoder.decode(new byte[]{}, new byte[]{})), str2, Boolean.valueOf(negativeResponse), Boolean.valueOf(positiveResponse), Boolean.valueOf(positiveResponseNegative), Boolean.valueOf(acknowledgment), Boolean.valueOf(receiverFunctionDenial));
        } catch (Exception e) {
        }
    }

    /**
     * Catches Exception, such as ActivityNotFoundException when nothing matches the intent; true
     * only means the start call returned, not that the activity appeared.
     */
    public static boolean tryStartActivity(Context context, Intent intent) {
        try {
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean openSchemeUrl(Context context, String schemeUrl) {
        if (context == null || TextUtils.isEmpty(schemeUrl)) {
            return false;
        }
        // The uri is a decoded prefix followed by schemeUrl as given, with no encoding applied to
        // schemeUrl.
        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + schemeUrl);
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri);
        intent.setFlags(268435456);
        return tryStartActivity(context, intent);
    }

    public static boolean startActivityForResultSafely(Activity activity, Intent intent, int flags) {
        try {
            // The argument named flags is passed to startActivityForResult as the request code.
            activity.startActivityForResult(intent, flags);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}

/*
 * Adds a hex digest of the app's own signing certificate to a JSON object, as one of the
 * JsonAppender kinds. addToJson looks up this package's info with signatures and digests the first
 * certificate. It writes the value only when every step produced something. A failed package
 * lookup is logged through the SDK context's logger instead of being thrown.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import org.json.JSONException;
import org.json.JSONObject;

public class AppSignatureProvider extends JsonAppender {

    @Override public String getName() {
        return "";
    }

    @Override public boolean addToJson(JSONObject json) throws JSONException {
        String signature = null;
        PackageInfo packageInfo = null;
        try {
            packageInfo = PackageUtils2.getPackageInfo(context, context.getPackageName(), PackageManager.GET_SIGNATURES);
        } catch (Throwable e) {
            sdkContext.logger.error("Get package info failed", e);
        }
        if (packageInfo != null) {
            Signature[] ss = packageInfo.signatures;
            if (ss != null && ss.length > 0) {
                // Only the first certificate is digested; any further signatures are ignored.
                Signature s = ss[0];
                if (s != null) {
                    signature = HexDigest.digest(s.toByteArray());
                }
            }
        }
        if (signature != null) {
            json.put("", signature);
        }
        // Returns true whether or not a signature was added to the JSON.
        return true;
    }

    public final SdkContext sdkContext;
    public final Context context;

    public AppSignatureProvider(SdkContext sdkContext, Context context) {
        super(true, false);
        this.sdkContext = sdkContext;
        this.context = context;
    }
}

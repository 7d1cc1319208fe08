package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * Base of the SDK's request clients: each names its function (getFunName) and server (getHost); a call's address
 * is the server, the function and the call's path.
 */
public abstract class ApiClient3 {

    protected final Context mContext;

    public ApiClient3(Context context) {
        // Keeps the application context when there is one, so a client made from an Activity does
        // not hold that Activity; a null context stays null.
        mContext = context == null ? null : context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public abstract String getFunName();

    public String getHost() {
        return DeviceInfoHelper3.getHost();
    }

    /**
     * The address is built from the host, this client's function name and the path, passed in that
     * order.
     */
    public String getUrl(String path) {
        return DeviceInfoHelper3.composeRequestToken(getHost(), getFunName(), path);
    }

    /** A builder of this client's JSON requests (JsonApi), on the app's request queue. */
    public ApiRequest3.Builder<JsonApi, JSONObject> requestBuilder() {
        // Every call builds a new request on the stored context.
        return JsonApi.newBuilder(mContext);
    }
}

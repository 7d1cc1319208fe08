package unnamed;

import android.app.Application;
import android.webkit.WebView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

/**
 * The app's user channel on Sensors Analytics: the signed-in user, the user's properties, events and the web pages'
 * bridge. initPush() registers the device once the privacy terms are agreed (PushService) and after each sign-in;
 * the user bound before that is logged in at that moment.
 */
public final class PushManager {

    /** The application the channel serves (AppBootstrap.startup). */
    private static Application application;
    private static boolean pushRegistered;
    private static String boundUserId;

    private PushManager() {
    }

    public static void init(Application app) {
        // Only stores the application. Nothing is registered or logged in until initPush.
        application = app;
    }

    /**
     * Shares the class lock with bindUser, so a bound user is logged in by whichever of the two
     * runs second.
     */
    public static synchronized void initPush() {
        // Never cleared, so every later bindUser logs in at once.
        pushRegistered = true;
        if (boundUserId != null) {
            SensorsDataAPI.sharedInstance().login(boundUserId);
        }
    }

    public static synchronized void bindUser(String userId) {
        // Kept even before registration, so that initPush can log this user in later.
        boundUserId = userId;
        if (pushRegistered) {
            SensorsDataAPI.sharedInstance().login(userId);
        }
    }

    /** Sets the user's properties; once: only the first value of each key is kept. */
    public static void setUserProperties(JSONObject properties, boolean once) {
        if (once) {
            SensorsDataAPI.sharedInstance().profileSetOnce(properties);
        } else {
            SensorsDataAPI.sharedInstance().profileSet(properties);
        }
    }

    public static void uploadEvent(String eventName, JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(eventName, properties);
    }

    public static void bindWebView(WebView webView) {
        SensorsDataAPI.sharedInstance().showUpWebView(webView, true);
    }
}

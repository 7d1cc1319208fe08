package unnamed;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports the permission page's steps to analytics: which permissions were asked for, granted, and when the page
 * finished.
 */
public final class AppEventTracker {

    private static final String EVENT = "permission";

    /** Whether the permission page finished with the permissions granted (StatsReporter3 puts it in its events). */
    private static volatile boolean granted;

    private AppEventTracker() {
    }

    /**
     * A null granted leaves the "granted" property out, so the "requested" steps report only their
     * step.
     */
    private static void track(String step, Boolean granted) {
        JSONObject properties = new JSONObject();
        try {
            properties.put("step", step);
            if (granted != null) {
                properties.put("granted", granted);
            }
        } catch (JSONException ignored) {
            // the keys are never null
        }
        SensorsDataAPI.sharedInstance().track(EVENT, properties);
    }

    public static void reportStorageRequested() {
        track("storage_requested", null);
    }

    public static void reportStorageGranted(boolean granted) {
        track("storage_granted", granted);
    }

    public static void reportPhoneStateRequested() {
        track("phone_state_requested", null);
    }

    public static void reportPhoneStateGranted(boolean granted) {
        track("phone_state_granted", granted);
    }

    public static void reportPermissionPageFinished(boolean granted) {
        // Kept before tracking so isEnabled answers with the page's result even if tracking fails.
        AppEventTracker.granted = granted;
        track("page_finished", granted);
    }

    public static boolean isEnabled() {
        // False until reportPermissionPageFinished has run in this process; the value is not
        // persisted, so a restart starts at false again.
        return granted;
    }
}

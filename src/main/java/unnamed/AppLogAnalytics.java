/*
 * Forwards analytics events to AppLog.onEventV3, passing the event name with its parameters as
 * either a JSONObject or a Bundle.
 */
package unnamed;

import android.os.Bundle;

import com.bytedance.applog.AppLog;
import com.volcengine.onekit.service.Analytics;

import org.json.JSONObject;

public class AppLogAnalytics implements Analytics {


    public void illIIl(String name, JSONObject data) {
        AppLog.onEventV3(name, data);
    }

    public void li1llI1ll(String name, Bundle bundle) {
        AppLog.onEventV3(name, bundle);
    }
}

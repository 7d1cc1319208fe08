package unnamed;

import org.json.JSONObject;

/**
 * A common log entry for the APM monitor (SDKMonitor.monitorCommonLogInternal): its type, data and extra fields.
 */
public class CommonEvent {
    public String logType;
    public JSONObject logData;
    public JSONObject extra;
}

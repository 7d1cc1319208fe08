package unnamed;

import org.json.JSONObject;

/**
 * A service entry for the APM monitor (SDKMonitor.monitorService): the service, its status and level, and its
 * duration, category, metric and extra-log fields.
 */
public class ServiceEvent {
    /**
     * A plain holder with public fields; nothing here checks that the JSON fields are set.
     */
    public String serviceName;
    public int status;
    public JSONObject duration;
    public JSONObject category;
    public JSONObject metric;
    public JSONObject extraLog;
    public int level;
}

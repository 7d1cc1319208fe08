package unnamed;

import org.json.JSONObject;

/**
 * A network call for the APM monitor: "api_error" or "api_all", how long it took, when it was sent, where to, the
 * answer's status and trace code, and extra fields.
 */
public class ApiEvent {
    /**
     * The event's kind, "api_error" or "api_all"; the other fields describe that one call.
     */
    public String type;
    public long duration;
    public long sendTime;
    public String url;
    public String ip;
    public String traceCode;
    public int status;
    public JSONObject extra;
}

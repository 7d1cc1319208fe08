// Stand-in for ByteDance's SDK monitor (com.bytedance.framwork.core.apm), not served: keeps each monitor record it is
// given in memory, as JSON, no network.
package com.bytedance.framwork.core.apm;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class SDKMonitor {
    private final List<JSONObject> records = new ArrayList<>();

    private synchronized void record(String kind, Object... keysAndValues) {
        JSONObject json = new JSONObject();
        try {
            json.put("kind", kind);
            for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
                json.put((String) keysAndValues[i], keysAndValues[i + 1]);
            }
        } catch (JSONException ignored) {
        }
        records.add(json);
    }

    public synchronized List<JSONObject> getRecords() {
        return new ArrayList<>(records);
    }

    public void monitorService(String serviceName, int status, JSONObject duration, JSONObject category, JSONObject metric, JSONObject extraLog, int level) {
        record("service", "service", serviceName, "status", status, "duration", duration, "category", category,
                "metric", metric, "extra", extraLog, "level", level);
    }

    public void monitorCommonLogInternal(String logType, JSONObject logData, JSONObject extra) {
        record("common", "log_type", logType, "data", logData, "extra", extra);
    }

    public void monitorApiError(long duration, long sendTime, String url, String ip, String traceCode, int status, JSONObject extra) {
        record("api_error", "duration", duration, "send_time", sendTime, "url", url, "ip", ip, "trace_code", traceCode,
                "status", status, "extra", extra);
    }

    public void monitorSLA(long duration, long sendTime, String url, String ip, String traceCode, int status, JSONObject extra) {
        record("sla", "duration", duration, "send_time", sendTime, "url", url, "ip", ip, "trace_code", traceCode,
                "status", status, "extra", extra);
    }
}

/*
 * Plain mutable holder for one record's identifiers, title, time span, status, count and extra
 * JSON.
 */
package unnamed;

import org.json.JSONObject;

public class RecordBean {
    public String orderId;
    public String title;
    public String appKey;
    public long startTime;
    public long endTime;
    public String status;
    public int count;
    public JSONObject extra;


    /**
     * Parameter order differs from field order: startTime and endTime come before title and
     * appKey, so callers must match this order.
     */
    public RecordBean(String orderId, long startTime, long endTime, String title, String appKey, String status, int count, JSONObject extra) {
        this.orderId = orderId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.title = title;
        this.appKey = appKey;
        this.status = status;
        this.count = count;
        this.extra = extra;
    }

}

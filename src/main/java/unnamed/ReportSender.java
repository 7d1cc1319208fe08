/*
 * Turns ad load, display, bid and config records into JSON and passes each one, with a type label,
 * to StatsReporter2. Most public methods route through send: toJson serializes the record with
 * fastjson, the extra key/value pairs are added, and sendObject sends the result. Reports with no
 * record pass null, so their JSON starts empty.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

/**
 * 广告统计上报：把加载、展示、竞价与配置的记录（{@link AccountRecord}、{@link ResponseRecord} 等）
 * 转成 JSON，交给应用的统计（{@link StatsReporter2#reportObject}）发出。
 */
public final class ReportSender {

    public static final String logTag = "ad_report";

    /**
     * Labels passed as the report type; several methods share one, e.g. sendSummary,
     * sendFullReport and reportFullRecord all use TYPE_LOAD.
     */
    static final String TYPE_LOAD = "ad_load";
    static final String TYPE_STATUS = "ad_status";
    static final String TYPE_EVENT = "ad_event";
    static final String TYPE_BID = "ad_bid";
    static final String TYPE_SESSION = "ad_session";
    static final String TYPE_REQUEST = "ad_request";
    static final String TYPE_CONFIG = "ad_config";
    static final String TYPE_ERROR = "ad_error";

    private ReportSender() {
    }

    /** 一次请求（或一次上报）的唯一标识。 */
    public static String getIdentifier() {
        // A random UUID's 36-character text minus its four dashes gives 32 hex characters, new on
        // each call.
        return UUID.randomUUID().toString().replace("-", "");
    }

    /** 发出一条统计：统计未就绪（应用还没起来）时丢弃。 */
    public static void sendObject(String type, JSONObject data) {
        // SdkCore.init sets the Application; before that, reports are discarded rather than
        // queued.
        if (SdkCore.getApplication() == null) {
            return;
        }
        StatsReporter2.getInstance(SdkCore.getApplication()).reportObject(type, data);
    }

    /** 把一个记录对象按字段转成 JSON（取不到的字段略过）。 */
    static JSONObject toJson(Object record) {
        if (record == null) {
            return new JSONObject();
        }
        try {
            // IgnoreErrorGetter skips getters that throw instead of failing the whole record;
            // output org.json cannot parse becomes an empty object.
            return new JSONObject(JSON.toJSONString(record, SerializerFeature.IgnoreErrorGetter));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    private static void send(String type, Object record, Object... keyValues) {
        JSONObject json = toJson(record);
        try {
            // Reads keyValues as alternating key and value; a trailing key with no value is
            // dropped, so ("code", 3, "message") adds only code=3.
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                // A JSONException, e.g. from a NaN or infinite double, ends the loop, but the
                // partly filled object is still sent.
                json.put(String.valueOf(keyValues[i]), keyValues[i + 1]);
            }
        } catch (JSONException ignored) {
        }
        sendObject(type, json);
    }

    public static void reportInfo(AccountRecord record) {
        send(TYPE_REQUEST, record);
    }

    public static void reportExtended(AccountRecord record) {
        send(TYPE_CONFIG, record);
    }

    public static void sendSummary(AccountRecord record) {
        send(TYPE_LOAD, record);
    }

    public static void sendReport(AccountRecord record, ResponseRecord state, int code, String message) {
        if (state != null) {
            // Overwrites the caller's record tag with the state's content before sending.
            record.setTag(state.getContent());
        }
        send(TYPE_EVENT, record, "code", code, "message", message);
    }

    public static void reportEvent(AccountRecord record, int code, String message) {
        send(TYPE_EVENT, record, "code", code, "message", message);
    }

    /** 竞价结果：赢（win）或输，以及结算价。 */
    public static void reportEvent(AccountRecord record, boolean win, double price) {
        send(TYPE_BID, record, "win", win, "price", price);
    }

    public static void sendStatusReport(AccountRecord record, int status) {
        send(TYPE_STATUS, record, "status", status);
    }

    public static void sendEventWithCode(AccountRecord record, String key, int code, String channel) {
        send(TYPE_EVENT, record, "key", key, "code", code, "channel", channel);
    }

    public static void sendFullReport(AccountRecord record, long startTime, long loadTime, long costTime) {
        send(TYPE_LOAD, record, "startTime", startTime, "loadTime", loadTime, "costTime", costTime);
    }

    public static void reportSession(String sessionId, int count) {
        // With no record, the JSON holds only sessionId and count.
        send(TYPE_SESSION, null, "sessionId", sessionId, "count", count);
    }

    public static void reportSession(AccountRecord record, int count) {
        send(TYPE_SESSION, record, "count", count);
    }

    public static void reportKeyValue(String key, String value) {
        send(TYPE_REQUEST, null, "position", key, "placement", value);
    }

    public static void reportCodeMessage(int code, String message) {
        send(TYPE_ERROR, null, "code", code, "message", message);
    }

    public static void reportError(Object error) {
        send(TYPE_ERROR, error);
    }

    /** An error report: only its {@code @JSONField} fields are sent. */
    public static void uploadSerializedData(AdResponseBase data) {
        try {
            // Unlike send, this filters fastjson output by the data's runtime class and adds no
            // pairs; a parse failure sends nothing.
            sendObject(TYPE_ERROR, new JSONObject(JSON.toJSONString(data, new JsonFieldFilter(data.getClass()))));
        } catch (JSONException ignored) {
        }
    }

    public static void reportFullRecord(ResponseRecord state) {
        send(TYPE_LOAD, state);
    }

    public static void reportRequest(ResponseRecord state) {
        send(TYPE_REQUEST, state);
    }

    public static void reportStatus(ResponseRecord state) {
        send(TYPE_STATUS, state);
    }

    /** 配置里的展示上限与价格下限写进记录。 */
    public static void applyPositionLimits(AccountRecord record, PositionConfigBean config) {
        // With no config, the record keeps its earlier limits.
        if (config == null) {
            return;
        }
        record.setMaxIndex(config.getEcpmLimit());
        record.setFillTargetNum(config.getFillAdTargetNum());
    }
}

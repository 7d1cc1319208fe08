/*
 * Builds analytics event JSON objects and hands them to AdSdkProvider under a category chosen by
 * event type, through a lazily created singleton. Each public track method passes its arguments,
 * with its own type, to buildAndReport, either directly or through reportWithType. buildAndReport
 * fills fixed fields, overlays the caller's parameters, nests an extra map that gets the user's
 * current city, adds priority and cache counts from AdSource2, then calls dispatch. dispatch maps
 * the type to a category and drops the event when that category is empty. Otherwise it lifts any
 * nested object found under a decoded key into the top level and reports the result. sendToServer
 * is a separate path that sends a request through ConfigRequest and only logs the outcome.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.talratra.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 事件追踪器：构建事件 JSON，并按事件类型分发上报
 */
public class EventTracker {
    /**
     * Type constants passed down to dispatch and written into each event; type 0 is also used, by
     * the trackRequestDefault methods, without a named constant. TYPE_REQUEST_V2 has no case in
     * dispatch, so events of that type are never reported.
     */
    public static final int TYPE_REQUEST       = 1;
    public static final int TYPE_REQUEST_V2    = 2;
    public static final int TYPE_SECONDARY     = 3;
    public static final int TYPE_TERTIARY      = 4;
    public static final int TYPE_CATEGORY      = 5;

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully constructed
     * tracker to other threads.
     */
    private static volatile EventTracker instance;
    /**
     * Only the application context is kept, so the singleton holds no reference to a shorter-lived
     * caller context such as an Activity.
     */
    private Context appContext;
    /**
     * Request client used by sendToServer.
     */
    private ConfigRequest client;

    private EventTracker(Context ctx) {
        this.appContext = ctx.getApplicationContext();
        this.client = new ConfigRequest(ctx.getApplicationContext());
    }

    /**
     * Lazily creates the shared tracker with double-checked locking: the unsynchronized null check
     * keeps the common path lock-free, and the second check inside the lock stops two threads that
     * both saw null from creating two instances. Only the first successful caller's context is
     * used; later ctx arguments are ignored. A failure in the constructor is rethrown and leaves
     * instance null, so the next call tries again.
     */
    public static EventTracker getInstance(Context ctx) {
        long sb = System.currentTimeMillis();
        {
            if (instance == null) {
                synchronized (EventTracker.class) {
                    try {
                        if (instance == null) instance = new EventTracker(ctx);
                    } catch (Throwable e) {
                        long sc = System.currentTimeMillis() - sb;
                        if (sc > 1709280217952L) {
                            System.out.println( sc + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        throw e;
                    }
                }
            }
            EventTracker current = instance;
            long sc = System.currentTimeMillis() - sb;
            if (sc > 1709280217952L) {
                System.out.println( sc + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return current;
        }

    }

    // ========================================================================
    // 核心发送通道
    // ========================================================================

    private void dispatch(@NonNull JSONObject obj, int type) {
        long sc = System.currentTimeMillis();
        // Maps the event type to the reporting category; type 2 (TYPE_REQUEST_V2) and any unknown
        // type fall to the default empty string.
        String category;
        // 类型 2 没有对应的分类，不会上报
        switch (type) {
            // Type 0 comes from trackRequestDefault and trackRequestDefaultSimple and has no named
            // constant.
            case 0:
                category = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case TYPE_REQUEST:
                category = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case TYPE_SECONDARY:
                category = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case TYPE_TERTIARY:
                category = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case TYPE_CATEGORY:
                category = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            default:
                category = "";
        }
        // An empty category ends the call before obj is changed or reported, so type 2 and unknown
        // types are silently dropped; a decoded category that is empty is dropped the same way.
        if (TextUtils.isEmpty(category)) {
            long sb = System.currentTimeMillis() - sc;
            if (sb > 1709280217953L) {
                System.out.println( sb + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 展开嵌套的附加字段
        JSONObject extra = obj.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // When obj holds a nested object under this key, the key is removed and each nested entry
        // is copied to the top level, overwriting any top-level field of the same name. For
        // example {a:1, x:{a:2, b:3}} with x as the key becomes {a:2, b:3}.
        if (extra != null) {
            obj.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                Iterator<String> it = extra.keys();
                while (it.hasNext()) {
                    String k = it.next();
                    obj.put(k, extra.opt(k));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // obj is reported after flattening, so the nested object it may have held is no longer in
        // it.
        AdSdkProvider.getInstance().report(appContext, category, obj);
        long sd = System.currentTimeMillis() - sc;
        if (sd > 1709280217953L) {
            System.out.println( sd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * @param type   事件类型常量
     */
    private void buildAndReport(String interfaceId,       String eventType,   String reqParams,       int requestTime,    int type,            StringHolder requestInfo,     Map<String, Object> customParams, Map<String, Object> extraInfo) {
        // Builds the event in a fixed order, so later puts overwrite earlier ones: fixed fields
        // first, then customParams, then the nested extra map, then the AdSource2 values.
        long sc = System.currentTimeMillis();
        JSONObject obj = new JSONObject();
        // A missing or non-numeric interfaceId, for example null or "abc", leaves -1 in the event
        // instead of failing the report.
        int interfaceIdInt = -1;
        try { interfaceIdInt = Integer.parseInt(interfaceId); } catch (Exception ignored) {}

        try {
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), interfaceIdInt);
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{})  , eventType);
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{})  , type);
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}) , reqParams);
            // Non-positive times are written as an empty string: 250 becomes "250", while 0 or -1
            // becomes "".
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{})  ,
                    requestTime > 0 ? String.valueOf(requestTime) : "");
            // The value depends on whether eventType equals one decoded string; TextUtils.equals
            // treats two nulls as equal and otherwise compares with equals.
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{})   ,
                    TextUtils.equals(eventType, StringDecoder.decode(new byte[]{}, new byte[]{})) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));

            // 业务自定义参数（覆盖以上字段）
            if (customParams != null) {
                // Caller entries are put after the fixed fields, so a key matching one of them
                // replaces it.
                for (Map.Entry<String, Object> e : customParams.entrySet()) {
                    obj.put(e.getKey(), e.getValue());
                }
            }

            // 用户信息
            Map<String, Object> extra = extraInfo == null ? new HashMap<String, Object>() : extraInfo;
            // The caller's extraInfo map is used as is, not copied, so the city entry is added to
            // the caller's own map; a null map is replaced by a fresh HashMap. The city is null
            // when no user info is available.
            UserInfo userInfo = ComponentRegistry.getComponent(UserService.class).getUserInfo();
            extra.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userInfo != null ? userInfo.getCurrentCity() : null);
            // The map goes in as a nested JSON object; this put comes after customParams, so it
            // replaces a caller entry with the same key.
            obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONObject(extra));

            AdSource2 dc = ComponentRegistry.getComponent(AdSource2.class);
            int prio = dc.getPriority(appContext);
            // Priority and cache count are added only when positive; zero or negative values leave
            // the field out.
            if (prio > 0) obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), prio);
            int cnt = dc.getCacheCount(appContext);
            if (cnt > 0) obj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cnt);

        } catch (JSONException e) {
            // Any JSON failure stops the building part-way, but the partly filled object is still
            // dispatched below.
            e.printStackTrace();
        }

        dispatch(obj, type);
        long sd = System.currentTimeMillis() - sc;
        if (sd > 1709280217953L) {
            System.out.println( sd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // ========================================================================
    // 对外上报接口
    // ========================================================================

    /** 类型 0：带附加信息的事件上报（接口 ID 取自 req） */
    public void trackRequestDefault(StringHolder req, String eventType, String customParams, int count,
            Map<String, Object> extra, Map<String, Object> user) {
        // Reports with type 0, taking the interface ID from the raw value of req. extra becomes
        // the custom parameters that can overwrite fixed fields, and user becomes the nested map
        // that receives the city.
        long sc = System.currentTimeMillis();
        buildAndReport(req.getRawValue(), eventType, customParams, count, 0, req, extra, user);
        long sd = System.currentTimeMillis() - sc;
        if (sd > 1709280217952L) {
            System.out.println( sd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 类型 0：事件上报（接口 ID 取自 requestInfo） */
    public void trackRequestDefaultSimple(StringHolder requestInfo, String eventType, String param, int time, Map<String, Object> extra) {
        long sc = System.currentTimeMillis();
        // Type 0 path without a user map: the city goes into a fresh nested map and extra serves
        // as the custom parameters.
        reportWithType(requestInfo.getRawValue(), eventType, param, time, 0, requestInfo, extra);
        long sd = System.currentTimeMillis() - sc;
        if (sd > 1709280217952L) {
            System.out.println( sd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 类型 1：带附加信息的事件上报（接口 ID 取自 req） */
    public void trackRequestBasicWithExtra(StringHolder req, String eventType, String customParams, int count,
            Map<String, Object> extra, Map<String, Object> user) {
        long sc = System.currentTimeMillis();
        // Type 1 counterpart of trackRequestDefault, with the same argument mapping.
        buildAndReport(req.getRawValue(), eventType, customParams, count, TYPE_REQUEST, req, extra, user);
        long sd = System.currentTimeMillis() - sc;
        if (sd > 1709280217952L) {
            System.out.println( sd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 类型 1：事件上报（接口 ID 取自 requestInfo） */
    public void trackRequestBasic(StringHolder requestInfo, String eventType, String param, int time, Map<String, Object> extra) {
        long sc = System.currentTimeMillis();
        // Type 1 counterpart of trackRequestDefaultSimple.
        reportWithType(requestInfo.getRawValue(), eventType, param, time, TYPE_REQUEST, requestInfo, extra);
        long sd = System.currentTimeMillis() - sc;
        if (sd > 1709280217952L) {
            System.out.println( sd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shared path for the simpler track methods: forwards everything to buildAndReport with a null
     * extraInfo, so the caller's extra becomes customParams and the city is put into a new nested
     * map.
     */
    private void reportWithType(String interfaceId, String eventType, String param, int time, int type, StringHolder requestInfo, Map<String, Object> extra) {
        long sc = System.currentTimeMillis();
        buildAndReport(interfaceId, eventType, param, time, type, requestInfo, extra, null);
        long sd = System.currentTimeMillis() - sc;
        if (sd > 1709280217953L) {
            System.out.println( sd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 类型 2：事件上报 */
    public void trackRequestLegacy(String interfaceId, String eventType, String param, int time, Map<String, Object> extra) {
        long sc = System.currentTimeMillis();
        // Type 2 has no category in dispatch, so events built here are never reported.
        reportWithType(interfaceId, eventType, param, time, TYPE_REQUEST_V2, null, extra);
        long sd = System.currentTimeMillis() - sc;
        if (sd > 1709280217952L) {
            System.out.println( sd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 类型 3：事件上报 */
    public void trackSecondary(String interfaceId, String eventType, String param, int time, Map<String, Object> extra) {
        long sc = System.currentTimeMillis();
        // Type 3 report; interfaceId must be numeric text to be recorded as anything other than
        // -1.
        reportWithType(interfaceId, eventType, param, time, TYPE_SECONDARY, null, extra);
        long sd = System.currentTimeMillis() - sc;
        if (sd > 1709280217953L) {
            System.out.println( sd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 类型 4：事件上报 */
    public void trackTertiary(String interfaceId, String eventType, String param, int time, Map<String, Object> extra) {
        long sc = System.currentTimeMillis();
        // Type 4 report, otherwise the same as trackSecondary.
        reportWithType(interfaceId, eventType, param, time, TYPE_TERTIARY, null, extra);
        long sd = System.currentTimeMillis() - sc;
        if (sd > 1709280217953L) {
            System.out.println( sd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 类型 5：使用固定事件类型上报 */
    public void trackCityChanged(String interfaceInfo, String param, int time, Map<String, Object> extra) {
        long sc = System.currentTimeMillis();
        // The event type comes from a decoded string instead of from the caller; type 5 selects
        // its own category in dispatch.
        reportWithType(interfaceInfo, StringDecoder.decode(new byte[]{}, new byte[]{}), param, time, TYPE_CATEGORY, null, extra);
        long sd = System.currentTimeMillis() - sc;
        if (sd > 1709280217953L) {
            System.out.println( sd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** 通过 ConfigRequest 发送请求，结果只写日志 */
    public void sendToServer(int method, String eventType, String param, String cmd, String extra) {
        long sc = System.currentTimeMillis();
        // Neither callback passes anything back to the caller: a response only writes a debug log
        // and an error writes its message to the error log, so a failure is neither retried nor
        // reported here.
        client.sendRequest(method, eventType, param, cmd, extra,
                response -> {
                    long sa = System.currentTimeMillis();
                    LogUtils2.debugChunked(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long sb = System.currentTimeMillis() - sa;
                    if (sb > 1709280217953L) {
                        System.out.println( sb + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                },
                error -> {
                    long sa = System.currentTimeMillis();
                    LogUtils2.error(null, StringDecoder.decode(new byte[]{}, new byte[]{})+ error.getMessage());
                    long sb = System.currentTimeMillis() - sa;
                    if (sb > 1709280217953L) {
                        System.out.println( sb + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
        long sd = System.currentTimeMillis() - sc;
        if (sd > 1709280217953L) {
            System.out.println( sd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

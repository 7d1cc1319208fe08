/*
 * Collects app analytics and ad events and routes each one to a reporter. Most report methods
 * build a small JSONObject and pass it to sendEvent. While the AdSdkInterface component reports
 * logging as enabled, sendEvent queues the event in pendingEvents; otherwise it hands it to the
 * EventReporter3 store for asynchronous sending. flushPending later calls sendEvent again for each
 * queued event. Ad lifecycle methods skip JSON and delegate straight to the EventTracker
 * singleton. One instance is created lazily by getInstance, and a static pendingParam set
 * beforehand is used by the next reportWithPending call.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.bytedance.uroi.sdk.stats.sdk.ad.enums.UROIAdEnum;
import com.talratra.guang.base.beans.UserInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Once getInstance has created it, the one instance keeps its application context, store and
 * pending queue for the life of the process.
 */
public class StatsReporter2 {  // 上报工具类
    private static StatsReporter2 instance;
    /**
     * Only the application context is kept, so a static singleton holding it does not keep an
     * Activity that was passed to getInstance alive.
     */
    private Context appContext;
    private EventReporter3 store;  // 事件上报器
    /**
     * Stays null until the first event is queued, is filled only by addPendingEvent, and is
     * emptied by flushPending after its events are resent.
     */
    private List<PendingEvent> pendingEvents;
    /**
     * Static and volatile, so a value set on one thread is visible to another. setPendingParam
     * writes it, and reportWithPending reads and clears it, so one set value is attached to at
     * most one event.
     */
    private static volatile String pendingParam;

    /**
     * 待上报事件数据类
     */
    public class PendingEvent {
        /**
         * Name and payload are kept exactly as they were given to sendEvent, so flushPending
         * resends them unchanged. The payload can be null when reportWithoutData, or reportMap
         * with a null map, was queued.
         */
        public String eventName;
        public JSONObject eventData;

        /**
         * Non-static inner class, so each queued event also holds a reference to the enclosing
         * reporter.
         */
        public PendingEvent(String event, JSONObject data) {
            eventName = event;
            eventData = data;
        }
    }

    /**
     * Reachable only through getInstance, which enforces the single instance.
     */
    private StatsReporter2(Context context) {
        appContext = context.getApplicationContext();
        // The store is created once per reporter; sendEvent and reportTrackedUrl both go through
        // it.
        store = new EventReporter3(appContext);  // 初始化上报器
    }

    // 检查是否为同一天
    private boolean isSameDay(long timeMillis) {
        long startTime = System.currentTimeMillis();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timeMillis);
        Calendar today = Calendar.getInstance();
        // Only DAY_OF_YEAR is compared, using the device's default calendar and time zone. For
        // example, a timestamp from 23:59 yesterday gives a different day number than today and
        // returns false.
        boolean same = cal.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217943L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return same;
    }

    /**
     * Overwrites any value that has not been used yet. A null or empty value makes
     * reportWithPending add nothing.
     */
    public static void setPendingParam(String param) {
        long startTime = System.currentTimeMillis();
        pendingParam = param;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217943L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The candidate strings are checked in order and the first match wins. Any input matching none
     * of them, including null (equals on a non-null string returns false for null), falls through
     * to ADN.other.
     */
    private UROIAdEnum.ADN parseAdNetwork(String str) {
        long startTime = System.currentTimeMillis();
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(str)) {
            UROIAdEnum.ADN bytedance_pangle = UROIAdEnum.ADN.bytedance_pangle;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217943L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return bytedance_pangle;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(str)) {
            UROIAdEnum.ADN adn2 = UROIAdEnum.ADN.gdt;
            long elapsed2 = System.currentTimeMillis() - startTime;
            if (elapsed2 > 1709280217943L) System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return adn2;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(str)) {
            UROIAdEnum.ADN adn3 = UROIAdEnum.ADN.baidu;
            long elapsed3 = System.currentTimeMillis() - startTime;
            if (elapsed3 > 1709280217943L) System.out.println(elapsed3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return adn3;
        } else {
            UROIAdEnum.ADN adn4 = UROIAdEnum.ADN.other;
            long elapsed4 = System.currentTimeMillis() - startTime;
            if (elapsed4 > 1709280217943L) System.out.println(elapsed4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return adn4;
        }
    }

    /**
     * Parses origJson, finds or creates a nested object under a fixed key, writes paramKey and
     * paramValue into it under two further keys, and returns the serialized whole. Note that
     * paramKey is stored as a value, not used as a key. For example, "{}" comes back as an object
     * holding one nested object with two entries. A null paramValue leaves its entry out, because
     * org.json's put removes a key when the value is null.
     */
    public static String appendExtras(String origJson, String paramKey, String paramValue) {
        long startTime = System.currentTimeMillis();
        String stringExtra;
        try {
            JSONObject jSONObject = new JSONObject(origJson);
            JSONObject optJSONObject = jSONObject.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // optJSONObject also returns null when the key holds a non-object value, so that value
            // is replaced by a fresh object. The new object is attached before it is filled, and
            // because put stores a reference, the later puts still appear in the serialized
            // result.
            if (optJSONObject == null) {
                optJSONObject = new JSONObject();
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), optJSONObject);
            }
            optJSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), paramKey);
            optJSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), paramValue);
            stringExtra = jSONObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217943L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return origJson;
        }
        long elapsed2 = System.currentTimeMillis() - startTime;
        if (elapsed2 > 1709280217943L) System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return stringExtra;

    }

    /**
     * Double-checked creation: the Context argument matters only on the call that creates the
     * instance, and later calls ignore it.
     */
    public static StatsReporter2 getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (StatsReporter2.class) {
                if (instance == null) {
                    instance = new StatsReporter2(context);
                }
            }
        }
        StatsReporter2 reporter = instance;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217943L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return reporter;
    }

    // ==================== 事件上报方法 ====================

    public void reportLaunch() {
        // Builds a two-field launch payload. A JSONException is only printed, so the event is
        // still sent with whatever fields were already added.
        long startTime = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Goes to AdSdkInterface.reportEvent directly rather than through sendEvent, so this event
        // is never queued in pendingEvents.
        ComponentRegistry.getComponent(AdSdkInterface.class).reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217943L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Forwards all arguments unchanged to EventTracker.trackRequestDefault. The first map may be
     * null; the second carries no annotation.
     */
    public void reportAdEvent(StringHolder s, String str, String str2, int i, @Nullable Map<String, Object> map, Map<String, Object> map2) {
        long startTime = System.currentTimeMillis();
        EventTracker adEventHandler = EventTracker.getInstance(appContext);
        adEventHandler.trackRequestDefault(s, str, str2, i, map, map2);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217943L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Sends no event itself. It installs a filter built by ResultFactory on the EventTracker2
     * singleton, which affects that tracker's later events.
     */
    public void reportDeviceInfo() {
        long startTime = System.currentTimeMillis();
        EventTracker2 tracker = EventTracker2.getInstance(appContext);
        tracker.setFilter(new ResultFactory().createResult());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217943L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Wraps the argument in a one-field payload and routes it through sendEvent, so it may be
     * queued.
     */
    public void reportWithParam(String str) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
            sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217943L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Like reportWithParam, but it may also carry pendingParam and is sent on a second channel.
     */
    public void reportWithPending(String str) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
            if (!TextUtils.isEmpty(pendingParam)) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), pendingParam);
                // Cleared only after it has been put into this payload, so the next call does not
                // repeat it unless setPendingParam runs again.
                pendingParam = null;
            }
            sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
            // The same JSONObject instance goes to AdSdkProvider as well. This path does not check
            // isLogEnabled, so it is sent even when sendEvent queued the event.
            AdSdkProvider.getInstance().report(appContext, StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217943L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Forwards unchanged to EventTracker.trackSecondary; the map may be null.
     */
    public void reportAdAction(String str, String str2, String str3, int i, @Nullable Map<String, Object> map) {
        long startTime = System.currentTimeMillis();
        EventTracker adEventHandler = EventTracker.getInstance(appContext);
        adEventHandler.trackSecondary(str, str2, str3, i, map);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217943L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Forwards unchanged to EventTracker.trackRequestBasicWithExtra, with the same argument shape
     * as reportAdEvent.
     */
    public void reportAdImpression(StringHolder s, String str, String str2, int i, @Nullable Map<String, Object> map, Map<String, Object> map2) {
        long startTime = System.currentTimeMillis();
        EventTracker adEventHandler = EventTracker.getInstance(appContext);
        adEventHandler.trackRequestBasicWithExtra(s, str, str2, i, map, map2);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217943L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Validates the URL and timestamp, requires the timestamp to fall on today, adds two query
     * parameters, logs the result, and passes it to store.fetchConfig. For example, time = 0 or an
     * empty URL logs a warning and returns without any request.
     */
    public void reportTrackedUrl(String url, long time) {
        long startTime = System.currentTimeMillis();
        // 校验参数有效性
        if (TextUtils.isEmpty(url) || time <= 0) {
            LogUtils2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217943L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // 检查是否为同一天
        if (!isSameDay(time)) {
            LogUtils2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed2 = System.currentTimeMillis() - startTime;
            if (elapsed2 > 1709280217943L) System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // 构建上报URL（添加时间戳参数）
        Uri.Builder builder = Uri.parse(url).buildUpon();
        builder.appendQueryParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Adds the current time rather than the time argument, so the URL carries the send time;
        // the argument serves only as the same-day gate.
        builder.appendQueryParameter(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(System.currentTimeMillis()));
        String finalUrl = builder.build().toString();
        LogUtils2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + finalUrl);
        // The request goes through the store, not sendEvent, so isLogEnabled never holds it back.
        store.fetchConfig(finalUrl);
        long elapsed3 = System.currentTimeMillis() - startTime;
        if (elapsed3 > 1709280217943L) System.out.println(elapsed3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void reportPair(String event, String value) {
        long startTime = System.currentTimeMillis();
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217943L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Central routing for the JSON-based report methods. The isLogEnabled check runs on every
     * call, so the same event can be queued or sent depending on the flag at that moment.
     */
    public void sendEvent(String event, JSONObject data) {
        long startTime = System.currentTimeMillis();
        if (ComponentRegistry.getComponent(AdSdkInterface.class).isLogEnabled()) {
            // While the flag is set, the event is only stored, and nothing reaches the store until
            // flushPending replays it.
            addPendingEvent(event, data);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217943L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // The name and payload, including a null payload, are handed to the store as given.
        store.sendAsync(event, data);
        long elapsed2 = System.currentTimeMillis() - startTime;
        if (elapsed2 > 1709280217943L) System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * A null payload becomes a new object. A non-null one is modified in place, because the type
     * key is added to the caller's own object.
     */
    public void reportObject(String objectType, JSONObject objectData) {
        long startTime = System.currentTimeMillis();
        try {
            if (objectData == null) {
                objectData = new JSONObject();
            }
            objectData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), objectType);
            sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), objectData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217943L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Forwards the ad result fields unchanged to EventTracker.sendToServer.
     */
    public void reportAdResult(int adStatus, String key, String result, String cacheTime, String source) {
        long startTime = System.currentTimeMillis();
        EventTracker adEventHandler = EventTracker.getInstance(appContext);
        adEventHandler.sendToServer(adStatus, key, result, cacheTime, source);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217943L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * A null or empty key sends nothing at all. param and event are optional and are added only
     * when non-empty.
     */
    public void reportKeyed(String event, String key, String param) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(key)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217943L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            // 参数非空时添加
            if (!TextUtils.isEmpty(param)) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
            }
            // 事件名非空时添加
            if (!TextUtils.isEmpty(event)) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
            }
            sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed2 = System.currentTimeMillis() - startTime;
        if (elapsed2 > 1709280217943L) System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Forwards unchanged to EventTracker.trackRequestBasic; the map may be null.
     */
    public void reportAdRequest(StringHolder s, String str, String str2, int i, @Nullable Map<String, Object> map) {
        long startTime = System.currentTimeMillis();
        EventTracker adEventHandler = EventTracker.getInstance(appContext);
        adEventHandler.trackRequestBasic(s, str, str2, i, map);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217943L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Has no reporting effect: it neither sends nor queues anything.
     */
    public void reportEmpty() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217943L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The event name is the caller's string, not a fixed one. A null map sends a null payload. If
     * the conversion throws, the error is printed and the event is dropped.
     */
    public void reportMap(String str, Map<?, ?> map) {
        long startTime = System.currentTimeMillis();
        try {
            sendEvent(str, map == null ? null : new JSONObject(map));
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217943L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void reportWithoutData() {
        long startTime = System.currentTimeMillis();
        // Sends a fixed event name with a null payload, which can also end up in pendingEvents.
        sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217943L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Same shape as reportWithParam: one string field under a fixed key, routed through sendEvent.
     */
    public void reportString(String str) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
            sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217943L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Forwards unchanged to EventTracker.trackRequestDefaultSimple; the map may be null.
     */
    public void reportAdCallback(StringHolder s, String str, String str2, int i, @Nullable Map<String, Object> map) {
        long startTime = System.currentTimeMillis();
        EventTracker adEventHandler = EventTracker.getInstance(appContext);
        adEventHandler.trackRequestDefaultSimple(s, str, str2, i, map);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217943L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The time is stored as a JSON number, not a string, together with the caller's string under
     * fixed keys.
     */
    public void reportTimed(String str, long time) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), time);
            sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217943L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * With skip set to true, nothing happens. Otherwise queued events are resent in insertion
     * order through sendEvent, the list is cleared, and EventTracker2 is flushed even when nothing
     * was queued.
     */
    public void flushPending(boolean skip) {
        long startTime = System.currentTimeMillis();
        if (!skip) {
            List<PendingEvent> list = pendingEvents;
            if (list != null) {
                for (PendingEvent pendingEvent : list) {
                    sendEvent(pendingEvent.eventName, pendingEvent.eventData);
                }
                pendingEvents.clear();
            }
            EventTracker2.getInstance(appContext).flush();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217943L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Creates the list on first use. Duplicates are kept and the list has no size limit.
     */
    private void addPendingEvent(String event, JSONObject data) {
        long startTime = System.currentTimeMillis();
        if (pendingEvents == null) {
            pendingEvents = new ArrayList<>();
        }
        pendingEvents.add(new PendingEvent(event, data));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217943L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Builds a detailed ad payload from base fields, the user's current city, an optional load
     * time and caller extras. adPlatform must not be null: getValue would throw a
     * NullPointerException, which this method does not catch.
     */
    public void reportAdDetail(int eventType, StringHolder adPlatform, String adId, String requestType, long loadTime, Map<String,Object> extra) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject jSONObject = new JSONObject();

            // 基础字段
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eventType);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adPlatform.getValue());
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adId);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestType);

            // 城市信息
            UserInfo userInfo = ComponentRegistry.getComponent(UserService.class).getUserInfo();
            String cityCode = null;
            if (userInfo != null) {
                cityCode = userInfo.getCurrentCity();
            }
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cityCode);

            // 加载时间（可选字段）
            if (loadTime > 0) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), loadTime);
            }

            // 添加扩展 extra（动态字段）
            if (extra != null) {
                // Extras are written last, so an extra whose key matches a base field overwrites
                // it, and a null value removes that key. A NaN or infinite Double makes put throw
                // a JSONException, which drops the whole event.
                for (Map.Entry<String, Object> entry : extra.entrySet()) {
                    jSONObject.put(entry.getKey(), entry.getValue());
                }
            }

            // 发送事件
            sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217943L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Same two-channel send as reportWithPending, but the optional second field comes from the
     * argument and is added only when non-empty.
     */
    public void reportWithSource(String str, String str2) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str);
            if (!TextUtils.isEmpty(str2)) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), str2);
            }
            sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
            AdSdkProvider.getInstance().report(appContext, StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217943L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The code, key and event are always put; a null key or event simply leaves that entry out.
     * param is added only when non-empty.
     */
    public void reportIntKeyed(int code, String key, String event, String param) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), code);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
            // 参数非空时添加
            if (!TextUtils.isEmpty(param)) {
                jSONObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
            }
            sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jSONObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217943L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Same behavior as reportObject: a null payload is replaced, and a non-null one gets the type
     * key written into the caller's object before sendEvent.
     */
    public void reportJson(String objectType, JSONObject objectData) {
        long startTime = System.currentTimeMillis();
        try {
            if (objectData == null) {
                objectData = new JSONObject();
            }
            objectData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), objectType);
            sendEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), objectData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217943L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

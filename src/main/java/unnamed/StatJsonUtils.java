/*
 * Static helpers for statistics records. createStat fills a new Stat with a fresh id, the event
 * name, serialized values and the server time, and buildStatJson turns a list of such records into
 * one JSON object holding an array with one entry per record. parseStringList reads a string field
 * from each object in a JSON array. createHandler and createDefaultHandler start a HandlerThread
 * and return a Handler bound to its looper. Each method records its start time and prints the
 * elapsed milliseconds only above a fixed threshold, and every JSON key is decoded from byte
 * arrays at the point of use.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class StatJsonUtils {

    @Nullable
    public static List<String> parseStringList(JSONObject jsonObject) {
        long logStartTime = System.currentTimeMillis();
        if (jsonObject == null) {
            long logCastTime = System.currentTimeMillis() - logStartTime;
            // The elapsed time is printed only when it exceeds this fixed value, and the methods
            // below repeat the same pattern.
            if (logCastTime > 1709280217945L) {
                System.out.println(logCastTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        JSONArray jsonArray = jsonObject.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (jsonArray == null || jsonArray.length() == 0) {
            long logCastTime = System.currentTimeMillis() - logStartTime;
            if (logCastTime > 1709280217945L) {
                System.out.println(logCastTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // The list is presized to the array length and keeps array order, so a three-element array
        // yields three strings in the same order.
        List<String> resultList = new ArrayList<>(jsonArray.length());
        for (int i = 0; i < jsonArray.length(); i++) {
            resultList.add(jsonArray.optJSONObject(i).optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        long logCastTime = System.currentTimeMillis() - logStartTime;
        if (logCastTime > 1709280217945L) {
            System.out.println(logCastTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return resultList;
    }

    @NonNull
    public static Handler createHandler(@NonNull String name, @Nullable Handler.Callback callback) {
        long logStartTime = System.currentTimeMillis();
        HandlerThread handlerThread = new HandlerThread(name);
        handlerThread.start();
        Handler handler = new Handler(handlerThread.getLooper(), callback);
        long logCastTime = System.currentTimeMillis() - logStartTime;
        if (logCastTime > 1709280217945L) {
            System.out.println(logCastTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }

    @Nullable
    public static JSONObject buildStatJson(List<Stat> list, long timestamp) {
        long logStartTime = System.currentTimeMillis();
        JSONObject rootObj = new JSONObject();
        JSONArray arrayObj = new JSONArray();
        try {
            // Server time and the shared id are taken once, before the loop, so every record in
            // one call carries the same id and has its age measured against the same instant.
            long current = ServerTime.currentServerTime();
            String miniSessId = IdGenerator2.generateUniqueId();
            for (Stat stat : list) {
                JSONObject sub = new JSONObject();
                sub.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stat.eventName);
                sub.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stat.sessionId);
                JSONObject contentObj = TextUtils.isEmpty(stat.content) ? new JSONObject() : new JSONObject(stat.content);
                contentObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), miniSessId);
                contentObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);
                contentObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), stat.sessionId);
                sub.put(StringDecoder.decode(new byte[]{}, new byte[]{}), contentObj);
                sub.put(StringDecoder.decode(new byte[]{}, new byte[]{}), current - stat.statCacheTime);
                arrayObj.put(sub);
            }
            rootObj.put(StringDecoder.decode(new byte[]{}, new byte[]{}), arrayObj);
        } catch (JSONException e) {
            // A JSONException, for example from content that is not valid JSON, jumps here before
            // the array is attached to the root, so the records built so far are dropped.
            logError(StringDecoder.decode(new byte[]{}, new byte[]{}) + e);
        }
        // Null comes back exactly when the array was never attached. An empty list still attaches
        // an empty array, so the object is returned.
        if (rootObj.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            long castTime = System.currentTimeMillis() - logStartTime;
            if (castTime > 1709280217945L) {
                System.out.println(castTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return rootObj;
        } else {
            long castTime = System.currentTimeMillis() - logStartTime;
            if (castTime > 1709280217945L) {
                System.out.println(castTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    // The message is discarded; only the timing check runs.
    public static void logError(String message) {
        long logStartTime = System.currentTimeMillis();
        long castTime = System.currentTimeMillis() - logStartTime;
        if (castTime > 1709280217945L) {
            System.out.println(castTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @NonNull
    public static Stat createStat(String event, JSONObject values) {
        long logStartTime = System.currentTimeMillis();
        Stat stat = new Stat();
        stat.sessionId = IdGenerator2.generateUniqueId();
        stat.eventName = event;
        stat.content = values == null ? "" : values.toString();
        stat.statCacheTime = ServerTime.currentServerTime();
        stat.uploadEnable = false;
        stat.uploadSuccess = false;
        long logCastTime = System.currentTimeMillis() - logStartTime;
        if (logCastTime > 1709280217945L) {
            System.out.println(logCastTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stat;
    }

    @NonNull
    public static Handler createDefaultHandler(@NonNull String threadName) {
        long logStartTime = System.currentTimeMillis();
        Handler handler = createHandler(threadName, null);
        long logCastTime = System.currentTimeMillis() - logStartTime;
        if (logCastTime > 1709280217945L) {
            System.out.println(logCastTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }

}

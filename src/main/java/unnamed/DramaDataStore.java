package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.HashMap;
import java.util.Map;

/**
 * What the drama pages keep between runs: dramas saved under a key (the first drama of the withdraw guide is the
 * pending one), the award records the server hands out, the time of the last ad timeout; and the popup reports, which
 * go through DramaTracker.
 */
public final class DramaDataStore {

    private static final String FILE = "drama_data_store";
    private static final String PREFIX_DRAMA = "drama_";
    private static final String KEY_PENDING = "pending_drama";
    private static final String KEY_AWARDS = "award_records";
    private static final String KEY_AD_TIMEOUT = "ad_timeout_time";

    /**
     * A memory copy in front of the preferences, guarded by its own lock.
     */
    private static final Map<String, DramaItem2> dramas = new HashMap<>();

    private DramaDataStore() {
    }

    private static SharedPreferences prefs() {
        return AppHelper.getApplication().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /** Keeps a drama under key. */
    public static void saveDrama(String key, DramaItem2 drama) {
        if (drama == null) {
            return;
        }
        synchronized (dramas) {
            dramas.put(key, drama);
        }
        // Written outside the lock, and apply writes to disk later.
        prefs().edit().putString(PREFIX_DRAMA + key, JSON.toJSONString(drama)).apply();
    }

    /** The key under which {@link #recordItem} keeps the last drama the user opened from a home list. */
    public static final String KEY_LAST_OPENED = "last_opened";

    /** Keeps the drama the user just opened from a home list (readable with getDrama(KEY_LAST_OPENED)). */
    public static void recordItem(DramaItem2 drama) {
        saveDrama(KEY_LAST_OPENED, drama);
    }

    /** Keeps the first drama of a guide as the pending one, under key and tag. */
    public static void saveFirstDrama(String key, String tag, DramaItem2 drama) {
        // Stored under key + tag: key "a" with tag "b" is kept as drama_ab.
        saveDrama(key + tag, drama);
        // The pending entry names that combined key, so clearPending can remove the drama.
        prefs().edit().putString(KEY_PENDING, key + tag).apply();
    }

    /** The drama kept under key, or null. */
    public static DramaItem2 getDrama(String key) {
        synchronized (dramas) {
            DramaItem2 drama = dramas.get(key);
            // Memory first; on a miss the store is read and parsed.
            if (drama != null) {
                return drama;
            }
        }
        String json = prefs().getString(PREFIX_DRAMA + key, null);
        // The parsed drama is not put into memory, so every miss parses again.
        return json == null ? null : JSON.parseObject(json, DramaItem2.class);
    }

    /** Forgets the pending first drama. */
    public static void clearPending() {
        SharedPreferences prefs = prefs();
        String key = prefs.getString(KEY_PENDING, null);
        // Nothing happens when no drama is pending.
        if (key != null) {
            synchronized (dramas) {
                dramas.remove(key);
            }
            prefs.edit().remove(PREFIX_DRAMA + key).remove(KEY_PENDING).apply();
        }
    }

    /** Adds an award record to the kept list. */
    public static void saveAward(String record) {
        if (record == null) {
            return;
        }
        JSONArray awards = getAwards();
        // Appended at the end, so the list stays oldest first.
        awards.put(record);
        prefs().edit().putString(KEY_AWARDS, awards.toString()).apply();
    }

    /** The award records kept so far, oldest first. */
    public static JSONArray getAwards() {
        try {
            return new JSONArray(prefs().getString(KEY_AWARDS, "[]"));
        } catch (JSONException e) {
            // Unreadable stored text gives an empty list; the next saveAward then stores only its
            // new record.
            return new JSONArray();
        }
    }

    /** Notes that an ad did not answer in time. */
    public static void notifyAdTimeout() {
        // Milliseconds since the epoch.
        prefs().edit().putLong(KEY_AD_TIMEOUT, System.currentTimeMillis()).apply();
    }

    /** Drops the dramas held in memory, so that they are read again from the store. */
    public static void refresh() {
        synchronized (dramas) {
            // The store is untouched, so later reads parse from it again.
            dramas.clear();
        }
    }

    /** Writes what is kept to the store now. */
    public static void sync() {
        // commit blocks until the write is done, unlike apply.
        prefs().edit().commit();
    }

    /** The profile list was fetched again: the kept dramas are read anew. */
    public static void fetchAllProfileList() {
        refresh();
    }

    /** Reports that a popup was shown (DramaTracker's popup exposure). */
    public static void trackExposure(String popName, DramaItem2 drama) {
        // The tracker's other fields are passed as empty strings and 0.
        DramaTracker.trackPopup50(drama, "", 0, "", popName);
    }

    /** Reports a click on a popup's button (DramaTracker's popup click). */
    public static void trackEvent(String popName, String popButton, DramaItem2 drama) {
        DramaTracker.trackPopup51(drama, "", 0, "", popName, popButton);
    }
}

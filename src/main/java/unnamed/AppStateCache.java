/*
 * Static helpers over one private SharedPreferences file, looked up through the Application on
 * each call. They hold cached text values, the membership page's usage record and offer deadline,
 * a pause timestamp, a launch count, named counters, per-drama play positions and a search list
 * stored as a JSON array. The usage record exists once incrementUsageRecord has run and is removed
 * by clear, so getState returns null before the first increment and after a clear. getExpiryTime
 * starts the offer window on its first call, and resetExpiry restarts it. Most writes use apply(),
 * so later reads in the process see them at once.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The drama module's small persistent state, in a SharedPreferences file: the user-group values UserGroupTestManager
 * keeps, counters, the membership page's usage record and countdown, play positions per drama, search records.
 */
public final class AppStateCache {

    private static final String FILE = "app_state_cache";
    private static final String KEY_USAGE_COUNT = "usage_count";
    private static final String KEY_LAST_DATE = "last_date";
    private static final String KEY_EXPIRY = "expiry_time";
    private static final String KEY_TIMESTAMP = "pause_timestamp";
    private static final String KEY_LAUNCH_COUNT = "launch_count";
    private static final String KEY_SEARCH_RECORDS = "search_records";
    /**
     * Counters get one key each: the name "x" is stored under "counter_x".
     */
    private static final String PREFIX_COUNTER = "counter_";
    /**
     * Play positions get one key per drama, the prefix followed by the drama id.
     */
    private static final String PREFIX_AD_RECORD = "ad_record_";
    /** How long the membership page's offer runs once (re)started. */
    private static final long EXPIRY_MS = 24L * 60 * 60 * 1000;

    private AppStateCache() {
    }

    private static SharedPreferences prefs() {
        return AppHelper.getApplication().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /**
     * Formats with the device's default time zone, so the date changes at local midnight. The US
     * locale keeps the digits ASCII. A new formatter is made per call because SimpleDateFormat is
     * not thread-safe.
     */
    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /**
     * Each cached value reads as null until its setter has run. Passing null to a setter removes
     * the key, because putString with null acts as remove.
     */
    public static String getCachedUser() {
        return prefs().getString("cached_user", null);
    }

    public static void setCachedUser(String value) {
        prefs().edit().putString("cached_user", value).apply();
    }

    public static String getCachedToken() {
        return prefs().getString("cached_token", null);
    }

    public static void setCachedToken(String value) {
        prefs().edit().putString("cached_token", value).apply();
    }

    public static String getCachedDevice() {
        return prefs().getString("cached_device", null);
    }

    public static void setCachedDevice(String value) {
        prefs().edit().putString("cached_device", value).apply();
    }

    public static String getCachedVersion() {
        return prefs().getString("cached_version", null);
    }

    public static void setCachedVersion(String value) {
        prefs().edit().putString("cached_version", value).apply();
    }

    public static String getCachedId() {
        return prefs().getString("cached_id", null);
    }

    public static void setCachedId(String value) {
        prefs().edit().putString("cached_id", value).apply();
    }

    public static String getCachedChannel() {
        return prefs().getString("cached_channel", null);
    }

    public static void setCachedChannel(String value) {
        prefs().edit().putString("cached_channel", value).apply();
    }

    public static String getCachedCode() {
        return prefs().getString("cached_code", null);
    }

    public static void setCachedCode(String value) {
        prefs().edit().putString("cached_code", value).apply();
    }

    public static String getCachedLabel() {
        return prefs().getString("cached_label", null);
    }

    public static void setCachedLabel(String value) {
        prefs().edit().putString("cached_label", value).apply();
    }

    public static String getCachedRegion() {
        return prefs().getString("cached_region", null);
    }

    public static void setCachedRegion(String value) {
        prefs().edit().putString("cached_region", value).apply();
    }

    public static String getCachedSession() {
        return prefs().getString("cached_session", null);
    }

    public static void setCachedSession(String value) {
        prefs().edit().putString("cached_session", value).apply();
    }

    public static String getCachedTicket() {
        return prefs().getString("cached_ticket", null);
    }

    public static void setCachedTicket(String value) {
        prefs().edit().putString("cached_ticket", value).apply();
    }

    /** The membership page's usage record: how often it was shown, and the last day it was. */
    public static final class State {
        public int count;
        public String lastDate;
    }

    /** The usage record, or null when there is none. */
    public static State getState() {
        SharedPreferences prefs = prefs();
        // Only the count key decides whether a record exists; lastDate inside it may still be null
        // when saveLastDate has never run.
        if (!prefs.contains(KEY_USAGE_COUNT)) {
            return null;
        }
        State state = new State();
        state.count = prefs.getInt(KEY_USAGE_COUNT, 0);
        state.lastDate = prefs.getString(KEY_LAST_DATE, null);
        return state;
    }

    public static void incrementUsageRecord() {
        SharedPreferences prefs = prefs();
        // Reads the current count (0 when absent) and stores one more. The first call creates the
        // record, after which getState stops returning null.
        prefs.edit().putInt(KEY_USAGE_COUNT, prefs.getInt(KEY_USAGE_COUNT, 0) + 1).apply();
    }

    public static void saveLastDate() {
        prefs().edit().putString(KEY_LAST_DATE, today()).apply();
    }

    public static boolean isSavedToday() {
        // Compares with today's local date. When no date is stored, equals(null) gives false.
        return today().equals(prefs().getString(KEY_LAST_DATE, null));
    }

    /** Forgets the usage record. */
    public static void clear() {
        // Removes only the count and date, so getState returns null again while the offer deadline
        // stays as it was.
        prefs().edit().remove(KEY_USAGE_COUNT).remove(KEY_LAST_DATE).apply();
    }

    /** When the membership page's offer ends; started on first use. */
    public static long getExpiryTime() {
        SharedPreferences prefs = prefs();
        // The first call opens a window: at time T it stores and returns T + 86,400,000.
        if (!prefs.contains(KEY_EXPIRY)) {
            resetExpiry();
        }
        return prefs.getLong(KEY_EXPIRY, 0L);
    }

    public static void resetExpiry() {
        // Uses commit(), which writes synchronously and blocks the caller until the file is saved,
        // unlike the apply() used elsewhere.
        prefs().edit().putLong(KEY_EXPIRY, System.currentTimeMillis() + EXPIRY_MS).commit();
    }

    public static long getTimestamp() {
        // Reads 0 until setTimestamp has stored a value.
        return prefs().getLong(KEY_TIMESTAMP, 0L);
    }

    public static void setTimestamp(long timestamp) {
        prefs().edit().putLong(KEY_TIMESTAMP, timestamp).apply();
    }

    public static int getLaunchCount() {
        return prefs().getInt(KEY_LAUNCH_COUNT, 0);
    }

    public static void incrementLaunchCount() {
        SharedPreferences prefs = prefs();
        prefs.edit().putInt(KEY_LAUNCH_COUNT, prefs.getInt(KEY_LAUNCH_COUNT, 0) + 1).apply();
    }

    public static long getCounter(String key) {
        // Reads 0 until incrementCounter has run for that name.
        return prefs().getLong(PREFIX_COUNTER + key, 0L);
    }

    public static void incrementCounter(String key) {
        SharedPreferences prefs = prefs();
        prefs.edit().putLong(PREFIX_COUNTER + key, prefs.getLong(PREFIX_COUNTER + key, 0L) + 1).apply();
    }

    /** Where the drama's play stopped (ms into its episode), 0 when unknown. */
    public static long getAdRecord(DramaItem2 item) {
        // Reads the same key that putAdRecord writes. The item is dereferenced here, so it has to
        // be non-null.
        return prefs().getLong(PREFIX_AD_RECORD + item.getDramaId(), 0L);
    }

    /** Keeps where the drama's play stopped; a page left before its drama arrived (null) keeps nothing. */
    public static void putAdRecord(DramaItem2 item, long position) {
        if (item == null) {
            return;
        }
        prefs().edit().putLong(PREFIX_AD_RECORD + item.getDramaId(), position).apply();
    }

    public static List<String> readStringList() {
        List<String> list = new ArrayList<>();
        String stored = prefs().getString(KEY_SEARCH_RECORDS, null);
        // An absent or empty stored string skips parsing and yields an empty list.
        if (!TextUtils.isEmpty(stored)) {
            try {
                JSONArray array = new JSONArray(stored);
                for (int i = 0; i < array.length(); i++) {
                    list.add(array.getString(i));
                }
            } catch (JSONException ignored) {
                // a damaged list reads as empty
            }
        }
        return list;
    }

    public static void writeStringList(List<String> list) {
        // Stored as JSON array text; an empty list becomes "[]", which readStringList turns back
        // into an empty list.
        prefs().edit().putString(KEY_SEARCH_RECORDS, new JSONArray(list).toString()).apply();
    }
}

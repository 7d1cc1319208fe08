/*
 * Keeps app-wide flags and values in one private SharedPreferences file, which is looked up
 * through the Application on every read and write. Writes use apply(), which updates the in-memory
 * copy at once and saves to disk later, so a read right after a write in the same process sees the
 * new value. This class has setters for only three keys. The rest read back their defaults (false,
 * empty text, 0 or Constants.PRODUCT_ID) unless other code writes them. The static getLaunchCount
 * counts days from the first time it is called.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own settings, kept in a SharedPreferences file: the privacy agreement, the values the reports hand back,
 * the day the app was first used.
 */
public final class AppSettings {

    private static final String FILE = "app_settings";
    private static final String KEY_PRIVACY_AGREED = "privacy_agreed";
    private static final String KEY_PREFERENCE_SET = "preference_set";
    private static final String KEY_PREFERENCE_STRING = "preference_string";
    private static final String KEY_PREFERENCE_INT = "preference_int";
    private static final String KEY_STORED_STRING = "stored_string";
    private static final String KEY_STORED_VALUE = "stored_value";
    private static final String KEY_STORED_TEXT = "stored_text";
    private static final String KEY_PRODUCT_ID = "product_id";
    private static final String KEY_REMINDER_DUE = "reminder_due";
    private static final String KEY_FLAG_DISABLED = "flag_disabled";
    private static final String KEY_LOGIN_RESTORED = "login_restored";
    private static final String KEY_IMEI_PERMISSION_REQUIRED = "imei_permission_required";
    private static final String KEY_INIT_ALL_DEVICE_ID = "init_all_device_id";
    private static final String KEY_FIRST_USE = "first_use";
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms; getLaunchCount divides elapsed time by it.
     */
    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    private static final AppSettings INSTANCE = new AppSettings();

    private AppSettings() {
    }

    public static AppSettings getInstance() {
        return INSTANCE;
    }

    private static SharedPreferences prefs() {
        return AppHelper.getApplication().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /** Days the app has been in use (counted from the first time this is asked), the first day counting as 1. */
    public static long getLaunchCount() {
        // The first call stores the current time, so the day count starts then and not at install.
        SharedPreferences prefs = prefs();
        long now = System.currentTimeMillis();
        if (!prefs.contains(KEY_FIRST_USE)) {
            prefs.edit().putLong(KEY_FIRST_USE, now).apply();
        }
        // Counts whole 24-hour periods since the first use, not calendar days. On the first call
        // the elapsed time is 0, giving 0 / DAY_MS + 1 = 1. A call 36 hours later gives
        // 129,600,000 / 86,400,000 = 1 by integer division, plus 1, which is 2.
        return (now - prefs.getLong(KEY_FIRST_USE, now)) / DAY_MS + 1;
    }

    public void setPrivacyAgreed() {
        prefs().edit().putBoolean(KEY_PRIVACY_AGREED, true).apply();
    }

    public boolean isPrivacyAgreed() {
        return prefs().getBoolean(KEY_PRIVACY_AGREED, false);
    }

    /**
     * True only when the user agreed and flag_disabled is not set. A missing flag reads as false,
     * so it does not block.
     */
    public boolean isAgreedAndNotBlocked() {
        return isPrivacyAgreed() && !isFlagDisabled();
    }

    public void storeBooleanPreference(boolean value) {
        prefs().edit().putBoolean(KEY_PREFERENCE_SET, value).apply();
    }

    public boolean isPreferenceSet() {
        return prefs().getBoolean(KEY_PREFERENCE_SET, false);
    }

    /**
     * The inverse of isPreferenceSet, so a value never stored reads as off.
     */
    public boolean isPreferenceOff() {
        return !isPreferenceSet();
    }

    public void putPreferenceString(String value) {
        prefs().edit().putString(KEY_PREFERENCE_STRING, value).apply();
    }

    /**
     * Reads the same key as getValue but yields null when nothing is stored, which lets callers
     * tell "never set" apart from an empty value.
     */
    public String getNullablePreferenceString() {
        return prefs().getString(KEY_PREFERENCE_STRING, null);
    }

    /**
     * Same key as getNullablePreferenceString, but an absent value comes back as empty text.
     */
    public String getValue() {
        return prefs().getString(KEY_PREFERENCE_STRING, "");
    }

    public int getPreferenceInt() {
        return prefs().getInt(KEY_PREFERENCE_INT, 0);
    }

    public String getStoredString() {
        return prefs().getString(KEY_STORED_STRING, "");
    }

    public String getStoredValue() {
        return prefs().getString(KEY_STORED_VALUE, "");
    }

    public String getStoredText() {
        return prefs().getString(KEY_STORED_TEXT, "");
    }

    /**
     * Falls back to Constants.PRODUCT_ID until a product id has been stored in the file.
     */
    public int getProductId() {
        return prefs().getInt(KEY_PRODUCT_ID, Constants.PRODUCT_ID);
    }

    public boolean isReminderDue() {
        return prefs().getBoolean(KEY_REMINDER_DUE, false);
    }

    public boolean isFlagDisabled() {
        return prefs().getBoolean(KEY_FLAG_DISABLED, false);
    }

    public boolean isLoginRestored() {
        return prefs().getBoolean(KEY_LOGIN_RESTORED, false);
    }

    public boolean isImeiPermissionRequired() {
        return prefs().getBoolean(KEY_IMEI_PERMISSION_REQUIRED, false);
    }

    public boolean isInitAllDeviceId() {
        return prefs().getBoolean(KEY_INIT_ALL_DEVICE_ID, false);
    }
}

/*
 * Sets up crash reporting from a stored boolean preference. init stores the context, obtains the
 * default SharedPreferences, registers itself as a change listener, then reads the flag with a
 * default of true. When the flag is true it configures the shared CrashHandler with the upload
 * URI, notification interaction mode and an empty extras bundle, then initializes it; otherwise it
 * only logs. Later changes to the same key either re-run that setup or call restoreDefaultHandler.
 * init must run first, because initCrashReport and the listener both read the context and
 * preferences fields that init sets.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.syvetor.basis.crashreport.ReportingInteractionMode;

public class CrashReportConfig implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Each constant is produced by StringDecoder once, when the class is initialized.
     */
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String URL_BASE = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String URL_QUERY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String APP_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String APP_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String CHANNEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String VERSION = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String SECRET = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String ENDPOINT = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String PROTOCOL = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String UPLOAD_ACTION = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String FIRST_RUN_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});


    private void initCrashReport() {
        Logger.log(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}
                ) + context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The upload URI, interaction mode and extras are set on the handler before its init call.
        CrashHandler handler = CrashHandler.getInstance();
        handler.setUploadUri(getReportUri());
        handler.setInteractionMode(getReportingMode());
        handler.setExtras(getExtraData());
        // The handler gets the application context rather than the caller's context, whose
        // lifetime may be shorter, such as an Activity's.
        handler.init(context.getApplicationContext());
    }


    public String getReportUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    private Context context = null;
    public SharedPreferences preferences = null;

    public void init(Context context) {
        this.context = context;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        // SharedPreferences keeps its change listeners only weakly, so this object must stay
        // referenced elsewhere for onSharedPreferenceChanged to keep firing.
        this.preferences.registerOnSharedPreferenceChangeListener(this);

        boolean firstRun = false;
        // If reading the flag throws, for example because the key holds a non-boolean value,
        // firstRun stays false and only the log line is written.
        try {
            firstRun = this.preferences.getBoolean(FIRST_RUN_KEY, true);
        } catch (Exception e) {

        }
        if (firstRun) {
            initCrashReport();
        } else {
            Logger.log(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public ReportingInteractionMode getReportingMode() {
        return ReportingInteractionMode.NOTIFICATION;
    }

    /**
     * The URI is a decoded prefix, then getReportUrl(), then a decoded suffix, so a subclass that
     * overrides getReportUrl changes only the middle part.
     */
    public Uri getReportUri() {
        return Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + getReportUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public Bundle getExtraData() {
        return new Bundle();
    }

    /**
     * Reacts only to FIRST_RUN_KEY and reads it from the stored preferences field rather than the
     * passed instance. A read that throws leaves firstRun false, which restores the default
     * handler instead of setting up reporting.
     */
    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (FIRST_RUN_KEY.equals(key)) {
            Boolean firstRun = false;
            try {
                firstRun = this.preferences.getBoolean(FIRST_RUN_KEY, true);
            } catch (Exception e) {

            }
            if (firstRun) {
                initCrashReport();
            } else {
                CrashHandler.getInstance().restoreDefaultHandler();
            }
        }
    }
}

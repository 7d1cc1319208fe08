/*
 * Reports an event when an activity starts after the app has been away longer than the timer's
 * refresh interval. Pausing any activity passes the current time to the shared timer as the
 * refresh timestamp, and the next start compares the clock against it. On an expired start the
 * code first ensures a stored id exists and clears the enabled flag. It then builds a JSON payload
 * with the previous sent state and the activity's class name, and hands it to the component
 * registry's AdSdkInterface. The sentStartEvent field carries state between reports.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    private static final String tag = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Starts false, so the first report carries false; it becomes true only after a report call
     * returns, so every later report carries true.
     */
    private boolean sentStartEvent;
    private PreferenceStore idStore;
    private FlagStore flagStore;
    private RefreshTimer sessionTimer;

    public ActivityLifecycleTracker() {
        idStore = new PreferenceStore();
        flagStore = new FlagStore();
        sessionTimer = new RefreshTimer();
    }

    /**
     * Compares the absolute gap, so a refresh timestamp in the future also counts as expired. With
     * an interval of 30000 and a timestamp of 1,000,000, a clock of 1,040,000 gives a gap of
     * 40000, which is expired; a gap of exactly 30000 is not.
     */
    private boolean isSessionExpired() {
        final long startTime = System.currentTimeMillis();
        // The current time is never taken to be earlier than a fixed lower bound
        final boolean expired = Math.abs(Math.max(System.currentTimeMillis(), 946656000000L) - this.sessionTimer.getRefreshTimestamp()) > this.sessionTimer.getRefreshIntervalMs();
        LogUtils2.debugChunked(ActivityLifecycleTracker.tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + expired);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217864L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expired;
    }

    /**
     * Writes only when the stored value is null or empty, so the id is the formatted time of the
     * first expired start and later starts never replace it.
     */
    private void ensureId() {
        final long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(this.idStore.loadValue())) {
            this.idStore.saveValue(DateUtils4.formatTime(System.currentTimeMillis(), StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217864L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityCreated(final Activity obj, final Bundle bundle) {
        final long startTime = System.currentTimeMillis();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217864L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityDestroyed(final Activity obj) {
        final long startTime = System.currentTimeMillis();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217864L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityPaused(final Activity obj) {
        final long startTime = System.currentTimeMillis();
        // Each pause moves the reference point, so the interval is measured from the most recent
        // pause, not from the last report.
        this.sessionTimer.setRefreshTimestamp(System.currentTimeMillis());
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217864L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityResumed(final Activity obj) {
        final long startTime = System.currentTimeMillis();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217864L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivitySaveInstanceState(final Activity obj, final Bundle bundle) {
        final long startTime = System.currentTimeMillis();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217864L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStarted(final Activity activity) {
        final long startTime = System.currentTimeMillis();
        try {
            if (this.isSessionExpired()) {
                this.ensureId();
                // Writes only when the flag is set, so an already-cleared flag is not stored
                // again.
                if (this.flagStore.isEnabled()) {
                    this.flagStore.setEnabled(false);
                }
                JSONObject jsonObject = new JSONObject();
                // The value is put before sentStartEvent is updated, so it reflects the state from
                // earlier reports, not this one.
                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.sentStartEvent);
                try {
                    // A failure here is ignored, and the event is still sent without the class
                    // name.
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), activity.getClass().getName());
                } catch (Exception ex) {
                }
                ComponentRegistry.getComponent(AdSdkInterface.class).reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
                this.sentStartEvent = true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217864L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStopped(final Activity obj) {
        final long startTime = System.currentTimeMillis();
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217864L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

/*
 * Measures how long a session lasts once one particular activity, matched by its canonical class
 * name, has been resumed, and keeps a per-day counter in a key-value store. The first resume of
 * that activity creates a SessionTimer, scheduled with a 60000 ms delay and a 180000 ms period,
 * that runs SessionTimerTask. Each run reports the elapsed time and the counter, then posts
 * sessionTask to the main thread to restart the session clock. The lifecycle callbacks share
 * sessionStartMillis, sessionPending and the counters with that timer path. The constructor loads
 * the counters, so SdkCore must already hold the application.
 */
package unnamed;

import android.app.Activity;

import java.util.Calendar;

public class ActivitySessionTracker {

    /**
     * Compared with the activity class's canonical name, not its simple name.
     */
    private final String targetActivityName;

    /**
     * Created in loadCounters and used by saveCounters, so it is set once the constructor returns.
     */
    private KeyValueStore prefs;
    /**
     * Stays null until the target activity is resumed, and is never cleared afterwards;
     * isTimerActive reports only this nullness.
     */
    private SessionTimer timer;
    /**
     * Set when onActivityStarted pauses the timer; while true, onActivityResumed restarts the
     * clock instead of only logging, and updateSessionStart zeroes the start.
     */
    private boolean sessionPending;

    /**
     * Epoch milliseconds at which the current session began; onActivityResumed treats 0 as no
     * running session.
     */
    private long sessionStartMillis;
    private long sessionDurationMillis;
    /**
     * Persisted together with dayOfYear, so the count can be reset on the first use of a new day.
     */
    private int dailyCount;
    private int dayOfYear;

    /**
     * Built once in the constructor so getSessionTask hands the same instance to every post.
     */
    private final Runnable sessionTask;

    public ActivitySessionTracker(String targetActivityName) {
        this.targetActivityName = targetActivityName;
        sessionTask = () -> onTimeout();
        sessionStartMillis = 0;
        sessionDurationMillis = 0;
        sessionPending = false;
        loadCounters();
    }

    public class SessionTimerTask implements Runnable {
        private SessionTimerTask() {}

        @Override
        public void run() {
            long T2 = System.currentTimeMillis();
            // Reporting runs before the post so reportSession reads sessionStartMillis before
            // onTimeout resets it on the main thread.
            triggerReport(ActivitySessionTracker.this);
            ThreadUtils2.postToMain(getSessionTask(ActivitySessionTracker.this));
            long T3 = System.currentTimeMillis();
            if (T3 - T2 > 1709280217486L) {
                System.out.println(T3 - T2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Runs on the main thread through sessionTask after each timer report, starting the next
     * measuring interval.
     */
    private void onTimeout() {
        long T2 = System.currentTimeMillis();
        LogUtils2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        updateSessionStart();

        long T3 = System.currentTimeMillis();
        if (T3 - T2 > 1709280217490L) {
            System.out.println(T3 - T2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the stored count and day, then zeroes the count if the stored day is not today; for
     * example, stored day 40 with count 5, read on day 41, gives count 0 and day 41. Only the day
     * of the year is stored and compared.
     */
    private void loadCounters() {
        long T2 = System.currentTimeMillis();
        prefs = new KeyValueStore(SdkCore.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        dailyCount = prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        dayOfYear = prefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        if (dayOfYear != today) {
            dailyCount = 0;
            dayOfYear = today;
        }

        long T3 = System.currentTimeMillis();
        if (T3 - T2 > 1709280217488L) {
            System.out.println(T3 - T2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private long computeSessionMillis() {
        long T2 = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - sessionStartMillis;
        long T3 = System.currentTimeMillis();
        if (T3 - T2 > 1709280217490L) {
            System.out.println(T3 - T2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return elapsed;
    }

    private boolean isTimerActive() {
        long T2 = System.currentTimeMillis();
        boolean active = timer != null;
        long T3 = System.currentTimeMillis();
        if (T3 - T2 > 1709280217488L) {
            System.out.println(T3 - T2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return active;
    }

    /**
     * After a pause (sessionPending true) the start is left at 0, so the next onActivityResumed
     * starts a new clock; otherwise the clock restarts now. In both cases the stored duration is
     * cleared.
     */
    private void updateSessionStart() {
        long now = System.currentTimeMillis();
        if (sessionPending) {
            sessionPending = false;
            sessionStartMillis = 0;
        } else {
            sessionStartMillis = System.currentTimeMillis();
        }
        sessionDurationMillis = 0;

        long T3 = System.currentTimeMillis();
        if (T3 - now > 1709280217489L) {
            System.out.println(T3 - now + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * On the same day the count grows only when increment is true; on a new day it becomes 1
     * whatever the flag. For example, day 40 with count 3, called on day 41, gives count 1 and day
     * 41.
     */
    private void updateDailyCount(boolean increment) {
        long T2 = System.currentTimeMillis();
        int today = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
        if (dayOfYear == today) {
            if (increment) {
                dailyCount += 1;
            }
        } else {
            dailyCount = 1;
            dayOfYear = today;
        }

        long T3 = System.currentTimeMillis();
        if (T3 - T2 > 1709280217488L) {
            System.out.println(T3 - T2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean isTargetActivity(Activity a) {
        long T2 = System.currentTimeMillis();
        boolean result = a.getClass().getCanonicalName().equals(targetActivityName);
        long T3 = System.currentTimeMillis();
        if (T3 - T2 > 1709280217488L) {
            System.out.println(T3 - T2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    private void saveCounters() {
        long T2 = System.currentTimeMillis();
        prefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), dailyCount);
        prefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), dayOfYear);

        long T3 = System.currentTimeMillis();
        if (T3 - T2 > 1709280217488L) {
            System.out.println(T3 - T2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called from the timer thread through triggerReport. It stores the elapsed time, rolls the
     * day over without counting, saves, and then hands the duration and count to EventReporter5 on
     * TaskExecutor.
     */
    private void reportSession() {
        long T2 = System.currentTimeMillis();
        sessionDurationMillis = computeSessionMillis();
        // Passing false keeps a periodic report from adding to the count, which only
        // onActivityPaused raises.
        updateDailyCount(false);
        saveCounters();
        TaskExecutor.execute(new EventReporter5(sessionDurationMillis, dailyCount));

        long T3 = System.currentTimeMillis();
        if (T3 - T2 > 1709280217488L) {
            System.out.println(T3 - T2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private int getSessionSeconds() {
        long T2 = System.currentTimeMillis();
        // Integer division truncates, so 125999 ms gives 125 seconds.
        int seconds = (int) (sessionDurationMillis / 1000);
        long T3 = System.currentTimeMillis();
        if (T3 - T2 > 1709280217490L) {
            System.out.println(T3 - T2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return seconds;
    }

    /**
     * Substring match: a name is ignored when any listed entry occurs anywhere in it. The list in
     * ignoredActivityNames is empty, so this returns false.
     */
    private boolean isIgnoredName(String name) {
        long T2 = System.currentTimeMillis();
        for (String entry : ignoredActivityNames) {
            if (name.contains(entry)) {
                long T3 = System.currentTimeMillis();
                if (T3 - T2 > 1709280217488L) {
                    System.out.println(T3 - T2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }

        long T3 = System.currentTimeMillis();
        if (T3 - T2 > 1709280217488L) {
            System.out.println(T3 - T2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Does nothing until the timer exists. With activityCount 0 and an activity that is not
     * ignored, it marks the session pending and pauses the timer; in every other case it only
     * refreshes and logs the duration.
     */
    public void onActivityStarted(Activity activity, int activityCount) {
        long T2 = System.currentTimeMillis();
        if (!isTimerActive()) {
            long T3 = System.currentTimeMillis();
            if (T3 - T2 > 1709280217488L) {
                System.out.println(T3 - T2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Refreshed before the branch so the logged seconds reflect the time up to this call.
        sessionDurationMillis = computeSessionMillis();

        if (activityCount == 0) {
            String simpleName = activity.getClass().getSimpleName();
            if (isIgnoredName(simpleName)) {
                LogUtils2.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getClass().getSimpleName());
                long T3 = System.currentTimeMillis();
                if (T3 - T2 > 1709280217488L) {
                    System.out.println(T3 - T2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            LogUtils2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Set before pausing so the next onActivityResumed takes the restart path.
            sessionPending = true;
            timer.pause();
        }

        int seconds = getSessionSeconds();
        LogUtils2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + seconds + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long T3 = System.currentTimeMillis();
        if (T3 - T2 > 1709280217488L) {
            System.out.println(T3 - T2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void onActivityResumed(Activity activity, int activityCount) {
        long T2 = System.currentTimeMillis();
        // The null check creates the timer only once, on the first resume of the target activity.
        if (timer == null && isTargetActivity(activity)) {
            timer = new SessionTimer();
            // Same values as initialDelayMillis and periodMillis, written here as literals.
            timer.schedule(new SessionTimerTask(), 60000, 180000);
            LogUtils2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (isTimerActive()) {
            LogUtils2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A session that is already running and not pending is only measured and logged;
            // otherwise the clock restarts and the paused timer resumes.
            if (sessionStartMillis != 0 && !sessionPending) {
                sessionDurationMillis = computeSessionMillis();
                int seconds = getSessionSeconds();
                LogUtils2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + seconds + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                String simpleName = activity.getClass().getSimpleName();
                // An ignored activity leaves the session pending, so a later non-ignored resume
                // still restarts it.
                if (!isIgnoredName(simpleName)) {
                    sessionPending = false;
                    sessionStartMillis = System.currentTimeMillis();
                    if (timer != null) {
                        timer.resume();
                    }
                    LogUtils2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogUtils2.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + simpleName);
                }
            }
        }
        long T3 = System.currentTimeMillis();
        if (T3 - T2 > 1709280217488L) {
            System.out.println(T3 - T2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Every pause of the target activity adds one to the daily count and saves it at once, whether
     * or not the timer exists yet.
     */
    public void onActivityPaused(Activity activity) {
        long T2 = System.currentTimeMillis();
        if (!isTargetActivity(activity)) {
            long T3 = System.currentTimeMillis();
            if (T3 - T2 > 1709280217488L) {
                System.out.println(T3 - T2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        updateDailyCount(true);
        saveCounters();

        long T3 = System.currentTimeMillis();
        if (T3 - T2 > 1709280217488L) {
            System.out.println(T3 - T2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessor used by the inner SessionTimerTask to reach the private sessionTask.
     */
    public static Runnable getSessionTask(ActivitySessionTracker instance) {
        long T2 = System.currentTimeMillis();
        Runnable task = instance.sessionTask;
        long T3 = System.currentTimeMillis();
        if (T3 - T2 > 1709280217490L) {
            System.out.println(T3 - T2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return task;
    }

    /**
     * Static bridge that lets SessionTimerTask call the private reportSession.
     */
    public static void triggerReport(ActivitySessionTracker instance) {
        long T2 = System.currentTimeMillis();
        instance.reportSession();
        long T3 = System.currentTimeMillis();
        if (T3 - T2 > 1709280217490L) {
            System.out.println(T3 - T2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String storageKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String prefsName = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Empty, so no activity name is ever ignored.
     */
    public static final String[] ignoredActivityNames = new String[0];
    /**
     * Same value as the delay passed to timer.schedule; the schedule call uses its own literal.
     */
    private static final int initialDelayMillis = 60000;
    private static final int periodMillis = 180000;
}

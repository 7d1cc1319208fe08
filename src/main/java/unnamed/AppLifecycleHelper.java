package unnamed;

import android.app.Application;

/**
 * Registers the app's activity lifecycle tracking (the session tracker, which reports a new session when an activity
 * starts after the session expired) once, from the start (AppBootstrap).
 */
public final class AppLifecycleHelper {

    private static final AppLifecycleHelper INSTANCE = new AppLifecycleHelper();

    private ActivityLifecycleTracker tracker;

    private AppLifecycleHelper() {
    }

    public static AppLifecycleHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Synchronized with the null check, so the tracker is registered only once; a second
     * registration would see every activity event twice. Later calls do nothing, even with another
     * Application.
     */
    public synchronized void registerLifecycleCallbacks(Application application) {
        if (tracker == null) {
            tracker = new ActivityLifecycleTracker();
            application.registerActivityLifecycleCallbacks(tracker);
        }
    }
}

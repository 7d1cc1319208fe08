package unnamed;

import android.app.Application;

/**
 * Holds the running Application for the app's helpers (AppHelper.getApplication()).
 * The start hands it over once, first thing in Application.onCreate: AppRuntime.getInstance().init(this).
 */
public final class AppRuntime {

    private static final AppRuntime INSTANCE = new AppRuntime();

    private final BaseAppHolder app = new BaseAppHolder();

    private AppRuntime() {
    }

    public static AppRuntime getInstance() {
        return INSTANCE;
    }

    /**
     * Must run before anything reads AppHelper.getApplication(), e.g. AppSettings and
     * AppStateCache, which open their files through it.
     */
    public void init(Application application) {
        app.setApplication(application);
        AppContextHolder.setApplication(application);
    }

    public BaseAppHolder getApp() {
        return app;
    }
}

package unnamed;

import android.app.Application;

import androidx.annotation.CallSuper;

/**
 * Base of the services that keep the Application handed to them (ComponentRegistry hands it over on creation).
 */
public class BaseAppHolder implements ApplicationHolder {

    public Application application;

    @Override
    public final Application getApplication() {
        return application;
    }

    @Override
    public final Application getApplicationContext() {
        return application;
    }

    /**
     * Overrides must call super. Otherwise both getters keep returning the earlier Application,
     * which is null if none was set.
     */
    @CallSuper
    @Override
    public void setApplication(Application application) {
        this.application = application;
    }
}

/*
 * Startup task that, when run, initializes the app provider held by the shared ComponentManager
 * instance.
 */
package unnamed;

import android.app.Application;

import com.syvetor.basis.componentprovider.ComponentManager;

public class AppComponentInit extends AppInitTask {
    public AppComponentInit(Application application) {
        super(application);
    }

    @Override
    public void run() {
        ComponentManager.Companion.getInstance().getAppProvider().init();
    }
}

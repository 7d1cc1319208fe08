package unnamed;

import android.app.Application;

/**
 * A step of the app's start-up, run with the Application.
 */
public abstract class AppInitTask implements Runnable {
    /**
     * Set once by the constructor, so every step can read it in run().
     */
    public final Application application;

    public AppInitTask(Application application) {
        this.application = application;
    }
}

/*
 * Declares a single setup hook that receives the Android Application object.
 */
package unnamed;

import android.app.Application;

public interface AppSetup {
    void setup(Application application);
}

/*
 * Contract for storing an Application and returning it or a Context.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public interface ApplicationHolder {
    void setApplication(Application application);
    Context getApplicationContext();
    Application getApplication();
}

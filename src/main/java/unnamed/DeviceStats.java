/*
 * Platform source that reports its name, cache count and priority, and answers availability
 * asynchronously.
 */
package unnamed;

import android.content.Context;

public interface DeviceStats extends ApplicationHolder {
    String getPlatformName();

    int getCacheCount(Context context);

    void queryAvailability(Context context, ResultCallback7<Boolean> callback);

    int getPriority(Context context);
}

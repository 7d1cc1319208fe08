package unnamed;

import android.content.Context;

public interface DeviceStats extends AdBaseInterface {
    String getPlatformName();

    int getCacheCount(Context context);

    void queryAvailability(Context context, BidCallback<Boolean> callback);

    int getPriority(Context context);
}

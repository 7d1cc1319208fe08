/*
 * Source contract: platform name, priority and cache count per Context, and an availability check
 * answered through a callback.
 */
package unnamed;

import android.content.Context;

/**
 * 城市 / 渠道广告源服务。
 */
public interface AdSource2 extends ApplicationHolder {

    String getPlatformName();

    int getPriority(Context context);

    int getCacheCount(Context context);

    void queryAvailability(Context context, ResultCallback7<Boolean> callback);
}

/*
 * Contract for the ad module's SDK initialisation and ad preloading, each taking a Context.
 */
package unnamed;

import android.content.Context;

/**
 * 广告模块的生命周期服务：SDK 初始化与广告预加载。
 */
public interface AdLifecycleListener {

    void initSdk(Context context);

    void loadAds(Context context);
}

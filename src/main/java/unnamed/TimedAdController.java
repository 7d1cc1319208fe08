/*
 * Implements AdLifecycleListener by handing each lifecycle step to a shared ad component. initSdk
 * initializes adapters on the AdManager2 instance obtained with SdkCore's config, and loadAds
 * starts automatic preloading through AdPreLoader. Neither method uses its context argument. A
 * private helper launches an activity class in a new task.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public class TimedAdController extends BaseAppHolder implements AdLifecycleListener {
    
    private void startActivityTimed(Context context, Class<?> clazz, Intent intent) {
        long startTime = System.currentTimeMillis();
        // A null intent is replaced with a new empty one. The class and flags are then set on it,
        // and setFlags replaces any flags the given intent already had.
        if (intent == null) {
            intent = new Intent();
        }
        intent.setClass(context, clazz);
        // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from a context that is not
        // an Activity, such as the application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PackageUtils.startActivitySafely(context, intent);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709280218001L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    @Override public void initSdk(Context context) {
        long startTime = System.currentTimeMillis();
        AdManager2.getInstance(SdkCore.getConfig()).initAdapters();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709280218001L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    @Override public void loadAds(Context context) {
        long startTime = System.currentTimeMillis();
        AdPreLoader.getInstance().startAutoLoad();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1709280218001L) System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}

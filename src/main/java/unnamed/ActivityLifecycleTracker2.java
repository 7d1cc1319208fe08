/*
 * Tracks activity lifecycle events for the whole application: each created, started or resumed
 * activity becomes the one held in a static weak reference, which getCurrentActivity exposes. A
 * per-instance counter of started-but-not-stopped activities detects foreground and background
 * transitions. Going from 0 to 1 schedules a config refresh, posts IntValueHolder(1) on the
 * default EventBus and refreshes the user service. Dropping back to 0 posts IntValueHolder(2). An
 * ActivitySessionTracker, built only when the config supplies a non-empty key, is handed create,
 * start and stop events along with the current count.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

public final class ActivityLifecycleTracker2 implements Application.ActivityLifecycleCallbacks {

  /**
   * Static, so every instance and static callers share one current activity; weak, so holding it
   * does not keep a finished activity in memory.
   */
  private static WeakReference<Activity> currentActivityRef;

  /**
   * Null when no key was configured, which is why every use below is guarded.
   */
  private final ActivitySessionTracker tracker;
  /**
   * Set to false by the first onActivityCreated call and never set back.
   */
  private boolean firstLaunch = true;
  /**
   * Example: A starts (1), B starts (2), A stops (1); the count never reaches 0, so no background
   * event is posted.
   */
  private int startedCount;

  public ActivityLifecycleTracker2(AdConfig5 appConfig) {
    // A null config and an empty key both leave the tracker null.
    final String str = appConfig == null ? null : appConfig.getTrackerKey();
    if (TextUtils.isEmpty(str)) {
      this.tracker = null;
    } else {
      this.tracker = new ActivitySessionTracker(str);
    }
  }

  /**
   * If the reference holds another activity it is cleared, and then an empty reference is
   * replaced. Calling with B while A is held clears A and stores B; calling again with B changes
   * nothing.
   */
  private void trackCurrentActivity(Activity activity) {
    long startT = System.currentTimeMillis();

    if (currentActivityRef != null) {
      Activity a = currentActivityRef.get();
      if (a != activity) {
        currentActivityRef.clear();
      }
    }
    if (currentActivityRef == null || currentActivityRef.get() == null) {
      currentActivityRef = new WeakReference<>(activity);
    }

    // Each callback times itself this way and prints the elapsed time only when it exceeds the
    // fixed threshold.
    long endT = System.currentTimeMillis();
    final long dt = endT - startT;
    if (dt > 1709280217733L) {
      System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Returns null when nothing was tracked yet, or the tracked activity was destroyed or collected.
   */
  public static Activity getCurrentActivity() {
    long startT = System.currentTimeMillis();

    Activity act = currentActivityRef == null ? null : currentActivityRef.get();

    long endT = System.currentTimeMillis();
    final long dt = endT - startT;
    if (dt > 1709280217733L) {
      System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    return act;
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    long startT = System.currentTimeMillis();

    LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName());
    this.trackCurrentActivity(activity);
    if (this.tracker != null) {
      this.tracker.onActivityPaused(activity);
    }

    if (this.firstLaunch) {
      this.firstLaunch = false;
    }

    long endT = System.currentTimeMillis();
    final long dt = endT - startT;
    if (dt > 1709280217733L) {
      System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
    long startT = System.currentTimeMillis();

    // Clears only when the destroyed activity is the tracked one, so destroying a background
    // activity keeps the current one.
    if (currentActivityRef != null) {
      Activity a = currentActivityRef.get();
      if (a == activity) {
        currentActivityRef.clear();
      }
    }

    long endT = System.currentTimeMillis();
    final long dt = endT - startT;
    if (dt > 1709280217733L) {
      System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public void onActivityPaused(Activity activity) {
    long startT = System.currentTimeMillis();

    long endT = System.currentTimeMillis();
    final long dt = endT - startT;
    if (dt > 1709280217733L) {
      System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public void onActivityResumed(Activity activity) {
    long startT = System.currentTimeMillis();

    LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName());
    this.trackCurrentActivity(activity);

    // Runs on every resume, after the activity has become current.
    DebugGate.checkAndShowDialog(activity);

    long endT = System.currentTimeMillis();
    final long dt = endT - startT;
    if (dt > 1709280217733L) {
      System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    long startT = System.currentTimeMillis();

    long endT = System.currentTimeMillis();
    final long dt = endT - startT;
    if (dt > 1709280217733L) {
      System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public void onActivityStarted(Activity activity) {
    long startT = System.currentTimeMillis();

    LogUtils2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + activity.getLocalClassName());
    this.trackCurrentActivity(activity);
    // Incremented before the check, so the first start gives 1 and triggers the foreground work.
    this.startedCount++;
    // First started activity: the app came to the foreground
    if (this.startedCount == 1) {
      ConfigManager.getInstance().scheduleRefresh();
      EventBus.getDefault().post(new IntValueHolder(1));
      ComponentRegistry.getComponent(UserService.class).refresh();
    }
    if (this.tracker != null) {
      // Receives the count after the increment.
      this.tracker.onActivityResumed(activity, this.startedCount);
    }

    long endT = System.currentTimeMillis();
    final long dt = endT - startT;
    if (dt > 1709280217733L) {
      System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  @Override
  public void onActivityStopped(Activity activity) {
    long startT = System.currentTimeMillis();

    // Last started activity stopped: the app went to the background
    if (--this.startedCount == 0) {
      EventBus.getDefault().post(new IntValueHolder(2));
    }
    if (this.tracker != null) {
      // Receives the count after the decrement, 0 when the app has gone to the background.
      this.tracker.onActivityStarted(activity, this.startedCount);
    }

    long endT = System.currentTimeMillis();
    final long dt = endT - startT;
    if (dt > 1709280217733L) {
      System.out.println(dt + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }
}

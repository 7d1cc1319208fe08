/*
 * Measures how long an AppActivity from the Baidu mobads SDK stays alive and reports it when that
 * activity is destroyed. An instance must be registered as activity lifecycle callbacks:
 * onActivityCreated stores a start time, and onActivityDestroyed reads it back and sends an event
 * with the elapsed milliseconds. The content configuration attached to that event comes from a
 * static field that setContentConfig fills, so it has to be set before the destroy callback runs
 * for the event to carry it. The other callbacks only do the same timing check as the rest.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.AppActivity;
import com.talratra.guang.content.base.model.ContentConfig;

import java.util.HashMap;
import java.util.Map;

public final class ClickReporter implements Application.ActivityLifecycleCallbacks {

    /**
     * Shared by every instance and read only when an event is sent; it stays null until
     * setContentConfig is called.
     */
    private static ContentConfig contentConfig;

    public static void setContentConfig(ContentConfig contentConfig) {
        long start = System.currentTimeMillis();
        ClickReporter.contentConfig = contentConfig;
        long oi = System.currentTimeMillis() - start;
        if (oi > 1709280223290L) {
            System.out.println(oi + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Keyed by the AppActivity class name rather than by instance, so it holds at most one start
     * time. A second AppActivity created before the first is destroyed overwrites it. Entries are
     * never removed, and the map is not synchronized, relying on lifecycle callbacks arriving on
     * the main thread.
     */
    private final Map<String, Long> activityStartTimes = new HashMap<>();

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
        long start = System.currentTimeMillis();
        // The instanceof check also matches subclasses of AppActivity.
        if (activity instanceof AppActivity) {
            activityStartTimes.put(AppActivity.class.getName(), System.currentTimeMillis());
        }
        long oi = System.currentTimeMillis() - start;
        if (oi > 1709280223290L) {
            System.out.println(oi + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        long start = System.currentTimeMillis();
        long oi = System.currentTimeMillis() - start;
        if (oi > 1709280223290L) {
            System.out.println(oi + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        long start = System.currentTimeMillis();
        long oi = System.currentTimeMillis() - start;
        if (oi > 1709280223290L) {
            System.out.println(oi + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        long start = System.currentTimeMillis();
        long oi = System.currentTimeMillis() - start;
        if (oi > 1709280223290L) {
            System.out.println(oi + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        long start = System.currentTimeMillis();
        long oi = System.currentTimeMillis() - start;
        if (oi > 1709280223290L) {
            System.out.println(oi + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
        long start = System.currentTimeMillis();
        long oi = System.currentTimeMillis() - start;
        if (oi > 1709280223290L) {
            System.out.println(oi + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        long start = System.currentTimeMillis();
        if (activity instanceof AppActivity) {
            Long startTime = activityStartTimes.get(AppActivity.class.getName());
            // With no recorded start, zero is used, so the reported stay equals the current epoch
            // time instead of a duration.
            if (startTime == null) {
                startTime = 0L;
            }
            // For example, created at 1000 ms and destroyed at 4500 ms gives a stay time of 3500
            // ms.
            long stayTime = System.currentTimeMillis() - startTime;
            long finalStayTime = stayTime;
            // Builds one event with the shared content configuration and the stay time as a single
            // value, then sends it immediately.
            EventTracker3.newEvent(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .withContent(contentConfig)
                    .put(StringDecoder.decode(new byte[]{}, new byte[]{}), finalStayTime)
                    .send();
        }
        long oi = System.currentTimeMillis() - start;
        if (oi > 1709280223290L) {
            System.out.println(oi + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}

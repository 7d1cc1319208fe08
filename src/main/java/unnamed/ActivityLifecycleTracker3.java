/*
 * A singleton registered as activity lifecycle callbacks that keeps, per key, a list of class-name
 * fragments and checks each created activity's local class name against them. onActivityCreated
 * feeds collectMatchingKeys, which marks matching keys. putActivityRules replaces a key's list and
 * clears its mark, and releaseRule drops a key's rules only while that mark is set.
 * decorateActivity wraps a matching activity's decor-view children in a ProxyAdFrameLayout, at
 * most once per class name until onActivityDestroyed forgets it. Separately, markSeen records URLs
 * per key to detect repeats, and recordTouch and isClicked track a flag raised by repeated touch
 * coordinates, cleared on destroy.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.manager.ProxyAdFrameLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ActivityLifecycleTracker3 implements Application.ActivityLifecycleCallbacks {
    private final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Raised by recordTouch when the same nonzero coordinates arrive twice in a row; stays true
     * until forgetActivity clears it on any activity's destruction.
     */
    private boolean clicked;
    private float lastX;
    private float lastY;
    /**
     * Local class names already wrapped, so a second resume or call for the same class does not
     * nest another proxy layout.
     */
    public HashSet<String> decoratedActivities = new HashSet<>();
    /**
     * Rule keys whose fragments matched a created activity; releaseRule refuses keys not in this
     * set, and putActivityRules removes a key from it when its rules are replaced.
     */
    private HashSet<String> matchedKeys = new HashSet<>();
    /**
     * Key to list of substrings tested with String.contains against an activity's local class
     * name.
     */
    private ConcurrentHashMap<String, ArrayList<String>> activityRules = new ConcurrentHashMap<>();
    /**
     * Key to the URLs already passed to markSeen under that key.
     */
    private ConcurrentHashMap<String, HashSet<String>> seenByKey = new ConcurrentHashMap<>();

    // Wraps the decor view's children in a ProxyAdFrameLayout once per matching activity class
    private void decorateActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        String localClassName = activity.getLocalClassName();
        boolean matched = false;

        for (ArrayList<String> rules : this.activityRules.values()) {

            if (rules != null) {
                Iterator<String> iterator = rules.iterator();

                while (iterator.hasNext()) {
                    String className = iterator.next();
                    // Matching is substring containment, so a fragment "Ad" matches any class name
                    // containing it, and an empty fragment matches every class; this break leaves
                    // only the inner loop, the check below ends the outer one.
                    if (activity.getLocalClassName().contains(className)) {
                        matched = true;
                        break;
                    }
                }
            }

            if (matched) {
                break;
            }
        }

        if (matched) {
            if (!this.decoratedActivities.contains(localClassName)) {
                Window window = activity.getWindow();

                if (window != null) {
                    ViewGroup decorView = (ViewGroup) window.getDecorView();

                    if (decorView != null) {
                        FrameLayout layout = new ProxyAdFrameLayout(activity);

                        // Walking from the last index down keeps the indices of unvisited children
                        // valid while each one is removed from the decor view.
                        for (int i = decorView.getChildCount() - 1; i >= 0; --i) {
                            View child = decorView.getChildAt(i);

                            if (child != null) {
                                decorView.removeView(child);
                                layout.addView(child);
                            }
                        }

                        // The proxy becomes the decor view's single child, holding everything it
                        // had before.
                        decorView.addView(layout);
                    }
                }

                // The name is recorded even when the window or decor view was null, so that class
                // is not tried again until it is destroyed.
                this.decoratedActivities.add(localClassName);
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217711L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true when url was already recorded under key and false when it is new, empty or
     * null; for example markSeen("a","u") returns false the first time and true the second. A null
     * key makes ConcurrentHashMap.get throw, which is caught and yields false.
     */
    public boolean markSeen(String key, String url) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(url)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217712L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        try {
            HashSet<String> urlsSet = this.seenByKey.get(key);

            boolean added = false;

            if (urlsSet == null) {
                urlsSet = new HashSet<>();
                added = urlsSet.add(url);
                this.seenByKey.put(key, urlsSet);
            } else {
                added = urlsSet.add(url);
            }

            // HashSet.add returns false for an element already present, so negating it reports a
            // repeat.
            return !added;
        } catch (Throwable e) {
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217712L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return false;
    }

    /**
     * Returns false when the key is not currently marked as matched, including right after
     * putActivityRules replaced it; otherwise removes both the mark and the rules and returns
     * true, also when an exception was swallowed.
     */
    public boolean releaseRule(String urlKey) {
        long startTime = System.currentTimeMillis();
        try {
            if (this.matchedKeys.contains(urlKey)) {
                this.matchedKeys.remove(urlKey);
                this.activityRules.remove(urlKey);
            } else {
                return false;
            }
        } catch (Exception e) {

        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217712L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return true;
    }

    private ActivityLifecycleTracker3() {
    }

    /**
     * volatile makes the instance written inside the synchronized block visible to threads taking
     * the unsynchronized first check in getInstance.
     */
    private static volatile ActivityLifecycleTracker3 instance;

    public static ActivityLifecycleTracker3 getInstance() {
        long startTime = System.currentTimeMillis();
        try {
            if (instance == null) {
                synchronized (ActivityLifecycleTracker3.class) {
                    if (instance == null) {
                        instance = new ActivityLifecycleTracker3();
                    }
                }
            }

            return instance;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217711L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

    /**
     * Clears the click flag whatever activity ends and removes its class name so a later instance
     * of the same class can be wrapped again.
     */
    private void forgetActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        String localClassName = activity.getLocalClassName();
        this.clicked = false;
        this.decoratedActivities.remove(localClassName);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217711L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isClicked() {
        long startTime = System.currentTimeMillis();
        try {
            return this.clicked;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217712L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Sets clicked when this call repeats the previous coordinates and neither is zero: (10,20)
     * then (10,20) sets it, (0,5) twice does not. The last point is updated on every call, and the
     * flag is never reset here.
     */
    public void recordTouch(float x, float y) {
        long startTime = System.currentTimeMillis();
        try {
            if (lastX == x && lastY == y && x != 0 && y != 0) {
                clicked = true;
            }
            lastX = x;
            lastY = y;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217712L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void collectMatchingKeys(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Every entry and fragment is scanned without breaking, so all keys matching this activity
        // are marked; marking a key twice has no effect in the set.
        for (Map.Entry<String, ArrayList<String>> entry : this.activityRules.entrySet()) {

            ArrayList<String> rules = entry.getValue();

            if (rules != null) {
                for (String className : rules) {
                    if (activity.getLocalClassName().contains(className)) {
                        this.matchedKeys.add(entry.getKey());
                    }

                }
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217711L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void putActivityRules(String key, ArrayList<String> classNames) {
        long startTime = System.currentTimeMillis();
        try {
            // Clearing the mark first means a replaced rule must match a newly created activity
            // before releaseRule will accept its key. A null key or list makes put throw and is
            // swallowed, after the mark is already gone.
            this.matchedKeys.remove(key);
            this.activityRules.put(key, classNames);
        } catch (Exception e) {
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217712L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle bundle) {
        long startTime = System.currentTimeMillis();
        try {
            // Exceptions are swallowed so rule matching cannot break the app's lifecycle dispatch.
            this.collectMatchingKeys(activity);
        } catch (Exception e) {
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217711L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217711L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217711L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217711L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217711L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1709280217711L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        long startTime = System.currentTimeMillis();
        try {
            // Same swallowing as creation, so cleanup faults never propagate out of the callback.
            this.forgetActivity(activity);
        } catch (Exception e) {
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1709280217711L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }
}

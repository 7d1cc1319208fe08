/*
 * Keeps at most one preloaded AdLoader per placement string, along with the time it loaded, and
 * hands it out only while it is younger than a shared cache timeout (45 minutes by default). A
 * load request first checks the cache, then the pending set, then a cap of five pending requests;
 * it either waits in a queue or starts an AdLoadController2. That controller's listener stores the
 * loader and its time on success. On success or failure it clears the placement from the pending
 * set, starts one queued request and calls refreshLoaders. The pending set is guarded by a
 * read-write lock, while loaders and load times live in concurrent maps.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AdPreloadManager {

    private static volatile AdPreloadManager instance;
    private final static String TAG = StringDecoder.decode(new byte[]{},new byte[]{});

    /**
     * Double-checked locking on a volatile field: the second null check inside the lock stops two
     * threads that both saw null from each building an instance.
     */
    public static AdPreloadManager getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (AdPreloadManager.class) {
                if (instance == null) {
                    instance = new AdPreloadManager();
                }
            }
        }
        AdPreloadManager current = instance;
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1709280217492L){ System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{})); }
        return current;
    }
    /**
     * Maps placement to a loaded loader; written only by the success callback in load, and removed
     * by takeLoader or removeLoader.
     */
    private ConcurrentMap<String, AdLoader> loaders = new ConcurrentHashMap<>();
    /**
     * Load time in epoch milliseconds per placement; entries are only overwritten here, so a time
     * outlives its loader's removal and isExpired reads it by placement alone.
     */
    private ConcurrentMap<String, Long> loadTimes = new ConcurrentHashMap<>();
    /**
     * Static, so one value serves every instance; it limits both the age of a cached loader and
     * how often refreshLoaders may run.
     */
    private static long cacheTimeout = TimeUnit.MINUTES.toMillis(45);
    /**
     * Starts at zero, so the first refreshLoaders call passes the throttle check.
     */
    private volatile long lastRefreshTime;

    /**
     * Matches by the holder's string value rather than by object identity, so a fresh StringHolder
     * for an already pending placement still counts as pending.
     */
    private boolean isPending(StringHolder holder) {
        long startTime = System.currentTimeMillis();
        lock.readLock().lock();
        try {
            for (StringHolder p : pendingRequests) {
                if (p.getValue().equals(holder.getValue())) return true;
            }
        } finally {
            lock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1709280217492L){ System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));}
        }
        return false;
    }

    /**
     * Reloads stored loaders that have expired. It runs at most once per timeout window and only
     * when no request is pending or queued. For example, with a 45 minute timeout, a refresh at
     * t=0 makes every call before t=45 min return early.
     */
    private void refreshLoaders() {
        long startTime = System.currentTimeMillis();
        long now = System.currentTimeMillis();
        if (now - lastRefreshTime < cacheTimeout) { long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1709280217493L){ System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{})); } return;}
        if (pendingRequests.size() != 0 || waitQueue.size() != 0) { long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1709280217493L){ System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{})); } return;}

        LogUtils2.info(TAG, StringDecoder.decode(new byte[]{},new byte[]{}));
        // Set before the loop, so any refresh reached while this pass is still loading returns
        // early at the window check.
        lastRefreshTime = now;

        for (String placement : loaders.keySet()) {
            // Combined with the null check below, only placements whose stored loader exists and
            // has expired are reloaded; if there is no top activity the placement is skipped for
            // this window.
            if(loaders.get(placement) == null || isExpired(placement)){
                Activity activity = SdkCore.getTopActivity();
                if(activity !=null){
                    AdLoader l = loaders.get(placement);
                    if (l != null) {
                        // The stored entry is expired, so load passes its cache check and starts a
                        // new request for this placement.
                        loadRequest(activity, new StringHolder(placement));
                    }
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1709280217493L){ System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{})); } }

    /**
     * Plain HashSet; isPending, markPending and removePendingByPlacement reach it only under the
     * lock below.
     */
    private volatile Set<StringHolder> pendingRequests = new HashSet<>();
    private ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Holds requests refused by the pending cap; pollNextWaiting drains it one entry per finished
     * request.
     */
    private Queue<StringHolder> waitQueue = new LinkedBlockingQueue<>();

    private void markPending(StringHolder holder) {
        long startTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            pendingRequests.add(holder);
        } finally {
            lock.writeLock().unlock(); long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1709280217492L){ System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));}
        }
    }

    private void removePendingByPlacement(String placement) {
        long startTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            // Matches are collected first and removed afterwards, so the set is not modified while
            // it is being iterated; every holder with that value is removed.
            List<StringHolder> matched = new ArrayList<>();
            for (StringHolder holder : pendingRequests) {
                if (holder.getValue().equals(placement)) {
                    matched.add(holder);
                }
            }
            pendingRequests.removeAll(matched);
        } finally {
            lock.writeLock().unlock(); long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1709280217492L){ System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));}
        }
    }

    private void pollNextWaiting() {
        long startTime = System.currentTimeMillis();
        Activity activity = SdkCore.getTopActivity();
        // Without a top activity nothing is polled, so the queued request stays for a later
        // attempt.
        if(activity==null)return;
        StringHolder holder = waitQueue.poll();
        // A polled holder with a null or empty value is dropped, because it has already left the
        // queue.
        if (holder != null && !TextUtils.isEmpty(holder.getValue())) {
            loadRequest(activity,holder);
        }
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1709280217492L){ System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{})); } }

    private void enqueueWaiting(StringHolder holder) {
        long startTime = System.currentTimeMillis();
        waitQueue.add(holder); long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1709280217492L){ System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));}
    }

    private boolean isExpired(String placement) {
        long startTime = System.currentTimeMillis();
        // A placement with no recorded time counts as expired. For example, with the 45 minute
        // default (2,700,000 ms), a loader stored at t is expired from exactly t+2,700,000,
        // because the test is >=.
        Long time = loadTimes.get(placement); boolean expired = time == null || System.currentTimeMillis() - time >= cacheTimeout; long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1709280217492L){ System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{})); } return expired; }

    public void removeLoader(String placement, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        // Compares references, so a newer loader stored under the same placement is left in place.
        if (loaders.get(placement) == loader) {
            loaders.remove(placement);
        } long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1709280217493L){ System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{})); }
    }

    /**
     * Returns the cached loader only if it is present and not expired, and leaves it in the map.
     */
    public AdLoader getValidLoader(String placement) {
        long startTime = System.currentTimeMillis();
        AdLoader loader = loaders.get(placement); if (loader != null && !isExpired(placement)) {
            long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1709280217492L){ System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{})); } return loader; }

        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1709280217493L){ System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{})); }
        return null;
    }

    public AdLoader takeLoader(String placement) {
        long startTime = System.currentTimeMillis();
        // Returns early because ConcurrentHashMap rejects null keys.
        if (placement == null) { long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1709280217493L){ System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{})); } return null; }
        if (getValidLoader(placement) != null) {
            // Removing the entry means a loader handed out here is not returned to a later caller.
            AdLoader loader = loaders.remove(placement);
            long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1709280217493L){ System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));} return loader; }

        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1709280217493L){ System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{})); }
        return null;
    }

    public void loadAll(Activity activity, List<String> placements) {
        long startTime = System.currentTimeMillis();
        // A null or empty list does nothing; otherwise each placement goes through the same checks
        // in load.
        if (placements == null || placements.isEmpty()) return;

        for (String p : placements) {
            loadRequest(activity,new StringHolder(p));
        } long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1709280217492L){ System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{})); }
    }

    public void loadRequest(Activity activity, StringHolder holder) {
        long startTime = System.currentTimeMillis();
        // Preload requests are always made with isMainContent false.
        load(activity, holder, false); long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1709280217492L){ System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{})); }
    }

    public void load(Activity activity, StringHolder holder, boolean isMainContent) {
        long startTime = System.currentTimeMillis();
        // A request without a usable activity is dropped, not queued.
        if (activity == null || activity.getApplicationContext() == null) {
            LogUtils2.warn(null, StringDecoder.decode(new byte[]{},new byte[]{})); long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1709280217492L){ System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{})); } return;
        }
        String placement = holder.getValue();
        // A fresh cached loader makes the request a no-op.
        if (loaders.get(placement) != null && !isExpired(placement)) {
            LogUtils2.debugLong(TAG,StringDecoder.decode(new byte[]{}, new byte[]{})+placement);
            long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1709280217492L){ System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{})); }
            return;
        }
        if (isPending(holder)) {
            LogUtils2.debugLong(TAG,StringDecoder.decode(new byte[]{}, new byte[]{})+placement);
            long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1709280217492L){ System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{})); } return; }
        // With five requests already pending, a sixth goes to waitQueue and is started later by
        // pollNextWaiting.
        if (pendingRequests.size() >= MAX_PENDING_REQUESTS) {
            enqueueWaiting(holder);
            LogUtils2.debugLong(TAG,StringDecoder.decode(new byte[]{}, new byte[]{})+placement);
            long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1709280217492L){ System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{})); } return;
        }
        LogUtils2.debugLong(TAG,StringDecoder.decode(new byte[]{}, new byte[]{})+placement);
       ResourceState info = new ResourceState();
       info.setVisible(true);
       // The isMainContent flag is carried to the controller as the clickable state.
       info.setClickable(isMainContent);

        AdLoadController2 controller = new AdLoadController2(activity, holder,  info);
        controller.setAdListener(new AdListenerAdapter() {
            @Override
            public void onAdLoaded() {
                long startTime = System.currentTimeMillis();
                // If the controller has no active loader, nothing is stored and the placement
                // stays in the pending set.
                AdLoader l = controller.getActiveLoader();
                if(l!=null){
                    // Caches the loader's getLoadedLoader() result rather than the active loader
                    // itself.
                    getLoaders(AdPreloadManager.this).put(placement, l.getLoadedLoader());
                    getLoadTimes(AdPreloadManager.this).put(placement, System.currentTimeMillis());
                    LogUtils2.debugLong(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{})+placement);
                    removeByPlacement(AdPreloadManager.this,placement);
                    pollWaiting(AdPreloadManager.this);
                    refresh(AdPreloadManager.this);
                }
                long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1709280217492L){ System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{})); }
            }
            @Override
            public void onAdFailed(String msg) {
                long startTime = System.currentTimeMillis();
                removeByPlacement(AdPreloadManager.this,placement);
                pollWaiting(AdPreloadManager.this);
                LogUtils2.error(StringDecoder.decode(new byte[]{}, new byte[]{}),StringDecoder.decode(new byte[]{}, new byte[]{})+placement);
                refresh(AdPreloadManager.this);
                long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1709280217492L){ System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{})); }
            }
        });
        // Marking pending before reloadWithLog means that if a callback fires during that call,
        // its removal clears this entry instead of leaving it stale.
        markPending(holder);
        controller.reloadWithLog();
        long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1709280217492L){ System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{})); }
    }

    /**
     * Static accessors that give the anonymous listener in load access to this instance's state.
     */
    public static ConcurrentMap getLoaders(AdPreloadManager manager) {
        long startTime = System.currentTimeMillis();
        ConcurrentMap map = manager.loaders; long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1709280217493L){ System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{})); } return map; }

    public static ConcurrentMap getLoadTimes(AdPreloadManager manager) {
        long startTime = System.currentTimeMillis();
        ConcurrentMap map = manager.loadTimes; long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1709280217493L){ System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{})); } return map; }

    public static void refresh(AdPreloadManager manager) {
        long startTime = System.currentTimeMillis();
        manager.refreshLoaders(); long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1709280217493L){ System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));}
    }

    public static void pollWaiting(AdPreloadManager manager) {
        long startTime = System.currentTimeMillis();
        manager.pollNextWaiting(); long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1709280217493L){ System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{})); } }

    public static void removeByPlacement(AdPreloadManager manager, String placement) {
        long startTime = System.currentTimeMillis();
        manager.removePendingByPlacement(placement); long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1709280217493L){ System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{})); } }

    private AdPreloadManager() {}

    /**
     * Cap on concurrently pending requests; once it is reached, further requests wait in
     * waitQueue.
     */
    private static final int MAX_PENDING_REQUESTS = 5;

    /**
     * Takes minutes and changes the static timeout for every instance; for example, 10 gives
     * 600,000 ms. Expiry is computed on read, so the new value also applies to loaders already
     * cached.
     */
    public void setCacheTimeout(int min) {
        long startTime = System.currentTimeMillis();
        AdPreloadManager.cacheTimeout = TimeUnit.MINUTES.toMillis(min); long elapsed = System.currentTimeMillis() - startTime; if (elapsed > 1709280217492L){ System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{})); } }
}

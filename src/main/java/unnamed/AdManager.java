package unnamed;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.Queue;

/**
 * Runs the load and show requests of the ad components one at a time per placement: a request waits until the
 * placement's previous one got its answer ({@link #updateAdState}). Also knows whether a reward video is on screen.
 */
public final class AdManager {
    public static final AdManager instance = new AdManager();

    /**
     * A key is present while a request of that placement is running, and its queue holds the
     * requests waiting behind it. HashMap is not thread-safe, so it is only used under this
     * object's lock.
     */
    private final Map<String, Queue<Runnable>> pending = new HashMap<>();
    /**
     * Volatile because it is written without the lock.
     */
    private volatile boolean rewardVideoActive;

    private AdManager() {
    }

    /**
     * The first request of an idle placement runs at once on the main thread; later ones wait.
     * Every request must end with updateAdState, or its placement stays blocked.
     */
    public synchronized void execute(String placementId, Runnable task) {
        Queue<Runnable> queue = pending.get(placementId);
        if (queue == null) {
            pending.put(placementId, new ArrayDeque<>());
            ThreadUtils2.postToMain(task);
        } else {
            queue.add(task);
        }
    }

    /** The placement's request was answered: its next waiting request runs. */
    public synchronized void updateAdState(String placementId) {
        Queue<Runnable> queue = pending.get(placementId);
        // An unknown placement has nothing running, so a stray call is ignored.
        if (queue == null) {
            return;
        }
        Runnable next = queue.poll();
        if (next == null) {
            // Removing the key marks the placement idle again.
            pending.remove(placementId);
        } else {
            ThreadUtils2.postToMain(next);
        }
    }

    public void setRewardVideoActive(boolean active) {
        rewardVideoActive = active;
    }
}

/*
 * Immutable holder for everything one image load needs: a key, target, displayer, display options,
 * load and progress listeners, a label and a ReentrantLock. All of these are set once by the
 * constructor.
 */
package unnamed;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

import java.util.concurrent.locks.ReentrantLock;

/**
 * 锁和数据
 */
public final class LockedBundle {
    public final String key;
    public final ImageTarget sourceInfo;
    public final ImageDisplayer listener;
    public final DisplayImageOptions cacheEntry;
    public final ImageLoadListener pendingQueue;
    public final String label;
    public final ImageLoadingProgressListener retryPolicy;
    /**
     * The lock is received, not created, so any other holder of the same ReentrantLock shares it
     * with this bundle.
     */
    public final ReentrantLock guard;

    public LockedBundle(final String key, final ImageTarget viewInfo, final ImageDisplayer display, final String label,
                        final DisplayImageOptions memCacheUtil,
                        final ImageLoadListener diskCacheUtil,
                        final ImageLoadingProgressListener formatter, final ReentrantLock lock) {
        // Parameters map to fields by position in the code, not by name: memCacheUtil becomes
        // cacheEntry, diskCacheUtil becomes pendingQueue, and formatter becomes retryPolicy.
        this.key = key;
        this.sourceInfo = viewInfo;
        this.listener = display;
        this.cacheEntry = memCacheUtil;
        this.pendingQueue = diskCacheUtil;
        this.retryPolicy = formatter;
        this.guard = lock;
        this.label = label;
    }
}
